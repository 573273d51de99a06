/*
 * Builds the requests for the user account endpoints. Each function resolves a path with
 * ApiV2Url.getApiUrl, fills a parameter map and sends it through the caller's MFHttpNet, which
 * reports back to the given listener. Nothing is returned, and when httpNet is null no request is
 * made and the listener is never called. Paths that need the user id read loginUserId from
 * NMWAppManager at call time. Requests send their fields in one of three ways: as a multipart
 * form, as a JSON body, or appended to the URL of a GET.
 */
package com.weltavan.niumowang.user.common.data.api

import com.weltavan.module.MFAccountService
import com.weltavan.module.api.entity.AgreementsItemEn
import com.weltavan.module.network.ApiV2Url
import com.weltavan.module.network.MFHttpNet
import com.weltavan.module.network.callback.MFRespListener
import com.weltavan.module.network.constant.VerifyCodeUseType
import com.weltavan.module.utils.UrlStringUtils
import com.weltavan.niumowang.app.NMWAppManager
import com.weltavan.niumowang.app.entity.api.CurrentPrimeEn
import com.weltavan.niumowang.app.entity.api.UserEn
import com.weltavan.niumowang.user.common.data.entity.ImageVerifyEn
import com.weltavan.niumowang.user.common.data.entity.LoginWhConfig
import com.weltavan.niumowang.user.common.data.entity.UserInfoEn
import com.weltavan.niumowang.user.common.data.entity.UserPointTotalEn
import com.weltavan.niumowang.user.common.data.entity.UserTradeCount
import com.weltavan.niumowang.user.entity.api.SmsCodeEn
import com.weltavan.niumowang.user.entity.api.UserDetailInfoEn

object UserApi {
    fun loginOneKey(
        httpNet: MFHttpNet?,
        oneKeyToken: String?,
        agreementsEns: List<AgreementsItemEn>?,
        listener: MFRespListener<UserEn?>?
    ) {
        // Uses the same endpoint as login, but this variant sends the one-key token in place of
        // the encrypted cellphone and code.
        val api = ApiV2Url.getApiUrl("/userapi/pub/v1/users/login")
        val params: MutableMap<String, Any?> = HashMap()
        params["bizCode"] = "MTL"
        params["oneClickLoginToken"] = oneKeyToken
        params["source"] = "web_app"
        params["src"] = "android"
        // Only the agreementOID of each item is sent, joined by UrlStringUtils.stringList2String;
        // with null agreements, the list passed on is null.
        val list = agreementsEns?.map{ enNew ->
            enNew.agreementOID
        }
        params["agreementId"] = UrlStringUtils.stringList2String(list)
        httpNet?.postMultipart(api,params,listener)
    }

    fun login(
        httpNet: MFHttpNet?,
        cellphone:String?,
        code:String?,
        agreementsEns: List<AgreementsItemEn>?,
        listener: MFRespListener<UserEn?>?
    ) {
        val api = ApiV2Url.getApiUrl("/userapi/pub/v1/users/login")
        val params: MutableMap<String, Any?> = HashMap()
        params["bizCode"] = "MTL"
        // The cellphone is passed through ApiV2Url.encryptAES before sending, and the code goes in
        // the token field.
        params["encryptedCellphone"] = ApiV2Url.encryptAES(cellphone)
        params["token"] = code
        params["source"] = "web_app"
        params["src"] = "android"
        val list = agreementsEns?.map{ enNew ->
            enNew.agreementOID
        }
        params["agreementId"] = UrlStringUtils.stringList2String(list)
        httpNet?.postMultipart(api, params, listener)
    }

    fun logout(
        httpNet: MFHttpNet?,
        listener: MFRespListener<Any?>?

    ) {
        val api = ApiV2Url.getApiUrl("/userapi/user/logout")
        httpNet?.get(api, listener)
    }

    fun requestUserInfo(httpNet: MFHttpNet?,listener: MFRespListener<UserDetailInfoEn?>?) {
        val uid = NMWAppManager.get().loginUserId
        // The user id is formatted into the path, and a null id becomes the text null.
        val api = ApiV2Url.getApiUrl("/userapi/user/%s/info".format(uid))
        httpNet?.get(api, listener)
    }

    fun saveUserAvatar(httpNet: MFHttpNet?, faviconUrl: String?, listener: MFRespListener<Any?>?) {
        val uid = NMWAppManager.get().loginUserId
        // Uses the same path as requestUserInfo, but sends a PUT that carries only faviconUrl.
        val api = ApiV2Url.getApiUrl("/userapi/user/%s/info".format(uid))
        val params: MutableMap<String, Any?> = LinkedHashMap()
        params["faviconUrl"] = faviconUrl
        httpNet?.put(api, params, listener)
    }

    fun fetchClientInfo(httpNet: MFHttpNet?,
                        listener: MFRespListener<UserInfoEn?>?) {
        val uid = NMWAppManager.get().loginUserId
        val api = ApiV2Url.getApiUrl("/userapi/client/%s/info".format(uid))
        httpNet?.get(api, listener)
    }

    fun getCurrentPrime(
        httpNet: MFHttpNet?,
        listener: MFRespListener<CurrentPrimeEn?>?

    ) {
        val api = ApiV2Url.getApiUrl("/buyerapi/buyer/v1/primes/current_prime")
        httpNet?.get(api, listener)
    }

    fun getUserPointTotal(httpNet: MFHttpNet?,
                          listener: MFRespListener<UserPointTotalEn?>?) {
        val uid = NMWAppManager.get().loginUserId
        val api = ApiV2Url.getApiUrl("/userapi/pub/user/%s/pointtotal".format(uid))
        httpNet?.get(api, listener)
    }

