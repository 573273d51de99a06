/*
 * Fetches a show's transfer sessions and a session's seat plans with GET requests through the
 * given MFHttpNet, with the id formatted into the path.
 */
package com.weltavan.niumowang.transfer.common.data.api

import com.weltavan.module.network.ApiV2Url
import com.weltavan.module.network.MFHttpNet
import com.weltavan.module.network.callback.MFRespListener
import com.weltavan.niumowang.transfer.entity.api.TransferSeatplanEn
import com.weltavan.niumowang.transfer.entity.api.TransferSessionEn

object TransferShowApi {
    //获取curShow转让场次
    fun transferSessionList(httpNet: MFHttpNet?,showId: String?, listener: MFRespListener<ArrayList<TransferSessionEn>>?) {
        // A null showId becomes the path segment "null" because of String.format; no query
        // parameters or user id are sent.
        val url = ApiV2Url.getApiUrl(String.format("/showapi/transfer/show/%s/session", showId))
        httpNet?.get(url, listener)
    }

    //获取curSession转让票档
    fun transferSeatPlanList(httpNet: MFHttpNet?,showSessionId: String?, listener: MFRespListener<ArrayList<TransferSeatplanEn>>?) {
        // Takes a session id rather than a show id and, like the session call, sends only the
        // path.
        val url = ApiV2Url.getApiUrl(String.format("/showapi/transfer/show/session/%s/seatPlan", showSessionId))
        httpNet?.get(url, listener)
    }
}
