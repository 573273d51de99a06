/*
 * Holds one ticket offer tied to a seat plan, show and session, with prices, discount, stock and
 * note tags; every property is nullable and defaults to null, so any subset can be supplied.
 */
package com.weltavan.niumowang.show.common.data.api.entity

import com.weltavan.niumowang.app.entity.api.ServiceNoteTag
import java.io.Serializable

/**
 * Java serialization succeeds only if each non-null tag list and its ServiceNoteTag elements are
 * serializable; otherwise it throws NotSerializableException.
 */
data class SeatPlanSellerEn(
    val ticketId: String? = null,
    val seatPlanId: String? = null,
    val showId: String? = null,
    val sessionId: String? = null,
    val enable: Boolean? = null,
    val qiangPiao: Boolean? = null,
    val weight: Float? = null,
    val supportSeatPicking: Boolean? = null,
    val ticketForm: String? = null,
    val price: Float? = null,
    val seatPlanPrice: Float? = null,
    val seatPlanType: String? = null,
    val seatPlanUnit: String? = null,
    val seatPlanDiscount: String? = null,
    val discountDesc: String? = null,
    val discount: Float? = null,
    val compensatedPrice: Float? = null,
    val leftStock: Int? = null,
    val leftStockDisplayName: String? = null,
    val serviceNoteTags: List<ServiceNoteTag>? = null,
    val ticketNoteTags: List<ServiceNoteTag>? = null,
) : Serializable
