/*
 * Builds three preset dialog fragments. Each one fills a dialog class's builder block with a
 * title, a message and fixed or default button labels, and passes the caller's confirm callback
 * through unchanged.
 */
package com.weltavan.module.view.dialog

import android.app.Dialog
import com.weltavan.module.base.MFV2DialogFragment

object LuxDialogUtil {
    fun buildAlertDialog(titleStr: String?, messageStr: String?, confirmCallback: ((Dialog?) -> Unit)?): MFV2DialogFragment {
        return LuxAlertDialog.build {
            title = titleStr
            message = messageStr

            // The cancel label is fixed here, so callers can only supply the title, the message
            // and the confirm callback.
            cancelText = "取消"
            cancelAutoDismiss = true

            confirmText = "确定"
            confirmAutoDismiss = true
            confirmListener = confirmCallback
        }
    }

    fun buildAlertVerDialog(titleStr: String?, messageStr: String?, confirmCallback: ((Dialog?) -> Unit)?): MFV2DialogFragment {
        return LuxAlertVerDialog.build {
            title = titleStr
            message = messageStr

            // Unlike buildAlertDialog, the cancel-side label here asks the user to view the usage
            // instructions.
            cancelText = "查看使用说明"
            cancelAutoDismiss = true

            confirmText = "确定"
            confirmAutoDismiss = true
            confirmListener = confirmCallback
        }
    }

    fun buildSingleHintDialog(titleStr: String?, messageStr: String?, confirmTextStr: String?, confirmCallback: ((Dialog?) -> Unit)?): MFV2DialogFragment {
        return LuxSingleHintDialog.build {
            // The close icon is hidden in this preset, so the confirm button is the only button
            // shown.
            closeIconVisible = false

            title = titleStr
            content = messageStr

            // A null confirmTextStr falls back to the fixed label, but an empty string is kept as
            // given.
            confirmText = confirmTextStr ?: "我知道了"
            confirmAutoDismiss = true
            confirmListener = confirmCallback
        }
    }
}
