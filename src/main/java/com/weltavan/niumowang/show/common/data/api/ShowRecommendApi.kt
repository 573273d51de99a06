/*
 * Sends the two recent-view requests to the recommend service: each builds its URL with ApiV2Url,
 * posts a null body and hands the reply to the given listener.
 */
package com.weltavan.niumowang.show.common.data.api

import com.weltavan.module.api.entity.ShowV2En
import com.weltavan.module.network.ApiV2Url
import com.weltavan.module.network.MFHttpNet
import com.weltavan.module.network.callback.MFRespListener
import java.util.ArrayList

object ShowRecommendApi {

    fun searchRecentFind(httpNet: MFHttpNet?, callback: MFRespListener<ArrayList<ShowV2En>>?) {
        val apiUrl = ApiV2Url.getApiUrl("/mtl_recommendapi/buyer/recent_view/v1/find")
        // A null httpNet sends nothing, so the callback is never called.
        httpNet?.postJson(apiUrl, null, callback)
    }

    fun searchRecentClear(httpNet: MFHttpNet?, callback: MFRespListener<Any?>?) {
        val apiUrl = ApiV2Url.getApiUrl("/mtl_recommendapi/buyer/recent_view/v1/clear")
        httpNet?.postJson(apiUrl, null, callback)
    }
}
