// Stand-in for ByteDance AppLog's Tracker (com.bytedance.applog.tracker): the hooks that instrumented code calls
// around clicks, fragment changes and web views. The app turns auto-tracking off (InitConfig.setAutoTrackEnabled)
// and no collector runs here, so the event hooks record nothing; the web-view hooks still do the call they wrap.
package com.bytedance.applog.tracker;

import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;

public class Tracker {
    public static void onClick(View view) {
    }

    public static void onClick(DialogInterface dialog, int which) {
    }

    public static void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    public static void onResume(Object fragment) {
    }

    public static void onPause(Object fragment) {
    }

    public static void setUserVisibleHint(Object fragment, boolean isVisibleToUser) {
    }

    public static void onHiddenChanged(Object fragment, boolean hidden) {
    }

    public static void onProgressChanged(Object chromeClient, View webView, int progress) {
    }

    public static void loadUrl(View webView, String url) {
        if (webView instanceof android.webkit.WebView) {
            ((android.webkit.WebView) webView).loadUrl(url);
        } else if (webView instanceof com.tencent.smtt.sdk.WebView) {
            ((com.tencent.smtt.sdk.WebView) webView).loadUrl(url);
        }
    }

    public static void loadDataWithBaseURL(View webView, String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        if (webView instanceof android.webkit.WebView) {
            ((android.webkit.WebView) webView).loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
        } else if (webView instanceof com.tencent.smtt.sdk.WebView) {
            ((com.tencent.smtt.sdk.WebView) webView).loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
        }
    }
}
