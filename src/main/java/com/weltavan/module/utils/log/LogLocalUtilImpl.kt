/*
 * Writes non-null messages to Android logcat under one fixed tag, with each message prefixed by a
 * code location read from a fresh stack trace. Both e overloads use the error level, and the
 * second also passes the throwable to logcat. A null message is dropped before anything is logged.
 */
package com.weltavan.module.utils.log

import android.util.Log

object LogLocalUtilImpl {
    private const val TAG = "xxmtl-"
    /**
     * Stack frame index counted from wrap(Int, String) at 0: frame 1 is wrap(String?), frame 2 is
     * v or e, and frame 4 is two frames above that.
     */
    private const val LOG_LOCATION_PARENT: Int = 4

    private const val LEVEL_VERBOSE = "V"
    private const val LEVEL_DEBUG = "D"
    private const val LEVEL_INFO = "I"
    private const val LEVEL_WARN = "W"
    private const val LEVEL_ERROR = "E"

    fun v(content: String?) {
        if (content == null) return

        Log.v(TAG, wrap(content))
        writeToFile(content, null, LEVEL_VERBOSE)
    }

    fun e(content: String?) {
        if (content == null) return

        Log.e(TAG, wrap(content))
        writeToFile(content, null, LEVEL_ERROR)
    }

    fun e(content: String?, tr: Throwable?) {
        if (content == null) return

        Log.e(TAG, wrap(content), tr)
        writeToFile(content, tr, LEVEL_ERROR)
    }

    private fun wrap(content: String?): String {
        return wrap(LOG_LOCATION_PARENT, content ?: "")
    }

    // Prefixes the content with the caller's simple class name, method and line, capped at 900 chars
    private fun wrap(location: Int, content: String): String {
        return Throwable().stackTrace[location].let {
            // Text after the last dot gives the simple class name, so a nested class keeps its
            // dollar part, e.g. "a.b.Outer$Inner" becomes "Outer$Inner".
            it.className.substring(it.className.lastIndexOf(".") + 1) + "." + it.methodName + "(L:" + it.lineNumber + "): " + content
        }.take(900)
    }

    private fun writeToFile(content: String?, tr: Throwable?, level: String) {

    }
}
