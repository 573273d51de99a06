package com.weltavan.module.utils.keyboard

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/**
 * Watches a screen's root view and tells when the soft keyboard opens (with its height in px) and
 * when it closes. The keyboard counts as open while it covers more than a quarter of the window;
 * only changes are reported. release() stops the watch.
 */
class KeyboardStateHelper(private val activity: Activity, private val rootView: View) {

    interface OnKeyboardStateListener {
        fun onOpened(keyboardHeight: Int)

        fun onClosed()
    }

    private var listener: OnKeyboardStateListener? = null
    private var opened = false

    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val visible = Rect()
        rootView.getWindowVisibleDisplayFrame(visible)
        val rootHeight = rootView.rootView.height
        val keyboardHeight = (rootHeight - visible.bottom).coerceAtLeast(0)
        val isOpen = keyboardHeight > rootHeight / 4
        if (isOpen != opened && !activity.isFinishing) {
            opened = isOpen
            if (isOpen) listener?.onOpened(keyboardHeight) else listener?.onClosed()
        }
    }

    init {
        rootView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    fun setOnKeyboardStateListener(listener: OnKeyboardStateListener?) {
        this.listener = listener
    }

    fun release() {
        listener = null
        rootView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
    }
}
