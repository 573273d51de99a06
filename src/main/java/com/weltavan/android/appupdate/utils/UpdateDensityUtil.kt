/*
 * Converts between dp and pixels using the display density, rounding to the nearest whole value.
 */
package com.weltavan.android.appupdate.utils

import android.content.Context

object UpdateDensityUtil {

    fun dip2px(context: Context?, dpValue: Float): Int {
        val scale = context!!.resources.displayMetrics.density
        // Adding 0.5 before truncating rounds the result: at density 2.75, 10dp becomes 27.5 +
        // 0.5, truncated to 28.
        return (dpValue * scale + 0.5f).toInt()
    }

    fun px2dip(context: Context, pxValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        return (pxValue / scale + 0.5f).toInt()
    }
}
