/*
 * Wraps android.util.Log behind one shared on/off switch, so library logging can be silenced with
 * enable(false). The error-level overloads accept numbers and booleans by converting them to text.
 */
package com.weltavan.android.appupdate.utils

import android.util.Log

object UpdateLogUtil {

    /**
     * Read on every call; it defaults to true, so logs show until enable(false) is called.
     */
    private var b: Boolean = true

    fun enable(enable: Boolean) {
        b = enable
    }

    fun e(tag: String?, msg: String?) {
        if (b) {
            // A null message is logged as an empty string.
            Log.e(tag, msg ?: "")
        }
    }

    fun e(tag: String?, msg: Int) {
        if (b) {
            Log.e(tag, msg.toString())
        }
    }

    fun e(tag: String?, msg: Float) {
        if (b) {
            Log.e(tag, msg.toString())
        }
    }

    fun e(tag: String?, msg: Long) {
        if (b) {
            Log.e(tag, msg.toString())
        }
    }

    fun e(tag: String?, msg: Double) {
        if (b) {
            Log.e(tag, msg.toString())
        }
    }

    fun e(tag: String?, msg: Boolean) {
        if (b) {
            Log.e(tag, msg.toString())
        }
    }

    fun d(tag: String?, msg: String?) {
        if (b) {
            Log.d(tag, msg ?: "")
        }
    }

    fun i(tag: String?, msg: String?) {
        if (b) {
            Log.i(tag, msg ?: "")
        }
    }
}
