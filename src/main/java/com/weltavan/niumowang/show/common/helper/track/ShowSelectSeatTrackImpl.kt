/*
 * Reports user actions on the seat-selection page to MFTrackUtils.track, one method per event,
 * each building an org.json payload inside runCatching so that any exception is swallowed. Most
 * methods read show data from provider.initInfo.showEn and session data from
 * provider.currentSessionEn, so they describe whatever session the provider holds at call time.
 * displayPage instead takes the show and init info directly, and clickChangeSession takes the
 * session as an argument. Counts fall back to 1 when the provider or its count is null, and null
 * values drop out of the payload. The object keeps no state of its own.
 */
package com.weltavan.niumowang.show.common.helper.track

import android.content.Context
import com.weltavan.module.Lux
import com.weltavan.module.api.entity.SelectSeatPickTicketEn
import com.weltavan.module.api.entity.ShowSessionV2En
import com.weltavan.module.route.info.SelectSeatInitInfo
import com.weltavan.module.third.track.MFTrackUtils
import com.weltavan.module.utils.MFStringUtils
import com.weltavan.niumowang.app.entity.api.ShowEn
import com.weltavan.niumowang.show.common.data.api.entity.SeatPlanV2En
import com.weltavan.niumowang.show.common.data.api.entityreq.SeatPickTicketReqEn
import com.weltavan.niumowang.show.common.data.api.entityreq.TicketSortTypeEnum
import com.weltavan.niumowang.show.showbooking.selectseat.helper.ISelectSeatProvider
import org.json.JSONObject

object ShowSelectSeatTrackImpl {

    // "display_page" "page"
    fun displayPage(showEn: ShowEn?, initInfo: SelectSeatInitInfo?) {
        runCatching {
            val jsonObject = JSONObject().apply {
                put("page", "show_pick_seat")
                put("showName", showEn?.showName)
                put("showOID", showEn?.showOID)
                // Session values come from the init info here, whereas hidePage reads the
                // provider's current session, so the two events name different sessions whenever
                // those two sources differ.
                put("sessionName", initInfo?.getSessionName())
                put("showSessionOID", initInfo?.getSessionId())
            }
            MFTrackUtils.track("display_page", jsonObject)
        }
    }

    fun hidePage(provider: ISelectSeatProvider?) {
        runCatching {
            val showEn = provider?.initInfo?.showEn
            val currentSessionEn = provider?.currentSessionEn
            val jsonObject = JSONObject().apply {
                put("page", "show_pick_seat")
                put("showName", showEn?.showName)
                put("showOID", showEn?.showOID)
                put("sessionName", currentSessionEn?.sessionName)
                put("showSessionOID", currentSessionEn?.sessionId)
            }
            MFTrackUtils.track("hide_page", jsonObject)
        }
    }

    fun clickChangeCount(provider: ISelectSeatProvider?) {
        runCatching {
            val showEn = provider?.initInfo?.showEn
            val currentSessionEn = provider?.currentSessionEn
            val jsonObject = JSONObject().apply {
                put("fromPage", "show_pick_seat")
                put("showName", showEn?.showName)
                put("showOID", showEn?.showOID)
                put("sessionName", currentSessionEn?.sessionName)
                put("showSessionOID", currentSessionEn?.sessionId)
                // supportAssist carries provider.currentAdjacentSeat; a null provider removes this
                // key, while count still falls back to 1.
                put("supportAssist", provider?.currentAdjacentSeat)
                put("count", provider?.currentTicketCount ?: 1)
                // areaType is the literal zone label in every event in this object, the same
                // string defaultAreaType returns for true.
                put("areaType", "选区域")
            }
            MFTrackUtils.track("click_change_count", jsonObject)
        }
    }

