package com.weltavan.niumowang.show.showbooking.selectseatplan.contract

import android.content.Context
import android.os.Bundle
import com.chenenyu.router.Router
import com.weltavan.module.route.info.EnsureBuyPostInfo
import com.weltavan.niumowang.app.entity.api.ShowEn
import com.weltavan.niumowang.show.common.data.api.entity.SeatPlanSellerEn

/**
 * Pages the select-ticket screen opens: the order confirm page for a seller's ticket and the
 * seat map picture.
 */
class SeatPlanNavigator {

    fun gotoBuy(context: Context, view: SeatPlanView, seller: SeatPlanSellerEn?) {
        if (seller == null) return
        val showEn = view.getInitInfo()?.showEn
        val sessionEn = view.getCurrentSessionEn()
        val entity = EnsureBuyPostInfo.newInstance(
            view.getCurrentAdjacentSeat(), view.getCurrentTicketCount(), seller.ticketId,
            seller.showId ?: showEn?.showOID, seller.sessionId ?: sessionEn?.sessionId, showEn?.showName,
            sessionEn?.orderSeatPickingDisplayType
        )
        Router.build("order_confirm")
            .with("ensure:buy:orderitemv2", entity)
            .go(context)
    }

    fun gotoViewPicture(context: Context, showEn: ShowEn?, seatPlanUrl: String?) {
        // The seat map of the plan list comes first; the show's own seat picture is the fallback.
        val url = if (seatPlanUrl.isNullOrEmpty()) showEn?.seatPlanURL else seatPlanUrl
        if (url.isNullOrEmpty()) return
        val bundle = Bundle()
        bundle.putStringArrayList("imageList", arrayListOf(url))
        Router.build("app_view_image")
            .with(bundle)
            .go(context)
    }
}
