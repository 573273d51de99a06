/*
 * Carries the title, subtitle and rush-slot times for the slot-selection guide.
 */
package com.weltavan.niumowang.order.common.data.entity

import java.io.Serializable

/**
 * 抢票选时段引导实体
 */
data class GrapPreOrderEnGuide(
    val title: String? = null,
    val subTitle: String? = null,
    val rushTimes: List<Long>? = null // 抢票时段时间
): Serializable {
    companion object{
        /**
         * Literal token that callers look for inside guide text.
         */
        const val SPLIT_TAG_TIME = "[firstRoundGrabTicketTime]" // 占位符
    }
}
