/*
 * Runs on the main looper and holds the dialog only weakly, so a pending message neither keeps a
 * dropped dialog alive nor closes one that is no longer added.
 */
package com.weltavan.niumowang.view.custom;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Message 0 closes the loading dialog, if it is still there.
 */
class LoadingHandler extends Handler {

    private final WeakReference<LoadingActivityDialog> dialogRef;

    LoadingHandler(LoadingActivityDialog dialog) {
        super(Looper.getMainLooper());
        this.dialogRef = new WeakReference<>(dialog);
    }

    @Override
    public void handleMessage(Message msg) {
        LoadingActivityDialog dialog = dialogRef.get();
        if (msg.what == 0 && dialog != null && dialog.isAdded()) {
            dialog.close();
        }
    }
}
