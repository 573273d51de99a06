/*
 * Serializable note tag in which every field defaults to null except rowOrder, which defaults to
 * 0; the companion holds string constants for note types and support kinds, plus two Int
 * constants.
 */
package com.weltavan.niumowang.app.entity.api

import java.io.Serializable

data class ServiceNoteTag(val noteType: String? = null,
                          val noteName: String? = null,
                          val noteDesc: String? = null,
                          val noteImage: String? = null,
                          val ticketAttribute: String? = null,
                          val rowOrder: Int = 0
) : Serializable {

    companion object{
        const val TYPE_RESTRICTION = "RESTRICTION"
        const val TYPE_SEAT_VIEW = "SEAT_VIEW"
        const val TYPE_LISTING_FEATURE = "LISTING_FEATURE"
        /**
         * This value is camel case, unlike the other constants, so exact-match comparisons must
         * keep this casing.
         */
        const val SUPPORT_REFUND_FEE = "refundFee"
        const val SUPPORT_SELLER_CERTIFICATION = "SELLER_CERTIFICATION"
        const val SUPPORT_SEAT_TYPE = "SEAT_TYPE"
        const val SUPPORT_COMBO_TICKET = "COMBO_TICKET"

        const val SHOW_LINE_FIRST = 1
        const val SHOW_LINE_TWO = 2

    }

}
