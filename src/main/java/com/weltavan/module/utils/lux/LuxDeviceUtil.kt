/*
 * Compares the reported device manufacturer with one fixed name, ignoring letter case.
 */
package com.weltavan.module.utils.lux

import android.os.Build

object LuxDeviceUtil {

    /**
     * 是否是小米手机
     */
    fun isXiaomi(): Boolean {
        return "xiaomi".equals(Build.MANUFACTURER, ignoreCase = true)
    }
}
