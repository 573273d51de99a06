/*
 * Asks the server to send a login verification code to a phone number, encrypting the number and
 * posting it as JSON.
 */
package com.weltavan.niumowang.user.common.data.api

import com.weltavan.module.network.ApiV2Url
import com.weltavan.module.network.MFHttpNet
import com.weltavan.module.network.callback.MFRespListener
import com.weltavan.niumowang.user.entity.api.PhotoCodeEn

object UserOpenApi {

    fun getPhotoCode(httpNet: MFHttpNet?, cellphone: String?, listener: MFRespListener<PhotoCodeEn>?) {
        val url = ApiV2Url.getApiUrl("/openapi/pub/photo_codes/v1/send")
        val dataMap = LinkedHashMap<String, Any?>()
        dataMap["verifyCodeUseType"] = "USER_LOGIN"
        // Only the AES-encrypted number goes into the request body, never the plain one.
        dataMap["encryptedCellphone"] = ApiV2Url.encryptAES(cellphone)
        // With a null httpNet nothing is sent and the listener is never called.
        httpNet?.postJson(url, dataMap,listener)
    }
}
