/*
 * Builds analytics events for the session-picking page. Each method fills a fresh JSONObject with
 * the page tag, the show identifiers and, where given, session details, then passes it with a
 * fixed event name to MFTrackUtils.track. The display_element events differ only by their pitName
 * value, which tells the calendar, full calendar, session list and seat plan apart. The methods
 * share no state, and runCatching drops any exception thrown while building or sending. Null
 * arguments or properties leave their keys out, since org.json's put removes a key given null.
 */
package com.weltavan.niumowang.show.common.helper.track

import android.content.Context

import com.weltavan.android.libview.calendar.YearMonthDay
import com.weltavan.module.Lux
import com.weltavan.module.api.entity.ShowSessionV2En
import com.weltavan.module.third.track.MFTrackUtils
import com.weltavan.module.utils.TimeMillisUtils
import com.weltavan.niumowang.app.entity.api.ShowEn

import org.json.JSONObject

object ShowPickSessionTrackImpl{

    //选择场次页的浏览
    fun displayPage(showEn: ShowEn?, isModify: Boolean?) {
        runCatching {
            val jsonObject = JSONObject()
            jsonObject.put("page", "show_choose_session")
            jsonObject.put("showOID", showEn?.showOID ?: null)
            // Only an explicit true marks entry from the seat picker; false and null both report
            // show_detail as the source page.
            jsonObject.put("fromPage", if (isModify == true) "show_pick_seat" else "show_detail")
            MFTrackUtils.track("display_page", jsonObject)
        }
    }

    //选择场次浏览结束
    fun hidePage(showEn: ShowEn?) {
        runCatching {
            val jsonObject = JSONObject()
            jsonObject.put("page", "show_choose_session")
            jsonObject.put("showOID", showEn?.showOID ?: null)
            MFTrackUtils.track("hide_page", jsonObject)
        }
    }

    //展示_日历
    fun displayElementCalendar(showEn: ShowEn?) {
        runCatching {
            val jsonObject = JSONObject()
            jsonObject.put("pitName", "show_calendar")
            jsonObject.put("fromPage", "show_choose_session")
            jsonObject.put("showOID", showEn?.showOID ?: null)
            MFTrackUtils.track("display_element", jsonObject)
        }
    }

    //展示_全部日历
    fun displayElementCalendarAll(showEn: ShowEn?) {
        runCatching {
            val jsonObject = JSONObject()
            jsonObject.put("pitName", "show_all_calendar")
            jsonObject.put("fromPage", "show_choose_session")
            jsonObject.put("showOID", showEn?.showOID ?: null)
            MFTrackUtils.track("display_element", jsonObject)
        }
    }

    //点击选择的天数
    fun clickDateSelector(showEn: ShowEn?, yearMonthDay: YearMonthDay?, showSessionEnList: List<ShowSessionV2En>?) {
        runCatching {
            val jsonObject = JSONObject()
            jsonObject.put("fromPage", "show_choose_session")
            // selectDate is whatever TimeMillisUtils.yearMonthDayToDay returns for the picked
            // date, and a null result leaves the key out.
            jsonObject.put("selectDate", TimeMillisUtils.yearMonthDayToDay(yearMonthDay) ?: null)
            jsonObject.put("showName", showEn?.showName ?: null)
            jsonObject.put("showOID", showEn?.showOID ?: null)
            // This counts only sessions that are both available and on sale or presale. For
            // example, three sessions, two of them available and one of those on sale, give 1. A
            // null list gives 0 rather than leaving the key out.
            val saleCount = showSessionEnList?.count { it.available && it.onSaleOrPreSale() } ?: 0
            jsonObject.put("saleCount", saleCount)
            MFTrackUtils.track("click_date_selector", jsonObject)
        }
    }

