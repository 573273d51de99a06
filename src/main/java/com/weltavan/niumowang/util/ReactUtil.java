package com.weltavan.niumowang.util;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.weltavan.niumowang.react.util.ReactJsonUtil;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Bridges between React Native values and org.json, and sends events to JS.
 */
public class ReactUtil {

    public static JSONObject toJSONObject(ReadableMap readableMap) {
        return ReactJsonUtil.INSTANCE.readableMap2JsonObject(readableMap);
    }

    public static WritableArray jsonToReact(JSONArray jsonArray) {
        return ReactJsonUtil.INSTANCE.jsonArray2WriteableArray(jsonArray);
    }

    /**
     * Emits the event to JS listeners (DeviceEventEmitter). Before React Native has made its
     * context there is no one to tell, and the event is dropped.
     */
    public static void sendEvent(ReactContext reactContext, String eventName, WritableMap params) {
        if (reactContext == null) return;
        reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(eventName, params);
    }
}
