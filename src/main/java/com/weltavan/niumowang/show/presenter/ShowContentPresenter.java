package com.weltavan.niumowang.show.presenter;

import android.content.Intent;
import android.webkit.WebView;

import com.jaltebex.android.baseapp.model.IBaseModel;
import com.weltavan.android.baseapp.view.ICommonView;
import com.weltavan.niumowang.app.base.NMWPresenter;
import com.weltavan.niumowang.app.entity.api.ShowEn;

/**
 * Shows the HTML description of the show passed as "show:show" in the web view it was given. A web
 * view that is still null (the activity creates the presenter before it finds the view) gets
 * nothing.
 */
public class ShowContentPresenter extends NMWPresenter<ICommonView, IBaseModel> {
    private final WebView webView;

    public ShowContentPresenter(WebView webView) {
        super(null, null);
        this.webView = webView;
    }

    public void init(Intent intent) {
        ShowEn show = (ShowEn) intent.getSerializableExtra("show:show");
        if (show == null || webView == null) {
            return;
        }
        webView.loadDataWithBaseURL(null, show.getContent(), "text/html", "utf-8", null);
    }
}
