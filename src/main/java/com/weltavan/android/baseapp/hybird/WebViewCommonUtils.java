/*
 * Static helpers that prepare a WebView. initSetting turns on software-layer rendering,
 * JavaScript, pinch zoom without on-screen buttons, wide viewport and DOM storage. setCommonClient
 * installs a plain chrome client and a client that passes each link navigation to Tracker.
 */
package com.weltavan.android.baseapp.hybird;

import android.annotation.SuppressLint;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bytedance.applog.tracker.Tracker;

public class WebViewCommonUtils {
    private static final String TAG = "WebViewCommonUtils";

    /**
     * 初始化WebView的设置
     */
    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    public static void initSetting(WebView webview) {
        //使用软件层绘制
        webview.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        webview.setDrawingCacheEnabled(true);
        WebSettings webSettings = webview.getSettings();

        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);

        //缩放至屏幕的大小
        webSettings.setUseWideViewPort(true);

        webSettings.setDomStorageEnabled(true);
    }


    public static void setCommonClient(WebView webview) {
        webview.setWebChromeClient(new WebChromeClient());
        webview.setWebViewClient(new CommonWebViewClient());
    }

    public static class CommonWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Tracker.loadUrl(view, url);
            // Returning true tells WebView that the navigation was handled, so the WebView does
            // not load the URL itself.
            return true;
        }
    }
}
