/*
 * Both calls build a JSON body in a LinkedHashMap and post it through the caller's MFHttpNet; the
 * reply reaches only the callback, and nothing is sent when httpNet is null. getSeatPlanList asks
 * for a session's seat plans, and getSeatPlanSellerInfo for the sellers of one plan.
 */
package com.weltavan.niumowang.show.booking.data.api

import com.weltavan.module.api.entity.SeatPlansEn
import com.weltavan.module.manager.location.SitePureManager
import com.weltavan.module.network.ApiV2Url
import com.weltavan.module.network.MFHttpNet
import com.weltavan.module.network.callback.MFRespListener
import com.weltavan.niumowang.show.common.data.api.entity.SeatPlanSellerEn

/**
 * Seat plan (票档) requests of the select-ticket screen.
 */
object SeatPlanApi {

    fun getSeatPlanList(
        httpNet: MFHttpNet?,
        orderDecision: String?,
        showSessionOID: String?,
        ticketNumber: Int?,
        adjacentSeat: Boolean,
        callback: MFRespListener<SeatPlansEn>?
    ) {
        val queryUrl = ApiV2Url.getApiUrl("/showapi/pub/show_sessions/v2/find_seat_plans")
        val params = LinkedHashMap<String, Any?>().apply {
            put("showSessionId", showSessionOID)
            // The city is added only when the current site has a non-empty city id; otherwise the
            // key is left out.
            val cityId = SitePureManager.instance.getCurrentSiteEn().locationCityOID
            if (!cityId.isNullOrEmpty()) put("locationCityOID", cityId)
            // A null orderDecision is sent as "RANDOM".
            put("orderDecision", orderDecision ?: "RANDOM")
            // The count is sent as a string: 2 becomes "2", and null becomes "0".
            put("ticketNumber", (ticketNumber ?: 0).toString())
            put("adjacentSeat", adjacentSeat)
        }
        httpNet?.postJson<SeatPlansEn>(queryUrl, params, callback)
    }

    fun getSeatPlanSellerInfo(
        httpNet: MFHttpNet?,
        seatPlanOID: String?,
        ticketNumber: Int?,
        adjacentSeat: Boolean?,
        callback: MFRespListener<ArrayList<SeatPlanSellerEn>>?
    ) {
        val queryUrl = ApiV2Url.getApiUrl("/showapi/pub/seat_plan/v1/find_sellers")
        val params = LinkedHashMap<String, Any?>().apply {
            put("seatPlanId", seatPlanOID)
            put("ticketNumber", (ticketNumber ?: 0).toString())
            // A null adjacentSeat is sent as false.
            put("adjacentSeat", adjacentSeat ?: false)
        }
        httpNet?.postJson<ArrayList<SeatPlanSellerEn>>(queryUrl, params, callback)
    }
}
