package com.weltavan.android.libview.statusbar;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.ColorInt;

/**
 * Status bar colour, and room for the status bar above views drawn under it.
 */
public class MtlStatusBarUtils {

    private MtlStatusBarUtils() {
    }

    public static void setStatusBarColor(Activity activity, @ColorInt int color) {
        setStatusBarColor(activity, color, Build.VERSION_CODES.LOLLIPOP);
    }

    /**
     * Applied only from API level upLevel on; earlier systems keep their own colour.
     */
    public static void setStatusBarColor(Activity activity, @ColorInt int color, int upLevel) {
        if (activity == null || activity.getWindow() == null || Build.VERSION.SDK_INT < upLevel) {
            return;
        }
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(color);
    }

    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int resId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? resources.getDimensionPixelSize(resId) : 0;
    }

    /**
     * Adds the status bar height to the view's top padding (and to its height when fixed).
     */
    public static void offsetStatusBarHeightForViewPaddingTop(Context context, View view) {
        if (context == null || view == null) {
            return;
        }
        int statusBarHeight = getStatusBarHeight(context);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null && params.height > 0) {
            params.height += statusBarHeight;
            view.setLayoutParams(params);
        }
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + statusBarHeight,
                view.getPaddingRight(), view.getPaddingBottom());
    }

    /**
     * Adds the status bar height to the view's top margin.
     */
    public static void offsetStatusBarHeightForViewMarginTop(Context context, View view) {
        if (context == null || view == null) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).topMargin += getStatusBarHeight(context);
            view.setLayoutParams(params);
        }
    }
}
