/*
 * Wraps three buyer-member endpoints: each call builds a URL from a fixed path, puts any arguments
 * in a map and posts it as JSON through the given MFHttpNet. The typed listener receives the
 * reply. Nothing is stored between calls, so they can run in any order. When httpNet is null, no
 * request is made and the listener is never called.
 */
package com.weltavan.module.api.api

import com.weltavan.module.api.entity.CommonBoolResultEn
import com.weltavan.module.api.entity.WeiBanCheckTagEn
import com.weltavan.module.api.entity.WeiBanMarkTagEn
import com.weltavan.module.network.ApiV2Url
import com.weltavan.module.network.MFHttpNet
import com.weltavan.module.network.callback.MFRespListener

object CommonPrimeApi {

    /**
     * 微信打标签
     */
    fun markWeiBanTag(httpNet: MFHttpNet?, appId: String?, code: String?, listener: MFRespListener<WeiBanMarkTagEn>?) {
        val url = ApiV2Url.getApiUrl("/mtl_primeapi/buyer/member/v1/weiban_mark_tag")
        val params: MutableMap<String, Any?> = HashMap()
        // appId and code are put in the map even when they are null.
        params["appId"] = appId
        params["code"] = code
        httpNet?.postJson(url, params, listener)
    }

    fun existWxBind(httpNet: MFHttpNet?, listener: MFRespListener<WeiBanCheckTagEn>?) {
        val url = ApiV2Url.getApiUrl("/mtl_primeapi/buyer/member/v1/exist_weixin_bind")
        // An empty parameter map is still passed for endpoints that take no arguments.
        val params = HashMap<String, Any?>()
        httpNet?.postJson(url, params, listener)
    }

    fun contactCustomerService(httpNet: MFHttpNet?, listener: MFRespListener<CommonBoolResultEn>?) {
        val url = ApiV2Url.getApiUrl("/mtl_primeapi/buyer/member/v1/contact_customer_service")
        val params = HashMap<String, Any?>()
        httpNet?.postJson(url, params, listener)
    }

}
