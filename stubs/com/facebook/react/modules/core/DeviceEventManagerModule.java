// Stand-in for React Native's DeviceEventManagerModule (com.facebook.react.modules.core): holds the JS event emitter
// interface that ReactContext.getJSModule hands out.
package com.facebook.react.modules.core;

import com.facebook.react.bridge.JavaScriptModule;

public final class DeviceEventManagerModule {
    private DeviceEventManagerModule() {
    }

    public interface RCTDeviceEventEmitter extends JavaScriptModule {
        void emit(String eventName, Object data);
    }
}
