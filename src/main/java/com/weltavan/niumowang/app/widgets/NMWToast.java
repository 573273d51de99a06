package com.weltavan.niumowang.app.widgets;

import android.content.Context;

import com.weltavan.module.view.toast.ToastUtilImpl;

/**
 * Short messages through the app's toast (ToastUtilImpl, which keeps its own application context).
 */
public class NMWToast {

    public static void toastShow(Context context, String message) {
        ToastUtilImpl.INSTANCE.show(message, null, ToastUtilImpl.STATE_DEFAULT);
    }

    public static void show(String message) {
        ToastUtilImpl.INSTANCE.show(message, null, ToastUtilImpl.STATE_DEFAULT);
    }
}
