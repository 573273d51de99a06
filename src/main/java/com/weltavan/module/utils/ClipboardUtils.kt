package com.weltavan.module.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.weltavan.module.Lux
import com.weltavan.module.view.toast.LuxToast

/**
 * Copies a text to the system clipboard and confirms it with a toast. A null text copies nothing
 * and shows no toast.
 */
object ClipboardUtils {

    fun clip2Board(text: String?, toast: String?) {
        text ?: return
        val clipboard = Lux.appContext.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text))
        if (!toast.isNullOrEmpty()) {
            LuxToast.showToast(toast)
        }
    }
}
