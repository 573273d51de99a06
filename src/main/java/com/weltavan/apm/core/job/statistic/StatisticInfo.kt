/*
 * Holds one set of app performance counters (HTTP request totals, failures, byte sizes and
 * duration, page block count and launch duration) and turns them into either a ContentValues row
 * or a JSONObject. Both conversions write the same eight fields under the companion's keys, so
 * each stored column and its JSON field share a name. toJson adds these fields after whatever
 * BaseInfo.toJson puts there. Fields start at zero and are mutable, so callers fill them in before
 * converting.
 */
package com.weltavan.apm.core.job.statistic

import android.content.ContentValues
import com.weltavan.apm.core.info.BaseInfo
import com.weltavan.apm.e.g as ApmLogger
import org.json.JSONObject

class StatisticInfo : BaseInfo() {
    /**
     * Passed along with the "apm_debug" tag when a conversion throws.
     */
    private val SUB_TAG = "StatisticInfo"

    var requestCount: Int = 0//HTTP请求总次数
    var requestFailureCount: Int = 0//HTTP请求失败次数
    var requestServiceFailureCount: Int = 0//HTTP请求服务器返回错误码次数
    var requestSize: Long = 0L//请求的数据大小
    var responseSize: Long = 0L//返回的数据的大小
    var requestDuration: Long = 0L//请求的耗时
    var blockCount: Int = 0//页面卡顿的总次数
    var launchDuration: Long = 0L//应用启动时间

    /**
     * Builds a new ContentValues on each call. If a put throws, the exception text goes to
     * ApmLogger.e and the values written so far are still returned, so the result is never null.
     */
    override fun toContentValues(): ContentValues? {
        val value = ContentValues()
        try {
            value.put(REQUEST_COUNT, requestCount)
            value.put(REQUEST_FAILURE_COUNT, requestFailureCount)
            value.put(REQUEST_SERVICE_FAILURE_COUNT, requestServiceFailureCount)
            value.put(REQUEST_SIZE, requestSize)
            value.put(RESPONSE_SIZE, responseSize)
            value.put(REQUEST_DURATION, requestDuration)
            value.put(BLOCK_COUNT, blockCount)
            value.put(LAUNCH_DURATION, launchDuration)
        } catch (e: Exception) {
            ApmLogger.e("apm_debug", SUB_TAG, e.toString())
        }
        return value
    }

    override fun toJson(): JSONObject {
        return super.toJson()
                .put(REQUEST_COUNT, requestCount)
                .put(REQUEST_FAILURE_COUNT, requestFailureCount)
                .put(REQUEST_SERVICE_FAILURE_COUNT, requestServiceFailureCount)
                .put(REQUEST_SIZE, requestSize)
                .put(RESPONSE_SIZE, responseSize)
                .put(REQUEST_DURATION, requestDuration)
                .put(BLOCK_COUNT, blockCount)
                .put(LAUNCH_DURATION, launchDuration)
    }

    /**
     * These key strings serve as both ContentValues column names and JSON field names.
     */
    companion object {
        const val REQUEST_COUNT = "requestCount"
        const val REQUEST_FAILURE_COUNT = "requestFailureCount"
        const val REQUEST_SERVICE_FAILURE_COUNT = "requestServiceFailureCount"
        const val REQUEST_SIZE = "requestSize"
        const val RESPONSE_SIZE = "responseSize"
        const val REQUEST_DURATION = "requestDuration"
        const val BLOCK_COUNT = "blockCount"
        const val LAUNCH_DURATION = "launchDuration"
    }

}
