/*
 * Pairs an optional list of seat plans with an optional URL, both nullable.
 */
package com.weltavan.module.api.entity

import java.io.Serializable

data class SeatPlansEn(
    val seatPlanList: List<SeatPlanV2En>? = null,
    val seatPlanURL: String? = null
) : Serializable
