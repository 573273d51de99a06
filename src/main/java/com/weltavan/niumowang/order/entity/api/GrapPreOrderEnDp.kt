/*
 * Holds a pre-order's rush window and a lock interval given in epoch milliseconds.
 * createLockHintText formats both ends with TimeMillisUtils and builds a SpanUtils message in
 * black with the time range shown in red. isInLockTime compares the current clock against the same
 * two bounds.
 */
package com.weltavan.niumowang.order.entity.api

import android.graphics.Color

import com.weltavan.module.utils.SpanUtils
import com.weltavan.module.utils.TimeMillisUtils

import java.io.Serializable
import java.util.ArrayList

data class GrapPreOrderEnDp(
    var rushTime: String?,
    var rushName: String?,
    var lockStartTime: Long?,
    var lockEndTime: Long?,
    var rushTimeTips: ArrayList<String>?
): Serializable {
    fun createLockHintText(): CharSequence {
        val startTimeText = TimeMillisUtils.timeMillisToMinute(lockStartTime)
        val endTimeText = TimeMillisUtils.timeMillisToMinute(lockEndTime)

        val spanUtils = SpanUtils()
        spanUtils.append("当前正在抢票时段（").setForegroundColor(Color.BLACK)
        spanUtils.append("${startTimeText}～${endTimeText}").setForegroundColor(Color.parseColor("#FF1D41"))
        spanUtils.append("），下单后将立即进入抢票中，在抢票结束前将无法中断取消。").setForegroundColor(Color.BLACK)
        return spanUtils.create()
    }

    fun isInLockTime(): Boolean {
        val start = lockStartTime
        val end = lockEndTime
        if (start != null && end != null) {
            val now = System.currentTimeMillis()
            // Both bounds are exclusive, and a missing start or end always yields false; e.g. a
            // current time exactly equal to lockEndTime counts as outside the lock.
            return start < now && now < end
        }
        return false
    }
}
