/*
 * Caches two display values in static fields and computes each on first request. One is a
 * buy-button width of seven twenty-fourths of the screen width. The other is the status bar colour
 * read from resources and logged on each call.
 */
package com.weltavan.niumowang.app;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.annotation.ColorInt;

import com.weltavan.android.utility.logger.MTLogger;
import com.weltavan.android.utility.utils.app.MobileUtils;

public class NMWResource {
    static final String TAG = "NMWResource";
    /**
     * 状态条颜色
     */
    @ColorInt
    static int statusColorId;

    /**
     * 购买按钮宽度
     */
    private static int buyBtnWidth = 0;

    public static int getBuyBtnWidth(Context context) {
        if (buyBtnWidth == 0) {
            DisplayMetrics screen = MobileUtils.getScreenDisplayMetrics(context);
            // Computed once and kept for the life of the process, for example a 1080-pixel-wide
            // screen gives 1080 * 7 / 24 = 315.
            buyBtnWidth = (int) (screen.widthPixels * 7f / 24f);
        }
        return buyBtnWidth;
    }

    @ColorInt
    public static int getStatusColorId(Context context) {
        // With a null context nothing is loaded and the value currently stored is returned, which
        // is zero before any load.
        if (statusColorId <= 0 && context != null) {
            statusColorId = context.getResources().getColor(R.color.statusBarColor);
        }
        MTLogger.d(TAG, "statusColorId=%s", statusColorId);
        return statusColorId;
    }
}
