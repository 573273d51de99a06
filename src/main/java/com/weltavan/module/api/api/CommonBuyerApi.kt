/*
 * Builds buyer-side API requests. Each function resolves a path through ApiV2Url.getApiUrl, puts
 * its arguments into a LinkedHashMap and hands the request to the given MFHttpNet, which delivers
 * the parsed result to the MFRespListener. GET calls fold the parameters into the query string
 * with UrlStringUtils.wrapParams, while POST calls send the map as a multipart form or a JSON
 * body. Every call does nothing when httpNet is null, and null arguments are still put into the
 * map.
 */
package com.weltavan.module.api.api

import com.google.gson.JsonObject
import com.weltavan.module.api.apiconst.IMSupplyConst
import com.weltavan.module.api.entity.CommonAudienceEn
import com.weltavan.module.commonui.dialog.presalewecom.PresaleWeComGuidePrepareEn
import com.weltavan.module.network.ApiV2Url
import com.weltavan.module.network.MFHttpNet
import com.weltavan.module.network.callback.MFRespListener
import com.weltavan.module.utils.UrlStringUtils
import com.weltavan.niumowang.app.entity.api.AddressEn
import com.weltavan.niumowang.app.entity.api.CustomerService
import com.weltavan.niumowang.app.entity.api.RelayNumberEn
import com.weltavan.niumowang.user.entity.api.PhotoCodeEn

import java.util.ArrayList
import java.util.LinkedHashMap

// 公共部分的接口
object CommonBuyerApi {

    //获取IM客服
    fun imCustomerService(
        httpNet: MFHttpNet?,
        orderId: String?,
        callback: MFRespListener<CustomerService>?
    ) {
        val url = ApiV2Url.getApiUrl("/buyerapi/buyer/v1/im/customer_service")
        val map = LinkedHashMap<String, Any?>().apply {
            put("orderId", orderId)
            // The IM supplier type comes from IMSupplyConst, not from the caller.
            put("imSupplierType", IMSupplyConst.imSupplierType)
        }
        val wrapParams = UrlStringUtils.wrapParams(url, map)
        httpNet?.get(wrapParams, callback)
    }

    //中介号查询
    fun queryZjh(
        httpNet: MFHttpNet?,
        orderId: String?,
        callback: MFRespListener<RelayNumberEn>?
    ) {
        val url = ApiV2Url.getApiUrl("/buyerapi/buyer/pub/v2/seller_supply/zjh/query")
        val map = LinkedHashMap<String, Any?>().apply {
            put("orderId", orderId)
        }
        // Unlike imCustomerService, the order id goes in a multipart body rather than the query
        // string.
        httpNet?.postMultipart(url, map, callback)
    }

    /**
     * 收货地址的更新
     */
    fun addressUpdate(
        httpNet: MFHttpNet?,
        orderId: String?,
        type: String?,
        addressEn: AddressEn?,
        callback: MFRespListener<Any>?
    ) {
        val url = ApiV2Url.getApiUrl("/buyerapi/buyer/order/v1/address/update")

        val map = LinkedHashMap<String, Any?>().apply {
            put("orderId", orderId)
            put("type", type)
        }
        try {
            //addressPost参数值用json
            val addressJson = JsonObject().apply {
                addProperty("encryptedReceiver", addressEn?.encryptedClientName)
                addProperty("encryptedCellphone", addressEn?.encryptedCellphone)
                addProperty("province", addressEn?.provinceCode)
                addProperty("city", addressEn?.cityCode)
                addProperty("district", addressEn?.districtCode)
                addProperty("encryptedAddress", addressEn?.encryptedDetailAddress)
            }
            // The address object is stored under addressPost, next to orderId and type in the same
            // JSON body.
            map["addressPost"] = addressJson
        } catch (e: Exception) {
        }
        // The request is sent even if building addressPost threw; in that case the map holds only
        // orderId and type.
        httpNet?.postJson(url, map, callback)
    }

    /**
     * 常用观演人列表
     */
    fun commonUserAudiences(
        httpNet: MFHttpNet?,
        sessionId: String?,
        orderType: String?,
        callback: MFRespListener<ArrayList<CommonAudienceEn>?>?
    ) {
        val url = ApiV2Url.getApiUrl("/buyerapi/buyer/v1/user_audiences/common")

        val map = LinkedHashMap<String, Any?>().apply {
            put("sessionId", sessionId)
            put("orderType", orderType)
        }

        httpNet?.postJson(url, map, callback)
    }

    /**
     * 企业微信福利官引流准备：是否需要先绑定微信，及福利官的二维码图片
     */
    fun prepareDiversion(
        httpNet: MFHttpNet?,
        scene: String?,
        sceneConfigId: String?,
        showId: String?,
        locationCityId: String?,
        appId: String?,
        code: String?,
        callback: MFRespListener<PresaleWeComGuidePrepareEn?>?
    ) {
        val url = ApiV2Url.getApiUrl("/buyerapi/buyer/v1/wecom_diversion/prepare")
        // appId and code are null until WeChat authorized; the retry after authorizing carries both.
        val map = LinkedHashMap<String, Any?>().apply {
            put("scene", scene)
            put("sceneConfigId", sceneConfigId)
            put("showId", showId)
            put("locationCityId", locationCityId)
            put("appId", appId)
            put("code", code)
        }
        httpNet?.postJson(url, map, callback)
    }

    /**
     * The picture code a buyer types in before seeing a seller's certifications.
     */
    fun sellerCertificationPhotoCode(httpNet: MFHttpNet?, sellerOID: String?, listener: MFRespListener<PhotoCodeEn>?) {
        // String.format puts sellerOID into the path, so a null id becomes the literal text null
        // in the URL.
        val requestUrl = ApiV2Url.getApiUrl(String.format("/buyerapi/buyer/seller/%s/certifications/photo_code", sellerOID))
        httpNet?.get(requestUrl, listener)
    }

    /**
     * A seller's certification pictures (their URLs), shown once the picture code is right.
     */
    fun sellerCertifications(httpNet: MFHttpNet?, sellerOID: String?, orderAgreementId: String?, photoCode: String?, listener: MFRespListener<ArrayList<String>>?) {
        val map = LinkedHashMap<String, Any?>()
        map["orderAgreementId"] = orderAgreementId
        map["photoCode"] = photoCode
        // Uses the same seller path as the photo-code call plus the certifications segment, with
        // orderAgreementId and the buyer-typed photoCode appended as query parameters.
        val requestUrl = UrlStringUtils.wrapParams(ApiV2Url.getApiUrl(String.format("/buyerapi/buyer/seller/%s/certifications", sellerOID)), map)
        httpNet?.get(requestUrl, listener)
    }
}