    //展示场次
    fun displayElementSession(showEn: ShowEn?, showSessionEnList: List<ShowSessionV2En>?) {
        runCatching {
            val jsonObject = JSONObject()
            jsonObject.put("pitName", "show_session")
            jsonObject.put("fromPage", "show_choose_session")
            jsonObject.put("showName", showEn?.showName ?: null)
            jsonObject.put("showOID", showEn?.showOID ?: null)
            // This uses the same counting rule as clickDateSelector, so both events report the
            // same saleCount for the same list.
            val saleCount = showSessionEnList?.count { it.available && it.onSaleOrPreSale() } ?: 0
            jsonObject.put("saleCount", saleCount)
            MFTrackUtils.track("display_element", jsonObject)
        }
    }

    //点击场次
    fun clickSessionSelector(showEn: ShowEn?, showSessionEn: ShowSessionV2En?) {
        runCatching {
            val jsonObject = JSONObject()
            jsonObject.put("fromPage", "show_choose_session")
            jsonObject.put("showName", showEn?.showName ?: null)
            jsonObject.put("showOID", showEn?.showOID ?: null)
            jsonObject.put("sessionName", showSessionEn?.sessionName ?: null)
            // The session's sessionId is sent under showSessionOID, the same key used by the seat
            // plan, final button and refund events.
            jsonObject.put("showSessionOID", showSessionEn?.sessionId ?: null)
            jsonObject.put("sessionStatus", showSessionEn?.sessionStatus ?: null)
            // areaType comes from the session's own getAreaTypeForTrack, and a null session or
            // null result leaves it out.
            jsonObject.put("areaType", showSessionEn?.getAreaTypeForTrack() ?: null)
            MFTrackUtils.track("click_session_selector", jsonObject)
        }
    }

    //展示选择场次中的座位图
    fun displayElementSessionSeatPlan(showEn: ShowEn?, showSessionEn: ShowSessionV2En?) {
        runCatching {
            val jsonObject = JSONObject()
            jsonObject.put("pitName", "show_session_seatplan")
            jsonObject.put("fromPage", "show_choose_session")
            jsonObject.put("showName", showEn?.showName ?: null)
            jsonObject.put("showOID", showEn?.showOID ?: null)
            jsonObject.put("sessionName", showSessionEn?.sessionName ?: null)
            jsonObject.put("showSessionOID", showSessionEn?.sessionId ?: null)
            MFTrackUtils.track("display_element", jsonObject)
        }
    }

    //点击最后的按钮
    fun clickFinalButton(showEn: ShowEn?, showSessionEn: ShowSessionV2En?, buttonName: String?) {
        runCatching {
            val jsonObject = JSONObject()
            jsonObject.put("fromPage", "show_choose_session")
            // The caller supplies the button label, so this one event covers whichever final
            // action the page shows.
            jsonObject.put("buttonName", buttonName ?: null)
            jsonObject.put("showOID", showEn?.showOID ?: null)
            jsonObject.put("showName", showEn?.showName ?: null)
            jsonObject.put("sessionName", showSessionEn?.sessionName ?: null)
            jsonObject.put("showSessionOID", showSessionEn?.sessionId ?: null)
            jsonObject.put("areaType", showSessionEn?.getAreaTypeForTrack() ?: null)
            MFTrackUtils.track("click_final_button", jsonObject)
        }
    }

    //点击退票政策
    fun clickRefundRules(showEn: ShowEn?, showSessionEn: ShowSessionV2En?) {
        runCatching {
            val jsonObject = JSONObject()
            jsonObject.put("fromPage", "show_choose_session")
            jsonObject.put("showOID", showEn?.showOID ?: null)
            jsonObject.put("showName", showEn?.showName ?: null)
            jsonObject.put("sessionName", showSessionEn?.sessionName ?: null)
            jsonObject.put("showSessionOID", showSessionEn?.sessionId ?: null)
            // This event carries the session identity but, unlike clickFinalButton, no areaType or
            // buttonName.
            MFTrackUtils.track("click_refund_rules", jsonObject)
        }
    }

    private fun defaultContext(): Context {
        return Lux.appContext
    }
}
