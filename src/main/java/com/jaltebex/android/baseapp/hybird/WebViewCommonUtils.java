/*
 * Gives WebViews a shared setup. initSetting turns on software rendering and the drawing cache,
 * JavaScript, pinch zoom, wide viewports and DOM storage. setCommonClient installs a default
 * chrome client and a WebViewClient that keeps navigation inside the same WebView and cancels
 * loads on SSL errors. The two methods are independent and can be called in either order.
 */
package com.jaltebex.android.baseapp.hybird;

import android.annotation.SuppressLint;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebViewCommonUtils {

    private static final String TAG = "WebViewCommonUtils";

    /**
     * 初始化webview设置，开启Javascript
     */
    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    public static void initSetting(WebView webView) {
        //使用软件渲染
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        webView.setDrawingCacheEnabled(true);

        // WebSettings 对Webview进行配置
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        // Built-in zoom turns on pinch gestures; hiding the on-screen buttons in the next line
        // leaves pinching working.
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);// 隐藏缩放按钮
        webSettings.setUseWideViewPort(true);// 支持viewport
        webSettings.setDomStorageEnabled(true);// 开启DOM storage.
    }

    /**
     * 设置webChromeClient WebViewClient
     */
    public static void setCommonClient(WebView webView) {
        // 设置setWebChromeClient对象
        webView.setWebChromeClient(new WebChromeClient());
        // Any client set earlier on this WebView is replaced.
        webView.setWebViewClient(new CommonWebViewClient());
    }

    public static class CommonWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // Loading the URL here and returning true keeps every link inside this WebView instead
            // of letting the system pick another app.
            webView.loadUrl(url);
            return true;
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
            // Cancelling stops the load of the resource whose certificate failed instead of
            // proceeding.
            handler.cancel();
        }
    }
}
