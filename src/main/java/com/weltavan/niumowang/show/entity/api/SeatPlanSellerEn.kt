/*
 * Holds one seller's seat-plan offer as a serializable record, formats its discount for display,
 * copies the ticket fields into a TicketEn, and picks a compensated price from the remaining
 * stock.
 */
package com.weltavan.niumowang.show.entity.api

import com.weltavan.niumowang.app.entity.api.ServiceNoteTag
import com.weltavan.niumowang.app.entity.api.TicketEn
import java.io.Serializable
import java.math.BigDecimal
import java.math.RoundingMode

data class SeatPlanSellerEn(
    val ticketId: String?,
    val seatPlanId: String?,
    val showId: String?,
    val sessionId: String?,
    val enable: Boolean?,
    val qiangPiao: Boolean?,
    val weight: Float?,
    val supportSeatPicking: Boolean?,
    val ticketForm: String?,
    val price: Float?,
    val seatPlanPrice: Float?,
    val seatPlanType: String?,
    val seatPlanUnit: String?,
    val seatPlanDiscount: String?,
    val discount: Float?,
    val compensatedPrice: Float?,
    val leftStock: Int,
    val leftStockDisplayName: String?,
    val serviceNoteTags: List<ServiceNoteTag>?,
    val ticketNoteTags: List<ServiceNoteTag>?
): Serializable {

    fun getDiscountDesc(): String? {
        // Only a discount strictly between 0 and 1 is shown; null, zero, negative or full values
        // yield an empty string. Example: 0.85 is scaled by 10 and rounded half-up to one decimal,
        // giving 8.5 before 折 is appended.
        return if (discount == null || discount <= 0 || discount >= 1) { "" } else {
            val bigDeci = BigDecimal(discount.toString())
            bigDeci.multiply(BigDecimal(10)).setScale(1, RoundingMode.HALF_UP).toString() + "折"
        }
    }

    fun transformToTicketEn(): TicketEn {
        return TicketEn().also {
            it.ticketOID = ticketId
            it.seatPlanOID = seatPlanId
            it.isGrapTicket = qiangPiao?: false
            it.setSupportSeatPicking(supportSeatPicking ?: false)
            // The price goes through its string form so BigDecimal gets 12.5 rather than the
            // float's binary expansion; a null price becomes 0.
            it.price = BigDecimal((price ?: 0F).toString())
        }
    }

    // Compensation only applies when exactly one ticket would be left over.
    fun getCompensatedPrice(count: Int):Float{
        // Example: leftStock 5 and count 4 give compensatedPrice, or 0 when that is null.
        return if (leftStock - count == 1){
            compensatedPrice?: 0F
        }else{
            0F
        }
    }
}
