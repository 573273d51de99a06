// Stand-in for React Native's ReactInstanceManager (com.facebook.react). The JS engine cannot run here, so no
// bundle is loaded and nothing is rendered; the React context is still made when an app is started, with the
// packages' native modules in it, and the host lifecycle and back presses are handled as with a JS side that
// takes none of them.
package com.facebook.react;

import android.app.Activity;
import android.util.Log;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;

import java.util.ArrayList;
import java.util.List;

public class ReactInstanceManager {
    private static final String TAG = "ReactInstanceManager";
    private final ReactInstanceManagerBuilder mSettings;
    private final List<ReactPackage> mPackages;
    private Activity mCurrentActivity;
    private DefaultHardwareBackBtnHandler mBackBtnHandler;
    private LifecycleState mLifecycleState;
    private ReactApplicationContext mReactContext;

    ReactInstanceManager(ReactInstanceManagerBuilder builder) {
        mSettings = builder;
        mPackages = new ArrayList<>(builder.mPackages);
        mCurrentActivity = builder.mCurrentActivity;
        mLifecycleState = builder.mInitialLifecycleState;
    }

    public static ReactInstanceManagerBuilder builder() {
        return new ReactInstanceManagerBuilder();
    }

    /** Null until a root view has started an app. */
    public ReactContext getCurrentReactContext() {
        return mReactContext;
    }

    public LifecycleState getLifecycleState() {
        return mLifecycleState;
    }

    void startApplication(String moduleName) {
        if (mReactContext == null) {
            ReactApplicationContext context = new ReactApplicationContext(mSettings.mApplication);
            for (ReactPackage reactPackage : mPackages) {
                context.addNativeModules(reactPackage.createNativeModules(context));
            }
            context.onHostResume(mCurrentActivity);
            mReactContext = context;
        }
        Log.w(TAG, "no JS engine; " + moduleName + " from " + mSettings.mJSBundleFile + " is not run");
    }

    public void onHostResume(Activity activity, DefaultHardwareBackBtnHandler defaultBackButtonImpl) {
        mCurrentActivity = activity;
        mBackBtnHandler = defaultBackButtonImpl;
        mLifecycleState = LifecycleState.RESUMED;
        if (mReactContext != null) {
            mReactContext.onHostResume(activity);
        }
    }

    public void onHostPause() {
        mLifecycleState = LifecycleState.BEFORE_RESUME;
    }

    public void onHostDestroy(Activity activity) {
        if (activity == mCurrentActivity) {
            mCurrentActivity = null;
            mBackBtnHandler = null;
            mLifecycleState = LifecycleState.BEFORE_CREATE;
            if (mReactContext != null) {
                mReactContext.onHostResume(null);
            }
        }
    }

    /** No JS side takes the press, so the host's default handling runs. */
    public void onBackPressed() {
        if (mBackBtnHandler != null) {
            mBackBtnHandler.invokeDefaultOnBackPressed();
        }
    }

    /** The developer menu needs developer support and a JS packager; neither is here. */
    public void showDevOptionsDialog() {
        Log.w(TAG, "developer options unavailable (developer support " + mSettings.mUseDeveloperSupport + ")");
    }
}
