/*
 * Holds one day's show sessions with the day's lowest price and discount, weekday label and flags;
 * newInstance starts a day from a timestamp with Int.MAX_VALUE as the unset value for both
 * minimums, which getMinDiscountDesc checks before formatting.
 */
package com.weltavan.niumowang.app.entity.api

import com.weltavan.android.libview.calendar.YearMonthDay
import com.weltavan.module.utils.TimeMillisUtils
import java.math.BigDecimal
import java.util.Calendar

/**
 * desc   : 同一天的场次
 */
data class ShowSessionDate(
    var date: YearMonthDay = YearMonthDay(0,0,0),
    var weekday: String = "",
    var minPrice: Float = Int.MAX_VALUE.toFloat(),
    var minDiscount: Float = Int.MAX_VALUE.toFloat(),
    var sessions: ArrayList<ShowSessionEn?> = ArrayList<ShowSessionEn?>(),
    var isReminder: Boolean = false,
    var isLack: Boolean = false,
    var isShowMinPrice:Boolean = false,
    var isShowMinDiscount:Boolean = false) {



    companion object {
        /**
         * 场次同天对象
         */
        fun newInstance(showTime: Long): ShowSessionDate {
            val ymd = YearMonthDay(showTime)
            val calendar = Calendar.getInstance()
            // The indexed assignment calls Calendar.set(year, month, day), so the time of day
            // keeps the current clock's values.
            calendar[ymd.year, ymd.month] = ymd.day
            return ShowSessionDate(
                date = ymd,
                weekday = TimeMillisUtils.calendar2Week(calendar),
                minPrice = Int.MAX_VALUE.toFloat(),
                minDiscount = Int.MAX_VALUE.toFloat(),
                sessions = ArrayList<ShowSessionEn?>(),
                isReminder = false,
                isLack = false
            )
        }
    }

    fun getMinDiscountDesc(): String {
        // The sentinel gives an empty string; otherwise, e.g. 0.85 goes through its string form
        // into BigDecimal, is multiplied by 10 and rounded half-up to one decimal, giving "8.5折起".
        return if (Int.MAX_VALUE.toFloat() == minDiscount) "" else BigDecimal(minDiscount.toString()).multiply(BigDecimal(10)).setScale(1, BigDecimal.ROUND_HALF_UP).toString() + "折起"
    }
}
