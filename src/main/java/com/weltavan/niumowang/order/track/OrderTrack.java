/*
 * Sends the two click events for a grab-ticket order row, each with the order's own tracking
 * fields plus snapUp set to true. Any exception while building or sending is swallowed, so
 * tracking cannot break the click.
 */
package com.weltavan.niumowang.order.track;

import android.content.Context;

import com.weltavan.module.third.track.MFTrackUtils;
import com.weltavan.niumowang.app.entity.api.AgentOrderEn;

import org.json.JSONObject;

/**
 * Clicks on a row of the old grab-ticket order list, tracked under the events of the current list.
 */
public class OrderTrack {

    public static void trackClickOrderDetailOrder(Context context, AgentOrderEn orderEn) {
        try {
            JSONObject trackJson = new JSONObject();
            orderEn.mergeTrackInfo(trackJson);
            // snapUp true is what marks these events as coming from a grab-ticket order under the
            // shared event names.
            trackJson.put("snapUp", true);
            MFTrackUtils.INSTANCE.track("click_order_detail_order", trackJson);
        } catch (Exception ignore) {
        }
    }

    public static void trackClickOrderPayOrder(Context context, AgentOrderEn orderEn) {
        try {
            JSONObject trackJson = new JSONObject();
            orderEn.mergeTrackInfo(trackJson);
            trackJson.put("snapUp", true);
            MFTrackUtils.INSTANCE.track("click_order_pay_order", trackJson);
        } catch (Exception ignore) {
        }
    }
}
