package com.weltavan.module.utils

import com.weltavan.android.libnet.NMWResponse

/**
 * Reports a failed response of the old Volley network library (libnet) to the log service.
 */
object NetErrorTracker {

    /**
     * A null response is ignored, so nothing is reported.
     */
    fun trackNetError(response: NMWResponse?) {
        if (response == null) return
        LLogServiceUtil.trackNetError(response.requestVo?.url, response.statusCode, response.comments)
    }
}
