/*
 * Turns a flat session list into per-day groups and picks what the session screen preselects.
 * showSession2SessionDate builds the day list and sets isShowMinPrice, which
 * findDefaultSessionDate later relies on, while filterSessionList and findDefaultSessionEn work on
 * raw session lists only.
 */
package com.weltavan.niumowang.show.showbooking.selectsession.helper

import com.weltavan.module.api.entity.ShowSessionV2En
import com.weltavan.module.ktx.isOverThan0
import com.weltavan.module.utils.TimeMillisUtils
import com.weltavan.niumowang.show.showbooking.selectsession.entity.ShowSessionDate

object SelectSessionHelper {

    fun showSession2SessionDate(sessionList: List<ShowSessionV2En>?): List<ShowSessionDate> {
        // Keyed by the day string from TimeMillisUtils; mutableMapOf keeps insertion order, so
        // days come out in the order their first session appears, and each day's showTimeMillis is
        // that first session's time.
        val map = mutableMapOf<String, ShowSessionDate>()
        sessionList?.forEach {
            val showTimeLong = it.getShowTimeLong()
            val showDay = TimeMillisUtils.timeMillisToYMDay(showTimeLong)
            val showSessionDate = map.getOrElse(showDay, {
                val newInstance = ShowSessionDate.newInstance(showTimeLong)
                map[showDay] = newInstance
                newInstance
            })
            showSessionDate.sessions.add(it)
        }
        map.values.forEach {
            val overPriceList = ArrayList<ShowSessionV2En>()
            it.sessions.forEach { en ->
                if (en.sessionMinPrice.isOverThan0()) {
                    overPriceList.add(en)
                }
            }
            // Only sessions passing isOverThan0 count, compared as floats; a day with none keeps
            // dayMinPrice null.
            val minOrNull = overPriceList.minByOrNull { item -> item.sessionMinPrice?.toFloat() ?: 0f }
            it.dayMinPrice = minOrNull?.sessionMinPrice
            it.dayHasReminder = it.sessions.firstOrNull { it.sessionStatus == "Pending" } != null
            it.dayHasLack = it.sessions.any { it.isTempNone() }
        }
        val sessionDateList = map.values.toMutableList()
        // Highlights the cheapest day only when priced days differ: for day minimums 80, 120, 80
        // the first 80 day is flagged, because minByOrNull keeps the first minimum, while 100, 100
        // flags nothing; unpriced days are ignored.
        val minPriceList = sessionDateList.filter { it.dayMinPrice!=null}
        val minOrNull = minPriceList.minByOrNull { it.dayMinPrice?.toFloat() ?: 0f }
        var allPriceNotEqual = false
        minPriceList.forEach {
            if(it.dayMinPrice != minOrNull?.dayMinPrice) {
                allPriceNotEqual = true
                return@forEach
            }
        }
        if (allPriceNotEqual && minPriceList.isNotEmpty()) {
            minOrNull?.isShowMinPrice = true
        }
        return sessionDateList
    }

    fun filterSessionList(t: ArrayList<ShowSessionV2En>?, isModifySession: Boolean?): ArrayList<ShowSessionV2En> {
        if (t == null || t.isEmpty()) {
            return arrayListOf()
        }
        // Outside session modification the same list instance is returned unchanged.
        if (isModifySession != true) {
            return t
        }
        val livePaymentAvailable = ArrayList<ShowSessionV2En>()
        t.forEach {
            if (it.sessionStatus == "Pending"
                || it.isTempNone()) {
                // 待开票和缺货的场次不展示
                return@forEach
            }
            livePaymentAvailable.add(it)
        }
        return livePaymentAvailable
    }

    fun findDefaultSessionEn(srcList: List<ShowSessionV2En>?, showSessionId: String?): ShowSessionV2En? {
        if (srcList.isNullOrEmpty()) {
            return null
        }
        // An explicitly requested id wins even if that session is not available.
        if(showSessionId?.isNotEmpty() == true) {
            val specifySession = srcList.find { item -> item.sessionId == showSessionId }
            if(specifySession != null) {
                return specifySession
            }
        }
        // Next, among available sessions with a valid discount, the smallest discount value wins,
        // e.g. 0.8 over 0.9; falls through if that session has no discount.
        val bigPromoList = srcList.filter { it.available }.filter { it.discountValid() }
        val bigPromo = bigPromoList.minByOrNull { it.discount?.toFloat() ?: 0f }
        if (bigPromo?.discount != null) {
            return bigPromo
        }
        // Last resort is the available session with the lowest positive minimum price, or null if
        // none qualifies.
        val minPriceList = srcList.filter { it.available }.filter { it.sessionMinPrice.isOverThan0() }
        val minPrice = minPriceList.minByOrNull { it.sessionMinPrice?.toFloat() ?: 0f }
        return minPrice
    }

    fun findDefaultSessionDate(sessionDateList: List<ShowSessionDate>?, selectSessionId: String?): ShowSessionDate? {
        if (sessionDateList.isNullOrEmpty()) {
            return null
        }
        if(selectSessionId?.isNotEmpty() == true) {
            val specifySession = sessionDateList.find { sessionDate -> sessionDate.sessions.any { it.sessionId == selectSessionId } }
            if(specifySession != null) {
                return specifySession
            }
        }
        // Without a matching id, prefer the day flagged by showSession2SessionDate, otherwise the
        // first day.
        val minPriceDate = sessionDateList.find { it.isShowMinPrice }
        return minPriceDate ?: sessionDateList.getOrNull(0)
    }

}
