/*
 * Passes messages both ways between a seat map page in a WebView and native code. postMessage runs
 * on the thread that serves JavaScript calls, parses the JSON envelope, and posts each recognized
 * pick to the observer through a main-looper Handler. The outgoing methods build window.h5api
 * calls and load them as javascript: URLs. After release, queued picks are dropped and both
 * outgoing and incoming calls find null references and do nothing.
 */
package com.weltavan.niumowang.show.presenter.seek;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.weltavan.module.utils.LLogUtils;
import com.weltavan.niumowang.app.entity.api.SeekSeatPlanEn;
import com.weltavan.niumowang.app.entity.internal.JsArea;
import com.weltavan.niumowang.app.entity.internal.SeekSeekSeatZoneEn;
import com.weltavan.niumowang.app.network.BaseApiHelper;

import org.json.JSONObject;

/**
 * Bridge between the seek screen and the seat map page, which reaches it as "android". The page
 * posts {"method": ..., "data": {...}}: AREA_SELECTED with the sector and zone tapped, SEATPLAN_SELECTED
 * with a seat plan id. Native code calls the page's window.h5api through javascript: URLs.
 */
public class SeatWebBridge {

    /**
     * What the page picked, delivered on the main thread.
     */
    public interface ShoppingCartObserver {
        void onAreaSelected(JsArea jsArea);

        void onSeatPlanSelected(String seatPlanId);
    }

    private WebView webView;
    private ShoppingCartObserver observer;
    /**
     * JavaScript interface calls arrive off the main thread, so observer calls are posted to this
     * main-looper handler.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public SeatWebBridge(WebView webView, ShoppingCartObserver observer) {
        this.webView = webView;
        this.observer = observer;
    }

    /**
     * Only methods with this annotation can be called from page script.
     */
    @JavascriptInterface
    public void postMessage(String jsonStr) {
        LLogUtils.INSTANCE.v("seek seat bridge: " + jsonStr);
        try {
            // A null message becomes empty text, which JSONObject rejects; that lands in the catch
            // and is only logged.
            JSONObject json = new JSONObject(jsonStr == null ? "" : jsonStr);
            String method = json.optString("method");
            JSONObject data = json.optJSONObject("data");
            // Messages without a data object, and methods other than the two known ones, are
            // dropped without a log.
            if (data == null) return;
            if ("AREA_SELECTED".equals(method)) {
                // Parsed before posting, so only the result crosses threads; the observer is read
                // again when the post runs, so a release in between drops it.
                final JsArea area = BaseApiHelper.convertString2Object(data.toString(), JsArea.class);
                mainHandler.post(() -> {
                    if (observer != null) observer.onAreaSelected(area);
                });
            } else if ("SEATPLAN_SELECTED".equals(method)) {
                // optString yields an empty string when the id is missing, and that empty id is
                // still delivered.
                final String seatPlanId = data.optString("seatPlanId");
                mainHandler.post(() -> {
                    if (observer != null) observer.onSeatPlanSelected(seatPlanId);
                });
            }
        } catch (Exception e) {
            LLogUtils.INSTANCE.v("seek seat bridge: bad message " + e.getMessage());
        }
    }

    public void switchToSeat() {
        callPage("window.h5api.switchMode('seat')");
    }

    public void switchToSeatplan() {
        callPage("window.h5api.switchMode('seatplan')");
    }

    public void refreshWebViewBySeat(SeekSeekSeatZoneEn seatZone) {
        if (seatZone == null) return;
        // The sector and zone codes are placed between single quotes as they come.
        callPage("window.h5api.selectArea('" + seatZone.getSectorCode() + "','" + seatZone.getZoneCode() + "')");
    }

    public void refreshWebViewBySeatPlan(SeekSeatPlanEn seatPlan) {
        // A null plan or a null id sends an empty id to the page.
        callPage("window.h5api.selectSeatplan('" + (seatPlan == null || seatPlan.getSeatPlanId() == null ? "" : seatPlan.getSeatPlanId()) + "')");
    }

    private void callPage(String script) {
        // Does nothing after release or for an empty script.
        if (webView == null || TextUtils.isEmpty(script)) return;
        webView.loadUrl("javascript:" + script);
    }

    /**
     * Drops the page and the observer; later calls do nothing.
     */
    public void release() {
        // Removing every callback drops picks that were posted but have not run yet.
        mainHandler.removeCallbacksAndMessages(null);
        webView = null;
        observer = null;
    }
}
