/*
 * Bridges a native screen and a WebGL page. The page reads the image URL and reports WebGL support
 * through methods exposed to JavaScript. The native side pushes configuration and mode switches
 * back by loading javascript: URLs. Support results reach a registered listener on the UI thread.
 * initVRConfig should run only after the page has loaded, because it calls functions defined by
 * the page.
 */
package com.weltavan.niumowang.show.selectseatvr.hybird;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.bytedance.applog.tracker.Tracker;
import com.weltavan.niumowang.show.common.sp.ShowPreference;
import com.weltavan.niumowang.show.selectseatvr.vm.ShowSeatVrPresenter;
import com.tencent.smtt.sdk.WebView;

import java.util.Locale;

@SuppressLint("JavascriptInterface")
public class VenueVrJsBridge {
    /**
     * Name under which the page's scripts see this object; the presenter registers the bridge with
     * this name.
     */
    public static final String ANDROID_JS_BRIDGE = "androidJsBridge";
    final String vrImgUrl;
    final WebView webView;
    /**
     * Last value reported by the page; stays false until the page calls setSupportWebGL.
     */
    boolean isSupportWebGL = false;
    private VenueVrJsListener mListener;
    private String zoneName;

    public VenueVrJsBridge(WebView webView, String vrImgUrl, String zoneName) {
        this.vrImgUrl = vrImgUrl;
        this.webView = webView;
        // Normalized to an empty string so that toJsString, which reads the length, never receives
        // null here.
        this.zoneName = TextUtils.isEmpty(zoneName) ? "" : zoneName;
    }

    @JavascriptInterface
    public String getVrImgUrl() {
        return vrImgUrl;
    }

    @JavascriptInterface
    public void setSupportWebGL(boolean isSupportWebGL) {
        this.isSupportWebGL = isSupportWebGL;
        // If no listener is set yet, only the flag is stored, and the result is not replayed to a
        // listener set later.
        if (mListener != null) {
            if (!isSupportWebGL) {
                // Posted to the view so that the listener, which updates the UI, runs on the UI
                // thread rather than on the caller's thread.
                webView.post(new Runnable() {
                    @Override
                    public void run() {
                        mListener.webGLnotSupport();
                    }
                });
            } else {
                webView.post(new Runnable() {
                    @Override
                    public void run() {
                        mListener.webGLSupport();
                    }
                });
            }
        }
    }

    public void setVenueVrJsListener(VenueVrJsListener venueVrJsListener) {
        this.mListener = venueVrJsListener;
    }

    /**
     * 初始化Vr
     */
    public void initVRConfig() {
        boolean showGyroFirst = ShowPreference.getInstance().showSeatVrFirst();
        // Calls setupConfig(url, 44, gyroFirst, zone, isOpenVr) in the page. Because of
        // String.valueOf, a null URL reaches the page as the text null.
        Tracker.loadUrl(webView, "javascript:setupConfig(" + toJsString(String.valueOf(vrImgUrl)) + ",44," + showGyroFirst + ","
                + toJsString(zoneName) + "," + ShowSeatVrPresenter.isOpenVr + ");");
        // One-shot flag: once it has been passed as true, the preference is cleared, so every
        // later call, including later page loads, passes false.
        if (showGyroFirst) {
            ShowPreference.getInstance().setShowSeatVrFirst(false);
        }
    }

    private static String toJsString(String value) {
        StringBuilder sb = new StringBuilder(value.length() + 2);
        sb.append('"');
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c < 0x20 || c > 0x7e || c == '"' || c == '\'' || c == '\\' || c == '%' || c == '<' || c == '>') {
                sb.append(String.format(Locale.US, "\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        sb.append('"');
        return sb.toString();
    }

    /**
     * Switch the page's view mode by calling its enterVR or exitVR function; neither changes
     * isSupportWebGL.
     */
    public void openVrScreen() {
        Tracker.loadUrl(webView, "javascript:enterVR();");
    }

    public void open360Screen() {
        Tracker.loadUrl(webView, "javascript:exitVR();");
    }

    public boolean isSupportWebGL() {
        return isSupportWebGL;
    }

    public interface VenueVrJsListener {
        void webGLnotSupport();

        void webGLSupport();
    }
}
