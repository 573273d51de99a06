/*
 * Shows and hides the soft keyboard through the system InputMethodManager, either for an
 * activity's focused view or window or for a given view. Every entry point returns quietly on a
 * null target. A missing input service is skipped by the safe cast.
 */
package com.weltavan.module.utils.keyboard

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

import com.weltavan.module.ktx.activityIsDestroyed

/**
 * 软键盘工具
 */
object KeyboardUtil {
    /**
     * Does nothing for a destroyed activity. Showing targets the currently focused view, and
     * exceptions are printed rather than thrown.
     */
    fun showKeyboard(context: Activity?, show: Boolean) {
        if(context == null || context.activityIsDestroyed()){
            return
        }
        try {
            if (show) {
                (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
                    ?.showSoftInput(context.currentFocus, 0)
            } else {
                // Hiding needs a focused view's window token, so nothing is hidden when no view
                // has focus.
                if (context.currentFocus != null) {
                    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
                        ?.hideSoftInputFromWindow(context.currentFocus?.windowToken, 0)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showKeyboard(view: View?) {
        view ?: return
        // Requests focus first so the view can take input before the show call.
        view.requestFocus()
        (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.showSoftInput(view, 0)
    }

    /**
     * hide the keyboard
     *
     * @param view view to get window source
     */
    fun hideKeyboard(view: View?) {
        view ?: return
        runCatching {
            (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
                ?.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    fun hideKeyboard(activity: Activity?) {
        activity ?: return
        runCatching {
            (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
                ?.hideSoftInputFromWindow(activity.window.decorView.windowToken, 0)
        }
    }
}