    fun clickChangeSession(provider: ISelectSeatProvider?, sessionEn: ShowSessionV2En?) {
        runCatching {
            val showEn = provider?.initInfo?.showEn
            val jsonObject = JSONObject().apply {
                put("fromPage", "show_pick_seat")
                put("showName", showEn?.showName)
                put("showOID", showEn?.showOID)
                // Session fields come from the sessionEn argument, not from
                // provider.currentSessionEn, so the event names the session that was picked.
                put("sessionName", sessionEn?.sessionName)
                put("showSessionOID", sessionEn?.sessionId)
            }
            MFTrackUtils.track("click_change_session", jsonObject)
        }
    }

    fun displayElementSeatList(
        provider: ISelectSeatProvider?,
        ticketCount: Int?,
        paramsFilterEn: SeatPickTicketReqEn?
    ) {
        runCatching {
            val showEn = provider?.initInfo?.showEn
            val currentSessionEn = provider?.currentSessionEn
            val jsonObject = JSONObject().apply {
                put("pitName", "seat_list")
                put("fromPage", "show_pick_seat")
                put("showName", showEn?.showName)
                put("showOID", showEn?.showOID)
                put("sessionName", currentSessionEn?.sessionName)
                put("showSessionOID", currentSessionEn?.sessionId)
                put("areaType", "选区域")
                // zoneIdList is passed to MFStringUtils.stringList2StringCommaNull even when the
                // filter is null, so that helper then receives a null list; its result becomes
                // zoneCode.
                put("zoneCode", MFStringUtils.stringList2StringCommaNull(paramsFilterEn?.zoneIdList))
                // sortType is the enum constant's name, e.g. TICKET_PRICE_ASC; a null filter or a
                // null sort type removes the key.
                put("sortType", paramsFilterEn?.ticketSortType?.name)
                // ticketCount from the argument and count from the provider are recorded
                // separately, each defaulting to 1 when null.
                put("ticketCount", ticketCount ?: 1)
                put("supportAssist", provider?.currentAdjacentSeat)
                put("count", provider?.currentTicketCount ?: 1)
                // displaySeatPlanOption defaults to false, so this key is present even without a
                // session, unlike orderSeatPickingDisplayType, which is dropped when null.
                put("displaySeatPlanOption", currentSessionEn?.displaySeatPlanOption ?: false)
                put("orderSeatPickingDisplayType", currentSessionEn?.orderSeatPickingDisplayType)
            }
            MFTrackUtils.track("display_element", jsonObject)
        }
    }

    //确认计划
    /**
     * ticketOID: 选中计划的oid
     * "click_choose_ticket"
     * */
    fun clickChooseTicket(
        provider: ISelectSeatProvider?,
        ticketOID: String?,
        paramsFilter: SeatPickTicketReqEn?
    ) {
        runCatching {
            val showEn = provider?.initInfo?.showEn
            val currentSessionEn = provider?.currentSessionEn
            val jsonObject = JSONObject().apply {
                // This event uses show_pick_seatplan as fromPage, while the other events in this
                // object use show_pick_seat.
                put("fromPage", "show_pick_seatplan")
                put("showName", showEn?.showName)
                put("showOID", showEn?.showOID)
                put("sessionName", currentSessionEn?.sessionName)
                put("showSessionOID", currentSessionEn?.sessionId)
                put("areaType", "选区域")
                put("zoneCode", MFStringUtils.stringList2StringCommaNull(paramsFilter?.zoneIdList))
                put("sortType", paramsFilter?.ticketSortType?.name)
                put(
                    "sortDisplay",
                    if (paramsFilter?.ticketSortType == TicketSortTypeEnum.TICKET_PRICE_ASC) {
                        "价格优先"
                    } else {
                        "座位优先"
                    }
                )
                put("ticketOID", ticketOID)
                put("supportAssist", provider?.currentAdjacentSeat)
                put("count", provider?.currentTicketCount ?: 1)
            }
            MFTrackUtils.track("click_choose_ticket", jsonObject)
        }
    }

