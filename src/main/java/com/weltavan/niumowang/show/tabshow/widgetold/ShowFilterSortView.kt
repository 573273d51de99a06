/*
 * Shows a vertical list of sort options taken from ShowHomeSortUtil.newHomeList, marks one as
 * selected and reports taps to a listener. The inner adapter keeps the selected value in selectEn
 * and redraws every row against it. The view changes selectEn on a tap, in setSelectSorting, or to
 * the first option when it is built. Building happens in the XML constructor, before any listener
 * can exist, so callers chain setOnFilterSortListener afterwards.
 */
package com.weltavan.niumowang.show.tabshow.widgetold

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltavan.module.utils.lux.res2Color
import com.weltavan.niumowang.show.R
import com.weltavan.niumowang.show.tabshow.helper.ShowHomeSortUtil

class ShowFilterSortView : FrameLayout {

    private var mOnFilterSortListener: ((String?, Int) -> Unit)? = null
    private val mShowSortAdapter = ShowSortAdapter()

    private val defaultFilterList = ShowHomeSortUtil.newHomeList()

    private class ShowSortAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.show_show_list_filter_item) {

        var selectEn: String? = null

        // A row counts as selected only when its value equals selectEn, which gives it the main
        // colour, bold text and the checked icon; every other row gets the plain look.
        override fun convert(viewHolder: BaseViewHolder, showSortEn: String) {
            val tvValue = viewHolder.getViewOrNull<TextView>(R.id.value)
            val selectStatus = viewHolder.getViewOrNull<ImageView>(R.id.select_status)
            val isSelected = selectEn == showSortEn
            tvValue?.text = ShowHomeSortUtil.sorting2FilterName(showSortEn)
            tvValue?.setTextColor(
                if (isSelected) {
                    res2Color(mf.common.res.R.color.AppMainColor)
                } else {
                    res2Color(mf.common.res.R.color.color_323038)
                }
            )
            tvValue?.paint?.isFakeBoldText = isSelected
            selectStatus?.setImageResource(
                if (isSelected) {
                    R.drawable.show_sort_checked
                } else {
                    R.drawable.show_venue_normal
                }
            )
        }
    }


    /**
     * The only constructor is the two-argument one used when the view is inflated from XML.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mainView()
    }


    private fun mainView() {
        LayoutInflater.from(context).inflate(R.layout.show_view_filter_sort, this, true)
        //筛选排序选项
        val sortRecyclerView = findViewById<RecyclerView>(R.id.showSortRv)
        sortRecyclerView.setHasFixedSize(true)
        val staggeredGridLayoutManager =
            LinearLayoutManager(context)
        staggeredGridLayoutManager.isAutoMeasureEnabled = true
        sortRecyclerView.layoutManager = staggeredGridLayoutManager
        sortRecyclerView.adapter = mShowSortAdapter
        // A tap stores the tapped value and redraws all rows so the old mark clears, then calls
        // the listener with the value and its position; an out-of-range position gives a null
        // value.
        mShowSortAdapter.setOnItemClickListener { _, _, position ->
            val selectedFilter = mShowSortAdapter.getItemOrNull(position)
            mShowSortAdapter.selectEn = selectedFilter
            mShowSortAdapter.notifyDataSetChanged()
            mOnFilterSortListener?.invoke(selectedFilter, position)
        }
        mShowSortAdapter.setNewInstance(defaultFilterList)
        // Selection starts at the first option, or null when the list is empty, and no listener
        // call is made for it.
        mShowSortAdapter.selectEn = getDefaultFilter()
    }

    fun setSelectSorting(sorting: String?) {
        // A value not in the list falls back to the first option, so an unknown sorting string
        // selects entry 0; the listener is not called here.
        val select = defaultFilterList.find { it == sorting } ?: getDefaultFilter()
        mShowSortAdapter.selectEn = select
        mShowSortAdapter.notifyDataSetChanged()
    }

    fun getSelectFilterData(): String? {
        return mShowSortAdapter.selectEn ?: getDefaultFilter()
    }

    private fun getDefaultFilter(): String? {
        return defaultFilterList.getOrNull(0)
    }


    fun setOnFilterSortListener(onFilterSortListener: ((String?, Int) -> Unit)?): ShowFilterSortView {
        this.mOnFilterSortListener = onFilterSortListener
        return this
    }

}
