/*
 * Formats millisecond timestamps and Date, Calendar and YearMonthDay values as display strings.
 * Date-time patterns go through SimpleDateFormat, elapsed durations through integer division, and
 * calendar fields through String.format. Date fields come from a Calendar in the default time
 * zone, and most helpers return an empty string for null input.
 */
package com.weltavan.module.utils

import com.weltavan.android.libview.calendar.YearMonthDay
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object TimeMillisUtils {

    @Suppress("SimpleDateFormat")
    fun timeMillisToMinute(timeInMillis: Long?): String {
        val temp = Date()
        // A null timestamp is formatted as the epoch rather than rejected.
        temp.time = timeInMillis ?: 0L
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINESE)
        return sdf.format(temp)
    }

    fun timeMillisToSecondVImage(timeInMillis: Long?): String {
        val temp = Date()
        temp.time = timeInMillis ?: 0L
        // Produces compact text such as 20200203_101500.
        val sdf = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINESE)
        return sdf.format(temp)
    }

    fun timeMillisToSecond(millis: Long?): String {
        if (millis == null) {
            return ""
        }
        // For example, 3,725,000 ms gives 3725 s, which is 1 h, 2 min and 5 s, printed as 01 : 02
        // : 05; hours are not wrapped at 24.
        var second = millis / 1000
        val hh = second / 3600
        second %= 3600
        val mm = second / 60
        second %= 60
        return String.format("%02d : %02d : %02d", hh, mm, second)
    }

    /**
     * 毫秒转为"分:秒"格式
     */
    fun timeMillisToSecondV2(millis: Long?): String {
        if (millis == null) {
            return ""
        }
        var second = millis / 1000
        // Minutes are not capped, so 3,725,000 ms prints as 62:05.
        val mm = second / 60
        second %= 60
        return String.format("%02d:%02d", mm, second)
    }

    /**
     * 毫秒转为"20200203"年月日
     */
    fun timeMillisToYMDay(millis: Long?): String {
        if (millis == null) {
            return ""
        }
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = millis
        val year = calendar[Calendar.YEAR]
        // Calendar.MONTH counts from zero, hence the +1 to get a human month number.
        val month = calendar[Calendar.MONTH] + 1
        val day = calendar[Calendar.DAY_OF_MONTH]
        return String.format("%04d%02d%02d", year, month, day)
    }

    /**
     * 显示成月日
     */
    fun date2MonthDay(date: Date?): String {
        if (date == null) {
            return ""
        }
        val calendar = Calendar.getInstance()
        calendar.time = date
        // The fields are unpadded, so April 7 prints as 4月7日, unlike the zero-padded
        // timeMillisToMDay.
        return String.format(
            "%d月%d日",
            calendar[Calendar.MONTH] + 1,
            calendar[Calendar.DAY_OF_MONTH]
        )
    }

    /**
     * 毫秒转为"月-日"，如：04-17
     */
    fun timeMillisToMDay(millis: Long?): String {
        if (millis == null) {
            return ""
        }
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = millis
        val month = calendar[Calendar.MONTH] + 1
        val day = calendar[Calendar.DAY_OF_MONTH]
        return String.format("%02d-%02d", month, day)
    }

    /**
     * YearMonthDay转为"20200203"年月日
     */
    fun yearMonthDayToDay(monthDay: YearMonthDay?): String? {
        if (monthDay == null) {
            // Returns null rather than an empty string, unlike the millisecond helpers.
            return null
        }
        val year = monthDay.year
        // Adding one treats YearMonthDay.month as zero-based, the same way Calendar counts months.
        val month = monthDay.month + 1
        val day = monthDay.day
        return String.format("%04d%02d%02d", year, month, day)
    }

    /**
     * 毫秒转为"周几"
     */
    fun timeMillisToWeek(millis: Long?): String {
        if (millis == null) {
            return ""
        }
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = millis
        return calendar2Week(calendar)
    }

    /**
     * Calendar转为"周几"
     */
    fun calendar2Week(calendar: Calendar?): String {
        if (calendar == null) {
            return ""
        }
        var week = ""
        // Maps DAY_OF_WEEK to a Chinese weekday label; the string stays empty if no branch
        // matches.
        when (calendar[Calendar.DAY_OF_WEEK]) {
            Calendar.SUNDAY -> week = "周日"
            Calendar.MONDAY -> week = "周一"
            Calendar.TUESDAY -> week = "周二"
            Calendar.WEDNESDAY -> week = "周三"
            Calendar.THURSDAY -> week = "周四"
            Calendar.FRIDAY -> week = "周五"
            Calendar.SATURDAY -> week = "周六"
            else -> {
            }
        }
        return week
    }
}
