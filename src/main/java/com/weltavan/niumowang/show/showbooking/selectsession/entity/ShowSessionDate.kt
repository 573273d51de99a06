/*
 * Holds one calendar day of show sessions plus day-level summaries that SelectSessionHelper fills
 * in after grouping: the lowest positive price, pending and temporarily-out flags, and whether
 * this day's price is highlighted.
 */
package com.weltavan.niumowang.show.showbooking.selectsession.entity

import com.weltavan.android.libview.calendar.YearMonthDay
import com.weltavan.module.api.entity.ShowSessionV2En
import java.math.BigDecimal

data class ShowSessionDate(
    val showTimeMillis: Long,
    val date: YearMonthDay = YearMonthDay(0, 0, 0),
    val sessions: ArrayList<ShowSessionV2En> = ArrayList(),
    var dayMinPrice: BigDecimal? = null,
    var dayHasReminder: Boolean = false,
    var dayHasLack: Boolean = false,
    var isShowMinPrice: Boolean = false,
) {
    companion object {
        /**
         * Derives date from the same timestamp, unlike the constructor default of 0-0-0.
         */
        fun newInstance(showTimeMillis: Long): ShowSessionDate {
            return ShowSessionDate(
                showTimeMillis,
                YearMonthDay(showTimeMillis),
                arrayListOf(),
                null,
                false,
                false,
                false
            )
        }
    }
}
