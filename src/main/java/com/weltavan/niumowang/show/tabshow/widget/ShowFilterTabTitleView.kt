package com.weltavan.niumowang.show.tabshow.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.weltavan.module.ktx.visibleOrGone
import com.weltavan.module.ktx.visibleOrInvisible
import com.weltavan.module.utils.lux.res2Color
import com.weltavan.niumowang.show.databinding.ShowViewFilterTabTitleBinding
import com.weltavan.niumowang.show.tabshow.helper.ShowHomeSortUtil
import com.weltavan.niumowang.show.tabshow.widgetold.ShowFilterCalendarView
import com.weltavan.niumowang.show.tabshow.widgetold.ShowFilterSortView
import mf.common.res.R

/**
 * Top filter bar with sort, day and city tabs. At most one pop-up filter view is shown at a time;
 * it is held in currentView and shares the popBgView background.
 */
class ShowFilterTabTitleView(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    private var binding: ShowViewFilterTabTitleBinding? = null
    private var popBgView: View? = null
    private var currentView: View? = null
    private var selectedSort: Boolean = false
    private var selectedDate: Boolean = false
    private var selectedCity: Boolean = false

    init {
        // 初始化视图绑定
        // Initialize view binding
        binding = ShowViewFilterTabTitleBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * A tap on the background closes the open pop-up, hides the background and resets the tab
     * colours and arrows.
     */
    fun initBgView(popBgView: View?) {
        this.popBgView = popBgView
        popBgView?.setOnClickListener {
            currentView.visibleOrGone(false)
            currentView = null
            showOrHidePopBg(false)
            switchAllTabState()
        }
        // hide the pop background by default
        showOrHidePopBg(false)
    }

    /**
     * 控制 整个顶部弹窗的背景 透明色背景显示 或者 隐藏 的方法
     * Method to control the transparent background display or hide of the entire top pop-up window
     * @param show 是否显示透明色背景 Whether to display transparent background
     */
    private fun showOrHidePopBg(show: Boolean) {
        // 透明色背景的子视图 设置显示/隐藏
        // Set display / hide for the child view of transparent color background
        popBgView?.visibleOrGone(show)
    }

    /**
     * With no tab at all the whole bar is gone. filterWeightA and filterWeightB are shown in place
     * of a hidden sort or day tab; the city tab has no such view.
     */
    fun updateThreeTabVisible(hasSort: Boolean, hasCalendar: Boolean, hasCity: Boolean) {
        if (!hasSort && !hasCalendar && !hasCity) {
            this.visibleOrGone(false)
        } else {
            this.visibleOrGone(true)
            binding?.filterSortLayout?.visibleOrGone(hasSort)
            binding?.filterWeightA?.visibleOrGone(!hasSort)
            binding?.filterDayLayout?.visibleOrGone(hasCalendar)
            binding?.filterWeightB?.visibleOrGone(!hasCalendar)
            binding?.filterCityLayout?.visibleOrGone(hasCity)
        }
    }

    fun setSortFilter(sorting: String?) {
        binding?.filterSortText?.text = ShowHomeSortUtil.sorting2FilterName(sorting)
        // The sort tab stays highlighted while a non-default sorting is applied, even when its
        // pop-up is closed.
        selectedSort = !ShowHomeSortUtil.isDefaultFilter(sorting)
        switchAllTabState()
    }

    fun setOnSortClickListener(listener: OnClickListener?) {
        binding?.filterSortLayout?.setOnClickListener {
            listener?.onClick(it)
        }
    }

    fun setDayFilterTitle(isSelected: Boolean) {
        selectedDate = isSelected
        switchAllTabState()
    }

    fun setOnDayClickListener(listener: OnClickListener?) {
        binding?.filterDayLayout?.setOnClickListener {
            listener?.onClick(it)
        }
    }

    fun setCityFilterVisible(hasCityInfo: Boolean) {
        // Unlike updateThreeTabVisible, this uses invisible, so the city tab keeps its space in
        // the row.
        binding?.filterCityLayout?.visibleOrInvisible(hasCityInfo)
    }

    fun setCityFilterTitle(isSelected: Boolean) {
        selectedCity = isSelected
        switchAllTabState()
    }

    fun setOnCityClickListener(listener: OnClickListener?) {
        binding?.filterCityLayout?.setOnClickListener {
            listener?.onClick(it)
        }
    }

    //<editor-fold desc="venue and price tabs (the old show home)">
    private var selectedVenue: Boolean = false
    private var selectedPrice: Boolean = false
    private val filterVenueLayout: View?
        get() = binding?.root?.findViewById(com.weltavan.niumowang.show.R.id.filterVenueLayout)
    private val filterPriceLayout: View?
        get() = binding?.root?.findViewById(com.weltavan.niumowang.show.R.id.filterPriceLayout)

    /** Shows the venue tab (hidden until a listener is set) and handles its taps. */
    fun setOnVenueClickListener(listener: OnClickListener?) {
        filterVenueLayout?.visibleOrGone(true)
        filterVenueLayout?.setOnClickListener {
            listener?.onClick(it)
        }
    }

    /** Shows the price tab (hidden until a listener is set) and handles its taps. */
    fun setOnPriceClickListener(listener: OnClickListener?) {
        filterPriceLayout?.visibleOrGone(true)
        filterPriceLayout?.setOnClickListener {
            listener?.onClick(it)
        }
    }

    fun setVenueFilterSelectStatus(isSelected: Boolean) {
        selectedVenue = isSelected
        switchAllTabState()
    }

    fun updateVenueTag(isSelected: Boolean) {
        setVenueFilterSelectStatus(isSelected)
    }

    fun setPriceFilterSelectStatus(isSelected: Boolean) {
        selectedPrice = isSelected
        switchAllTabState()
    }

    /** An empty title shows the tab's own name. */
    fun setPriceFilterTitle(title: String?) {
        binding?.root?.findViewById<TextView>(com.weltavan.niumowang.show.R.id.filterPriceText)?.text =
            if (title.isNullOrEmpty()) "价格" else title
    }

    fun clearPriceTag() {
        setPriceFilterTitle(null)
        setPriceFilterSelectStatus(false)
    }
    //</editor-fold>

    fun setCurrentView(targetView: View?) {
        showNextFilterViewInner(targetView)
    }

    /**
     * Acts as a toggle. Passing the view that is already open, or null, closes it. Passing a
     * different view swaps to it and keeps the background shown. For example, tapping sort twice
     * opens and then closes the sort view.
     */
    private fun showNextFilterViewInner(targetView: View?) {
        if (targetView == null || currentView == targetView) {
            // targetView为空 或者 已经显示的是这个Popup，就不打开它
            // The targetView is empty or the Popup is already displayed, do not open it
            currentView.visibleOrGone(false)
            currentView = null
            // 隐藏 透明色背景
            // Hide transparent background
            showOrHidePopBg(false)
            switchAllTabState()
            return
        }
        // 整个顶部弹窗的背景
        // Background of the entire top pop-up window
        if (currentView == null) {
            // 展开顶部筛选头，先显示阴影背景
            // Open the top filter header and show the shadow background first
            showOrHidePopBg(true)
            targetView.visibleOrGone(true)
            currentView = targetView
            switchAllTabState()
        } else {
            // currentView不为空 并且 currentView不等于targetView 时，targetView 是新的弹出View
            // When currentView is not empty and currentView is not equal to targetView, targetView is a new pop-up view
            showOrHidePopBg(true)
            // The previous view is hidden first, so only one pop-up is ever visible.
            currentView?.visibleOrGone(false)
            targetView.visibleOrGone(true)
            currentView = targetView
            switchAllTabState()
        }
    }

    fun dismissCurrentView() {
        currentView.visibleOrGone(false)
        currentView = null
        // 隐藏 透明色背景
        // Hide transparent background
        showOrHidePopBg(false)
        switchAllTabState()
    }

    /**
     * 根据当前显示的View 更改Tab的转态
     * Change the state of the Tab according to the currently displayed View
     */
    private fun switchAllTabState() {
        // A tab's "open" state comes only from the type of currentView, so each tab needs its own
        // view class.
        switchIconState(
            binding?.filterSortText,
            binding?.filterSortIcon,
            currentView is ShowFilterSortView,
            selectedSort
        )
        switchIconState(
            binding?.filterDayText,
            binding?.filterDayIcon,
            currentView is ShowFilterCalendarView,
            selectedDate
        )
        switchIconState(
            binding?.filterCityText,
            binding?.filterCityIcon,
            currentView is ShowFilterCityView,
            selectedCity
        )
        switchIconState(
            binding?.root?.findViewById(com.weltavan.niumowang.show.R.id.filterVenueText),
            binding?.root?.findViewById(com.weltavan.niumowang.show.R.id.filterVenueIcon),
            currentView is ShowFilterVenueView,
            selectedVenue
        )
        switchIconState(
            binding?.root?.findViewById(com.weltavan.niumowang.show.R.id.filterPriceText),
            binding?.root?.findViewById(com.weltavan.niumowang.show.R.id.filterPriceIcon),
            currentView is ShowFilterPriceView,
            selectedPrice
        )
    }

    private fun switchIconState(textView: TextView?, icon: ImageView?, open: Boolean, filterResult: Boolean) {
        // Red when the tab is open or a filter is applied, dark otherwise. The arrow points up
        // only while the tab is open.
        val color = if (open || filterResult) R.color.color_FF1D41 else R.color.color_323038
        textView?.setTextColor(color.res2Color())
        val iconDrawable = if (open) com.weltavan.niumowang.show.R.drawable.show_icon_expand_up_v2 else com.weltavan.niumowang.show.R.drawable.show_icon_expand_down_v2
        icon?.setImageResource(iconDrawable)
        icon?.setImageTintList(ColorStateList.valueOf(color.res2Color()))
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // 清空popBgView 一些对象的强引用，来避免内存泄露
        // Empty popBgView some object strong references to avoid memory leaks
        popBgView = null
        currentView = null
    }
}
