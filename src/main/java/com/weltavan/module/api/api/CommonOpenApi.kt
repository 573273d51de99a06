/*
 * Wraps open API endpoints on MFHttpNet: express tracking, system properties for the current site
 * city, and sending login verify codes. getExpressInfo calls getPure with its own listener, which
 * unwraps an ExpressDetailResultEn envelope and passes only its result to the caller on success,
 * or the statusCode and comments as a failure. systemProperty reads the current site from
 * SitePureManager at call time, so after a city switch the next request carries the new city.
 */
package com.weltavan.module.api.api

import com.weltavan.module.api.entity.ExpressDetailEn
import com.weltavan.module.api.entity.ExpressDetailResultEn
import com.weltavan.module.api.entity.VerifyCodeResultEn
import com.weltavan.module.manager.location.SitePureManager
import com.weltavan.module.network.ApiNetCode
import com.weltavan.module.network.ApiV2Url
import com.weltavan.module.network.MFHttpNet
import com.weltavan.module.network.callback.MFRespListener
import com.weltavan.module.utils.UrlStringUtils

import java.util.HashMap
import java.util.LinkedHashMap

// 公共部分的接口；在切换城市后会遇到 siteCityOID 的情况，该情况放在这里
object CommonOpenApi {

    /**
     * 查询快递信息
     */
    fun getExpressInfo(
        httpNet: MFHttpNet?,
        expressCom: String?,
        expressNumber: String?,
        listener: MFRespListener<ExpressDetailEn?>?
    ) {
        val url = ApiV2Url.getApiUrl("/openapi/express")
        val map = LinkedHashMap<String, Any?>().apply {
            put("expressCom", expressCom)
            put("expressNumber", expressNumber)
        }
        val wrapParams = UrlStringUtils.wrapParams(url, map)
        httpNet?.getPure(
            wrapParams,
            object : MFRespListener<ExpressDetailResultEn?>() {
                override fun onSuccess(response: ExpressDetailResultEn?) {
                    // Success needs a non-null statusCode equal to ApiNetCode.SUCCESS. A null
                    // response or null statusCode goes to the failure branch with code 0 and a
                    // null error.
                    if (response?.statusCode != null && response.statusCode == ApiNetCode.SUCCESS) {
                        // On success with no caller listener, the result is simply discarded.
                        listener ?: return
                        listener.onSuccess(response.result)
                    } else {
                        listener?.onFailure(
                            response?.statusCode ?: 0, response?.comments, null
                        )
                    }
                }

                override fun onFailure(statusCode: Int, reason: String?, error: Throwable?) {
                    // Runs the base handler first, then hands the same status, reason and error to
                    // the caller's listener.
                    super.onFailure(statusCode, reason, error)
                    listener?.onFailure(statusCode, reason, error)
                }
            })
    }

    fun <T> systemProperty(httpNet: MFHttpNet?, listener: MFRespListener<T>?) {
        val siteEn = SitePureManager.instance.getCurrentSiteEn()
        // The site city OID is formatted into the query string before getApiUrl resolves the path.
        val param = "/openapi/system/properties?siteCityOID=%s".format(siteEn.siteCityOID)
        val url = ApiV2Url.getApiUrl(param)
        httpNet?.get(url, listener)
    }

    fun sendVerifyCode(
        httpNet: MFHttpNet?,
        cellphone: String?,
        photoCode: String?,
        listener: MFRespListener<VerifyCodeResultEn?>?
    ) {
        val url = ApiV2Url.getApiUrl("/openapi/pub/verify_codes/v1/send")
        val map = HashMap<String, Any?>()
        map["bizCode"] = "MTL"
        map["verifyCodeUseType"] = "USER_LOGIN"
        // The cellphone is AES-encrypted through ApiV2Url before sending. bizCode and
        // verifyCodeUseType are fixed, so this only requests login codes.
        map["encryptedCellphone"] = ApiV2Url.encryptAES(cellphone)

        // The photoCode field is left out entirely when it is null or empty, for example on a
        // first attempt made before any picture code was asked for.
        if (!photoCode.isNullOrEmpty()) {
            map["photoCode"] = photoCode
        }

        httpNet?.postMultipart(url, map, listener)
    }

}
