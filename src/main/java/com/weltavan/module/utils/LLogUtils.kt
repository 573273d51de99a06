/*
 * Routes local logging through the mutable isDebug flag, which starts false, so every wrapper
 * stays silent until a caller sets it to true. The im and ime variants add an xxTIM: prefix to
 * their text.
 */
package com.weltavan.module.utils

import android.util.Log
import com.weltavan.module.utils.log.LogLocalUtilImpl
import com.weltavan.module.manager.appenv.AppEnvService

object LLogUtils {

    var isDebug = false

    /**
     * Independent of isDebug: in an online environment it follows the system loggable setting for
     * tag xxm at VERBOSE, otherwise it always returns true.
     */
    fun logEnable(): Boolean {
        return if (AppEnvService.isOnline()) {
            Log.isLoggable("xxm", Log.VERBOSE)
        } else {
            true
        }
    }

    fun v(content: String?) {
        if (isDebug) {
            LogLocalUtilImpl.v(content)
        }
    }

    fun e(content: String?) {
        if (isDebug) {
            LogLocalUtilImpl.e(content)
        }
    }

    fun e(content: String?, tr: Throwable?) {
        if (isDebug) {
            LogLocalUtilImpl.e(content, tr)
        }
    }

    internal fun me(content: String?, tr: Throwable?) {
        if (isDebug) {
            LogLocalUtilImpl.e(content, tr)
        }
    }

    fun im(content: String?) {
        if (isDebug) {
            LogLocalUtilImpl.v("xxTIM: $content")
        }
    }

    fun ime(content: String?) {
        if (isDebug) {
            LogLocalUtilImpl.e("xxTIM: $content")
        }
    }
}
