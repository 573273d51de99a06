/*
 * Shows a web page in a WebView with JavaScript enabled. The URL comes from the url_value intent
 * extra, read in initPresenter, which the base class runs before initViews and before loadData
 * loads the page. Up navigation goes back through the page history first.
 */
package com.weltavan.niumowang.view.ui;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.weltavan.niumowang.R;

public class WebActivity extends NMWActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void initPresenter() {
        url = getIntent().getStringExtra("url_value");
    }

    @Override
    public void initViews() {
        webView = (WebView)findViewById(R.id.webview);
        progressBar = (ProgressBar)findViewById(R.id.loadingPointsProgressBar);
    }

    @Override
    public void loadData() {
        webView.setWebChromeClient(new WebChromeClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new NmwWebViewClient(this));
        webView.setWebChromeClient(new NmwWebChromeClient(this));
        webView.loadUrl(url);
    }

    WebView webView;   //页面容器
    ProgressBar progressBar;
    String url;   //地址链接


    @Override
    public boolean onSupportNavigateUp() {
        // With page history, Up goes back one page and returns false; the activity's default Up
        // runs only when there is no history.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            return super.onSupportNavigateUp();
        }
        return false;
    }
}
