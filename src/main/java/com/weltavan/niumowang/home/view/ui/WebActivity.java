/*
 * Hosts a WebView page whose loading, JavaScript bridge, sharing and payment follow-up are run by
 * WebPresenter, while the activity supplies views and lifecycle. init() reads an optional
 * full-brightness flag and passes the intent to the presenter, then initData() sets up the WebView
 * and starts loading. Page progress, title and share support come back through the WebPageView
 * methods. Bridge and payment messages arrive over EventBus on the main thread while the activity
 * is registered.
 */
package com.weltavan.niumowang.home.view.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.chenenyu.router.annotation.Route;
import com.hjq.bar.OnTitleBarListener;
import com.weltavan.module.third.titlebar.MFTitleView;
import com.weltavan.module.utils.ListStringUtils;
import com.weltavan.niumowang.app.base.NMWActivity;
import com.weltavan.niumowang.app.common.message.JsBridgeMesssage;
import com.weltavan.niumowang.app.event.PayMessage;
import com.weltavan.niumowang.app.util.NMWViewHelper;
import com.weltavan.niumowang.app.util.NMWViewUtils;
import com.weltavan.niumowang.home.R;
import com.weltavan.niumowang.home.view.WebPageView;
import com.weltavan.niumowang.home.presenter.WebPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("SetJavaScriptEnabled")
@Route(interceptors = {"WebRouteInterceptor"},value = {"home_web", "activity"})
public class WebActivity extends NMWActivity<WebPresenter> implements WebPageView {

    WebView webView;
    ProgressBar progressBar;
    private MFTitleView titleView;
    // Set from the "brightnessOverrideFull" extra, false when absent; while true, the window is
    // forced to full brightness between onResume and onPause.
    private boolean fullBrightness;
    // Drives the share button's visibility and is updated through supportShare().
    private boolean supportShare;

    @Override
    protected WebPresenter createPresenter() {
        return new WebPresenter(this);
    }

    @Override
    public void init() {
        Intent intent = getIntent();
        fullBrightness = intent.getBooleanExtra("brightnessOverrideFull",false);
        nmwPresenter.init(intent);
    }

    @Override
    public void initData() {
        nmwPresenter.initWebView();
        nmwPresenter.loading();

    }

    @Override
    public void initView() {
        webView = findViewById(R.id.webview);
        progressBar = findViewById(R.id.progress);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        nmwPresenter.onActivityResult(requestCode,resultCode,data);
    }

    @Override
    public void onBackPressed() {
        // Back walks the page's own history first and leaves the activity only when the presenter
        // reports nothing to go back to.
        if (nmwPresenter.canWebViewBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_activity_web);
        titleView = findViewById(R.id.titleView);
        titleView.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onRightClick(View v) {
                // Sharing runs only when NMWViewUtils.clickEnable() allows this click.
                if (NMWViewUtils.clickEnable()) {
                    nmwPresenter.share();
                }
            }

            @Override
            public void onTitleClick(View v) {

            }
        });
        // Applies whatever supportShare holds now; later calls to supportShare() update the button
        // once titleView exists.
        titleView.getRightView().setVisibility(supportShare ? View.VISIBLE : View.GONE);
        // Registration here is paired with unregister in onDestroy, so bridge and payment events
        // reach only a live activity.
        EventBus.getDefault().register(this);
        NMWViewHelper.updateStatusBarFontStyleWithTopTransparent(this, 18);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Destroys the WebView before super.onDestroy() so its resources are released with the
        // activity.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(JsBridgeMesssage event) {
        nmwPresenter.handleJsBridgeMessage(event);
    }

    @Override
    protected void onPause() {
        if(webView != null) {
            webView.onPause();
        }
        super.onPause();
        // Brightness is reset when the screen is left and raised again in onResume, so the
        // override applies only while this page is visible.
        if(fullBrightness) {
            NMWViewUtils.setWindowBrightnessNone(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEvent(PayMessage event) {
        // Only a successful payment is forwarded; other results are dropped here.
        if (event.isPaySuccess()) {
            nmwPresenter.toPaymentSuccess();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(webView != null) {
            webView.onResume();
        }
        if(fullBrightness ) {
            NMWViewUtils.setWindowBrightnessFull(this);
        }
    }

    @Override
    public void setProgressbar(int progress) {
        progressBar.setProgress(progress);
        // At 100 or more the bar hides, and at 2 or less it shows again for a new load; values 3
        // to 99 only move the bar, e.g. 50 keeps whatever visibility it had.
        if (progress >= 100) {
            progressBar.setVisibility(View.GONE);
        } else if (progress <= 2) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public WebView getWebView() {
        return webView;
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // Titles that look like HTTP URLs still reach super.setTitle() but are kept off the title
        // bar, which keeps its previous text.
        if (ListStringUtils.INSTANCE.isHttpUrl(title)) {
            return;
        }
        if (titleView != null) {
            titleView.setTitle(title);
        }
    }

    @Override
    public void supportShare(boolean support) {
        supportShare = support;
        if (titleView != null) {
            titleView.getRightView().setVisibility(support ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void hideToolbar() {
        if (titleView != null){
            titleView.setVisibility(View.GONE);
        }
    }
}
