package com.weltavan.android.utility.utils.app;

import android.content.Context;

import com.weltavan.module.view.toast.ToastUtilImpl;

/**
 * Short messages on screen, shown through the app's toast (ToastUtilImpl, which keeps its own
 * application context).
 */
public class ToastUtils {

    public static void show(Context context, CharSequence message) {
        ToastUtilImpl.INSTANCE.show(message, null, ToastUtilImpl.STATE_DEFAULT);
    }

    public static void show(CharSequence message) {
        ToastUtilImpl.INSTANCE.show(message, null, ToastUtilImpl.STATE_DEFAULT);
    }

    public static void show(CharSequence message, int duration) {
        ToastUtilImpl.INSTANCE.show(message, duration, ToastUtilImpl.STATE_DEFAULT);
    }
}
