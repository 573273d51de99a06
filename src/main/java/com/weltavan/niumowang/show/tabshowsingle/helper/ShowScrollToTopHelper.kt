package com.weltavan.niumowang.show.tabshowsingle.helper

import android.view.View

/**
 * Fades the list's back-to-top button in and out; repeated calls in the same state do nothing.
 */
class ShowScrollToTopHelper(private val button: View) {

    private var isShowing = button.visibility == View.VISIBLE

    fun startShow() {
        if (isShowing) return
        isShowing = true
        button.animate().cancel()
        button.alpha = 0f
        button.visibility = View.VISIBLE
        button.animate().alpha(1f).setDuration(DURATION).start()
    }

    fun close() {
        if (!isShowing) return
        isShowing = false
        button.animate().cancel()
        button.animate().alpha(0f).setDuration(DURATION).withEndAction {
            // A startShow during the fade has taken over the button.
            if (!isShowing) button.visibility = View.GONE
        }.start()
    }

    private companion object {
        const val DURATION = 200L
    }
}