    fun postAgreementByType(
        httpNet: MFHttpNet?,
        listener: MFRespListener<AgreementsItemEn?>?
    ) {
        val api = ApiV2Url.getApiUrl("/buyerapi/pub/agreement/v1/get_by_type")
        val params: MutableMap<String, Any?> = LinkedHashMap()
        // Asks for the agreement of the fixed type user_disabled_agreement, sent as a JSON body.
        params["agreementType"] = "user_disabled_agreement"
        httpNet?.postJson(api, params, listener)
    }

    fun postImageVerify(httpNet: MFHttpNet?, listener: MFRespListener<ImageVerifyEn?>?) {
        val api = ApiV2Url.getApiUrl("/openapi/pub/v1/image_verify_code")
        val params: MutableMap<String, Any?> = LinkedHashMap()
        // Uses the USER_DISABLED business type, the same as getImageVerifySendSms.
        params["imageCodeBizType"] = VerifyCodeUseType.USER_DISABLED.name
        httpNet?.postMultipart(api, params, listener)
    }

    fun getImageVerifySendSms(
        httpNet: MFHttpNet?,
        imageCode: String?,
        authorizationId: String?,
        listener: MFRespListener<SmsCodeEn?>?
    ) {
        val api = ApiV2Url.getApiUrl("/openapi/pub/v1/image_verify_code/send_sms")
        val params: MutableMap<String, Any?> = LinkedHashMap()
        params["imageCodeBizType"] = VerifyCodeUseType.USER_DISABLED.name
        params["imageCode"] = imageCode
        // The cellphone comes from MFAccountService at call time, not from the caller, and
        // authorizationId is passed on as given.
        params["cellphone"] = MFAccountService.getCellphone()
        params["authorizationId"] = authorizationId
        params["smsVerifyBizType"] = "USER_SERVICE"
        // The parameters are appended to the URL with wrapParams and sent as a GET rather than as
        // a body.
        val requestUrl = UrlStringUtils.wrapParams(api, params)
        httpNet?.get(requestUrl, listener)
    }

    fun checkImageVerifyCode(httpNet: MFHttpNet?, imageCode: String?, listener: MFRespListener<Any?>?) {
        val api = ApiV2Url.getApiUrl("/openapi/pub/v1/sms_verify_code/checking")
        val params: MutableMap<String, Any?> = LinkedHashMap()
        // The value given as imageCode is sent to the sms checking endpoint under the name code.
        params["code"] = imageCode
        params["cellphone"] = MFAccountService.getCellphone()
        params["smsVerifyBizType"] = "USER_SERVICE"
        val requestUrl = UrlStringUtils.wrapParams(api, params)
        httpNet?.get(requestUrl, listener)
    }

    fun userDisabled(
        httpNet: MFHttpNet?,
        listener: MFRespListener<Any?>?
    ) {
        val api = ApiV2Url.getApiUrl("/userapi/user/disabled")
        httpNet?.get(api, listener)
    }

    fun postAgreeProtocol(
        httpNet: MFHttpNet?,
        agreementsEns: List<AgreementsItemEn>?,listener: MFRespListener<Any?>?
    ) {
        val uid = NMWAppManager.get().loginUserId
        val api = ApiV2Url.getApiUrl("/userapi/pub/user/%s/agreement".format(uid))
        val params: MutableMap<String, Any?> = HashMap()
        // As in the login calls, only the agreementOIDs are sent, here under the name
        // agreementOID.
        val list = agreementsEns?.map{ enNew ->
            enNew.agreementOID
        }
        params["agreementOID"] = UrlStringUtils.stringList2String(list)
        httpNet?.postMultipart(api, params,listener)
    }

    fun getUserTradeCount(httpNet: MFHttpNet?, listener: MFRespListener<UserTradeCount?>?) {
        val api = ApiV2Url.getApiUrl("/userapi/buyer/user_information/v1/trade/count")
        // POSTs with a null body, so no parameters are sent.
        httpNet?.postJson(api, null, listener)
    }

    fun queryWhConfig(httpNet: MFHttpNet?, listener: MFRespListener<LoginWhConfig?>?) {
        val api = ApiV2Url.getApiUrl("/userapi/pub/user_national_identity/v1/query_configs")
        httpNet?.postJson(api, null, listener)
    }


    fun loginByWh(
        httpNet: MFHttpNet?,
        bizSeq: String?,
        authData: String?,
        listener: MFRespListener<UserEn?>?
    ) {
        // Sends authData as idCardAuthData together with bizSeq in a JSON body.
        val api = ApiV2Url.getApiUrl("/userapi/pub/user_national_identity/v1/login")
        val params: MutableMap<String, Any?> = LinkedHashMap()
        params["idCardAuthData"] = authData
        params["bizSeq"] = bizSeq
        httpNet?.postJson(api, params, listener)
    }

    fun loginByWhBind(
        httpNet: MFHttpNet?,
        bindUserKey: String?,
        cellphone: String?,
        code: String?,
        listener: MFRespListener<UserEn?>?
    ) {
        val api = ApiV2Url.getApiUrl("/userapi/pub/user_national_identity/v1/bind_user")
        val params: MutableMap<String, Any?> = LinkedHashMap()
        // The cellphone is sent as passed in, and the code goes under token as in login.
        params["bindUserKey"] = bindUserKey
        params["cellphone"] = cellphone
        params["token"] = code
        httpNet?.postJson(api, params, listener)
    }
}
