/*
 * Thin static wrappers over the Umeng SDK: UMConfigure for pre-initialization and full
 * initialization, and MobclickAgent for page lifecycle, events, error reports and an order event.
 * Most methods pass their arguments straight through. track uses the application context instead,
 * and createOrder flattens a TDOrder into a string map.
 */
package com.weltavan.android.trackdata.producer.umeng;

import android.content.Context;

import com.weltavan.android.trackdata.entity.TDOrder;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.HashMap;
import java.util.Map;

public class UmengHelper {
    public static void preInit(Context context) {
        UMConfigure.preInit(context, "", "");
    }

    public static void initialize(Context context) {
        UMConfigure.init(context, UMConfigure.DEVICE_TYPE_PHONE, "");
    }

    public static void track(Context context, String trackID) {
        // Calling getApplicationContext means a null context throws NullPointerException here,
        // before the SDK is reached.
        MobclickAgent.onEvent(context.getApplicationContext(), trackID);
    }

    public static void trackError(Context context, Throwable e) {
        MobclickAgent.reportError(context, e);
    }

    public static void onResume(Context context) {
        MobclickAgent.onResume(context);
    }

    public static void onPause(Context context) {
        MobclickAgent.onPause(context);
    }

    public static void onEvent(Context context, String eventId) {
        MobclickAgent.onEvent(context, eventId);
    }

    /**
     * Umeng's submit-order event, with the same values as NMWTrackDataEcommerceApi's "__finish_payment".
     */
    public static void createOrder(Context context, TDOrder order) {
        // Each value is a String taken from the order; item is the first show name, as returned by
        // getFristShowName.
        Map<String, String> map = new HashMap<>();
        map.put("userid", order.userOID);
        map.put("orderid", order.orderOID);
        map.put("item", order.getFristShowName());
        map.put("amount", order.total);
        // The map is sent as the event's attributes under the fixed "__submit_payment" event id.
        MobclickAgent.onEvent(context, "__submit_payment", map);
    }
}
