/*
 * Wraps the Sensors Data analytics SDK behind static calls. initialize configures and starts the
 * SDK from a TrackConfig. The other methods forward logins, profile fields, and custom, timed,
 * screen, crash and install events to SensorsDataAPI.sharedInstance. Most of them catch any
 * exception and only print or log it, but registerSuperProperties and unregisterSuperProperty let
 * exceptions through. A static JSONObject holds real-time super properties that callers add to and
 * read back; this class never passes that object to the SDK itself.
 */
package com.weltavan.android.trackdata.producer.sensorsdata;

import android.content.Context;
import android.webkit.WebView;

import com.weltavan.android.trackdata.TrackConfig;
import com.weltavan.android.trackdata.channel.NMWChannelInfo;
import com.weltavan.android.trackdata.util.ExceptionUtils;
import com.weltavan.android.trackdata.util.NMWTrackLog;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class SensorsDataHelper {
    private static final String TAG = "SensorsDataHelper";

    /**
     * Returns early, leaving the SDK unstarted, when the config has no Sensors Data section.
     * Otherwise it builds the options from that section, starts the SDK, and only then registers
     * the base platform property, because that step uses the shared instance the start creates.
     */
    private static void init(Context ctx, TrackConfig dataConfig) {
        SensorsDataConfig sensorsDataConfig = dataConfig.sensorsDataConfig;
        if (sensorsDataConfig == null) {
            NMWTrackLog.e(TAG, "sensorsDataConfig must not null,so abort");
            return;
        }
        SAConfigOptions saConfigOptions = new SAConfigOptions(sensorsDataConfig.SA_SERVER_URL);
        // Auto-track type 3 is passed as is. Logging, flush bulk size and flush interval come
        // straight from the config section.
        saConfigOptions.setAutoTrackEventType(3)
                .enableLog(sensorsDataConfig.enableLog)
                .setFlushBulkSize(sensorsDataConfig.mFlushBulkSize)
                .setFlushInterval(sensorsDataConfig.mFlushInterval)
        ;
        // SDK crash tracking is switched on only when the config asks for it; trackCrash below is
        // a separate, manual path.
        if (sensorsDataConfig.enableTrackAppCrash) {
            saConfigOptions.enableTrackAppCrash();
        }
        saConfigOptions.enableAutoAddChannelCallbackEvent(true);
        SensorsDataAPI.startWithConfigOptions(ctx, saConfigOptions);
        registerBaseSuperProperties(ctx);
    }

    public static void initialize(Context ctx, TrackConfig dataConfig) {
        // The application context is handed on, so the SDK does not keep a reference to an
        // Activity the caller may have passed.
        init(ctx.getApplicationContext(), dataConfig);
    }

    /**
     * 登录
     *
     * @param context 上下文
     * @param userId  用户编号
     */
    public static void onLogin(Context context, String userId, String cellphone) {
        try {
            // The cellphone is set after login, so it lands on the profile of the user just logged
            // in. If login throws, the cellphone is not set.
            SensorsDataAPI.sharedInstance(context).login(userId);
            SensorsDataAPI.sharedInstance(context).profileSet("cellphone", cellphone);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 登出
     *
     * @param context 上下文
     */
    public static void onLogout(Context context) {
        try {
            SensorsDataAPI.sharedInstance(context).logout();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared by all callers for the life of the process. Entries here are only added or
     * overwritten by key, never removed by this class, and nothing coordinates access from several
     * threads.
     */
    private static final JSONObject superProperties = new JSONObject();

    /**
     * 注册基本公共属性
     *
     * @param context 上下文
     */
    public static void registerBaseSuperProperties(Context context) {
        try {
            // A fresh object on each call; registering it attaches platform=Android as a super
            // property.
            JSONObject properties = new JSONObject();
            properties.put("platform", "Android");
            SensorsDataAPI.sharedInstance(context).registerSuperProperties(properties);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 注册实时公共属性
     */
    public static void registerRealTimeSuperProperties(String key, String value) {
        // A null key is ignored. A null value is still passed to put, which for org.json removes
        // that key rather than storing null.
        if (key == null) return;
        try {
            superProperties.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获得实时公共属性
     *
     * @return 公共属性
     */
    public static JSONObject getRealTimeSuperProperties() {
        // Returns the live shared object, not a copy, so any change the caller makes shows up in
        // later reads.
        return superProperties;
    }

    /**
     * 注册公共属性
     *
     * @param context    上下文
     * @param properties 属性
     */
    public static void registerSuperProperties(Context context, JSONObject properties) {
        // Unlike most methods here, an exception from the SDK reaches the caller.
        SensorsDataAPI.sharedInstance(context).registerSuperProperties(properties);
    }

    /***
     * 设置用户属性
     *
     * @param context 上下文
     * @param cellphone   手机号
     * @param iMei    设备标识
     * @param iMsi    用户标识
     * @param lastVisitTime 最后一次访问时间
     */
    public static void setDeviceInfo(Context context, String cellphone, String iMei, String iMsi, String lastVisitTime) {
        // All four fields share one try block, so if one profileSet throws, the fields after it
        // are skipped.
        try {
            SensorsDataAPI.sharedInstance(context).profileSet("cellphone", cellphone);
            SensorsDataAPI.sharedInstance(context).profileSet("IMEI", iMei);
            SensorsDataAPI.sharedInstance(context).profileSet("IMSI", iMsi);
            SensorsDataAPI.sharedInstance(context).profileSet("lastVisitTime", lastVisitTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 激活webView
     *
     * @param webView       要激活的webview
     */
    public static void showUpWebView(WebView webView) {
        try {
            // The SDK instance is obtained from the WebView's own context. Failures go to
            // NMWTrackLog together with the exception.
            SensorsDataAPI.sharedInstance(webView.getContext()).showUpWebView(webView, false);
        } catch (Exception e) {
            NMWTrackLog.e(TAG, "show up webView error", e);
        }
    }

    /**
     * 跟踪自定义事件
     *
     * @param context   上下文
     * @param eventName 事件名称
     * @param properties      事件属性
     */
    public static void track(Context context, String eventName, JSONObject properties) {
        // On failure the event is dropped; only its name is logged and the stack trace is printed.
        try {
            SensorsDataAPI.sharedInstance(context).track(eventName, properties);
        } catch (Exception e) {
            NMWTrackLog.e(TAG, "eventName:" + eventName);
            e.printStackTrace();
        }
    }

    /**
     * 程序崩溃
     *
     * @param context 上下文
     * @param ex      错误异常
     */
    public static void trackCrash(Context context, Throwable ex) {
        try {
            JSONObject properties = new JSONObject();
            // ExceptionUtils returns an empty string for a null throwable, so a null ex still
            // sends AppCrash, with an empty crashInfo.
            String innerErrMsg = ExceptionUtils.getStackTrace(ex);
            // Every dollar sign becomes a hyphen, so a frame such as "a.B$C.run" is sent as
            // "a.B-C.run".
            properties.put("crashInfo", innerErrMsg != null ? innerErrMsg.replaceAll("\\$", "-") : "");
            track(context, "AppCrash", properties);
        } catch (Exception e) {
            NMWTrackLog.e(TAG, "eventName:AppCrash");
            e.printStackTrace();
        }
    }

    /**
     * 程序错误上报
     *
     * @param context 上下文
     * @param ex      错误异常
     */
    public static void trackError(Context context, Throwable ex) {
        try {
            JSONObject properties = new JSONObject();
            String innerErrMsg = ExceptionUtils.getStackTrace(ex);
            // Same payload and crashInfo key as trackCrash, but sent under the AppError event
            // name.
            properties.put("crashInfo", innerErrMsg != null ? innerErrMsg.replaceAll("\\$", "-") : "");
            track(context, "AppError", properties);
        } catch (Exception e) {
            NMWTrackLog.e(TAG, "eventName:AppError");
            e.printStackTrace();
        }
    }

    /**
     * Tracking Acquisition
     *
     * @param context 上下文
     */
    public static void trackInstallation(Context context, NMWChannelInfo channel) {
        try {
            JSONObject properties = new JSONObject();
            // A null channel throws here; the catch swallows it, so no install event is sent.
            properties.put("downloadChannel", channel.getChannel());
            SensorsDataAPI.sharedInstance(context).trackAppInstall(properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 跟踪计时开始事件
     *
     * @param context   上下文
     * @param eventName 事件名称
     */
    public static void trackTimerBegin(Context context, String eventName) {
        try {
            // The timer is keyed by eventName, so trackTimerEnd must be called with the same name
            // to close it.
            SensorsDataAPI.sharedInstance(context).trackTimerStart(eventName);
        } catch (Exception e) {
            NMWTrackLog.e(TAG, "eventName:" + eventName);
            e.printStackTrace();
        }
    }

    /**
     * 跟踪计时结束事件
     *
     * @param context    上下文
     * @param eventName  事件名称
     * @param properties 事件属性
     */
    public static void trackTimerEnd(Context context, String eventName, JSONObject properties) {
        try {
            SensorsDataAPI.sharedInstance(context).trackTimerEnd(eventName, properties);
        } catch (Exception e) {
            NMWTrackLog.e(TAG, "eventName:" + eventName);
            e.printStackTrace();
        }
    }

    /**
     * 页面跟踪开始
     *
     * @param context   上下文
     * @param screenUrl 页面url
     */
    public static void trackViewScreen(Context context, String screenUrl, JSONObject properties) {
        try {
            // The page URL is the screen key and properties may carry extra fields. On failure the
            // URL is logged and the view is dropped.
            SensorsDataAPI.sharedInstance(context).trackViewScreen(screenUrl, properties);
        } catch (Exception e) {
            NMWTrackLog.e(TAG, "trackViewScreem:" + screenUrl);
            e.printStackTrace();
        }
    }

    /**
     * 取消注册公共属性
     *
     * @param context           上下文
     * @param superPropertyName 属性名称
     */
    public static void unregisterSuperProperty(Context context, String superPropertyName) {
        // There is no try block here, so an SDK exception propagates to the caller.
        SensorsDataAPI.sharedInstance(context).unregisterSuperProperty(superPropertyName);
    }


}
