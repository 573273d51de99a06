/*
 * Builds the URLs and parameter maps for coupon and audience requests and hands them to the given
 * MFHttpNet. Each method sends nothing when httpNet is null, and results reach the caller only
 * through the listener. Audience calls post JSON bodies, coupon queries put their parameters into
 * the URL with wrapParams, and coupon submissions post multipart forms. Several calls read the
 * current login user id from NMWAppManager at call time.
 */
package com.weltavan.niumowang.other.common.data.api

import com.weltavan.module.api.entity.CommonAudienceEn
import com.weltavan.module.network.ApiV2Url
import com.weltavan.module.network.MFHttpNet
import com.weltavan.module.network.callback.MFRespListener
import com.weltavan.module.utils.UrlStringUtils
import com.weltavan.niumowang.app.NMWAppManager
import com.weltavan.niumowang.app.entity.api.CouponEn
import com.weltavan.niumowang.other.common.data.entity.AudienceInitUpdateEn
import com.weltavan.niumowang.other.common.data.entity.CouponShowResultEn

object OtherApi {

    fun audienceInitUpdate(httpNet: MFHttpNet?, showSessionId: String?, listener: MFRespListener<AudienceInitUpdateEn>?) {
        val url: String = ApiV2Url.getApiUrl("/buyerapi/buyer/order/v1/audiences/init_update")
        val params: MutableMap<String, Any?> = HashMap()
        params["showSessionId"] = showSessionId
        httpNet?.postJson(url, params, listener)
    }

    fun audienceUpdate(httpNet: MFHttpNet?, orderId: String?, audienceEnList: List<CommonAudienceEn>?, listener: MFRespListener<AudienceInitUpdateEn>?) {
        val url: String = ApiV2Url.getApiUrl("/buyerapi/buyer/order/v1/audiences/update")
        val params: MutableMap<String, Any?> = HashMap()
        params["orderId"] = orderId
        // Only the ids are sent. A null list sends null, and an empty list sends an empty id list.
        params["audienceIdList"] = audienceEnList?.map { it.id }
        httpNet?.postJson(url, params, listener)
    }

    fun getSupportCoupons(httpNet: MFHttpNet?, showOID: String?, listener: MFRespListener<CouponShowResultEn>?) {
        // wrapParams appends showOID and userOID as the query.
        var url: String = ApiV2Url.getApiUrl("/couponapi/client/availableCoupon")
        val params: MutableMap<String, Any?> = HashMap()
        params["showOID"] = showOID
        params["userOID"] = NMWAppManager.get().loginUserId
        url = UrlStringUtils.wrapParams(url, params)
        httpNet?.getPure(url, listener)
    }

    fun receiveCoupons(httpNet: MFHttpNet?, showOID: String?, codeList: List<String>?, listener: MFRespListener<Any>?) {
        // The user id goes into the URL path through String.format rather than into the form body.
        // A null id would produce a path segment reading null.
        val url: String = ApiV2Url.getApiUrl(String.format("/couponapi/client/%s/coupons/codes", NMWAppManager.get().loginUserId))
        val params: MutableMap<String, Any?> = HashMap()
        params["showOID"] = showOID
        // stringList2String flattens the code list into one string before it is sent as the
        // proCodes field.
        params["proCodes"] = UrlStringUtils.stringList2String(codeList)
        httpNet?.postMultipart(url, params, listener)
    }

    fun addCoupon(httpNet: MFHttpNet?, couponCode: String?, listener: MFRespListener<Any>?) {
        val url: String = ApiV2Url.getApiUrl("/couponapi/coupons")
        val params: MutableMap<String, Any?> = HashMap()
        params["user"] = NMWAppManager.get().loginUserId
        params["code"] = couponCode
        httpNet?.postMultipart(url, params, listener)
    }

    /**
     * couponPageCode is sent as couponStatusCode, and offset and length page the results. For
     * example, offset 20 with length 10 asks for ten coupons starting at position 20.
     */
    fun fetchCouponList(httpNet: MFHttpNet?, couponPageCode: Int, offset: Int, length: Int, listener: MFRespListener<ArrayList<CouponEn>>?) {
        var url: String = ApiV2Url.getApiUrl("/couponapi/coupons")
        val params: MutableMap<String, Any?> = HashMap()
        params["user"] = NMWAppManager.get().loginUserId
        params["couponStatusCode"] = couponPageCode
        params["offset"] = offset
        params["length"] = length
        params["clientOID"] = "000"
        url = UrlStringUtils.wrapParams(url, params)
        httpNet?.get(url, listener)
    }
}
