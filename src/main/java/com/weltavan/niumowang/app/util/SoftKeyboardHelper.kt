package com.weltavan.niumowang.app.util

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

object SoftKeyboardHelper {

    /**
     * Watches the root view's visible area and reports, on each layout pass, whether the soft
     * keyboard covers more than a quarter of it, the keyboard height and the root height (px).
     * The returned listener is for removing the watch again.
     */
    @JvmStatic
    fun doMonitorSoftKeyWord(
        rootView: View?,
        callback: (isShow: Boolean, keyboardHeight: Int, rootHeight: Int) -> Unit
    ): ViewTreeObserver.OnGlobalLayoutListener? {
        rootView ?: return null
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            val visible = Rect()
            rootView.getWindowVisibleDisplayFrame(visible)
            val rootHeight = rootView.rootView.height
            val keyboardHeight = (rootHeight - visible.bottom).coerceAtLeast(0)
            callback(keyboardHeight > rootHeight / 4, keyboardHeight, rootHeight)
        }
        rootView.viewTreeObserver.addOnGlobalLayoutListener(listener)
        return listener
    }
}
