/*
 * Holds one seat-price tier of a show session as an immutable Serializable value. Every field has
 * a default, so it can be built with only some fields given.
 */
package com.weltavan.niumowang.show.common.data.api.entity

import com.weltavan.module.api.entity.DiscountInfoEn
import com.weltavan.niumowang.app.entity.api.TypeEn

import java.io.Serializable
import java.math.BigDecimal

/**
 * Unset flags default to false, limitation to 0 and unitQty to 1. originalPrice, colorValue and
 * discountInfo stay null unless given.
 */
data class SeatPlanV2En(
    val showSessionOID: String? = null,
    val seatPlanOID: String? = null,
    val comments: String? = null,
    val minPrice: BigDecimal? = null,
    val originalPrice: BigDecimal? = null,  //不含折扣前的原价，默认传null
    val available: Boolean = false,
    val adjacentSeatAvailable: Boolean = false,
    val limitation: Int = 0,
    val supportEticket: Boolean = false,
    val seatPlanName: String? = null,
    val seatPlanUnit: TypeEn? = null,
    val unitQty: Int = 1,//不传默认为1
    val colorAreaConcreteId: String? = null,
    val colorAreaName: String? = null,
    val colorId: String? = null,
    val colorValue: String? = null,//（非必须）色标样式
    val zoneConcreteIds: ArrayList<String>? = null,
    val discountInfo: DiscountInfoEn? = null//(非必须)
) : Serializable
