/*
 * Supplies the screen's current show, chosen session, ticket count and adjacent-seat choice that
 * SelectSessionIntentHelper reads when moving on.
 */
package com.weltavan.niumowang.show.showbooking.selectsession.helper

import com.weltavan.module.api.entity.ShowSessionV2En
import com.weltavan.module.route.info.SelectSessionInitInfo

interface ISelectSessionDataProvider {
    val initInfo: SelectSessionInitInfo?
    val currentShowSessionEn: ShowSessionV2En?
    val currentTicketCount: Int
    val currentIsAdjacentSeat: Boolean
}
