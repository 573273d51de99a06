/*
 * Shows a web page whose URL and title come from the launching intent, in a WebView with DOM
 * storage, app cache, JavaScript and database storage turned on. initView binds the views and
 * installs the page and chrome clients, and initData then reads the intent extras into them, so
 * initData relies on initView having run first. The chrome client drives a progress bar until
 * loading reaches 100, back presses step back through the WebView history before closing the
 * screen, and onDestroy tears the WebView down.
 */
package com.weltavan.niumowang.home.view.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.bytedance.applog.tracker.Tracker;
import com.chenenyu.router.annotation.Route;
import com.weltavan.android.baseapp.presenter.BasePresenter;
import com.weltavan.module.manager.AppPathManager;
import com.weltavan.module.third.titlebar.MFTitleView;
import com.weltavan.module.webview.MFWebViewClient;
import com.weltavan.niumowang.app.base.NMWActivity;
import com.weltavan.niumowang.home.R;

/**
 * Registered with the router under the path agreement_web, which other screens use to open it.
 */
@Route("agreement_web")
public class AgreementWebActivity extends NMWActivity{

    public static final String TAG = "AgreementWebActivity";

    WebView webView;

    ProgressBar progressBar;

    private MFTitleView titleView;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.agrement_activity_web);
    }

    @Override
    protected void onDestroy() {
        // The field stays null if initView never ran; any exception from destroy is dropped so
        // that super.onDestroy still runs.
        if (webView != null) {
            try {
                webView.destroy();
            } catch (Exception ex) {
            }
        }
        super.onDestroy();
    }

    @Override
    public void init() {

    }

    @Override
    public void initView() {
        progressBar = findViewById(R.id.progress);
        webView = findViewById(R.id.webview);
        titleView = findViewById(R.id.agreement_toolbar);
        initSetting(webView);
        webView.setWebViewClient(new MFWebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                Tracker.onProgressChanged(this, view, newProgress);
                // At 100 the bar is hidden; any lower value, for example 40, makes it visible
                // again and sets it to 40, so a new navigation shows it again.
                if(newProgress == 100){
                    progressBar.setVisibility(View.GONE);
                }else{
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
            }
        });
    }

    private void initSetting(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setDomStorageEnabled(true);

        // 设置默认缓存存储路径
        settings.setAppCacheMaxSize(1024 * 1024 * 8);
        // The app cache is capped at 1024 * 1024 * 8 bytes, that is 8 MiB, and kept under the
        // app's inner cache directory.
        settings.setAppCachePath(AppPathManager.INSTANCE.innerCacheDirPath());
        settings.setAllowFileAccess(true);
        settings.setAppCacheEnabled(true);

        //JavaScriptEnabled
        settings.setJavaScriptEnabled(true);

        settings.setDatabaseEnabled(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
    }

    @Override
    public void initData() {
        Intent intent = this.getIntent();
        // Both extras are read by key, and a missing one comes back as null.
        String webUrl = intent.getStringExtra("data:url");
        String title = intent.getStringExtra("data:title");
        Tracker.loadUrl(webView, webUrl);
        titleView.setTitle(title);
    }

    @Override
    public void onBackPressed() {
        // Back first walks the WebView's own history and only leaves the screen once there is no
        // earlier page.
        if(webView.canGoBack()){
            webView.goBack();
        }else{
            super.onBackPressed();
        }
    }
}
