/*
 * Screen reached through the "show_content" route that shows content in a WebView handed to
 * ShowContentPresenter. onCreate sets the layout, enables up navigation and looks up the WebView.
 * createPresenter passes the current webView field to the presenter, and initData passes the
 * launching Intent on to it. The WebView is destroyed when the activity is destroyed.
 */
package com.weltavan.niumowang.show.view.ui;

import android.os.Bundle;
import android.webkit.WebView;

import com.chenenyu.router.annotation.Route;
import com.weltavan.android.baseapp.presenter.BasePresenter;
import com.weltavan.android.baseapp.view.ICommonView;
import com.weltavan.niumowang.app.base.NMWActivity;
import com.weltavan.niumowang.show.R;
import com.weltavan.niumowang.show.R;
import com.weltavan.niumowang.show.presenter.ShowContentPresenter;

@Route("show_content")
public class ShowContentActivity extends NMWActivity implements ICommonView {


    WebView webView;
    ShowContentPresenter presenter;

    @Override
    protected BasePresenter createPresenter() {
        // The presenter receives whatever webView holds at this moment. It gets the view only if
        // this runs after the lookup in onCreate.
        presenter = new ShowContentPresenter(webView);
        return presenter;
    }

    @Override
    public void initData() {
        presenter.init(getIntent());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.show_activity_show_content);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        webView = findViewById(R.id.webview);


    }

    @Override
    protected void onDestroy() {
        // The field stays null until onCreate assigns it. Destroying it before super.onDestroy
        // releases the WebView while the activity is still being torn down.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void initView() {

    }

    @Override
    public void init() {

    }
}
