/*
 * Holds one serializable ticket tier for seat picking, with price, stock, zone, colour and
 * note-tag fields, all optional or defaulted. Its methods turn a selected seat count into a ticket
 * count using unitQty. They also split ticketNoteTags by noteType into a seat-type label, a combo
 * label and the remaining attributes.
 */
package com.weltavan.module.api.entity

import com.weltavan.niumowang.app.entity.api.ServiceNoteTag
import com.weltavan.niumowang.app.entity.api.TypeEn

import java.io.Serializable
import java.math.BigDecimal

data class SelectSeatPickTicketEn(
        val ticketId: String? = null,
        val price: BigDecimal? = null,
        val leftStocks: Int = 0,
        val unitQty: Int = 1,
        val sessionId: String? = null,
        val zoneName: String? = null,
        val sectorName: String? = null,

        val serviceNoteTags: List<ServiceNoteTag>? = null,
        val ticketNoteTags: List<ServiceNoteTag>? = null,

        val sellerType: String? = null,

        val sellerTypeName: String? = null,
        val ticketTitle: String? = null,//票档标题名称
        val ticketForm: String? = null,
        val seatPlanUnit: TypeEn? = null,

        val leftStockDisplayName: String? = null,//"剩余3票"
        val discount: BigDecimal? = null,
        val originalPrice: BigDecimal? = null,//原票值
        val colorAreaConcreteId: String? = null,
        val colorAreaName: String? = null,
        val colorId: String? = null,
        val colorValue: String? = null,
        val popupColorValue: String? = null,//弹窗颜色值

        val overdueDeadlineDisplay: OrderOverdueTimeEn? = null,
        val zoneCodeList : List<String>? = null,
        val disclaimer : String? = null,
        val ticketSeatDesc: String? = null,//列表座位信息

        ): Serializable {
    // Number of tickets needed for the selected count when one ticket covers unitQty seats
    fun getRealTicketNum(selectCount: Int): Int {
        // A unitQty of zero or below is treated like 1, which also keeps the division below from
        // ever dividing by zero.
        if (unitQty <= 1) {
            return selectCount
        } else {
            // Rounds up: with unitQty 2, selecting 5 gives 5/2 = 2, plus 1, so 3 tickets, while
            // selecting 4 gives exactly 2.
            return if (selectCount % unitQty == 0) {
                (selectCount / unitQty)
            } else {
                (selectCount / unitQty) + 1
            }
        }
    }

    fun getSeatTypeDesc(): String? {
        // Only the first SEAT_TYPE tag counts; null when the list is null or holds no such tag.
        return ticketNoteTags?.firstOrNull { it.noteType == "SEAT_TYPE" }?.noteName
    }

    fun getTicketTaoDesc(): String? {
        return ticketNoteTags?.firstOrNull { it.noteType == "COMBO_TICKET" }?.noteName
    }

    fun getTicketAttrsList(): List<ServiceNoteTag>? {
        // Null when ticketNoteTags is null; drops the two types read by the getters above, plus
        // SELLER_CERTIFICATION.
        return ticketNoteTags?.filter {
            it.noteType != "SEAT_TYPE" &&
                    it.noteType != "COMBO_TICKET" &&
                    it.noteType != "SELLER_CERTIFICATION"
        }
    }
}
