package com.weltavan.niumowang.app.util

import android.app.Dialog
import android.content.Context
import com.weltavan.module.ktx.toFragmentActivity
import com.weltavan.module.view.dialog.LuxDialogUtil

object DialogUtil {

    /**
     * The server's purchase-limit message (status 556) as a one-button hint; nothing is shown
     * when the context is no FragmentActivity.
     */
    @JvmStatic
    fun showLimitDialog(context: Context?, message: String?, confirmCallback: ((Dialog?) -> Unit)?) {
        val fragmentManager = context.toFragmentActivity()?.supportFragmentManager ?: return
        LuxDialogUtil.buildSingleHintDialog(message, null, null, confirmCallback).show(fragmentManager)
    }
}
