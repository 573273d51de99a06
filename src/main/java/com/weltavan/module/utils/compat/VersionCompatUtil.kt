/*
 * On Android 8.0 (API 26) only, reaches the activity's private ActivityInfo through reflection and
 * sets its requested screen orientation to unspecified. On every other API level the call does
 * nothing, and any reflection failure is printed and swallowed.
 */
package com.weltavan.module.utils.compat

import android.app.Activity
import android.content.pm.ActivityInfo
import android.os.Build

object VersionCompatUtil {

    /**
     * Android 8.0 (API 26) 上通过反射将 Activity 的 screenOrientation 重置为未指定
     *
     * @param activity 目标 Activity
     */
    fun fix26Orientation(activity: Activity) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            try {
                val field = Activity::class.java.getDeclaredField("mActivityInfo")
                field.isAccessible = true
                val o = field[activity] as ActivityInfo
                o.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                field.isAccessible = false
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
