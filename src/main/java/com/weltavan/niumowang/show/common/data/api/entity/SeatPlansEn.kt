package com.weltavan.niumowang.show.common.data.api.entity

import java.io.Serializable

/**
 * 一场演出的票档/场次的票档详情
 */
data class SeatPlansEn(
    val seatPlanList: List<SeatPlanV2En>? = null,
    val seatPlanURL: String? = null,
    val focusSeatPlanOID: String? = null
) : Serializable
