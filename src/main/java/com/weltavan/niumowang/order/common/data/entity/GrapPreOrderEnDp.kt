/*
 * Holds a pre-order rush window and turns its lock bounds into a styled warning. isInLockTime
 * compares the device clock against the bounds, and createLockHintText formats the same bounds to
 * minutes for the warning text.
 */
package com.weltavan.niumowang.order.common.data.entity

import android.graphics.Color

import com.weltavan.module.utils.SpanUtils
import com.weltavan.module.utils.TimeMillisUtils

import java.io.Serializable
import java.util.ArrayList

/**
 * 抢票预下单DP
 */
data class GrapPreOrderEnDp(
    var rushTime: String?,            //抢票时间
    var rushName: String?,            //抢票时间名称
    var lockStartTime: Long?,         //锁定开始时间
    var lockEndTime: Long?,           //锁定结束时间
    var rushTimeTips: ArrayList<String>?  //抢票时间提示
) : Serializable {

    /**
     * 判断当前是否在锁定时段内
     */
    fun isInLockTime(): Boolean {
        // If either bound is missing there is no lock window, so the check returns false instead
        // of throwing on the later non-null assertions.
        if (lockStartTime == null || lockEndTime == null) {
            return false
        }
        val currentTime = System.currentTimeMillis()
        // Both ends are exclusive. With start 1000 and end 2000, a clock of 1000 or 2000 gives
        // false, and 1500 gives true.
        return lockStartTime!! < currentTime && currentTime < lockEndTime!!
    }

    /**
     * 创建锁定时间提示文本
     */
    fun createLockHintText(): CharSequence {
        val startTimeString = TimeMillisUtils.timeMillisToMinute(lockStartTime)
        val endTimeString = TimeMillisUtils.timeMillisToMinute(lockEndTime)

        // 构建提示文本
        val spanUtils = SpanUtils()
        spanUtils.append("当前正在抢票时段（").setForegroundColor(Color.BLACK)
        // Only the time range gets the highlight color. The text before and after it stays black.
        spanUtils.append("$startTimeString～$endTimeString").setForegroundColor(Color.parseColor("#FF1D41"))
        spanUtils.append("），下单后将立即进入抢票中，在抢票结束前将无法中断取消。").setForegroundColor(Color.BLACK)
        return spanUtils.create()
    }
}
