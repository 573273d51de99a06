/*
 * Static entry point that forwards the app's analytics calls to two back ends. Lifecycle, crash
 * and simple event calls go to UmengHelper, and custom events with JSON properties go to
 * SensorsDataHelper. initialize runs either a full start or only a pre-initialization, depending
 * on its flag, and delayInit can finish the full start later. trackChangeIp and trackApi build a
 * property object, then hand it to track under a fixed event name.
 */
package com.weltavan.android.trackdata;

import android.content.Context;

import com.weltavan.android.common.annotation.DoNotStrip;
import com.weltavan.android.trackdata.producer.sensorsdata.SensorsDataHelper;
import com.weltavan.android.trackdata.producer.umeng.UmengHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 对外接口
 */
@DoNotStrip
public class NMWTrackDataApi {
    public static final String TAG = "NMWTrackDataApi";
    public static final String DUIRATION_EVENT_NAME = "SCREEN_VIEW_DURATION";
    public static final String VIEW_NAME = "view_name";

    public static void initialize(Context context, boolean isPrivacy) {
        // A true flag starts the SDK fully at once; false only pre-initializes it, so a later
        // delayInit call is needed to complete the start.
        if (isPrivacy)
            UmengHelper.initialize(context);
        else
            UmengHelper.preInit(context);
    }

    public static void delayInit(Context context){
        UmengHelper.initialize(context);
    }

    public static String referrerPage;


    public static void onResume(Context context) {
        UmengHelper.onResume(context);
    }

    public static void onPause(Context context) {
        UmengHelper.onPause(context);
    }

    public static void onUmengEvent(Context context, String eventId) {
        UmengHelper.onEvent(context, eventId);
    }

    public static void trackCrash(Context context, Throwable ex) {
        // A null context turns the call into a no-op, so a crash handler can call this without
        // checking. The other methods here pass the context on unchecked.
        if (context == null) {
            return;
        }
        UmengHelper.trackError(context, ex);
    }

    /**
     * A custom event, sent to Sensors Data.
     */
    public static void track(Context context, String eventName, JSONObject properties) {
        SensorsDataHelper.track(context, eventName, properties);
    }

    /**
     * Requests moved from one API domain to another.
     */
    public static void trackChangeIp(Context context, String oldIp, String newIp) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("oldIp", oldIp);
            properties.put("newIp", newIp);
        } catch (JSONException e) {
            // If any put throws, the whole event is dropped rather than sent with partial
            // properties.
            return;
        }
        track(context, "change_ip", properties);
    }

    /**
     * A failed API request: its URL, how long it took (ms) and the business code it answered.
     */
    public static void trackApi(Context context, String url, long usedTime, int businessCode) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("url", url);
            // Stored as a JSON long, in milliseconds per the method's doc.
            properties.put("usedTime", usedTime);
            properties.put("businessCode", businessCode);
        } catch (JSONException e) {
            return;
        }
        track(context, "api_request_failure", properties);
    }
}
