/*
 * Forwards error, crash and warning reports to LogServiceUtilImpl through thin wrappers, and
 * crashes are also written to the local log first. Network failures can be reported either from a
 * response object or from a raw URL, code and message.
 */
package com.weltavan.module.utils

import com.weltavan.module.network.convert.MFResponseEn
import com.weltavan.module.utils.log.LogLocalUtilImpl
import com.weltavan.module.utils.log.LogServiceUtilImpl

object LLogServiceUtil {

    fun trackCrash(throwable: Throwable?, attachMsg: String?) {
        LogLocalUtilImpl.e("trackCrash:$attachMsg", throwable)
        // The local entry is tagged trackCrash and the forwarded one is prefixed with mtl:, so an
        // attachMsg of null arrives as mtl:null.
        LogServiceUtilImpl.trackCrashInner(
            throwable,
            "mtl:$attachMsg"
        )
    }

    fun trackNetError(response: MFResponseEn?) {
        if (response == null) return
        val statusCode = response.statusCode
        val comments = response.comments
        val requestUrl = response.requestUrl
        val respTraceId = response.respTraceId
        LogServiceUtilImpl.trackErrorNetInner(statusCode, comments, requestUrl, respTraceId)
    }

    fun trackNetError(httpUrl: String?, statusCode: Int, statusMsg: String?) {
        // This overload has no trace id to pass, so it sends null in that position.
        LogServiceUtilImpl.trackErrorNetInner(statusCode, statusMsg, httpUrl, null)
    }

    fun trackError(content: String?) {
        LogServiceUtilImpl.trackErrorInner(content, null)
    }

    fun trackError(content: String?, throwable: Throwable?) {
        LogServiceUtilImpl.trackErrorInner(content, throwable)
    }

    fun trackWarn(content: String?) {
        LogServiceUtilImpl.trackWarnInner(content)
    }
}
