/*
 * Wires a filter tab bar to three drop-down panels (sort, start date and city) held in one view
 * binding, and keeps each tab's title in step with that panel's selection. initFilterView must run
 * first: it stores the binding and host callback that every other method reads, so before that
 * call they return null or do nothing. Clicking a tab opens its panel. Choosing in a panel asks
 * the host to refresh, closes the open panel and updates that tab's title. After each fetch,
 * handleFilterTabAfterSingleFetch decides which tabs are enabled and resets the sort and city
 * titles.
 */
package com.weltavan.niumowang.show.tabshow.helper

import com.bytedance.applog.tracker.Tracker
import com.weltavan.android.libview.calendar.YearMonthDay
import com.weltavan.module.api.entity.CommonCityEn
import com.weltavan.niumowang.show.common.data.api.entity.ShowFilterCityEn
import com.weltavan.niumowang.show.common.data.api.entityreq.ShowTabReqEn
import com.weltavan.niumowang.show.common.helper.ShowTrackHelper
import com.weltavan.niumowang.show.databinding.ShowHomeFragmentV2Binding

class ShowHomeFilterTabViewHelper {
    //<editor-fold desc="参数">
    private var binding: ShowHomeFragmentV2Binding? = null
    private var hostCallback: OnHostCallback? = null
    //</editor-fold>
    //<editor-fold desc="UI刷新">
    fun initFilterView(
        ui: ShowHomeFragmentV2Binding?,
        hostCallback: OnHostCallback?
    ) {
        this.binding = ui
        this.hostCallback = hostCallback
        binding?.filterTabTitleView?.initBgView(binding?.showFilterPopBg)
        binding?.filterTabTitleView?.setOnSortClickListener {
            Tracker.onClick(it)
            binding?.filterTabTitleView?.setCurrentView(binding?.sortFilterView)
            ShowTrackHelper.trackClickFilterBtn("按热度", "sort")
        }
        binding?.filterTabTitleView?.setOnDayClickListener {
            Tracker.onClick(it)
            binding?.filterTabTitleView?.setCurrentView(binding?.calendarFilterView)
            ShowTrackHelper.trackClickFilterBtn("开演时间", "time")
        }
        binding?.filterTabTitleView?.setOnCityClickListener {
            Tracker.onClick(it)
            // The city list is scrolled back to the top each time, before its panel opens.
            binding?.cityFilterView?.scrollToTop()
            binding?.filterTabTitleView?.setCurrentView(binding?.cityFilterView)
            ShowTrackHelper.trackClickFilterBtn("演出城市", "city")
            // Only the city tab notifies the host, and only after its panel has been set as
            // current.
            hostCallback?.onCityFilterTabClick()
        }
        // The host refresh runs before tracking and closing. The tracked name comes from
        // sorting2FilterName, so an unknown sort key is tracked as an empty string. The listener's
        // second argument is ignored.
        binding?.sortFilterView?.setOnFilterSortListener { sortFilterName, _ ->
            refreshSelfCurrent()
            val eventName: String = ShowHomeSortUtil.sorting2FilterName(sortFilterName)
            ShowTrackHelper.trackFilterShow(eventName, getHomeDayFilterList())
            dismissCurrentPop()
            binding?.filterTabTitleView?.setSortFilter(sortFilterName)
        }
        binding?.calendarFilterView?.setOnFilterDateListener { select ->
            refreshSelfCurrent()
            // This listener only carries the date selection, so the sort key is read back from the
            // sort panel for tracking.
            val eventName: String = ShowHomeSortUtil.sorting2FilterName(getHomeSortFilterEn())
            ShowTrackHelper.trackFilterShow(eventName, getHomeDayFilterList())
            dismissCurrentPop()
            binding?.filterTabTitleView?.setDayFilterTitle(select)

        }
        // City choices refresh and close the panel like the others, but send no tracking event.
        binding?.cityFilterView?.setOnFilterCityListener { select ->
            refreshSelfCurrent()
            dismissCurrentPop()
            binding?.filterTabTitleView?.setCityFilterTitle(select)
        }
    }

