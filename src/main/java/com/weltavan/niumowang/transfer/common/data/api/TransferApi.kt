/*
 * Builds the request URLs for listing, pricing, creating and updating transfer orders, and sends
 * them through a caller-supplied MFHttpNet, which reports the result to a listener typed to the
 * expected entity. Some methods forward a map the caller built. Others assemble the parameters
 * from their arguments or from NMWAppManager, which supplies the current site and the logged-in
 * user id. GET calls put their parameters into the query string with UrlStringUtils.wrapParams,
 * while POST calls send them as a JSON or multipart body. The object keeps no state, so the calls
 * can be made in any order.
 */
package com.weltavan.niumowang.transfer.common.data.api

import com.weltavan.module.network.ApiV2Url
import com.weltavan.module.network.MFHttpNet
import com.weltavan.module.network.callback.MFRespListener
import com.weltavan.module.utils.UrlStringUtils
import com.weltavan.niumowang.app.NMWAppManager
import com.weltavan.niumowang.transfer.common.data.entity.PreTransferOrderEn
import com.weltavan.niumowang.transfer.common.data.entity.PreTransferOrderPriceEn
import com.weltavan.niumowang.transfer.entity.api.TransferOrderEn
import com.weltavan.niumowang.transfer.entity.api.TransferShowEn

object TransferApi {
    /**
     * Because of the safe call, a null httpNet sends nothing and the callback is never invoked;
     * the same holds for every method here.
     */
    fun preTransferOrder(httpNet: MFHttpNet?, params: HashMap<String, Any?>?, callback: MFRespListener<PreTransferOrderEn>?) {
        val url = ApiV2Url.getApiUrl("/orderapi/pretransferorder")
        httpNet?.postMultipart(url,params,callback)
    }
    fun preTransferOrderPrice(httpNet: MFHttpNet?, orderId: String?, transferPrice: Double?, callback: MFRespListener<PreTransferOrderPriceEn>?) {
        val url = ApiV2Url.getApiUrl("/buyerapi/buyer/direct_transfer/v1/pricing")
        // A null orderId or transferPrice is still stored as a key with a null value, so both keys
        // are always in the JSON body.
        val  params= hashMapOf<String,Any?>()
        params["orderId"] = orderId
        params["transferPrice"] = transferPrice
        httpNet?.postJson(url, params, callback)
    }
    fun transferOrderUpdate(httpNet: MFHttpNet?, params: HashMap<String, Any?>?, listener: MFRespListener<TransferOrderEn>?) {
        val url = ApiV2Url.getApiUrl("/orderapi/buyer/transferorder/v2/update")
        httpNet?.postJson(url,params,listener)
    }
    fun transferOrderNormal(httpNet: MFHttpNet?, params: HashMap<String, Any?>?, listener: MFRespListener<TransferOrderEn>?) {
        val url = ApiV2Url.getApiUrl("/orderapi/buyer/transferorder/v2/create")
        httpNet?.postJson(url,params,listener)
    }
    fun transferOrderQuick(httpNet: MFHttpNet?, params: HashMap<String, Any?>?, listener: MFRespListener<TransferOrderEn>?) {
        // Uses a multipart body like preTransferOrder, unlike the JSON create and update calls.
        val url = ApiV2Url.getApiUrl("/orderapi/directOrder")
        httpNet?.postMultipart(url,params,listener)
    }
    fun transferRecentShow(httpNet: MFHttpNet?,offset: Int,length: Int, listener: MFRespListener<ArrayList<TransferShowEn>>?) {
        val siteEn= NMWAppManager.get().currentSite
        // The site OID goes into the path, while its city OID goes into the query; String.format
        // turns a null siteOID into the literal segment "null".
        val url= ApiV2Url.getApiUrl(String.format("/showapi/site/%s/transfer/recentShows",siteEn.siteOID))
        val params = hashMapOf<String,Any>()
        params["siteCityOID"] = siteEn.siteCityOID
        params["offset"] = offset
        params["length"] = length
        val fullUrl= UrlStringUtils.wrapParams(url, params)
        httpNet?.get(fullUrl,listener)
    }
    fun transferOrderList(httpNet: MFHttpNet?, offset: Int, length: Int, listener: MFRespListener<ArrayList<TransferOrderEn>>?) {
        val url = ApiV2Url.getApiUrl("/orderapi/transferorder")
        // linkedMapOf keeps insertion order (userOID, offset, length), whereas the hashMapOf in
        // transferRecentShow gives no order guarantee.
        val params = linkedMapOf<String,Any>()
        params["userOID"] = NMWAppManager.get().loginUserId
        params["offset"] = offset
        params["length"] = length
        val fullUrl = UrlStringUtils.wrapParams(url,params)
        httpNet?.get(fullUrl,listener)
    }
}
