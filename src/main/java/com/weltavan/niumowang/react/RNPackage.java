/*
 * Exposes the app's own native modules to JavaScript; the shared instance manager adds this
 * package to its list. Each call to createNativeModules builds ten new modules, all bound to the
 * context passed in. No custom view managers are registered.
 */
package com.weltavan.niumowang.react;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.weltavan.niumowang.react.component.RNCommentLikeManager;
import com.weltavan.niumowang.react.component.RNConfigManager;
import com.weltavan.niumowang.react.component.RNEventBusManager;
import com.weltavan.niumowang.react.component.RNHudManager;
import com.weltavan.niumowang.react.component.RNNavigationManager;
import com.weltavan.niumowang.react.component.RNOkHttpManager;
import com.weltavan.niumowang.react.component.RNPermissionManager;
import com.weltavan.niumowang.react.component.RNPhotoBrowserManager;
import com.weltavan.niumowang.react.component.RNShareManager;
import com.weltavan.niumowang.react.component.RNTrackManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RNPackage implements ReactPackage {

    public RNPackage() {

    }

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // Adding a module to this list is what makes it reachable from JavaScript. Each module
        // receives the context given here, so a rebuilt React context gets fresh module instances.
        List<NativeModule> modules = new ArrayList<>();
        modules.add(new RNOkHttpManager(reactContext));
        modules.add(new RNConfigManager(reactContext));
        modules.add(new RNCommentLikeManager(reactContext));
        modules.add(new RNNavigationManager((reactContext)));
        modules.add(new RNPhotoBrowserManager((reactContext)));
        modules.add(new RNShareManager(reactContext));
        modules.add(new RNTrackManager(reactContext));
        modules.add(new RNHudManager(reactContext));
        modules.add(new RNEventBusManager(reactContext));
        modules.add(new RNPermissionManager(reactContext));
        return modules;
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        // The empty list means this package exports no native UI components. View packages are
        // added separately in the instance manager's builder.
        return Collections.emptyList();
    }

}
