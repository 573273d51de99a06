/*
 * Exposes a React Native native module that tells JavaScript whether the current activity's screen
 * has a notch. The reply goes through the callback as a map with the single boolean key
 * isNotchScreen, computed by NMWUtils.
 */
package com.weltavan.niumowang.react.component;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.weltavan.niumowang.app.util.NMWUtils;

public class RNNotchScreenManager extends ReactContextBaseJavaModule {

    public RNNotchScreenManager(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @ReactMethod
    public void getNotchScreenProperties(Callback callback) {
        // A null callback means nothing is computed and no reply is sent.
        if (callback != null) {
            WritableMap notchMap = new WritableNativeMap();
            notchMap.putBoolean("isNotchScreen", NMWUtils.isNotchScreen(getCurrentActivity()));
            callback.invoke(notchMap);
        }
    }

    @Override
    public String getName() {
        // JavaScript looks the module up under this name.
        return "NMWRNNotchScreenManager";
    }
}
