/*
 * Keeps a horizontal day strip and a full month calendar in step over one selected date. initView
 * must run first to wire both views' callbacks. initData then sets the default date, the month
 * cell labels and the data of both views. A pick in the strip centers it and reports the date. The
 * switch button marks the month view visible and highlights the current date in it. A pick in the
 * month view hides it, centers the strip and reports both a state change and the date to the
 * listener set by setOnCalendarCallback.
 */
package com.weltavan.niumowang.show.showbooking.selectsession.helperui

import android.util.TypedValue

import com.weltavan.android.libview.calendar.YearMonthDay
import com.weltavan.module.ktx.safeStringPoint2
import com.weltavan.module.utils.lux.res2Color
import com.weltavan.niumowang.show.showbooking.selectsession.entity.ShowSessionDate
import com.weltavan.niumowang.show.showbooking.selectsession.widget.SelectSessionDayView
import com.weltavan.niumowang.show.showbooking.selectsession.widget.SelectSessionMonthView

import mf.common.res.R

class SelectSessionCalendarHelper {

    private var dayView: SelectSessionDayView? = null
    private var monthView: SelectSessionMonthView? = null
    /**
     * The single selected date shared by both views, and read when the month view is opened.
     */
    private var selectYmd: YearMonthDay? = null
    /**
     * Changed only by the two view callbacks. The owner reads it on onCalendarStateChange to
     * decide which view to show.
     */
    var isMonthVisible: Boolean = false

    //关联view
    fun initView(dayView: SelectSessionDayView?, monthView: SelectSessionMonthView?) {
        this.dayView = dayView
        this.monthView = monthView
        dayView?.setOnSessionSelectCallback(object : SelectSessionDayView.OnSessionDaySelectCallback {
            override fun onDaySelect(session: ShowSessionDate?) {
                selectYmd = session?.date
                dayView.scrollToCenter(selectYmd)
                calendarCallback?.onCalendarSelect(selectYmd)
            }

            override fun onSwitchAllClick() {
                isMonthVisible = true
                monthView?.updateSelect(selectYmd)
                calendarCallback?.onCalendarStateChange()
            }
        })
        monthView?.setOnMonthDaySelectCallback(object : SelectSessionMonthView.OnMonthDaySelectCallback {
            override fun onDaySelect(yearMonthDay: YearMonthDay) {
                isMonthVisible = false
                selectYmd = yearMonthDay
                dayView?.scrollToCenter(selectYmd)
                // The state change is reported before the date, so the owner already sees
                // isMonthVisible false when it handles the selection.
                calendarCallback?.onCalendarStateChange()
                calendarCallback?.onCalendarSelect(yearMonthDay)
            }
        })
    }

    interface OnCalendarCallback {
        fun onCalendarSelect(yearMonthDay: YearMonthDay?)
        fun onCalendarStateChange()
    }

    private var calendarCallback: OnCalendarCallback? = null

    fun setOnCalendarCallback(calendarCallback: OnCalendarCallback?) {
        this.calendarCallback = calendarCallback
    }

    //初始化数据
    fun initData(sessionDateList: ArrayList<ShowSessionDate>?, defaultSessionDate: ShowSessionDate?, isShowSwitch: Boolean?) {
        selectYmd = defaultSessionDate?.date
        // Runs for each month cell. It captures sessionDateList from this call, so a later
        // initData replaces the labels.
        monthView?.setOnItemDecorCallback { tagView, day ->
            var text = ""
            var isPrice = false
            if (sessionDateList != null) {
                //同一天有多个场次时，以最后一个匹配的场次为准
                for (date in sessionDateList) {
                    if (day?.equalsYearMonthDay(date.date) == true) {
                        if (date.dayMinPrice != null) {
                            text = "¥" + date.dayMinPrice.safeStringPoint2()
                            isPrice = true
                        } else if (date.dayHasReminder && date.dayMinPrice == null) {
                            text = "开售提醒"
                            isPrice = false
                        } else if (date.dayHasLack && date.dayMinPrice == null) {
                            text = "暂时缺票"
                            isPrice = false
                        }
                    }
                }
            }
            tagView.text = text
            tagView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f)
            // Only price labels use the main app color. Reminder and shortage labels stay black.
            if (isPrice) tagView.setTextColor(res2Color(R.color.AppMainColor))
            else tagView.setTextColor(res2Color(R.color.color_000000))
        }
        dayView?.setData(sessionDateList, selectYmd, isShowSwitch)
        // The month view gets data only when the switch is shown, because otherwise it can never
        // be opened.
        if (isShowSwitch == true) {
            monthView?.initData(sessionDateList, selectYmd)
        }
    }

}
