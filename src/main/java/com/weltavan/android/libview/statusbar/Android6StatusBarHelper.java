/*
 * Switches the status bar icons between dark and light on API 23 and later by toggling
 * SYSTEM_UI_FLAG_LIGHT_STATUS_BAR on the decor view. It returns false when nothing could be
 * applied.
 */
package com.weltavan.android.libview.statusbar;

import android.app.Activity;
import android.os.Build;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * Android 6.0+ without a vendor API: dark icons through SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.
 */
public class Android6StatusBarHelper implements IStatusBarHelper {

    @Override
    public boolean updateStatusBarFontStyle(Activity activity, @NonNull @Style int style) {
        if (activity == null || activity.getWindow() == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        View decorView = activity.getWindow().getDecorView();
        // Starts from the current flags, so the other system UI flags are kept.
        int flags = decorView.getSystemUiVisibility();
        if (STYLE_DARK == style) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
        return true;
    }
}
