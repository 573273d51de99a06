/*
 * Native module that shows and hides a single loading dialog and plain toasts for React Native
 * scripts. showStatus and dismiss both run their work through runOnUiThread and share the
 * loadingDialog field, so a new status replaces the previous dialog and dismiss closes whichever
 * one is current.
 */
package com.weltavan.niumowang.react.component;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.weltavan.module.commonui.dialog.loading.MFLoadingDialog;
import com.weltavan.module.ktx.AndroidExtKt;
import com.weltavan.module.view.toast.LuxToast;

public class RNHudManager extends ReactContextBaseJavaModule {
    /**
     * The dialog currently shown, or null; it is written only inside the runOnUiThread blocks of
     * showStatus and dismiss.
     */
    private MFLoadingDialog loadingDialog;

    public RNHudManager(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "NMWRNHudManager";
    }

    @ReactMethod
    public void showProgress(Float progress) {
    }

    @ReactMethod
    public void showStatus(String status) {
        AndroidExtKt.runOnUiThread(this, () -> {
            // The old dialog is closed first because the field is about to be overwritten, which
            // keeps at most one tracked loading dialog alive.
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            // The dialog can only be shown when the current activity is an AppCompatActivity.
            Activity activity = getCurrentActivity();
            if (!(activity instanceof AppCompatActivity)) {
                // The field is cleared here so that a later dismiss does not act on the dialog
                // that was just closed above.
                loadingDialog = null;
                return null;
            }
            loadingDialog = MFLoadingDialog.Companion.newInstance(status);
            loadingDialog.show(((AppCompatActivity) activity).getSupportFragmentManager());
            return null;
        });
    }

    @ReactMethod
    public void dismiss() {
        AndroidExtKt.runOnUiThread(this, () -> {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
            return null;
        });
    }

    @ReactMethod
    public void showSuccessStatus(String status) {
        // Success and error statuses both become the same plain toast, and nothing distinguishes
        // the two visually.
        LuxToast.INSTANCE.showToast(status);
    }

    @ReactMethod
    public void showErrorStatus(String status) {
        LuxToast.INSTANCE.showToast(status);

    }
}
