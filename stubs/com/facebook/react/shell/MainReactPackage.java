// Stand-in for React Native's MainReactPackage (com.facebook.react.shell). Its core modules and views serve the JS
// side, which cannot run here, so it adds none.
package com.facebook.react.shell;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Collections;
import java.util.List;

public class MainReactPackage implements ReactPackage {
    private final MainPackageConfig mConfig;

    public MainReactPackage(MainPackageConfig config) {
        mConfig = config;
    }

    public MainPackageConfig getConfig() {
        return mConfig;
    }

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
