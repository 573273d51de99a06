/*
 * Declares the callbacks a single show list uses to reach its host. They cover fetching the host's
 * already loaded data for a request, and reporting UI state after a fetch or when the page is
 * left. They also forward tag deletions and search-word clicks, and read the host's day, city,
 * search word, sort and filter-type choices and whether the host holds a lock.
 */
package com.weltavan.niumowang.show.tabshowsingle.listener

import com.weltavan.android.libview.calendar.YearMonthDay
import com.weltavan.module.api.entity.CommonCityEn
import com.weltavan.niumowang.show.common.data.api.entity.ShowTabMultiEn
import com.weltavan.niumowang.show.common.data.api.entityreq.ShowTabReqEn
import com.weltavan.niumowang.show.tabshow.ShowHomeInitEn
import com.weltavan.niumowang.show.tabshowsingle.adapter.entity.FilterTagEn

interface OnShowSingleProviderListener {
    fun tryGetParentDataOnce(reqEn: ShowTabReqEn): ShowTabMultiEn?

    fun handleUiAfterSingleFetch(thisReqEn: ShowTabReqEn?, isDataEmpty: Boolean)

    fun handleUiWhenPageLeave()

    /**
     * The two flags say which filter kinds, day and city, are being removed.
     */
    fun handleFilterTagDelete(deleteDay:Boolean, deleteCity:Boolean)

    fun handleSearchWordClick(searchWord: String?, from:String?)

    fun getHomeDayFilterList(): List<YearMonthDay>?

    fun getHomeCityFilterList(): List<CommonCityEn>?

    fun getHomeSearchWord(): String?

    fun getHomeSortFilterEn(): String?

    fun getHomeFilterTypeList(): List<FilterTagEn>?

    fun getShowInitEn(): ShowHomeInitEn?

    fun isLockedByParent(): Boolean

}
