/*
 * Lets the user pick venues for filtering from a city tab list and a paged venue list for the
 * chosen city. Selection is held twice: tempVenues is the pending choice edited by taps, and
 * selectedVenues is the committed choice copied from it on confirm and used to reseed tempVenues
 * when updateVenue gets isInit true. The host drives data through VenueFilterListener: initData
 * and city taps call changeCite, venue rows arrive via updateVenue and loadMoreVenue, and reaching
 * the end of the list calls loadMore with the current offset. For the first city a whole-city row
 * is put at the top, and picking it excludes specific venues.
 */
package com.weltavan.niumowang.show.tabshow.widget

import com.weltavan.module.utils.lux.res2Color
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.weltavan.module.view.listener.OnRecycleItemClickListener
import com.weltavan.niumowang.app.entity.api.FilterSiteEn
import com.weltavan.niumowang.app.entity.api.FilterVenueEn
import com.weltavan.niumowang.app.network.BaseFilterParams
import com.weltavan.niumowang.show.R
import com.weltavan.niumowang.show.databinding.ShowFilterVenueViewBinding
import com.weltavan.niumowang.show.tabshow.adapter.VenueCityAdapter
import com.weltavan.niumowang.show.tabshow.adapter.VenueNameAdapter

class ShowFilterVenueView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private var selectedVenues: MutableList<FilterVenueEn> = ArrayList()
    private var siteList: List<FilterSiteEn>? = null
    /**
     * Paging parameters for loadMore; replaced with a fresh instance on initData and on each city
     * tap so the offset starts over for the new city.
     */
    private var filterParams: BaseFilterParams? = null
    private var tempVenues: MutableList<FilterVenueEn> = ArrayList()
    private val venueAdapter = VenueNameAdapter()

    private var selectedSite: FilterSiteEn? = null

    private var binding: ShowFilterVenueViewBinding? = null

    private var listener: VenueFilterListener? = null

    companion object {
        /**
         * venueId of the whole-city row prepended for the first city; rows are matched against it
         * by id, not by object.
         */
        private const val ALL_VENUE_ID = "all"
    }

    init {
        binding = ShowFilterVenueViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * 清空已选场馆
     */
    fun clearSelectVenues() {
        // Only clears the committed selection; the pending tempVenues are left as they are.
        selectedVenues.clear()
    }

    /**
     * 获取当前选定的场馆数量
     */
    fun getSelectVenueSize(): Int {
        return selectedVenues.size
    }

    /**
     * 初始化场馆筛选数据
     */
    fun initData(list: List<FilterSiteEn>?, listener: VenueFilterListener?) {
        // Adapters are replaced before the empty check, so a null or empty list leaves both lists
        // blank.
        resetAdapter()
        if (list.isNullOrEmpty()) return

        siteList = list
        list.forEach { it.isSelect = false }
        list.first().isSelect = true
        selectedSite = list.first()
        setupCityTabs(list)
        bindButtons()
        this.listener = listener
        filterParams = BaseFilterParams()
        // The first city starts selected and the host is asked for its venues with isInit set to
        // true; the listener is stored just above so this call reaches it.
        selectedSite?.cityId?.let { cityId ->
            listener?.changeCite(cityId, true)
        }
    }

    /**
     * 加载更多场馆数据
     */
    fun loadMoreVenue(list: List<FilterVenueEn>?) {
        val size = list?.size ?: 0
        // Ten rows count as a full page: 7 rows ends paging and disables further loads, while
        // exactly 10 completes this load and keeps load-more on. A null list counts as 0 and
        // appends nothing.
        if (size < 10) {
            venueAdapter.loadMoreModule.loadMoreEnd(false)
        } else {
            venueAdapter.loadMoreModule.loadMoreComplete()
        }

        val markList = markSelectedVenues(list)
        venueAdapter.addData(markList.toMutableList())
        venueAdapter.loadMoreModule.isEnableLoadMore = size >= 10
    }

    /**
     * 从已选场馆中移除指定场馆
     */
    fun removeSelectVenue(venueId: String?) {
        // Matches by venueId, so any entry with that id is dropped; only the committed selection
        // changes.
        selectedVenues.removeAll { it.venueId == venueId }
    }

    /**
     * 更新场馆列表数据
     */
    fun updateVenue(list: List<FilterVenueEn>?, isInit: Boolean) {
        if (isInit) {
            // tempVenues starts as new objects made with copy(), so flag changes on the pending
            // entries do not reach the objects in selectedVenues.
            tempVenues = selectedVenues.map { it.copy() }.toMutableList()
        }

        if (isFirstSiteSelected()) {
            val showList = list?.toMutableList() ?: ArrayList()
            val cityName = siteList?.first()?.cityName
            // For the first city the list becomes the whole-city row followed by the host's venues
            // in order; a null list still yields that one row.
            showList.add(0, FilterVenueEn("仅看${cityName}", ALL_VENUE_ID))
            setupVenueList(markSelectedVenues(showList))
        } else {
            setupVenueList(markSelectedVenues(list))
        }
    }

    /**
     * 判断第一个城市是否被选中
     */
    private fun isFirstSiteSelected(): Boolean {
        // siteList is only ever assigned a non-empty list in initData, so first() has an element
        // once it is set.
        return siteList?.first()?.isSelect ?: false
    }

    /**
     * 判断是否选中了全部场馆
     */
    private fun isAllVenueSelected(): Boolean {
        // Looks only at the first entry; toggleVenue clears tempVenues before adding the
        // whole-city row, so when that row is present it is first.
        return tempVenues.isNotEmpty() && tempVenues.first().venueId == ALL_VENUE_ID
    }

    /**
     * 配置城市 Tab 列表交互
     */
    private fun setupCityTabs(list: List<FilterSiteEn>) {
        list.forEach { it.isSelect = false }
        list.first().isSelect = true

        binding?.venueTab?.apply {
            val adapter = VenueCityAdapter().apply {
                setNewInstance(list.toMutableList())
                setOnRecycleItemClickListener(object : OnRecycleItemClickListener<FilterSiteEn> {
                    override fun onItemClick(viewHolder: RecyclerView.ViewHolder?, en: FilterSiteEn?, position: Int) {
                        en?.let {
                            selectedSite = it
                            // Tab flags are exclusive; the pending venue selection is not cleared
                            // here, so picks carry across cities.
                            list.forEach { s -> s.isSelect = false }
                            it.isSelect = true
                            filterParams = BaseFilterParams()
                            listener?.changeCite(it.cityId ?: "", false)
                            notifyDataSetChanged()
                        }
                    }
                })
            }
            layoutManager = LinearLayoutManager(this@ShowFilterVenueView.context)
            this.adapter = adapter
            visibility = View.VISIBLE
        }
    }

    /**
     * 配置场馆列表交互
     */
    private fun setupVenueList(list: List<FilterVenueEn>) {
        venueAdapter.loadMoreModule.setOnLoadMoreListener {
            selectedSite?.let {
                // 第一个城市的列表首项是"仅看"项，不计入偏移量
                if (isFirstSiteSelected()) {
                    // Example: the first city with the whole-city row plus 10 venues has 11 rows
                    // and an offset of 10; another city with 10 rows gives 10.
                    filterParams?.offset = venueAdapter.data.size - 1
                } else {
                    filterParams?.offset = venueAdapter.data.size
                }
                listener?.loadMore(filterParams, it.cityId ?: "")
            }
        }

        venueAdapter.apply {
            setNewInstance(list.toMutableList())
            setOnRecycleItemClickListener(object : OnRecycleItemClickListener<FilterVenueEn> {
                override fun onItemClick(viewHolder: RecyclerView.ViewHolder?, en: FilterVenueEn?, position: Int) {
                    en?.let { toggleVenue(it) }
                    // Every row's flag is recomputed from tempVenues by venueId, so choosing the
                    // whole-city row visibly deselects specific venues and the reverse.
                    markSelectedVenues(venueAdapter.data)
                    notifyDataSetChanged()
                }
            })
        }

        binding?.venueList?.apply {
            layoutManager = LinearLayoutManager(this@ShowFilterVenueView.context)
            adapter = venueAdapter
            visibility = View.VISIBLE
        }
    }

    /**
     * 切换场馆选择状态
     */
    private fun toggleVenue(en: FilterVenueEn) {
        // Adds when the row's isSelect flag is set at click time, otherwise removes. The
        // whole-city row and specific venues exclude each other: with [A, B] pending, adding the
        // whole-city row leaves only it, and then adding C leaves [C].
        if (en.isSelect) {
            if (en.venueId == ALL_VENUE_ID) tempVenues.clear()
            else if (isAllVenueSelected()) tempVenues.clear()
            tempVenues.add(en)
        } else {
            tempVenues.remove(en)
        }
        updateConfirmColor()
    }

    /**
     * 标记已选中的场馆
     */
    private fun markSelectedVenues(list: List<FilterVenueEn>?): List<FilterVenueEn> {
        // onEach resets flags on the caller's objects in place and returns that same list, then
        // flags are set where a venueId appears in tempVenues; null input yields a new empty list.
        val showList = list?.onEach { it.isSelect = false } ?: return ArrayList()
        showList.forEach { venue ->
            tempVenues.forEach { temp ->
                if (temp.venueId == venue.venueId) {
                    venue.isSelect = true
                }
            }
        }
        return showList
    }

    /**
     * 按钮点击事件处理
     */
    private fun bindButtons() {
        val filter = binding?.filterButton
        val confirmBt = filter?.confirmBt
        val cancelBt = filter?.cancelBt

        updateConfirmColor()

        cancelBt?.setOnClickListener {
            // Cancel clears both the pending and the committed selection, then redraws the current
            // rows unselected.
            tempVenues.clear()
            selectedVenues.clear()
            val list = markSelectedVenues(venueAdapter.data)
            venueAdapter.setNewInstance(list.toMutableList())
            venueAdapter.notifyDataSetChanged()
            updateConfirmColor()
        }

        confirmBt?.setOnClickListener {
            // Commits a new list holding the pending objects, so later edits to tempVenues do not
            // change which entries selectedVenues holds.
            selectedVenues = tempVenues.toMutableList()
            listener?.confirmFilter(selectedVenues)
            binding?.venueList?.visibility = View.VISIBLE
        }
    }

    /**
     * 重置 Adapter 列表状态
     */
    private fun resetAdapter() {
        binding?.venueList?.adapter = VenueNameAdapter()
        binding?.venueTab?.adapter = VenueCityAdapter()
    }

    /**
     * 根据选中项更新取消按钮文字颜色
     */
    private fun updateConfirmColor() {
        val cancelBtn = binding?.filterButton?.cancelBt
        // Colors the cancel button from the pending selection, not the committed one.
        if (tempVenues.size > 0) {
            cancelBtn?.setTextColor(res2Color(R.color.black))
        } else {
            cancelBtn?.setTextColor(res2Color(R.color.app_show_list_sort_color))
        }
    }

    /**
     * 对外回调接口
     */
    interface VenueFilterListener {
        fun confirmFilter(venueIds: List<FilterVenueEn>)
        fun changeCite(cityId: String, isInit: Boolean)
        fun loadMore(params: BaseFilterParams?, cityId: String)
    }
}
