/*
 * Sends the user-account requests: agreement lists, the message-center check, push client
 * registration, saved addresses and privacy-agreement consent. Each function resolves its path
 * with ApiV2Url.getApiUrl and hands the parsed result to the given MFRespListener through
 * MFHttpNet. The four address functions share one path built from NMWAppManager.get().loginUserId,
 * read at each call, and differ by HTTP method: GET lists, multipart POST adds, PUT updates and
 * DELETE removes with the id in the query. With a null httpNet nothing is sent and the listener is
 * never called.
 */
package com.weltavan.module.api.api

import com.weltavan.module.api.entity.AgreementUpdateEn
import com.weltavan.module.api.entity.AgreementsEn
import com.weltavan.module.api.entity.CommonBoolResultEn
import com.weltavan.module.api.entity.MessageCenterHasNewEn
import com.weltavan.module.network.ApiV2Url
import com.weltavan.module.network.MFHttpNet
import com.weltavan.module.network.callback.MFRespListener
import com.weltavan.module.utils.UrlStringUtils
import com.weltavan.niumowang.app.NMWAppManager
import com.weltavan.niumowang.app.entity.api.AddressEn

import java.util.ArrayList
import java.util.HashMap

object CommonUserApi {

    /**
     * 获取用户协议接口
     */
    fun userAgreements(httpNet: MFHttpNet?, listener: MFRespListener<AgreementsEn>?) {
        val requestUrl = ApiV2Url.getApiUrl("/userapi/pub/v2/users/agreements")
        httpNet?.get(requestUrl, listener)
    }

    /**
     * 获取新的消息通知
     */
    fun messageCenterHasNew(httpNet: MFHttpNet?, listener: MFRespListener<MessageCenterHasNewEn>?) {
        val requestUrl = ApiV2Url.getApiUrl("/userapi/v1_1/messageCenter/hasNew")
        httpNet?.get(requestUrl, listener)
    }

    /**
     * 使用 ClientId 用于记录个推消息 ClientId
     */
    fun registerClient(httpNet: MFHttpNet?, userOID: String?, clientId: String?, listener: MFRespListener<CommonBoolResultEn>?) {
        val requestUrl = ApiV2Url.getApiUrl("/userapi/pub/v1/push/register_client")
        val param = HashMap<String, Any?>()
        // src and bizCode are fixed values; only userOID and clientId change between calls.
        param["src"] = "android"
        param["bizCode"] = "MTL"
        param["userOID"] = userOID
        param["clientId"] = clientId
        httpNet?.postJson(requestUrl, param, listener)
    }

    fun getUserAddress(httpNet: MFHttpNet?, listener: MFRespListener<ArrayList<AddressEn>>?) {
        val urlSuffix = String.format("/userapi/client/%s/address", NMWAppManager.get().loginUserId)
        val requestUrl = ApiV2Url.getApiUrl(urlSuffix)
        httpNet?.get(requestUrl, listener)
    }

    fun deleteAddress(httpNet: MFHttpNet?, addressOID: String?, listener: MFRespListener<Any>?) {
        val urlSuffix = String.format("/userapi/client/%s/address", NMWAppManager.get().loginUserId)
        var requestUrl = ApiV2Url.getApiUrl(urlSuffix)
        val param = HashMap<String, Any?>()
        param["id"] = addressOID
        // The address id travels in the query string, and the DELETE is sent with a null body.
        requestUrl = UrlStringUtils.wrapParams(requestUrl, param)
        httpNet?.delete(requestUrl, null, listener)
    }

    fun addUserAddress(httpNet: MFHttpNet?, addressEn: AddressEn?, listener: MFRespListener<AddressEn>?) {
        val urlSuffix = String.format("/userapi/client/%s/address", NMWAppManager.get().loginUserId)
        val requestUrl = ApiV2Url.getApiUrl(urlSuffix)
        val reqMap = HashMap<String, Any?>()
        // Add and update send the same field set under the same keys, so a key renamed here must
        // change in updateUserAddress as well.
        reqMap["encryptedClientName"] = addressEn?.encryptedClientName
        reqMap["encryptedCellphone"] = addressEn?.encryptedCellphone
        // province, city and district take the region codes, not the names.
        reqMap["province"] = addressEn?.provinceCode
        reqMap["city"] = addressEn?.cityCode
        reqMap["district"] = addressEn?.districtCode
        reqMap["encryptedDetailAddress"] = addressEn?.encryptedDetailAddress
        // Sent as a number: isDefault true gives 1, while false or a null address gives 0.
        reqMap["default"] = if (addressEn?.isDefault == true) 1 else 0
        // Adding posts a multipart form, whereas updateUserAddress sends the same fields with PUT.
        httpNet?.postMultipart(requestUrl, reqMap, listener)
    }

    fun updateUserAddress(httpNet: MFHttpNet?, addressEn: AddressEn?, listener: MFRespListener<Any>?) {
        val urlSuffix = String.format("/userapi/client/%s/address", NMWAppManager.get().loginUserId)
        val requestUrl = ApiV2Url.getApiUrl(urlSuffix)
        val reqMap = HashMap<String, Any?>()
        reqMap["encryptedClientName"] = addressEn?.encryptedClientName
        reqMap["encryptedCellphone"] = addressEn?.encryptedCellphone
        reqMap["province"] = addressEn?.provinceCode
        reqMap["city"] = addressEn?.cityCode
        reqMap["district"] = addressEn?.districtCode
        reqMap["encryptedDetailAddress"] = addressEn?.encryptedDetailAddress
        reqMap["default"] = if (addressEn?.isDefault == true) 1 else 0
        // The only field that differs from addUserAddress; the record to change is named by this
        // id in the body, not in the path.
        reqMap["id"] = addressEn?.addressOID
        httpNet?.put(requestUrl, reqMap, listener)
    }

    fun postPrivacyAgree(httpNet: MFHttpNet?, idList: List<String>?, listener: MFRespListener<CommonBoolResultEn>?) {
        val url = ApiV2Url.getApiUrl("/userapi/buyer/login_or_privacy_agreemnt/v1/agree")
        val param = HashMap<String, Any?>()
        // The id list goes in the JSON body under idList.
        param["idList"] = idList
        httpNet?.postJson(url, param, listener)
    }

    fun fetchPrivacyAgreementExist(httpNet: MFHttpNet?, listener: MFRespListener<ArrayList<AgreementUpdateEn>>?) {
        val url = ApiV2Url.getApiUrl("/userapi/buyer/login_or_privacy_agreemnt/v1/exist_agreed")
        // This check sends a null body, so the request carries no parameters of its own.
        httpNet?.postJson(url, null, listener)
    }
}
