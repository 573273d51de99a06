/*
 * Holds the paging, ticket count, seat and sort choices for a ticket-pick list request and turns
 * them into an ArrayMap of API parameters, whose adjacentSeat entry can later be overwritten in
 * place without rebuilding the object.
 */
package com.weltavan.niumowang.show.common.data.api.entityreq

import android.util.ArrayMap

import com.weltavan.niumowang.app.NMWAppManager

import java.io.Serializable

/**
 * 挑票优化列表数据请求实体
 */
data class SeatPickTicketReqEn(
    var offset: Int = 0,
    var ticketNumber: Int = 1,
    var adjacentSeat: Boolean = false,
    var showSessionId: String? = null,
    var ticketSortType:TicketSortTypeEnum? = TicketSortTypeEnum.TICKET_PRICE_ASC,
    var seatPlanId: String? = null,
    var zoneIdList: List<String>? = null
) : Serializable {
    /**
     * Offset 0 means the first page is requested, so the request counts as a refresh.
     */
    fun isRefresh(): Boolean = offset == 0
    /**
     * 获取接口参数方式的请求参数
     */
    fun buildReqParams(isSecond:Boolean): ArrayMap<String, Any?> = ArrayMap<String, Any?>().apply {
        put("offset", offset)
        put("length", REQ_LENGTH)
        put("ticketNumber", ticketNumber)
        put("adjacentSeat", adjacentSeat)
        put("showSessionId", showSessionId)
        put("locationCityOID", NMWAppManager.get().locationCityOID)
        // Sent as the enum constant name, e.g. TICKET_PRICE_ASC, or null when no sort type is set.
        put("ticketSortType", ticketSortType?.name)
        put("seatPlanId", seatPlanId)
        put("zoneIdList", zoneIdList)
        put("onlyQueryNoAdjacentSeatSize", isSecond)
    }

    companion object {
        // 接口请求长度
        const val REQ_LENGTH = 20
        /**
         * 通过对象改写方式重写请求是否邻座参数
         */
        fun rewriteAdjacentSeat(reqMap: ArrayMap<String, Any?>, adjacentSeat: Boolean) {
            reqMap["adjacentSeat"] = adjacentSeat
        }
    }
}
