/*
 * Builds one React Native instance manager for the whole process and hands that same manager to
 * every caller. The first activity to call init becomes the manager's current activity, and later
 * calls reuse the built manager unchanged. The JavaScript bundle loads from a fixed file path with
 * developer support turned off. Failures in native module calls are logged before the default
 * handling runs.
 */
package com.weltavan.niumowang.react;

import com.BV.LinearGradient.LinearGradientPackage;
import com.cmcewen.blurview.BlurViewPackage;
import com.dylanvann.fastimage.FastImageViewPackage;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.DefaultNativeModuleCallExceptionHandler;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.shell.MainPackageConfig;
import com.facebook.react.shell.MainReactPackage;
import com.horcrux.svg.SvgPackage;
import com.weltavan.module.utils.LLogServiceUtil;
import com.weltavan.niumowang.Constants;
import com.weltavan.niumowang.NMWApplication;
import com.weltavan.niumowang.app.NMWAppHelper;
import com.reactnativecommunity.clipboard.ClipboardPackage;

import fr.greweb.reactnativeviewshot.RNViewShotPackage;

public class RNCacheViewManager {
    private static ReactInstanceManager mManager;

    public static void init(ReactNativeActivity context) {
        // Double-checked locking: the outer test skips the lock once the manager exists. The inner
        // test stops two threads that both saw null from building it twice.
        if (mManager == null) {
            synchronized (RNCacheViewManager.class) {
                if (mManager == null) {
                    mManager = createReactInstanceManager(context);
                }
            }
        }
    }

  public static ReactInstanceManager getReactInstanceManager(ReactNativeActivity context) {
    init(context);
    return mManager;
  }

    private static ReactInstanceManager createReactInstanceManager(ReactNativeActivity context) {
        String bundleFilePath = Constants.RN_BUNDLE_DEFAULT_PATH;
        NMWApplication application = (NMWApplication) NMWAppHelper.getContext();
        MainPackageConfig config = new MainPackageConfig.Builder().setFrescoConfig(application.getImagePipelineConfig()).build();
        // The package list fixes which native modules and views JavaScript can reach, and
        // RNPackage adds the app's own modules. Starting in RESUMED fits a manager that is first
        // built from the onCreate of a React Native screen.
        return ReactInstanceManager.builder()
                .setNativeModuleCallExceptionHandler(new DefaultNativeModuleCallExceptionHandler(){
                    @Override
                    public void handleException(Exception e) {
                        // Logging comes before the default handler, so the crash is recorded
                        // whatever that handler does next.
                        LLogServiceUtil.INSTANCE.trackCrash(e, "ReactNative.NativeModuleCallExceptionHandler");
                        super.handleException(e);
                    }
                })
                .setApplication(NMWAppHelper.getContext())
                .setCurrentActivity(context)
                .setJSBundleFile(bundleFilePath)
                .setJSMainModulePath("index")
                .addPackage(new MainReactPackage(config))
                .addPackage(new RNPackage())
                .addPackage(new LinearGradientPackage())
                .addPackage(new FastImageViewPackage())
                .addPackage(new ClipboardPackage())
                .addPackage(new RNViewShotPackage())
                .addPackage(new BlurViewPackage())
                .addPackage(new SvgPackage())
                .setUseDeveloperSupport(false)
                .setInitialLifecycleState(LifecycleState.RESUMED)
                .build();
    }
}
