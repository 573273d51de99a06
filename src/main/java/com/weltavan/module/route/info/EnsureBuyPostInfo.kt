package com.weltavan.module.route.info

import java.io.Serializable

data class EnsureBuyPostInfo private constructor(
    val isAdjacentSeat: Boolean = false,// 是否是连坐
    val count: Int = 0,// 数量
    val ticketId: String? = null,// 票档Id
    val showId: String? = null,// showId
    val sessionId: String? = null,// sessionId
    val showName: String? = null,//节目名称
    val orderSeatPickingDisplayType: String? = null//座位选择方式
) : Serializable {
    companion object {
        /**
         * 连坐
         * @param ticketId 票档id
         * @param showId 节目id
         * @param sessionId 场次id
         * @param showName 节目名称
         * @param count 票数量
         */
        @JvmStatic
        fun newInstance(
            isAdjacentSeat: Boolean,
            count: Int,
            ticketId: String?,
            showId: String?,
            sessionId: String?,
            showName: String?,
            orderSeatPickingDisplayType: String?
        ) = EnsureBuyPostInfo(
            isAdjacentSeat, count,
            ticketId, showId,
            sessionId, showName,
            orderSeatPickingDisplayType
        )
    }
}
