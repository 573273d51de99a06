package com.weltavan.niumowang.show.showbooking.selectseatplan.contract

import com.weltavan.module.api.entity.SeatPlanV2En
import com.weltavan.module.api.entity.ShowSessionV2En
import com.weltavan.module.route.info.SelectPlanInitInfo

/**
 * What the select-ticket screen tells its navigator and tracker about the current choice.
 */
interface SeatPlanView {
    fun getInitInfo(): SelectPlanInitInfo?
    fun getCurrentSessionEn(): ShowSessionV2En?
    fun getCurrentSeatPlan(): SeatPlanV2En?
    fun getCurrentTicketCount(): Int
    fun getCurrentAdjacentSeat(): Boolean
}
