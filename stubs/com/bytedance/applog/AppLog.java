// Stand-in for ByteDance AppLog (com.bytedance.applog): keeps the settings, header fields and user id the app
// gives it. There is no collector service here: events are dropped (logged when the config asks for logs), and
// no device id is ever assigned, so getDid() stays empty.
package com.bytedance.applog;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class AppLog {
    private static final String TAG = "AppLog";
    private static final Map<String, Object> sHeaderInfo = new HashMap<>();
    private static InitConfig sConfig;
    private static boolean sStarted;
    private static String sUserUniqueId;

    public static void init(Context context, InitConfig config) {
        sConfig = config;
        sStarted = config.isAutoStart();
    }

    public static void start() {
        sStarted = sConfig != null;
    }

    public static String getDid() {
        return "";
    }

    public static void setUserUniqueID(String id) {
        sUserUniqueId = id;
    }

    public static synchronized void setHeaderInfo(String key, Object value) {
        sHeaderInfo.put(key, value);
    }

    public static synchronized void removeHeaderInfo(String key) {
        sHeaderInfo.remove(key);
    }

    public static void profileSet(JSONObject properties) {
        drop("profileSet", properties);
    }

    public static void onEventV3(String event, JSONObject params) {
        drop(event, params);
    }

    public static void onResume(Context context) {
        drop("onResume", null);
    }

    public static void onPause(Context context) {
        drop("onPause", null);
    }

    private static void drop(String what, JSONObject params) {
        if (sStarted && sConfig.isLogEnable()) {
            Log.d(TAG, "no collector; dropped " + what + " " + params);
        }
    }
}
