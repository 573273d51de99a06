/*
 * Read-only contract giving the seat-selection screen its session, required seat count, adjacency
 * flag and init info, plus two static-map flags.
 */
package com.weltavan.niumowang.show.showbooking.selectseat.helper

import com.weltavan.module.api.entity.ShowSessionV2En
import com.weltavan.module.route.info.SelectSeatInitInfo

interface ISelectSeatProvider : ISelectSeatStateProvider {
    //当前提供的演出场次业务实体
    val currentSessionEn: ShowSessionV2En?

    //当前应该选择的座位数量
    val currentTicketCount: Int

    //当前是否是相邻座位
    val currentAdjacentSeat: Boolean

    //初始化信息
    val initInfo: SelectSeatInitInfo?
}
