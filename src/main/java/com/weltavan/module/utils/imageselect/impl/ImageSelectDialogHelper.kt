/*
 * Shows an image-source chooser and routes the user's pick to one of three caller-set callbacks.
 * The caller assigns albumCallback, captureCallback and cancelCallback before calling showDialog.
 * A param whose dialogCase equals DIALOG_CASE_CUSTOM_BOTTOM gets a PickerBottomDialog that reads
 * the callbacks back through this helper. Any other param, null included, gets a system
 * AlertDialog list.
 */
package com.weltavan.module.utils.imageselect.impl

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog

import androidx.fragment.app.FragmentActivity

import com.bytedance.applog.tracker.Tracker

class ImageSelectDialogHelper {
    var albumCallback: (() -> Unit)? = null
    var captureCallback: (() -> Unit)? = null
    var cancelCallback: (() -> Unit)? = null

    fun showDialog(activity: FragmentActivity?,selectParam: ImageSelectParam? = null): Dialog? {
        if (activity == null) return null
        return if (ImageSelectParam.DIALOG_CASE_CUSTOM_BOTTOM == selectParam?.dialogCase){
            showPickerBottomDialog(activity)
        }else{
            showAlertDialogInner(activity)
        }
    }

    private fun showAlertDialogInner(activity: Activity): Dialog = AlertDialog.Builder(activity)
        .setItems(arrayOf("拍照", "从相册选择")) { dialog, which ->
            Tracker.onClick(dialog, which)
            // Index 0 is the first item (take photo) and 1 is the second (choose from album).
            when (which) {
                0 -> captureCallback?.invoke()
                1 -> albumCallback?.invoke()
            }
        }.setOnCancelListener {
            cancelCallback?.invoke()
        }.show()

    private fun showPickerBottomDialog(activity: FragmentActivity): Dialog?{
        val dialog = PickerBottomDialog()
        dialog.dialogHelper = this
        dialog.show(activity.supportFragmentManager)
        // Returns whatever dialog the fragment holds at this moment, which may be null.
        return dialog.dialog
    }

}
