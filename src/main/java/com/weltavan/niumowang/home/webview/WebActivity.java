/*
 * Hosts a WebView screen whose loading, sharing, payment and JS bridge logic sits in WebPresenter,
 * while the activity supplies the views and forwards events to it. The activity is subscribed to
 * the default EventBus from onCreate to onDestroy, so JsBridgeMesssage posts (such as those from
 * WebSchemeUtils) and payment results reach the presenter on the main thread. init passes the
 * launch intent to the presenter, initView binds the title bar, and initData asks the presenter to
 * set up and load the WebView. The presenter calls back through IWebActView to update the progress
 * bar, title, share button and toolbar.
 */
package com.weltavan.niumowang.home.webview;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.chenenyu.router.annotation.Route;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.weltavan.module.third.eventbus.app.PayResultEvent;
import com.weltavan.module.third.titlebar.MFTitleView;
import com.weltavan.module.utils.UrlStringUtils;
import com.weltavan.niumowang.app.base.NMWActivity;
import com.weltavan.niumowang.app.common.message.JsBridgeMesssage;
import com.weltavan.niumowang.app.util.NMWViewHelper;
import com.weltavan.niumowang.app.util.NMWViewUtils;
import com.weltavan.niumowang.home.R;
import com.weltavan.niumowang.home.webview.vm.IWebActView;
import com.weltavan.niumowang.home.webview.vm.WebPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(interceptors = "WebRouteInterceptor",value = {"home_web", "activity"})
@SuppressLint("SetJavaScriptEnabled")
public class WebActivity extends NMWActivity<WebPresenter> implements IWebActView {
    WebView webView;
    ProgressBar progressBar;
    private boolean supportShare;
    private boolean isScreenFull;
    private MFTitleView titleView;

    @Override
    protected WebPresenter createPresenter() {
        return new WebPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_activity_web);
        // Pairs with the unregister in onDestroy; without that call EventBus would keep
        // referencing the activity after it is gone.
        EventBus.getDefault().register(this);
        NMWViewHelper.updateStatusBarFontStyleWithTopTransparent(this, 18);
    }

    @Override
    protected void onPause() {
        // The null check covers a pause that comes before initView has bound the WebView.
        if (webView != null) webView.onPause();
        super.onPause();
        // When the intent asked for full brightness, the override is lifted while the screen is in
        // the background and put back in onResume.
        if (isScreenFull) NMWViewUtils.setWindowBrightnessNone(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (webView != null) webView.onResume();
        if (isScreenFull) NMWViewUtils.setWindowBrightnessFull(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Releases the WebView's resources; without this they would outlive the activity.
        if (webView != null) webView.destroy();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final JsBridgeMesssage event) {
        nmwPresenter.handleJsBridgeMessage(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEvent(PayResultEvent event){
        // Only a successful payment moves the presenter on; a failed PayResultEvent is ignored
        // here.
        if(event.isPaySuccess()){
            nmwPresenter.toPaymentSuccess();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the presenter can handle results of activities started on its behalf.
        nmwPresenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void init() {
        Intent intent = getIntent();
        // Defaults to false, so only launches that set brightnessOverrideFull drive the brightness
        // changes in onPause and onResume.
        isScreenFull = intent.getBooleanExtra("brightnessOverrideFull", false);
        nmwPresenter.init(intent);
    }

    @Override
    public void initView() {
        webView = findViewById(R.id.webview);
        progressBar = findViewById(R.id.progress);
        titleView = findViewById(R.id.titleView);
        titleView.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }

            @Override
            public void onRightClick(TitleBar titleBar) {
                // Returns early when NMWViewUtils.clickEnable reports false, so the share is
                // skipped for that tap.
                if(!NMWViewUtils.clickEnable()) return;
                nmwPresenter.share();
            }
        });
        // supportShare still holds whatever an earlier supportShare call stored; if no call has
        // come yet it is false and the share button starts hidden.
        titleView.getRightView().setVisibility(supportShare ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initData() {
        nmwPresenter.initWebView();
        nmwPresenter.loading();
    }

    @Override
    public WebView getWebView() {
        return webView;
    }

    @Override
    public void setProgressbar(int newProgress) {
        progressBar.setProgress(newProgress);
        // At 100 or more the bar hides; at 2 or less it shows again, so a new load reporting 1
        // brings it back, while values 3 to 99 leave visibility as it was.
        if (newProgress >= 100) progressBar.setVisibility(View.GONE);
        else if (newProgress <= 2) progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // A title that UrlStringUtils treats as an http URL is not shown, so the title bar keeps
        // its previous text.
        if (UrlStringUtils.INSTANCE.isHttpUrl(title)) return;
        if (titleView != null) titleView.setTitle(title);
    }

    @Override
    public void supportShare(boolean supportShare) {
        // The flag is stored so that initView can apply it if this call arrives before the title
        // bar is bound.
        this.supportShare = supportShare;
        if (titleView != null) titleView.getRightView().setVisibility(supportShare ? View.VISIBLE : View.GONE);
    }

    @Override
    public void hideToolbar() {
        if (titleView != null) titleView.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // Back steps through the web history while the presenter allows it, and closes the screen
        // only when there is nothing left to go back to.
        if (nmwPresenter.canWebViewBack()) webView.goBack();
        else super.onBackPressed();
    }
}
