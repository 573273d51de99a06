/*
 * Bundles a show, session, seat plan and ticket into one serializable value and derives display
 * text from them. Each part is optional: the getters pass null through when their part is absent,
 * and the price getter gives 0 instead.
 */
package com.weltavan.module.api.entity

import com.weltavan.niumowang.app.entity.api.SeatPlanEn
import com.weltavan.niumowang.app.entity.api.TicketEn
import java.io.Serializable
import java.math.BigDecimal

data class ShowTicketDetailEn(
        val show: ShowV2En? = null,
        val session: ShowSessionV2En? = null,
        val seatPlan: SeatPlanEn? = null,
        val ticket: TicketEn? = null) : Serializable {
    val showName: String?
        get() = show?.showName

    val sessionName: String?
        get() = session?.sessionName

    val seatPlanId: String?
        get() = seatPlan?.seatPlanCompatId

    val seatPlanOriginalPriceInt: Int
        get() = seatPlan?.originalPriceInt ?: 0

    val ticketPrice: BigDecimal?
        get() = ticket?.price


    fun getSeatTicketDesc(fromSeat: Boolean): String {
        val stringBuilder = StringBuilder()
        // The ticket's own seat description is used only when the caller passes fromSeat and the
        // description is non-empty; otherwise the text is built from the seat plan.
        if (ticket?.ticketSeatDesc.isNullOrEmpty() || !fromSeat) {
            if (seatPlan?.seatPlanName.isNullOrEmpty()) {
                // With no plan name, the price stands in, directly followed by priceTypeStr; for
                // example, 280 is written as "280" plus that string.
                stringBuilder.append(seatPlan?.originalPriceInt)
                        .append(seatPlan?.priceTypeStr)
            } else {
                stringBuilder.append(seatPlan?.seatPlanName)
            }
            if (!seatPlan?.comments.isNullOrEmpty()) {
                stringBuilder.append(" " + seatPlan?.comments)
            }
        } else {
            stringBuilder.append(ticket?.ticketSeatDesc)
        }
        return stringBuilder.toString()
    }

    fun getSeatCountDesc(count: Int, xHeader: Boolean): String {
        // The count goes directly before the plan's unit for that count; xHeader adds a leading "x
        // ", giving for example "x 2" plus the unit.
        val sb = "$count${seatPlan?.getCountQtyUnit(count)}"
        return if (xHeader) "x $sb" else sb
    }
}
