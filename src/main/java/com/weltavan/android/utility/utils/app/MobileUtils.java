package com.weltavan.android.utility.utils.app;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Device facts the screens size their views by.
 */
public class MobileUtils {

    /** The display metrics of the context's resources: screen width and height in pixels, density. */
    public static DisplayMetrics getScreenDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }
}
