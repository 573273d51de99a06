/*
 * Holds the query state for a paged show list and turns it into a request map. The sorting and
 * date setters return whether the value changed. The offset is set before each request, and
 * buildReqMapForShowList reads all fields as they are at call time.
 */
package com.weltavan.niumowang.show.showcouponlist.helper

import com.weltavan.android.libview.calendar.YearMonthDay
import com.weltavan.module.manager.location.SitePureManager
import com.weltavan.module.utils.TimeMillisUtils

class CouponShowParams {

    private var offset: Int = 0
    private var length: Int = COUPON_SHOW_LENGTH
    private var sorting: String? = FILTER_SORT_HOT_VALUE
    private var beginDateTime: String? = null
    private var endDateTime: String? = null

    fun setOffset(newOffset: Int) {
        offset = newOffset
    }

    /**
     * Returns true only when the new value differs, and null counts as a value: going from
     * "weight" to null returns true.
     */
    fun setSorting(sorting: String?): Boolean {
        val changed = this.sorting != sorting
        this.sorting = sorting
        return changed
    }

    /**
     * Uses the first and last entries as the range ends, so a one-day list gives the same day for
     * both. For a null or empty list, null is passed to the converter for each end.
     */
    fun setDayData(infoList: List<YearMonthDay>?): Boolean {
        val startDteStr = TimeMillisUtils.yearMonthDayToDay(infoList?.getOrNull(0))
        val endDteStr = TimeMillisUtils.yearMonthDayToDay(infoList?.getOrNull(infoList.size - 1))
        val dateChanged = beginDateTime != startDteStr || endDateTime != endDteStr
        beginDateTime = startDteStr
        endDateTime = endDteStr

        return dateChanged
    }

    fun buildReqMapForShowList(): Map<String, Any?> {
        val map = mutableMapOf<String, Any?>()
        val site = SitePureManager.instance.getCurrentSiteEn()
        map["siteOID"] = site.siteOID
        map["siteCityOID"] = site.siteCityOID
        map["clientOID"] = "000"
        map["locationCityOID"] = site.getLocationCityOID()
        map["offset"] = offset
        map["length"] = length
        if (!sorting.isNullOrEmpty()) {
            map["sorting"] = sorting
            // Time and discount sort ascending and heat sorts descending. Any other non-empty key
            // is sent with no seq.
            if (sorting == FILTER_SORT_SHOWTIME_VALUE || sorting == FILTER_SORT_DISCOUNT_VALUE) {
                map["seq"] = "asc"
            } else if (sorting == FILTER_SORT_HOT_VALUE) {
                map["seq"] = "desc"
            }
        }

        // The date range is sent only when both ends are non-empty, never just one.
        if (!beginDateTime.isNullOrEmpty() && !endDateTime.isNullOrEmpty()) {
            map["startTime"] = beginDateTime
            map["endTime"] = endDateTime
        }


        return map
    }


    companion object {
        const val COUPON_SHOW_LENGTH: Int = 10
        const val FILTER_SORT_HOT_VALUE = "weight"//热度
        const val FILTER_SORT_SHOWTIME_VALUE = "latestShowTime"//时间
        const val FILTER_SORT_DISCOUNT_VALUE = "discount"//最低折扣
    }

}
