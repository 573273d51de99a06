package com.weltavan.android.utility.app;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class ActivityHelper {

    private ActivityHelper() {
    }

    /**
     * False only for an Activity that is finishing; any other context counts as not finishing.
     */
    public static boolean isNotFinishingActivity(Context context) {
        return !(context instanceof Activity) || !((Activity) context).isFinishing();
    }

    /**
     * True for a missing activity or one that is finishing or destroyed.
     */
    public static boolean activityIsDestroyed(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    /**
     * Hides the soft keyboard shown for the view.
     */
    public static void hideKeyBoard(View view, Context context) {
        if (view == null || context == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