    //选座页-计划规则 "click_seatplan_rule"
    fun clickSeatPlanRule(provider: ISelectSeatProvider?, ticket: SelectSeatPickTicketEn?) {
        runCatching {
            val showEn = provider?.initInfo?.showEn
            val currentSessionEn = provider?.currentSessionEn
            val jsonObject = JSONObject().apply {
                put("fromPage", "show_pick_seat")
                put("showName", showEn?.showName)
                put("showOID", showEn?.showOID)
                put("sessionName", currentSessionEn?.sessionName)
                put("showSessionOID", currentSessionEn?.sessionId)
                // ticketOID and zoneName describe the tapped ticket; a null ticket leaves only the
                // show and session keys.
                put("ticketOID", ticket?.ticketId)
                put("zoneName", ticket?.zoneName)
            }
            MFTrackUtils.track("click_seatplan_rule", jsonObject)
        }
    }

    //选座页-展示更大座位列表 "show_full_seat_list"
    fun showFullSeatList(provider: ISelectSeatProvider?) {
        runCatching {
            val showEn = provider?.initInfo?.showEn
            val currentSessionEn = provider?.currentSessionEn
            val jsonObject = JSONObject().apply {
                put("fromPage", "show_pick_seat")
                put("showName", showEn?.showName)
                put("showOID", showEn?.showOID)
                put("sessionName", currentSessionEn?.sessionName)
                put("showSessionOID", currentSessionEn?.sessionId)
            }
            MFTrackUtils.track("show_full_seat_list", jsonObject)
        }
    }

    //选座页-切换票种
    fun showChooseSeatPlan(provider: ISelectSeatProvider?) {
        runCatching {
            val showEn = provider?.initInfo?.showEn
            val currentSessionEn = provider?.currentSessionEn
            val jsonObject = JSONObject().apply {
                put("fromPage", "show_pick_seat")
                // Sent as display_page with page show_choose_seatplan plus a fromPage, so opening
                // the plan picker is reported as a page view rather than as a click.
                put("page", "show_choose_seatplan")
                put("showName", showEn?.showName)
                put("showOID", showEn?.showOID)
                put("sessionName", currentSessionEn?.sessionName)
                put("showSessionOID", currentSessionEn?.sessionId)
                put("supportAssist", provider?.currentAdjacentSeat)
                put("count", provider?.currentTicketCount ?: 1)
            }
            MFTrackUtils.track("display_page", jsonObject)
        }
    }

    //选座页-切换票种-筛选票种 "click_seatplan_filters"
    fun clickSeatPlanFilter(provider: ISelectSeatProvider?, planEn: SeatPlanV2En?) {
        runCatching {
            val showEn = provider?.initInfo?.showEn
            val currentSessionEn = provider?.currentSessionEn
            val jsonObject = JSONObject().apply {
                put("fromPage", "show_pick_seat")
                put("showName", showEn?.showName)
                put("showOID", showEn?.showOID)
                put("sessionName", currentSessionEn?.sessionName)
                put("showSessionOID", currentSessionEn?.sessionId)
                put("supportAssist", provider?.currentAdjacentSeat)
                put("count", provider?.currentTicketCount ?: 1)
                // seatPlanOID and seatPlanName identify the tapped filter option, added to the
                // same show, session, assist and count keys that showChooseSeatPlan sends.
                put("seatPlanOID", planEn?.seatPlanOID)
                put("seatPlanName", planEn?.seatPlanName)
            }
            MFTrackUtils.track("click_seatplan_filters", jsonObject)
        }
    }

    /**
     * Maps the flag to an area-type label: true gives 选区域, false gives 选票面.
     */
    fun defaultAreaType(isZoneAreaType: Boolean): String {
        return if (isZoneAreaType) {
            "选区域"
        } else {
            "选票面"
        }
    }

    private fun defaultContext(): Context {
        return Lux.appContext
    }
}
