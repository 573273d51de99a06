/*
 * Static helpers that read the display metrics of the given context for sizes and unit conversion,
 * open the dialer, and pass device and first-launch checks on to other helpers.
 */
package com.weltavan.niumowang.app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.weltavan.module.utils.LLogUtils;
import com.weltavan.module.utils.compat.PackageCompatUtil;
import com.yupaopao.lux.utils.LuxNotchHelper;

/**
 * Screen sizes and unit conversion, plus a few device checks shared by the screens.
 */
public final class NMWUtils {
    private NMWUtils() {
    }

    public static int dipToPx(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel for positive values: 10dp at
        // density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int pxToDip(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int spToPx(Context context, float sp) {
        // scaledDensity follows the user's font-size setting, so text sizes grow with it, unlike
        // dipToPx.
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** Opens the dialer with the number filled in; the user places the call. */
    public static void cellNumber(Context context, String cellphone) {
        if (context == null || TextUtils.isEmpty(cellphone)) return;
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + cellphone));
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK, or startActivity fails.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // A device with no dialer throws here; the failure is only logged.
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            LLogUtils.INSTANCE.e("cellNumber", e);
        }
    }

    public static boolean isWXAppInstalled(Context context) {
        return PackageCompatUtil.INSTANCE.isWXInstall();
    }

    public static boolean isNotchScreen(Activity activity) {
        return activity != null && LuxNotchHelper.hasNotch(activity);
    }

    /** True until {@link SpUtils#saveFirstLaunched} has recorded a finished first launch. */
    public static boolean isFirstLaunch(Context context) {
        // The stored flag reads false until saveFirstLaunched runs, so this is true on a fresh
        // install or after the store is cleared.
        return !SpUtils.isFirstLaunched(context);
    }
}
