/*
 * Shows a page in a WebView. prepare takes the address from the intent's "url" extra, initViews
 * binds the views and setupData loads the page, and setContentView runs all three in that order.
 * JavaScript is enabled before the page loads.
 */
package com.weltavan.niumowang.ui;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.weltavan.niumowang.R;

public class WebActivity extends NMWSwipeBackActivity {

    String url;
    WebView webView;
    ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        initToolbar();
    }

    @Override
    public void prepare() {
        url = getIntent().getStringExtra("url");
    }

    @Override
    public void initViews() {
        webView = (WebView) findViewById(R.id.web_view);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
    }

    @Override
    public void setupData() {
        webView.setWebChromeClient(new WebChromeClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebPageClient(this));
        webView.setWebChromeClient(new WebProgressClient(this));
        webView.loadUrl(url);

    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up first steps back through the WebView's history and finishes the activity only when no
        // earlier page is left.
        if (webView.canGoBack()) {
            webView.goBack();
            return false;
        } else {
            return super.onSupportNavigateUp();
        }
    }
}