    private fun refreshSelfCurrent() {
        hostCallback?.onRefreshSelf()
    }

//</editor-fold>

    //<editor-fold desc="功能">
    fun handleFilterTabAfterSingleFetch(thisReqEn: ShowTabReqEn?, isDataEmpty: Boolean) {
        val noKeyword = thisReqEn?.keyword.isNullOrEmpty()
        //<editor-fold desc="更新筛选UI">
        val dayFilterEnable: Boolean = thisReqEn?.hasSecondFilter() ?: false || !isDataEmpty
        // The date and city tabs are always enabled or disabled together.
        val cityFilterEnable: Boolean = dayFilterEnable
        binding?.filterTabTitleView?.updateThreeTabVisible(
            noKeyword,
            dayFilterEnable,
            cityFilterEnable
        )
        // The sort title follows the request's sorting, which may be null, rather than the sort
        // panel.
        binding?.filterTabTitleView?.setSortFilter(thisReqEn?.sorting)
        refreshHomeCityTab()
        //</editor-fold>
    }

    fun dismissCurrentPop() {
        binding?.filterTabTitleView?.dismissCurrentView()
    }

    //</editor-fold>

    //<editor-fold desc="排序">
    fun getHomeSortFilterEn(): String? {
        return binding?.sortFilterView?.getSelectFilterData()
    }

    fun setHomeSelectSorting(sorting: String?) {
        binding?.sortFilterView?.setSelectSorting(sorting)
    }
    //</editor-fold>

    //<editor-fold desc="日期">
    fun getHomeDayFilterList(): List<YearMonthDay>? {
        return binding?.calendarFilterView?.getSelectDayFilterList()
    }

    fun getHomeDayFilterTabName(): String? {
        return binding?.calendarFilterView?.getFilterUIName()
    }

    /**
     * The list is read back after clearing, and the title is set from what the panel actually
     * reports.
     */
    fun clearHomeDayFilter() {
        binding?.calendarFilterView?.clearSelect()
        val filterDays = getHomeDayFilterList()
        val hasSelect = !(filterDays.isNullOrEmpty())
        binding?.filterTabTitleView?.setDayFilterTitle(hasSelect)
    }
    //</editor-fold>

    //<editor-fold desc="城市">
    fun getHomeCityFilterList(): List<CommonCityEn>? {
        return binding?.cityFilterView?.getSelectCityFilterList()
    }

    fun getHomeCityFilterTabName(): String? {
        return binding?.cityFilterView?.getFilterUIName()
    }

    /**
     * Binding new city data does not refresh the city tab title. Callers that change the selection
     * go through clearHomeCityFilter or setHomeCitySelectCity.
     */
    fun bindHomeCityFilterData(data: ShowFilterCityEn?) {
        binding?.cityFilterView?.setFilterCityEn(data)
    }

    fun clearHomeCityFilter() {
        binding?.cityFilterView?.clearSelect()
        refreshHomeCityTab()
    }
    //</editor-fold>

    //<editor-fold desc="城市">
    fun setHomeCitySelectCity(cityId: String?, cityName: String?) {
        binding?.cityFilterView?.selectCityList(cityId, cityName)
        refreshHomeCityTab()
    }

    /**
     * The title receives only a boolean, which is true when the city panel has at least one
     * selected city.
     */
    private fun refreshHomeCityTab() {
        val filterCities = getHomeCityFilterList()
        val hasSelect = !(filterCities.isNullOrEmpty())
        binding?.filterTabTitleView?.setCityFilterTitle(hasSelect)
    }
    //</editor-fold>

    //<editor-fold desc="同步回调">
    interface OnHostCallback {
        fun onRefreshSelf()
        fun onCityFilterTabClick()
    }
    //</editor-fold>
}
