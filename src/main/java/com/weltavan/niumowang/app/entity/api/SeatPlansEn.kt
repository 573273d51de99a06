package com.weltavan.niumowang.app.entity.api

import java.io.Serializable

/**
 * desc   : 座位图列表及地址
 */
data class SeatPlansEn(val seatPlanList: List<SeatPlanEn>?, val seatPlanURL:String?) : Serializable
