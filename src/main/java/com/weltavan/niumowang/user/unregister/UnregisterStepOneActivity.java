/*
 * First step of unregistering: shows an agreement as HTML in a WebView, with a toggle the user
 * ticks before confirming. initData asks the presenter for the agreement, which comes back through
 * loadHtml, and the confirm button is enabled once the page has finished loading. The agreement
 * state lives in ivAgreeLicense's selected flag. That flag is mirrored onto tvConfirm and sent to
 * the presenter both on each toggle and on confirm, so the presenter decides what confirm does.
 */
package com.weltavan.niumowang.user.unregister;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bytedance.applog.tracker.Tracker;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.weltavan.android.libview.statusbar.MtlStatusBarUtils;
import com.weltavan.niumowang.app.base.NMWActivity;
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum;
import com.weltavan.niumowang.user.R;
import com.weltavan.niumowang.user.unregister.vm.IUnregisterStepOneView;
import com.weltavan.niumowang.user.unregister.vm.UnregisterStepOnePresenter;

public class UnregisterStepOneActivity extends NMWActivity<UnregisterStepOnePresenter> implements IUnregisterStepOneView {

    private View llAgreeLicense;
    /**
     * Its selected state is the only record of whether the user has agreed.
     */
    private View ivAgreeLicense;
    private View tvConfirm;
    private WebView webView;

    @Override
    protected UnregisterStepOnePresenter createPresenter() {
        return new UnregisterStepOnePresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unregister_step_one);
    }

    @Override
    public void init() {

    }

    @Override
    public void initView() {
        TitleBar tbTitle = (TitleBar) findViewById(R.id.titleBar);
        MtlStatusBarUtils.offsetStatusBarHeightForViewPaddingTop(this, tbTitle);
        ivAgreeLicense = findViewById(R.id.ivAgreeLicense);
        tvConfirm = findViewById(R.id.tvConfirm);
        webView = (WebView) findViewById(R.id.webView);
        llAgreeLicense = findViewById(R.id.llAgreeLicense);
        llAgreeLicense.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                ivAgreeLicense.setSelected(!ivAgreeLicense.isSelected());
                // Mirrors the agreement onto the confirm button's selected state, which affects
                // only its look; the button stays clickable either way.
                tvConfirm.setSelected(ivAgreeLicense.isSelected());
                nmwPresenter.clickUserUnregisterAgreement(ivAgreeLicense.isSelected());

            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // Passes the current agreement flag, leaving it to the presenter to refuse or
                // continue when the box is unticked.
                nmwPresenter.onConfirmClick(ivAgreeLicense.isSelected());
            }
        });

        // Visibility is set here and set again once the page finishes loading.
        llAgreeLicense.setVisibility(View.VISIBLE);

        tbTitle.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                onBackPressed();
            }
        });

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                //页面加载完毕后
                llAgreeLicense.setVisibility(View.VISIBLE);
                // Enabling confirm waits for the agreement page to finish loading.
                tvConfirm.setEnabled(true);
            }
        });
    }

    @Override
    public void initData() {
        nmwPresenter.getAgreement();
    }

    @Override
    public void loadHtml(String toJson) {
        // The string is loaded as UTF-8 HTML through Tracker's wrapper, with null base and history
        // URLs.
        Tracker.loadDataWithBaseURL(webView, null, toJson, "text/html", "utf-8", null);
    }

    @Override
    protected MTLScreenTrackEnum getScreenEnum() {
        return MTLScreenTrackEnum.USER_UNREGISTER_STEP_ONE;
    }
}
