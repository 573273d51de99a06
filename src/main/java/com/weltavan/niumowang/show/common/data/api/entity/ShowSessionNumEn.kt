/*
 * Holds the ticket quantities a session has stock for, split into two sets, with a check over
 * both.
 */
package com.weltavan.niumowang.show.common.data.api.entity

import java.io.Serializable

/**
 * 场次跟购买数量相关的信息
 */
data class ShowSessionNumEn(
        /**
         * 有库存支持选座的票数数量，不支持Post选座处理
         */
        val supportSeatPickingTicketNumber: Set<Int>? = null,
        /**
         * 有库存支持选座的票数数量，支持Post选座处理
         */
        val supportSeatPlanTicketNumber: Set<Int>? = null,
        var test: String?
) : Serializable {
    /**
     * Either set holding the quantity gives true; null sets count as empty.
     */
    fun isStockSupport(ticketNum: Int) = (supportSeatPickingTicketNumber?.contains(ticketNum)
            ?: false) || (supportSeatPlanTicketNumber?.contains(ticketNum) ?: false)
}
