package com.weltavan.niumowang.app.widgets.agentWeb;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.io.File;

/**
 * WebView for the app's H5 pages; initWebSettings turns on what those pages need (script, DOM
 * storage, database and an app cache in the given folder under the app's cache dir).
 */
public class AgentWebView extends WebView {

    public AgentWebView(Context context) {
        super(context);
    }

    public AgentWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AgentWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static void initWebSettings(WebView webView, String cacheDir) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        File dir = new File(webView.getContext().getCacheDir(), cacheDir);
        dir.mkdirs();
        settings.setAppCachePath(dir.getAbsolutePath());
        settings.setAppCacheEnabled(true);
    }
}
