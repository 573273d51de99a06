/*
 * Parses a raw HTTP response body into an MFResponseEn that holds the status code, comments,
 * result object, data string and the original body text. buildResultBaseEnJson is the entry point
 * for parsing. appendForTrack is called afterwards to attach the request URL and trace id, which
 * are the only mutable fields.
 */
package com.weltavan.module.network.convert

import com.weltavan.module.ktx.safeGetIntWithDefault
import com.weltavan.module.ktx.safeGetJSONObject
import com.weltavan.module.ktx.safeGetString
import com.weltavan.module.network.ApiNetCode
import org.json.JSONObject
import java.io.Serializable

data class MFResponseEn(
    val statusCode: Int,
    val comments: String? = null,
    val result: JSONObject? = null,
    val data:String? = null,
    val response:String? = null,
    var requestUrl: String? = null,
    var respTraceId: String? = null,
) : Serializable {
    fun appendForTrack(url:String?, traceId:String?) {
        this.requestUrl = url
        this.respTraceId = traceId
    }

    companion object {
        /**
         * Returns null for a null or empty body. A body that fails to parse still gives a non-null
         * instance, so callers can tell a missing response from a broken one.
         */
        internal fun buildResultBaseEnJson(bodyString: String?): MFResponseEn? {
            return bodyString?.let {
                if(it.isEmpty().not()) {
                    try {
                        val json = JSONObject(it)
                        // statusCode is read with ApiNetCode.EXCEPTION passed as its default.
                        // response keeps the full unparsed body.
                        MFResponseEn(
                            statusCode = json.safeGetIntWithDefault("statusCode", ApiNetCode.EXCEPTION),
                            comments = json.safeGetString("comments"),
                            result = json.safeGetJSONObject("result"),
                            data = json.safeGetString("data"),
                            response = bodyString,
                        )
                    } catch (err: Throwable) {
                        // body is not valid JSON
                        MFResponseEn(ApiNetCode.EXCEPTION_THROWABLE)
                    }

                } else {
                    null
                }
            }
        }
    }
}
