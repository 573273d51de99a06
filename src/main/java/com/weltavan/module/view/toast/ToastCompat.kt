package com.weltavan.module.view.toast

import android.content.Context
import android.widget.TextView
import android.widget.Toast
import com.weltavan.module.utils.LLogUtils

/**
 * Toast whose show() never throws (a toast failing to show must not break its caller).
 */
class ToastCompat(context: Context) : Toast(context) {

    override fun show() {
        try {
            super.show()
        } catch (e: Throwable) {
            LLogUtils.e("ToastCompat show", e)
        }
    }

    companion object {
        /**
         * The text, when not empty, is shown in a plain TextView; callers may replace it with setView.
         */
        @JvmStatic
        fun makeText(context: Context, text: CharSequence?, duration: Int): ToastCompat {
            val toast = ToastCompat(context)
            toast.duration = duration
            if (!text.isNullOrEmpty()) {
                @Suppress("DEPRECATION")
                toast.view = TextView(context).apply { this.text = text }
            }
            return toast
        }
    }
}
