/*
 * Shows a dialog that leads the user to the app's system settings page after a permission was
 * refused. The public overload maps the permission to dialog text through the callback. The
 * private overload then builds an alert whose confirm action calls gotoSetting, which opens the
 * application details settings screen for this package.
 */
package com.weltavan.module.permission.common

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.weltavan.module.view.dialog.LuxDialogUtil

object CommonForbiddenUtil {
    fun showGotoSettingDialog(activity: Activity?, permission: String?, textCallback: CommonTextCallback?) {
        // A null activity or callback, or a null or empty permission, returns without showing
        // anything.
        if (activity == null || permission.isNullOrEmpty() || textCallback == null) {
            return
        }
        val model = textCallback.mapping(permission)
        showGotoSettingDialog(activity, model.dialogTitle, model.dialogContent)
    }


    private fun showGotoSettingDialog(activity: Activity, titleString: String, contentString: String) {
        // Other activities get no dialog, because showing it needs a support fragment manager.
        if (activity is FragmentActivity) {
            LuxDialogUtil.buildAlertDialog(
                titleString,
                contentString,
                { gotoSetting(activity) }).show(activity.getSupportFragmentManager())
        }
    }

    /**
     * 跳转到设置界面
     */
    fun gotoSetting(activity: Activity?) {
        try {
            val intent = Intent()
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
            // The package scheme plus this package name selects this app's own details page.
            intent.data = Uri.fromParts("package", activity?.packageName, null)
            activity?.startActivity(intent)
        } catch (e: Exception) {
        }
    }
}
