/*
 * Shows a city picker as a FrameLayout: a grouped RecyclerView list, a side letter index bar, and
 * cancel and confirm buttons. setFilterCityEn flattens the response into adapter rows in this
 * order: an optional top row, hot cities, then each titled group with its cities. While doing so
 * it fills two maps. letter2Position sends a group title to its first row for index-bar jumps.
 * position2Letter tags every row with its group, for the floating header decoration and for
 * syncing the bar on scroll. The adapter holds the pending choice, and only confirm copies it into
 * selectCityList, which the getters and getFilterUIName read.
 */
package com.weltavan.niumowang.show.tabshow.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.weltavan.module.api.entity.CommonCityEn
import com.weltavan.module.utils.lux.res2Color
import com.weltavan.module.view.widget.QuickIndexBar
import com.weltavan.niumowang.show.common.data.api.entity.ShowFilterCityEn
import com.weltavan.niumowang.show.databinding.ShowViewFilterCityBinding
import com.weltavan.niumowang.show.tabshow.widget.cityadapter.ShowFilterCityAdapter
import com.weltavan.niumowang.show.tabshow.widget.cityadapter.ShowFilterCityInfo
import com.weltavan.niumowang.show.tabshow.widget.cityadapter.decoration.ShowFilterCityFloatDecoration
import com.weltavan.niumowang.show.tabshow.widget.cityadapter.provider.ShowFilterCityTopProvider

import mf.common.res.R

class ShowFilterCityView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {
    /**
     * Insertion-ordered, so the keys handed to the index bar follow list order. A repeated title
     * keeps its first key slot but points to the later group's title row.
     */
    private val letter2Position: LinkedHashMap<String, Int> = linkedMapOf()
    /**
     * Holds one entry per adapter row, written only by appendDataItem.
     */
    private val position2Letter: HashMap<Int, String> = hashMapOf()
    private val filterCityAdapter: ShowFilterCityAdapter = ShowFilterCityAdapter()
    /**
     * Holds the confirmed selection only. Choices made in the adapter stay pending until confirm
     * copies them here.
     */
    private var selectCityList: ArrayList<CommonCityEn> = arrayListOf()
    private var binding: ShowViewFilterCityBinding? = ShowViewFilterCityBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    init {
        initView()
        initViewClick()
    }

    private fun initView() {
        val decoration = ShowFilterCityFloatDecoration()
        // The decoration asks for the group title of a row position. A position without a row
        // yields null.
        decoration.setOnLetterCallback {
            position2Letter[it]
        }
        binding?.apply {
            cityRecycler?.apply {
                adapter = filterCityAdapter
                layoutManager = ShowFilterCityAdapter.buildLayoutManager()
                addItemDecoration(decoration)
            }
            cityIndexBar.apply {
                setTextColor(
                    res2Color(R.color.color_95949D),
                    res2Color(R.color.color_FF1D41)
                )
            }
        }
    }

