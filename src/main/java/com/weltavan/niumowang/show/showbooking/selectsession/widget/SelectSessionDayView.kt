/*
 * Shows a horizontal strip of session days and reports the tapped day to an
 * OnSessionDaySelectCallback. Each cell shows a weekday, a month-day and a price or status label.
 * The host calls setData with the dates and the chosen day. After the RecyclerView's next layout
 * pass, the chosen cell is highlighted and asked to scroll through CenterLayoutManager. The
 * adapter holds the single selected YearMonthDay that every bind compares against, and both item
 * clicks and scrollToCenter update it before redrawing.
 */
package com.weltavan.niumowang.show.showbooking.selectsession.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.applog.tracker.Tracker
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltavan.android.libview.calendar.YearMonthDay
import com.weltavan.module.ktx.safeStringStrip
import com.weltavan.module.ktx.visibleOrGone
import com.weltavan.module.ktx.visibleOrInvisible
import com.weltavan.module.utils.TimeMillisUtils
import com.weltavan.module.utils.iconfont.DinFontUtil
import com.weltavan.module.utils.lux.res2Color
import com.weltavan.niumowang.show.R
import com.weltavan.niumowang.show.databinding.ShowSelectSessionDayItemBinding
import com.weltavan.niumowang.show.databinding.ShowSelectSessionDayViewBinding
import com.weltavan.niumowang.show.showbooking.selectsession.entity.ShowSessionDate
import com.weltavan.niumowang.show.showbooking.selectsession.helperui.CenterLayoutManager

class SelectSessionDayView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    interface OnSessionDaySelectCallback {
        fun onDaySelect(session: ShowSessionDate?)

        /**
         * 查看全部场次
         */
        fun onSwitchAllClick()
    }

    private class SessionDayAdapter :
        BaseQuickAdapter<ShowSessionDate, BaseViewHolder>(R.layout.show_select_session_day_item) {

        private var selectYMD: YearMonthDay? = null

        @SuppressLint("NotifyDataSetChanged")
        fun setSelect(selectYMD: YearMonthDay?, needNotify: Boolean) {
            this.selectYMD = selectYMD
            if (needNotify) {
                notifyDataSetChanged()
            }
        }

        /**
         * Bold fonts are applied once, when a holder is created, so later binds that reuse the
         * holder don't repeat the work.
         */
        override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            return super.onCreateDefViewHolder(parent, viewType).apply {
                ShowSelectSessionDayItemBinding.bind(itemView).apply {
                    DinFontUtil.setBoldFont(dayTv)
                    DinFontUtil.setBoldFont(priceTv)
                }
            }
        }

        @SuppressLint("SetTextI18n")
        override fun convert(holder: BaseViewHolder, item: ShowSessionDate) {
            ShowSelectSessionDayItemBinding.bind(holder.itemView).run {
                // A selected cell uses the main color for weekday, day and price text and shows
                // its indicator line. Other cells use the dark default color.
                val isSelect = item.date.equalsYearMonthDay(selectYMD)
                lowestPrice.visibleOrInvisible(item.isShowMinPrice)
                val textColor = res2Color(if (isSelect) mf.common.res.R.color.AppMainColor else mf.common.res.R.color.color_323038)
                weekTv.text = TimeMillisUtils.timeMillisToWeek(item.showTimeMillis)
                weekTv.setTextColor(textColor)
                dayTv.text = TimeMillisUtils.timeMillisToMDay(item.showTimeMillis)
                dayTv.setTextColor(textColor)
                // The label follows a fixed order of precedence: a minimum price beats a sale
                // reminder, which beats a shortage. An item with both a price and a reminder shows
                // only the price, at 12dp. The two status labels use 8dp and keep the dark color
                // even when the cell is selected.
                if (null != item.dayMinPrice) {//显示最小价格
                    priceTv.setTextColor(textColor)
                    priceTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12F)
                    priceTv.text = "¥" + item.dayMinPrice.safeStringStrip()
                } else if (item.dayHasReminder) {//是否有开售提醒
                    priceTv.setTextColor(res2Color(mf.common.res.R.color.color_323038))
                    priceTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 8F)
                    priceTv.text = "开售提醒"
                } else if (item.dayHasLack) {
                    priceTv.setTextColor(res2Color(mf.common.res.R.color.color_323038))
                    priceTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 8F)
                    priceTv.text = "暂时缺票"
                } else {
                    priceTv.text = ""
                }
                indicatorLine.visibleOrInvisible(isSelect)
            }
        }
    }

    private var binding: ShowSelectSessionDayViewBinding? = null
    private val dayAdapter = SessionDayAdapter()
    private var selectCallback: OnSessionDaySelectCallback? = null
    /**
     * Set once in initView and used by scrollToCenterInner to smooth-scroll the chosen position.
     */
    private var centerLayoutManager: CenterLayoutManager? = null

    init {
        binding = ShowSelectSessionDayViewBinding.inflate(LayoutInflater.from(context), this, true)
        initView()
        initViewClick()
    }

    fun setOnSessionSelectCallback(selectCallback: OnSessionDaySelectCallback?) {
        this.selectCallback = selectCallback
    }

    /**
     * If the day is not in the current list, the lookup gives -1. The highlight is still updated
     * and redrawn, but scrollToCenterInner then does nothing.
     */
    fun scrollToCenter(selectedYMD: YearMonthDay?) {
        if (null == selectedYMD) {
            return
        }
        val selectedIndex = dayAdapter.data.indexOfFirst { selectedYMD.equalsYearMonthDay(it.date) }
        this.dayAdapter.setSelect(selectedYMD, true)
        this.scrollToCenterInner(selectedIndex)
    }

    /**
     * A null isShowSwitch is treated as false, so the view-all control is hidden.
     */
    fun setData(dateList: ArrayList<ShowSessionDate>?, selectedYMD: YearMonthDay?, isShowSwitch: Boolean?) {
        this.dayAdapter.setSelect(selectedYMD, false)
        this.dayAdapter.setNewInstance(dateList)
        this.binding?.daySwitch?.visibleOrGone(isShowSwitch == true)
        // Scrolling waits for a global layout so the RecyclerView has measured its new items
        // first. The listener removes itself before scrolling, so it runs once per setData call.
        binding?.dayRecyclerView?.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding?.dayRecyclerView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                scrollToCenter(selectedYMD)
            }
        })
    }

    private fun initView() {
        centerLayoutManager = CenterLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding?.dayRecyclerView?.apply {
            layoutManager = centerLayoutManager
            adapter = dayAdapter
        }
    }

    private fun initViewClick() {
        // A position with no item gives null. That clears the highlight, and onDaySelect receives
        // null.
        this.dayAdapter.setOnItemClickListener { _, _, position ->
            val sessionDate = this.dayAdapter.getItemOrNull(position)
            dayAdapter.setSelect(sessionDate?.date, true)
            this.selectCallback?.onDaySelect(sessionDate)
        }
        this.binding?.daySwitch?.setOnClickListener {
            Tracker.onClick(it)
            this.selectCallback?.onSwitchAllClick()
        }
    }

    private fun scrollToCenterInner(position: Int) {
        // A negative position comes from a failed lookup in scrollToCenter and is ignored.
        if (position < 0) {
            return
        }
        this.centerLayoutManager?.smooth2Center(this.binding?.dayRecyclerView, position)
    }
}
