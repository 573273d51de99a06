/*
 * Searches transfer shows by keyword with offset and length paging, posting a JSON body through
 * the given MFHttpNet; a null httpNet sends nothing.
 */
package com.weltavan.niumowang.transfer.common.data.api

import com.weltavan.module.network.ApiV2Url
import com.weltavan.module.network.MFHttpNet
import com.weltavan.module.network.callback.MFRespListener
import com.weltavan.niumowang.app.NMWAppManager
import com.weltavan.niumowang.transfer.entity.api.TransferShowEn

object TransferRecommendApi {

    //搜索转让演出
    fun loadSearchTransferShow(httpNet: MFHttpNet?, keyword: String?,offset: Int?,length: Int?, listener: MFRespListener<ArrayList<TransferShowEn>>?){
        val url= ApiV2Url.getApiUrl("/mtl_recommendapi/pub/search/v1/transfer_show")
        val params = hashMapOf<String,Any?>()
        params["offset"] = offset
        params["length"] = length
        // Takes the city from the device location rather than from the current site that
        // TransferApi uses; nullable offset, length and keyword are still sent as keys.
        params["cityId"] = NMWAppManager.get().getLocationCityOID()
        params["keyword"] = keyword
        httpNet?.postJson(url, params, listener)
    }

}
