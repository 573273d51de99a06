/*
 * Builds one JSON payload for each select-ticket page event and hands it to MFTrackUtils.track
 * under the event's name. Every payload starts from sessionInfo, which holds the session's show
 * and session names and ids. It then adds either "page" or "fromPage" set to show_select_ticket,
 * plus the event's own fields. Methods that take a SeatPlanView read the current session, seat
 * plan, ticket count and adjacent-seat choice from it when the call happens, so the payload
 * matches the view's state as the event fires. The object keeps no state between calls.
 */
package com.weltavan.niumowang.show.common.helper.track

import com.weltavan.module.api.entity.SeatPlanV2En
import com.weltavan.module.api.entity.ShowSessionV2En
import com.weltavan.module.third.track.MFTrackUtils
import com.weltavan.niumowang.show.common.data.api.entity.SeatPlanSellerEn
import com.weltavan.niumowang.show.showbooking.selectseatplan.contract.SeatPlanView
import org.json.JSONObject

/**
 * Select-ticket (票档) page tracking. As in the other track objects, runCatching swallows any
 * failure so tracking never breaks the page.
 */
object SeatPlanTracker {
    private const val PAGE = "show_select_ticket"

    /**
     * Each call returns a new JSONObject, so callers can add keys without affecting other events.
     * With a null session every value is null, and org.json's put with a null value removes the
     * key rather than storing it, so a null session gives an empty object.
     */
    private fun sessionInfo(sessionEn: ShowSessionV2En?) = JSONObject().apply {
        put("showName", sessionEn?.showName)
        put("showOID", sessionEn?.showId)
        put("sessionName", sessionEn?.sessionName)
        put("showSessionOID", sessionEn?.sessionId)
    }

    fun displayPage(sessionEn: ShowSessionV2En?) {
        runCatching {
            // The display and hide events tag the page with "page", while the click events below
            // use "fromPage".
            MFTrackUtils.track("display_page", sessionInfo(sessionEn).put("page", PAGE))
        }
    }

    fun hidePage(sessionEn: ShowSessionV2En?) {
        runCatching {
            MFTrackUtils.track("hide_page", sessionInfo(sessionEn).put("page", PAGE))
        }
    }

    fun clickChangeSession(sessionEn: ShowSessionV2En?) {
        runCatching {
            MFTrackUtils.track("click_change_session", sessionInfo(sessionEn).put("fromPage", PAGE))
        }
    }

    fun clickChangeCount(view: SeatPlanView?) {
        runCatching {
            // A null view makes all of its getters yield null, so those keys are left out and only
            // fromPage remains.
            val jsonObject = sessionInfo(view?.getCurrentSessionEn()).apply {
                put("fromPage", PAGE)
                put("count", view?.getCurrentTicketCount())
                put("adjacentSeat", view?.getCurrentAdjacentSeat())
            }
            MFTrackUtils.track("click_change_count", jsonObject)
        }
    }

    /**
     * The caller passes availableCount and firstLoad in, because the view's getters do not supply
     * them; only the session comes from the view.
     */
    fun displayElementSeatPlan(view: SeatPlanView?, availableCount: Int, firstLoad: Boolean) {
        runCatching {
            val jsonObject = sessionInfo(view?.getCurrentSessionEn()).apply {
                put("page", PAGE)
                put("element", "seat_plan")
                put("availableCount", availableCount)
                put("firstLoad", firstLoad)
            }
            MFTrackUtils.track("display_element", jsonObject)
        }
    }

    fun displayElementSeatList(view: SeatPlanView?, sellerCount: Int) {
        runCatching {
            val jsonObject = sessionInfo(view?.getCurrentSessionEn()).apply {
                put("page", PAGE)
                put("element", "seat_list")
                // This key is dropped when the view has no current seat plan. The seller count is
                // the caller's number, not read from the view.
                put("seatPlanOID", view?.getCurrentSeatPlan()?.seatPlanOID)
                put("sellerCount", sellerCount)
            }
            MFTrackUtils.track("display_element", jsonObject)
        }
    }

    fun clickChooseTicket(view: SeatPlanView?, ticketId: String?) {
        runCatching {
            val jsonObject = sessionInfo(view?.getCurrentSessionEn()).apply {
                put("fromPage", PAGE)
                put("seatPlanOID", view?.getCurrentSeatPlan()?.seatPlanOID)
                put("ticketOID", ticketId)
                put("count", view?.getCurrentTicketCount())
            }
            MFTrackUtils.track("click_choose_ticket", jsonObject)
        }
    }

    /**
     * Takes the session, seat plan and seller directly instead of a SeatPlanView, so the event can
     * be sent for a seller row without reading the view's current selection.
     */
    fun clickSeatPlanRule(sessionEn: ShowSessionV2En?, seatPlan: SeatPlanV2En?, seller: SeatPlanSellerEn?) {
        runCatching {
            val jsonObject = sessionInfo(sessionEn).apply {
                put("fromPage", PAGE)
                put("seatPlanOID", seatPlan?.seatPlanOID)
                put("ticketOID", seller?.ticketId)
            }
            MFTrackUtils.track("click_seat_plan_rule", jsonObject)
        }
    }
}
