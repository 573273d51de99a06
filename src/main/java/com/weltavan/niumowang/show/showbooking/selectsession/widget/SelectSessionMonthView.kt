/*
 * Shows a row of month titles above a month calendar and keeps the two in step for a list of
 * session dates. initData makes one title per month and limits tappable calendar days to the
 * session dates. It also bounds the calendar from the first day of the earliest month to the last
 * day of the latest. Tapping a title moves the calendar, a calendar change re-highlights the
 * matching title, and a tapped day is passed to OnMonthDaySelectCallback. updateSelect lets the
 * host push a selection into both the titles and the calendar.
 */
package com.weltavan.niumowang.show.showbooking.selectsession.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltavan.android.libview.calendar.YearMonthDay
import com.weltavan.module.utils.lux.res2Color
import com.weltavan.niumowang.show.R
import com.weltavan.niumowang.show.databinding.ShowSelectSessionMonthViewBinding
import com.weltavan.niumowang.show.showbooking.selectsession.entity.ShowSessionDate
import com.weltavan.niumowang.show.widget.calendar.MTLAbstractCalendarView
import com.weltavan.niumowang.show.widget.calendar.OnSelectedDayListener
import com.weltavan.niumowang.show.widget.calendar.YearMonthDayUtils

/**
 * 包含 月标题、日历表、星期、日期
 */
class SelectSessionMonthView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    fun interface OnMonthDaySelectCallback {
        fun onDaySelect(yearMonthDay: YearMonthDay)
    }

    private class MonthTitleAdapter : BaseQuickAdapter<YearMonthDay, BaseViewHolder>(R.layout.show_select_session_month_title_item) {

        private var selectYMD: YearMonthDay? = null

        @SuppressLint("NotifyDataSetChanged")
        fun setSelect(ymd: YearMonthDay?, needNotify: Boolean) {
            this.selectYMD = ymd
            if (needNotify) {
                notifyDataSetChanged()
            }
        }

        @SuppressLint("SetTextI18n")
        override fun convert(holder: BaseViewHolder, item: YearMonthDay) {
            // Only year and month are compared, so any day of the selected month highlights that
            // month's title.
            val isSelect = item.year == selectYMD?.year && item.month == selectYMD?.month
            holder.getViewOrNull<TextView>(R.id.monthTitle)?.apply {
                setTextColor(
                    res2Color(
                        if (isSelect) {
                            mf.common.res.R.color.color_323038
                        } else {
                            mf.common.res.R.color.color_95949D
                        }
                    )
                )
                // The month field is shown plus one, so a stored month of 0 reads as 1月.
                text = "${item.year}年${item.month + 1}月"
            }
        }
    }

    private var binding: ShowSelectSessionMonthViewBinding? = null
    private val titleAdapter = MonthTitleAdapter()
    private var selectCallback: OnMonthDaySelectCallback? = null

    init {
        binding = ShowSelectSessionMonthViewBinding.inflate(LayoutInflater.from(context), this, true)
        initView()
        initViewClick()
    }

    fun setOnMonthDaySelectCallback(selectCallback: OnMonthDaySelectCallback?) {
        this.selectCallback = selectCallback
    }

    fun setOnItemDecorCallback(decorCallback: MTLAbstractCalendarView.OnItemDecorCallback) {
        binding?.monthCalendar?.setOnItemDecorCallback(decorCallback)
    }

    private fun initView() {
        binding?.monthRecyclerView?.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = titleAdapter
        }
    }

    private fun initViewClick() {
        titleAdapter.setOnItemClickListener { _, _, position ->
            val yearMonthDay = titleAdapter.getItemOrNull(position) ?: return@setOnItemClickListener
            // A title tap updates the highlight and pages the calendar, but it does not select a
            // day or call selectCallback.
            titleAdapter.setSelect(yearMonthDay, true)
            binding?.monthCalendar?.moveToMonth(yearMonthDay)
        }
        // Keeps the highlighted title in step with the month the calendar reports after a change.
        binding?.monthCalendar?.setOnCalendarViewChangedListener {
            titleAdapter.setSelect(it, true)
        }
        binding?.monthCalendar?.setOnSelectedDayListener(OnSelectedDayListener<YearMonthDay> { yearMonthDay ->
            this.selectCallback?.onDaySelect(yearMonthDay)
        })
    }

    fun updateSelect(selectedYMD: YearMonthDay?) {
        if (null == selectedYMD) {
            return
        }
        // A null date returns early, so the current highlight and calendar selection stay as they
        // are.
        titleAdapter.setSelect(selectedYMD, true)
        binding?.monthCalendar?.setSelectedDays(arrayListOf(selectedYMD))
    }

    fun initData(sessionDateList: ArrayList<ShowSessionDate>?, selectedYMD: YearMonthDay?) {
        val ymdList: ArrayList<YearMonthDay>? = sessionDateList?.let { dates ->
            ArrayList<YearMonthDay>(dates.size).apply {
                for (date in dates) {
                    this.add(date.date)
                }
            }
        }
        // Null or empty input returns before the adapter or calendar is touched, so whatever was
        // shown before stays on screen.
        if (ymdList.isNullOrEmpty()) {
            return
        }
        val monthDayList: ArrayList<YearMonthDay> = mapYMDByMonth(ymdList)
        titleAdapter.setSelect(selectedYMD, false)
        titleAdapter.setNewInstance(monthDayList)
        binding?.monthCalendar?.setOnlySupportYearMonthDays(ymdList) // 可点击的日期

        var startYearMonthDay: YearMonthDay = ymdList[0]
        var endYearMonthDay: YearMonthDay = ymdList[0]
        // Finds the earliest and latest dates without assuming the list is sorted. Example: for
        // inputs B, A, C with A < B < C, start and end both begin at B, then A moves start back
        // and C moves end forward. Using else-if is enough because, once start ≤ end, no date can
        // be both before start and after end.
        for (ymd in ymdList) {
            if (YearMonthDayUtils.before(ymd, startYearMonthDay)) {
                startYearMonthDay = ymd
            } else if (YearMonthDayUtils.before(endYearMonthDay, ymd)) {
                endYearMonthDay = ymd
            }
        }
        // Widens the range to whole months, so the earliest and latest months are covered from
        // their first day to their last.
        val firstDayForMonth = YearMonthDayUtils.getFristDayForMonth(startYearMonthDay)
        val lastDayForMonth = YearMonthDayUtils.getLastDayForMonth(endYearMonthDay)
        binding?.monthCalendar?.setCalendarDate(firstDayForMonth, lastDayForMonth)
        // With a null selectedYMD, no selected day is set here.
        selectedYMD?.run { binding?.monthCalendar?.setSelectedDays(arrayListOf(this)) }
    }

    /**
     * Keeps the first date seen for each year-month, in input order, as that month's title entry.
     * For example, dates in months 2, 2 and 3 give two entries. The key joins year and month with
     * a hyphen, so the same month in different years stays separate.
     */
    private fun mapYMDByMonth(ymdList: List<YearMonthDay>?): ArrayList<YearMonthDay> {
        val result = ArrayList<YearMonthDay>()
        val contain = LinkedHashSet<String>()
        ymdList?.forEach {
            val key = "${it.year}-${it.month}"
            if (!contain.contains(key)) {
                contain.add(key)
                result.add(it)
            }
        }
        return result
    }
}
