package com.weltavan.niumowang.app.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateUtil {

    /** Whether both times (ms) fall on the same calendar day, in the device's time zone. */
    @JvmStatic
    fun isSameDay(timeMillis1: Long, timeMillis2: Long): Boolean {
        val c1 = Calendar.getInstance().apply { timeInMillis = timeMillis1 }
        val c2 = Calendar.getInstance().apply { timeInMillis = timeMillis2 }
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR) && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR)
    }

    /** Now as "yyyy-MM-dd HH:mm:ss". */
    @JvmStatic
    fun currentTimeFormat(): String {
        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Date())
    }
}
