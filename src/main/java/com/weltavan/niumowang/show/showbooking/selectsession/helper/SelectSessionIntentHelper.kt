/*
 * Handles leaving the session screen in three ways: on to seat selection, to an overseas web seat
 * page, or back to the caller with a modified session. Each reads the current choice either from
 * ISelectSessionDataProvider or from explicit arguments, and an invalid choice stops with a toast
 * before any navigation happens.
 */
package com.weltavan.niumowang.show.showbooking.selectsession.helper

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.chenenyu.router.Router
import com.weltavan.module.api.entity.ShowSessionV2En
import com.weltavan.module.network.HtmlV2Url
import com.weltavan.module.route.info.SelectSeatInitInfo
import com.weltavan.module.route.info.SelectSessionReloadInfo
import com.weltavan.module.view.toast.LuxToast
import com.weltavan.niumowang.show.showbooking.selectseat.SelectSeatActivity

class SelectSessionIntentHelper {

    fun gotoNext(activity: Activity?, dataProvider: ISelectSessionDataProvider?) {
        val showEn = dataProvider?.initInfo?.showEn
        val showSessionV2En = dataProvider?.currentShowSessionEn
        // A missing provider, show or session and an unavailable session share one toast; this
        // check runs first because the reads below rely on dataProvider being non-null.
        if (dataProvider == null || showEn == null || showSessionV2En == null || !showSessionV2En.available) {
            LuxToast.showToast("请先选择场次")
            return
        }
        val ticketCount = dataProvider.currentTicketCount
        val isAdjacentSeat = dataProvider.currentIsAdjacentSeat
        if (ticketCount <= 0) {
            LuxToast.showToast("请先选择数量")
            return
        }
        val selectSeatInitInfo = SelectSeatInitInfo.newInstance(showEn, showSessionV2En, ticketCount, isAdjacentSeat, false)
        // The seat screen is launched before this activity finishes; with a null activity, finish
        // is skipped.
        SelectSeatActivity.launch(activity, selectSeatInitInfo)
        activity?.finish()
    }

    fun gotoOversea(context: Context, dataProvider: ISelectSessionDataProvider) {
        val feignHostUrl = dataProvider.initInfo?.overseaHostUrl
        val idStr = dataProvider.initInfo?.showEn?.showOID
        val sessionId = dataProvider.currentShowSessionEn?.sessionId
        // Host, show id and session id may each be null and are handed to HtmlV2Url as they are.
        val url = HtmlV2Url.getOverseaSeat(feignHostUrl, idStr, sessionId)
        Router.build("home_web_oversea")
            .with("data:url", url)
            .go(context)
    }

    fun confirmSessionModify(activity: Activity?, sessionEn: ShowSessionV2En?, ticketCount: Int, adjacentSeat: Boolean) {
        if (sessionEn == null) {
            LuxToast.showToast("请选择场次")
            return
        }
        if (!sessionEn.available) {
            LuxToast.showToast("该场次已售罄")
            return
        }
        val reloadInfo = SelectSessionReloadInfo.newBySession(sessionEn, ticketCount, adjacentSeat)
        val intent = Intent()
        // The caller reads the reload info under this key once the activity finishes with
        // RESULT_OK.
        intent.putExtra("select:session:data:reload", reloadInfo)
        activity?.setResult(Activity.RESULT_OK, intent)
        activity?.finish()
    }
}
