// Stand-in for Lux's LuxNotchHelper (com.yupaopao.lux.utils): whether the activity's screen has a cutout.
package com.yupaopao.lux.utils;

import android.app.Activity;
import android.os.Build;
import android.view.WindowInsets;

public class LuxNotchHelper {
    public static boolean hasNotch(Activity activity) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return false;
        }
        WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
        return insets != null && insets.getDisplayCutout() != null;
    }
}
