/*
 * Shows the unregistration agreement in a WebView and lets the user accept it before confirming
 * the first unregistration step. initData asks UnregisterStepOnePresenter for the agreement, and
 * loadHtml renders the HTML it receives as a view callback. The acceptance toggle mirrors its
 * state onto the confirm button and reports it to the presenter. The confirm tap passes the
 * current acceptance state to the presenter.
 */
package com.weltavan.niumowang.user.view.ui;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.weltavan.android.libview.statusbar.MtlStatusBarUtils;
import com.weltavan.niumowang.app.base.NMWActivity;
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum;
import com.weltavan.niumowang.user.R;
import com.weltavan.niumowang.user.presenter.UnregisterStepOnePresenter;
import com.weltavan.niumowang.user.contract.UnregisterStepOneView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

/**
 * 注销申请步骤一
 */
public class UnregisterStepOneActivity extends NMWActivity<UnregisterStepOnePresenter> implements UnregisterStepOneView {
    /**
     * The confirm button is enabled once the page finishes loading, and its selected state follows
     * the acceptance icon.
     */
    private View agreeLicenseLayout, agreeLicenseIcon, confirmButton;
    private WebView webView;

    @Override
    protected UnregisterStepOnePresenter createPresenter() {
        return new UnregisterStepOnePresenter(this);
    }

    @Override
    protected MTLScreenTrackEnum getScreenEnum() {
        return MTLScreenTrackEnum.USER_UNREGISTER_STEP_ONE;
    }

    @Override
    public void initData() {
        nmwPresenter.getAgreement();
    }

    @Override
    public void initView() {
        TitleBar titleBar = findViewById(R.id.titleBar);
        MtlStatusBarUtils.offsetStatusBarHeightForViewPaddingTop(this, titleBar);
        agreeLicenseIcon = findViewById(R.id.ivAgreeLicense);
        confirmButton = findViewById(R.id.tvConfirm);
        webView = findViewById(R.id.webView);
        agreeLicenseLayout = findViewById(R.id.llAgreeLicense);
        agreeLicenseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The icon's new state is copied to the confirm button's selected state, so the
                // button's look follows acceptance, and is then passed to the presenter.
                agreeLicenseIcon.setSelected(!agreeLicenseIcon.isSelected());
                confirmButton.setSelected(agreeLicenseIcon.isSelected());
                nmwPresenter.clickUserUnregisterAgreement(agreeLicenseIcon.isSelected());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Confirm is not blocked when the agreement is unaccepted; the presenter receives
                // the acceptance state in both cases.
                nmwPresenter.onConfirmClick(agreeLicenseIcon.isSelected());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        agreeLicenseLayout.setVisibility(View.VISIBLE);
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                onBackPressed();
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onRightClick(View view) {

            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                agreeLicenseLayout.setVisibility(View.VISIBLE);
                confirmButton.setEnabled(true);
            }
        });
    }

    @Override
    public void init() {

    }

    @Override
    public void loadHtml(String html) {
        // The HTML is loaded as UTF-8 text/html with no base URL, and the same arguments are then
        // passed to the SensorsData JS bridge hook.
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        JSHookAop.loadDataWithBaseURL(webView, null, html, "text/html", "utf-8", null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unregister_step_one);
    }
}
