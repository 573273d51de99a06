package com.weltavan.niumowang.app.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;
import android.view.WindowManager;

/**
 * Small view helpers: click throttling, screen brightness, clipboard and touch area.
 */
public final class NMWViewUtils {
    private static final int EXPAND_TOUCH_DP = 10;
    private static long lastClickTime;

    private NMWViewUtils() {
    }

    /**
     * False for a click within {@link NoDoubleClickListener#MIN_CLICK_DELAY_TIME} of the last
     * accepted one, app-wide; an accepted click starts the interval again.
     */
    public static boolean clickEnable() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime <= NoDoubleClickListener.MIN_CLICK_DELAY_TIME) {
            return false;
        }
        lastClickTime = now;
        return true;
    }

    /** Full screen brightness while a ticket code is shown. */
    public static void setWindowBrightnessFull(Activity activity) {
        setWindowBrightness(activity, WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL);
    }

    /** Back to the user's own brightness. */
    public static void setWindowBrightnessNone(Activity activity) {
        setWindowBrightness(activity, WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE);
    }

    private static void setWindowBrightness(Activity activity, float brightness) {
        if (activity == null || activity.getWindow() == null) return;
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.screenBrightness = brightness;
        activity.getWindow().setAttributes(params);
    }

    public static void copyStrToClipBoard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }

    /** Lets a small view take touches up to 10dp around it, through its parent's TouchDelegate. */
    public static void expandTouchArea(final View view) {
        final View parent = (View) view.getParent();
        if (parent == null) return;
        parent.post(() -> {
            Rect bounds = new Rect();
            view.getHitRect(bounds);
            int expand = NMWUtils.dipToPx(view.getContext(), EXPAND_TOUCH_DP);
            bounds.inset(-expand, -expand);
            parent.setTouchDelegate(new TouchDelegate(bounds, view));
        });
    }
}
