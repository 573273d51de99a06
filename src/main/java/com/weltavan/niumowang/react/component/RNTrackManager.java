/*
 * Forwards analytics calls from React Native, under the name NMWRNTrackManager, to the tracking
 * utility. track() converts the JS parameter map to JSON and records an event, and
 * track_showEntrance() registers the showEntrance super property.
 */
package com.weltavan.niumowang.react.component;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.weltavan.module.third.track.MFTrackUtils;
import com.weltavan.module.utils.LLogUtils;
import com.weltavan.niumowang.util.ReactUtil;

import org.json.JSONObject;

public class RNTrackManager extends ReactContextBaseJavaModule {

    public RNTrackManager(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "NMWRNTrackManager";
    }

    @ReactMethod
    public void track(String key, ReadableMap param) {
        // If conversion throws, the error is logged and the event is still tracked, with a null
        // JSON payload.
        JSONObject jsonObject = null;
        try {
            jsonObject = ReactUtil.toJSONObject(param);
        } catch (Exception exception) {
            LLogUtils.INSTANCE.e("Exception" ,exception);
        }
        MFTrackUtils.INSTANCE.track(key, jsonObject);
    }

    @ReactMethod
    public void track_showEntrance(String entrance) {
        MFTrackUtils.INSTANCE.registerSensorDataSuperProperties("showEntrance", entrance);
    }

}
