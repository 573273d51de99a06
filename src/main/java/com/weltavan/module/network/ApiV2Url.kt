/*
 * Builds request URLs and headers for the API and encrypts or decrypts strings with AES. getApiUrl
 * joins the environment's API origin with a path and adds fixed query parameters, which are
 * assembled in one shared map under a lock. headerMap gives a new base header set on each read.
 * getHeaderMapWithLat adds location headers and, optionally, an RSA-encrypted location token to
 * that set. encryptAES and decryptAES use the same cached key, so their outputs round-trip.
 */
package com.weltavan.module.network

import android.util.ArrayMap
import android.util.Base64

import com.weltavan.module.manager.locationmap.MFMapHelper
import com.weltavan.module.utils.UrlStringUtils
import com.weltavan.module.utils.compat.DeviceCompatUtil
import com.weltavan.module.utils.crypt.AESUtils
import com.weltavan.module.utils.crypt.RSAUtils
import com.weltavan.module.utils.crypt.SHAUtils
import com.weltavan.niumowang.app.NMWAppHelper
import com.weltavan.niumowang.app.NMWAppManager

import java.util.HashMap

object ApiV2Url {
    /**
     * Reused scratch space for wrapApiUrl's query parameters; it is only touched inside
     * synchronized(apiUrlMap).
     */
    private val apiUrlMap = HashMap<String, Any>()
    private const val URL_BUYERAPI = "/buyerapi"
    private const val URL_SHOWAPI = "/showapi"
    private const val URL_ORDERAPI = "/orderapi"
    private const val URL_PAYAPI = "/payapi"
    private const val URL_USERAPI = "/userapi"
    private const val URL_ORDERAGENTAPI = "/orderagentapi"
    private const val URL_OPENAPI = "/openapi"
    private const val URL_COUPONAPI = "/couponapi"
    private const val URL_USERDATAAPI = "/userdataapi"
    private const val URL_RECOMMENDAPI = "/mtl_recommendapi"


    /**基本参数*/
    object Param {
        const val SRC_ANDROID = "android"
    }


    /**
     * oss_signature resolves to "/openapi/oss/v2/signature".
     */
    object OpenAI {
        const val oss_signature = URL_OPENAPI + "/oss/v2/signature"
    }

    fun getApiUrl(url: String): String {
        return NMWAppHelper.getAppEnvironment().getHttpApiOrigin() + wrapApiUrl(url)
    }

    private fun wrapApiUrl(url: String): String {
        // The lock keeps one thread from clearing or refilling the shared map while another is
        // still reading it in wrapParams.
        return synchronized(apiUrlMap) {
            // Clearing first means no key from an earlier call carries over.
            apiUrlMap.clear()
            apiUrlMap["src"] = "android"
            apiUrlMap["ver"] = NMWAppManager.get().getVersionName()
            apiUrlMap["isSupportSession"] = "true"
            apiUrlMap["bizCode"] = "MTL"
            // The current millisecond makes URLs built at different times differ.
            apiUrlMap["refreshTime"] = System.currentTimeMillis()
            UrlStringUtils.wrapParams(url, apiUrlMap)
        }
    }

    /**
     * Unlike getApiUrl, no query parameters are added; the path is appended to the config host as
     * given.
     */
    fun getConfigUrl(url: String): String {
        return NMWAppHelper.getAppEnvironment().getHostConfig() + url
    }

    /**
     * Each read builds a new ArrayMap, so a caller can add entries without affecting other
     * callers; a null version or device id becomes "".
     */
    val headerMap: MutableMap<String, String>
        get() {
            val map: MutableMap<String, String> = ArrayMap()
            map["src"] = "android"
            map["ver"] = NMWAppManager.get().getVersionName() ?: ""
            map["device-id"] = DeviceCompatUtil.getAndroidIdOrUUID() ?: ""
            return map
        }

    /**
     * Location headers are added only when selfSwitchEnable is true, and riskToken only when both
     * flags are true; with needRisk true and selfSwitchEnable false, only src, ver and device-id
     * come back.
     */
    fun getHeaderMapWithLat(needRisk: Boolean, selfSwitchEnable: Boolean): MutableMap<String, String> {
        val headerMap = headerMap
        if (selfSwitchEnable) {
            val lng = MFMapHelper.instance.longitudeString
            headerMap["lng"] = lng ?: ""
            val lat = MFMapHelper.instance.latitudeString
            headerMap["lat"] = lat ?: ""
            if (needRisk) {
                val locationToken = MFMapHelper.instance.locationToken
                // The location token is encrypted with the Base64 key string passed here, and a
                // null result is sent as an empty header.
                val riskToken = RSAUtils.encrypt(
                    locationToken,
                    "MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBAJv4/za7fAbP7tx9Gt+KT0++OfvZAat+DhriBnY64gdVDtMJxYrdDdv8IbtPkn3iWurrxTBGT6PivzfmkyBn+7kCAwEAAQ=="
                )
                headerMap["riskToken"] = riskToken ?: ""
            }
        }
        return headerMap
    }

    /**
     * A null input, key or cipher result returns null through the early returns inside the
     * expression, and any thrown error is swallowed and also gives null; output is Base64 without
     * line breaks.
     */
    fun encryptAES(src: String?): String? {
        try {
            return Base64.encodeToString(
                AESUtils.encrypt(
                    src?.toByteArray() ?: return null,
                    SHAUtils.generateKeyWithCache() ?: return null
                ) ?: return null, Base64.NO_WRAP
            )
        } catch (t: Throwable) {
        }
        return null
    }

    fun decryptAES(src: String?): String? {
        try {
            // Empty input is rejected before decoding; bytes are turned back into a String with
            // Kotlin's UTF-8 default, matching toByteArray in encryptAES.
            return if (src.isNullOrEmpty()) {
                null
            } else {
                String(
                    AESUtils.decrypt(
                        Base64.decode(src, Base64.NO_WRAP) ?: return null,
                        SHAUtils.generateKeyWithCache() ?: return null
                    ) ?: return null
                )
            }
        } catch (t: Throwable) {
        }
        return null
    }

}
