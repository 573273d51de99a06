/*
 * Native module that lets React Native scripts move between screens and ask for a login. The
 * navigation methods act on the module's current activity: they open another React screen through
 * the app_react route, hand routes to Rn2NativeUtil or MFRouteUtil, or finish the activity.
 * loginWithCompletion replies at once when the user is already logged in. Otherwise it stores the
 * callback in the static rnCallback, registers userChangedListener and opens the login screen, and
 * the listener's onLogin later delivers the result.
 */
package com.weltavan.niumowang.react.component;

import android.app.Activity;
import android.text.TextUtils;

import com.chenenyu.router.Router;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.weltavan.module.MFAccountService;
import com.weltavan.module.route.MFRouteUtil;
import com.weltavan.module.strata.account.IUserChangedListener;
import com.weltavan.module.utils.LLogUtils;
import com.weltavan.niumowang.app.NMWAppManager;
import com.weltavan.niumowang.react.util.Rn2NativeUtil;

public class RNNavigationManager extends ReactContextBaseJavaModule {
    /**
     * The field is static, so every instance of the module shares it. A second pending login
     * request overwrites the first callback, and the first one is then never invoked.
     */
    public static Callback rnCallback;

    public RNNavigationManager(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "NMWRNNavigationManager";
    }

    @ReactMethod
    public void navigateToRNModule(String module, ReadableMap properties, boolean hideStatusbar) {
        Activity activity = getCurrentActivity();
        if (activity != null) {
            // The properties map from the script is turned into a Bundle and passed with the
            // module name to the app_react route.
            Router.build("app_react")
                    .with("module", module)
                    .with("properties", Arguments.toBundle(properties))
                    .go(activity);
        }
    }

    @ReactMethod
    public void navigateToNativeModule(String module, ReadableMap properties, boolean hideStatusbar) {
        LLogUtils.INSTANCE.v("navigateToNativeModule = " + module);
        Rn2NativeUtil.getInstance().gotoRoute(module, properties, getCurrentActivity());
    }

    @ReactMethod
    public void navigateToBack(boolean navigationHidden) {
        // An activity that is already finishing is skipped, so finish is not called twice.
        if (getCurrentActivity() != null && !getCurrentActivity().isFinishing()) {
            getCurrentActivity().finish();
        }
    }

    @ReactMethod
    public void navigateRouter(String url) {
        LLogUtils.INSTANCE.v("navigateRouter = " + url);
        // Empty URLs and absent or finishing activities are ignored silently, and the script gets
        // no signal that nothing happened.
        if (getCurrentActivity() != null && !getCurrentActivity().isFinishing() && !TextUtils.isEmpty(url)) {
            MFRouteUtil.INSTANCE.navigation(getCurrentActivity(), url);
        }
    }

    @ReactMethod
    public void loginWithCompletion(final Callback callback) {
        if (NMWAppManager.get().isHasLogined()) {
            // This immediate reply sets isNew to false, while the reply after a fresh login
            // carries only result.
            WritableMap writableMap = new WritableNativeMap();
            writableMap.putBoolean("isNew", false);
            writableMap.putBoolean("result", true);
            if (callback != null) {
                callback.invoke(writableMap);
            }
        } else {
            rnCallback = callback;
            MFAccountService.INSTANCE.registerLoginListener("ReactNative", userChangedListener);
            MFAccountService.INSTANCE.gotoLogin(getCurrentActivity());
        }
    }


    private IUserChangedListener userChangedListener = new IUserChangedListener() {
        @Override
        public void onLogin(String s) {
            // A React Native callback may be invoked only once, so the stored callback is cleared
            // right after use.
            if (rnCallback != null) {
                WritableMap writableMap = new WritableNativeMap();
                writableMap.putBoolean("result", true);
                rnCallback.invoke(writableMap);
                rnCallback = null;
            }
        }

        @Override
        public void onLogout(String s) {

        }
    };

}
