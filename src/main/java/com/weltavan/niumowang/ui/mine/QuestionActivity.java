/*
 * Shows a fixed help page in a WebView with JavaScript enabled and a custom WebViewClient, and
 * makes the toolbar's up button step back through the page history before it leaves the screen.
 */
package com.weltavan.niumowang.ui.mine;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.weltavan.niumowang.R;
import com.weltavan.niumowang.ui.NMWSwipeBackActivity;

public class QuestionActivity extends NMWSwipeBackActivity {
    WebView webView;

    @Override
    public void prepare() {

    }

    @Override
    public void initViews() {
        webView = (WebView) findViewById(R.id.wv_webview);
        webView.setWebChromeClient(new WebChromeClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new QuestionWebViewClient(this));


    }

    @Override
    public void setupData() {
        webView.loadUrl("https://www.app.example/my/aq.html");
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question);
        initToolbar();
    }



    @Override
    public boolean onSupportNavigateUp() {
        if (webView.canGoBack()) {
            webView.goBack();
            // Goes back one page and returns false, so the activity stays open while history
            // remains.
            return false;
        } else {
            return super.onSupportNavigateUp();
        }
    }
}
