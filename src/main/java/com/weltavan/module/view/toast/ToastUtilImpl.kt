/*
 * Builds and shows a centred custom toast from common_toast_layout, with an optional icon chosen
 * by one of four state codes. Both show overloads turn their input into text and pass it to
 * showInner, which drops empty text and, when needed, moves to the main thread through a
 * main-looper Handler. performNormalToast then inflates the layout, fills it and shows it.
 * lastToast is the shared state: while allowAllToast is false, each new toast cancels the one
 * before it.
 */
package com.weltavan.module.view.toast

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import com.weltavan.module.Lux
import com.weltavan.module.ktx.visibleOrGone
import com.weltavan.module.utils.LLogUtils
import com.weltavan.niumowang.app.R

object ToastUtilImpl {
    const val STATE_DEFAULT = 0
    const val STATE_SUCCESS = 1
    const val STATE_FAILED = 2
    const val STATE_LOADING = 3
    private var allowAllToast = false

    //handler
    private val UIHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Holds the toast shown most recently so the next one can cancel it; it is only read and
     * written inside performNormalToast, which runs on the main thread.
     */
    private var lastToast: Toast? = null

    fun show(@StringRes messageId: Int, duration: Int?, state: Int = STATE_DEFAULT) {
        if (messageId == 0) return
        showInner(getContext().getString(messageId), duration, state)
    }

    fun show(message: CharSequence?, duration: Int?, state: Int = STATE_DEFAULT) {
        showInner(message, duration, state)
    }

    private fun showInner(message: CharSequence?, duration: Int?, state: Int) {
        // Null or empty text returns here, before anything is posted to the main thread.
        if (message == null || message.isEmpty()) return
        if (isMainThread()) {
            performNormalToast(message, duration, state)
        } else {
            // Posting makes the inflation and show happen on the main looper's thread when a
            // caller is on a background thread.
            UIHandler.post {
                performNormalToast(message, duration, state)
            }
        }
    }

    @SuppressLint("InflateParams")
    private fun performNormalToast(message: CharSequence?, duration: Int?, state: Int) {
        // A null duration shows nothing; the LuxToast callers always pass LENGTH_SHORT or
        // LENGTH_LONG.
        if (message.isNullOrEmpty() || duration == null) return
        try {
            val context = getContext()
            // The text is empty here because the message is written into the inflated TextView
            // below.
            val toastCompat = ToastCompat.makeText(context, "", duration)
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val content = inflater.inflate(R.layout.common_toast_layout, null)
            val toastState = content.findViewById<View>(R.id.toastState)
            // Only states 1 to 3 show the icon area; STATE_DEFAULT or any other value, for example
            // 7, hides it.
            if (state == STATE_SUCCESS || state == STATE_FAILED || state == STATE_LOADING) {
                toastState.visibleOrGone(true)
                val toastIcon = content.findViewById<ImageView>(R.id.toastIcon)
                toastIcon.visibleOrGone(true)
                when (state) {
                    STATE_SUCCESS -> {
                        toastIcon?.setImageResource(mf.common.res.R.drawable.common_toast_success)
                    }
                    STATE_FAILED -> {
                        toastIcon?.setImageResource(mf.common.res.R.drawable.common_toast_failed)
                    }
                    STATE_LOADING -> {
                        toastIcon?.setImageResource(mf.common.res.R.drawable.common_toast_loading)
                    }
                }
            } else {
                toastState.visibleOrGone(false)
            }
            val toastTvMsg = content.findViewById<TextView>(R.id.toastTvMsg)
            toastTvMsg?.text = message
            toastCompat.setGravity(Gravity.CENTER, 0, 0)
            toastCompat.setView(content)
            // Cancelling before show keeps at most one of these toasts on screen at a time.
            if (!allowAllToast) {
                lastToast?.cancel()
                lastToast = toastCompat
            }
            toastCompat.show()
        } catch (e: Throwable) {
            LLogUtils.e("performNormalToast: $message", e)
        }
    }

    private fun getContext(): Context {
        return Lux.appContext
    }

    private fun isMainThread(): Boolean {
        return Looper.myLooper() == Looper.getMainLooper()
    }
}
