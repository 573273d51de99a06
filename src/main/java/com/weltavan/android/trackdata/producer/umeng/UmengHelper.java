package com.weltavan.android.trackdata.producer.umeng;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

/**
 * Thin wrapper; each method delegates to a single Umeng call.
 */
public class UmengHelper {
    public static void preInit(Context context) {
        UMConfigure.preInit(context, "", "");
    }

    public static void initialize(Context context) {
        UMConfigure.init(context, UMConfigure.DEVICE_TYPE_PHONE, "");
    }

    /**
     * Sends the application context, unlike onEvent, which passes the given context through.
     */
    public static void track(Context context, String trackID) {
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
}