    private fun initViewClick() {
        filterCityAdapter.setOnFilterClickListener {
            // The cancel text turns black while the adapter holds a pending choice and grey when
            // it holds none.
            refreshCancelBtnState()
        }
        binding?.cityCancel?.setOnClickListener {
            // Cancel clears only the pending choice. selectCityList keeps the last confirmed
            // cities until confirm or clearSelect.
            filterCityAdapter.clearSelect()
            refreshCancelBtnState()
        }
        binding?.cityConfirm?.setOnClickListener {
            // The pending list replaces the confirmed one. The listener gets false when nothing
            // was chosen and true otherwise.
            selectCityList.clear()
            selectCityList.addAll(filterCityAdapter.getCurrentCacheList())
            val selectSuccess = selectCityList.isNotEmpty()
            filterCityListener?.invoke(selectSuccess)
        }
        binding?.cityIndexBar?.setOnLetterChangeListener(object : QuickIndexBar.OnLetterChangeListener {
            override fun onLetterChange(letter: String?, position: Int) {
                val layoutManager = binding?.cityRecycler?.layoutManager
                // A letter missing from the map, or a null letter mapped to "", does nothing.
                letter2Position[letter?:""]?.apply {
                    if (layoutManager is StaggeredGridLayoutManager) {
                        binding?.cityRecycler?.scrollToPosition(this)
                        // A zero offset places the group's title row at the top edge instead of
                        // just bringing it into view.
                        layoutManager.scrollToPositionWithOffset(
                            this,
                            0
                        )
                    }
                }
            }

            override fun onReset() {
            }
        })
        binding?.cityRecycler?.apply {
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // The bar updates only when scrolling settles or a drag begins, not on every
                    // frame in between.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE || newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        val layoutManager = binding?.cityRecycler?.layoutManager
                        if (layoutManager is StaggeredGridLayoutManager) {
                            val firstVisibleItemPositions =
                                IntArray(layoutManager.spanCount)
                            layoutManager.findFirstVisibleItemPositions(
                                firstVisibleItemPositions
                            )
                            // Reads the first span's first visible row. For example, if row 7
                            // belongs to group "B", the bar highlights "B". A position with no map
                            // entry leaves the bar unchanged.
                            position2Letter[firstVisibleItemPositions[0]]?.apply {
                                binding?.cityIndexBar?.setCurrentLetter(this)
                            }
                        }
                    }
                }
            })
        }
    }

    fun scrollToTop() {
        // With no rows there is nothing to scroll to.
        if (filterCityAdapter.data.isEmpty()) return
        binding?.cityRecycler?.scrollToPosition(0)
        val layoutManager = binding?.cityRecycler?.layoutManager
        if (layoutManager is StaggeredGridLayoutManager) {
            layoutManager.scrollToPositionWithOffset(
                0,
                0
            )
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setFilterCityEn(filterCityInfo: ShowFilterCityEn?) {
        // A null input leaves the current rows and both maps untouched.
        filterCityInfo?: return
        // Both maps are rebuilt from scratch because row positions shift with each new list.
        letter2Position.clear()
        position2Letter.clear()

        val dataInfoList: MutableList<ShowFilterCityInfo> = mutableListOf()
        // Example: a top row, two hot cities and group "A" with two cities give rows 0 (top), 1–2
        // (hot), 3 (title A) and 4–5 (cities). letter2Position becomes hot→0, A→3, and
        // position2Letter maps rows 0–2 to hot and 3–5 to A.
        ShowFilterCityInfo.buildCityInfoWhenTop(filterCityInfo)?.apply {
            letter2Position[LETTER_HOT] = 0
            appendDataItem(dataInfoList, LETTER_HOT, this)
        }
        // Hot rows are tagged with the hot letter even when no top row exists. In that case the
        // bar gets no hot entry to jump to.
        filterCityInfo.hotAllCity?.forEach {
            appendDataItem(dataInfoList, LETTER_HOT, ShowFilterCityInfo.buildCityInfoWhenHotItem(it))
        }
        filterCityInfo.allCity?.forEach {
            val title = it.title ?: ""
            // Recorded before appending, so the title points at its own title row. A null title
            // becomes "".
            letter2Position[title] = dataInfoList.size
            appendDataItem(
                dataInfoList,
                title,
                ShowFilterCityInfo.buildCityInfoWhenNormalTitle(title)
            )
            it.city?.forEach { city ->
                appendDataItem(dataInfoList, title, ShowFilterCityInfo.buildCityInfoWhenNormalItem(city))
            }
        }

        filterCityAdapter.setNewInstance(dataInfoList)
        // Letters are set after the rows so that every bar letter already has a row to jump to.
        binding?.cityIndexBar?.setLetterList(letter2Position.keys.toMutableList())
    }

    private fun appendDataItem(
        dataInfoList: MutableList<ShowFilterCityInfo>,
        groupTitle: String,
        cityInfo: ShowFilterCityInfo,
    ) {
        // The size before the add equals the index the item is about to take.
        position2Letter[dataInfoList.size] = groupTitle
        dataInfoList.add(cityInfo)
    }

    /**
     * 返回参数为是否选中
     */
    private var filterCityListener: ((Boolean) -> Unit)? = null
    /**
     * Passing null removes the listener, and confirm then reports to nobody.
     */
    fun setOnFilterCityListener(listener: ((Boolean) -> Unit)?) {
        this.filterCityListener = listener
    }

    /**
     * 已确认选中的城市列表
     */
    fun getSelectCityFilterList(): ArrayList<CommonCityEn> {
        // Returns the field itself, not a copy. Later confirm, clearSelect or selectCityList calls
        // change what callers hold.
        return selectCityList
    }

    fun selectCityList(cityId: String?, cityName: String?) {
        // A null or empty id leaves both the confirmed and the pending selection unchanged.
        if (cityId.isNullOrEmpty()) return
        selectCityList.clear()
        selectCityList.add(CommonCityEn(cityId, cityName))
        // The same single city becomes both the confirmed and the pending adapter selection.
        filterCityAdapter.setCurrentCacheList(selectCityList)
    }

    fun clearSelect() {
        filterCityAdapter.clearSelect()
        // Clears both the pending and the confirmed selection without calling the listener.
        selectCityList.clear()
    }

    fun getFilterUIName(): String? {
        // Built from the confirmed list only, so unconfirmed picks do not change the label.
        return ShowFilterCityTopProvider.buildHotTopText(selectCityList)
    }

    companion object {
        private const val LETTER_HOT = "热门"
    }

    private fun refreshCancelBtnState() {
        // Reads the adapter's pending list, not selectCityList, so the colour reflects choices
        // made before confirm.
        val isUnSelected = filterCityAdapter.getCurrentCacheList().isEmpty()
        binding?.cityCancel?.setTextColor(res2Color(if (isUnSelected) R.color.color_95949D else android.R.color.black))
    }
}
