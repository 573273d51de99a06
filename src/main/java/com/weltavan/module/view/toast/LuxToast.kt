/*
 * Forwards short and long toast requests to ToastUtilImpl, choosing LENGTH_SHORT or LENGTH_LONG
 * and a state that picks the icon. Short text toasts can carry a success, failed or loading state,
 * while long toasts pass no state and so show no icon.
 */
package com.weltavan.module.view.toast

import android.widget.Toast
import androidx.annotation.StringRes

object LuxToast {

    fun showToast(message: CharSequence?) {
        ToastUtilImpl.show(message, Toast.LENGTH_SHORT, ToastUtilImpl.STATE_DEFAULT)
    }

    /**
     * ToastUtilImpl drops a resource id of 0 before looking up any string.
     */
    fun showToast(@StringRes messageResId: Int) {
        ToastUtilImpl.show(messageResId, Toast.LENGTH_SHORT, ToastUtilImpl.STATE_DEFAULT)
    }

    fun showToastSuccess(message: CharSequence?) {
        ToastUtilImpl.show(message, Toast.LENGTH_SHORT, ToastUtilImpl.STATE_SUCCESS)
    }

    fun showToastFailed(message: CharSequence?) {
        ToastUtilImpl.show(message, Toast.LENGTH_SHORT, ToastUtilImpl.STATE_FAILED)
    }

    fun showToastLoading(message: CharSequence?) {
        ToastUtilImpl.show(message, Toast.LENGTH_SHORT, ToastUtilImpl.STATE_LOADING)
    }


    fun showLongToast(message: CharSequence?) {
        ToastUtilImpl.show(message, Toast.LENGTH_LONG)
    }

    fun showLongToast(@StringRes messageResId: Int) {
        ToastUtilImpl.show(messageResId, Toast.LENGTH_LONG)
    }

}
