/*
 * Reports crashes, errors, warnings and network failures as tracking events through
 * MFTrackUtils.track, each with a JSONObject payload under one of four event names. Every public
 * method wraps its work in runCatching, so an exception from building the JSON or from tracking is
 * dropped. Network reports also carry a route path taken from the URL, in which id-like segments
 * are replaced with "{id}", so paths that differ only in such ids give the same value.
 */
package com.weltavan.module.utils.log

import android.content.Context
import android.util.Log
import com.weltavan.module.third.track.MFTrackUtils
import com.weltavan.module.utils.java.UriParse
import com.weltavan.niumowang.app.MTLApplication
import org.json.JSONObject

object LogServiceUtilImpl {
    private const val EVENT_CRASH = "AppCrash"
    private const val EVENT_ERROR = "log_error"
    private const val EVENT_WARN = "log_warn"
    private const val EVENT_ERROR_NET: String = "log_error_network"

    private const val pathIdPattern = "^[0-9]{4}$"
    private const val pathIdLenth = 24
    private const val pathIdPlaceholder = "{id}"

    /**
     * 上报崩溃异常
     */
    fun trackCrashInner(throwable: Throwable?, attachMessage: String?) {
        if (throwable == null) return

        runCatching {
            JSONObject().run {
                put("crashInfo", Log.getStackTraceString(throwable))
                // The message key is added only when attachMessage is non-null and non-empty.
                if (attachMessage?.isNotEmpty() == true) {
                    put("message", attachMessage)
                }
                MFTrackUtils.track(EVENT_CRASH, this)
            }
        }
    }

    /**
     * 日志上报网络异常
     */
    fun trackErrorNetInner(
        statusCode: Int?,
        statusMsg: String?,
        url: String?,
        traceId: String?
    ) {
        runCatching {
            JSONObject().run {
                // A null status code is stored as 0 under "code", while the message string still
                // shows "CODE:null".
                put("code", statusCode ?: 0)
                put("path", getNetworkPath(url))
                put("message", "URL:$url|CODE:$statusCode|ERROR:$statusMsg")
                // With org.json, putting a null value removes the key, so a null traceId leaves
                // "traceId" out.
                put("traceId", traceId)
                MFTrackUtils.track(EVENT_ERROR_NET, this)
            }
        }
    }

    /**
     * 日志上报异常
     */
    fun trackErrorInner(content: String?, throwable: Throwable?) {
        runCatching {
            JSONObject().run {
                if (throwable != null) {
                    put("crashInfo", Log.getStackTraceString(throwable))
                }
                // A null content likewise leaves "message" out of the payload.
                put("message", content)
                MFTrackUtils.track(EVENT_ERROR, this)
            }
        }
    }

    /**
     * 日志上报错误告警
     */
    fun trackWarnInner(content: String?) {
        runCatching {
            JSONObject().run {
                put("message", content)
                MFTrackUtils.track(EVENT_WARN, this)
            }
        }
    }

    /**
     * 处理网络url路径, 抽象路由
     */
    private fun getNetworkPath(url: String?): String {

        // An empty or null url, or any exception while parsing it, gives an empty path.
        if (url.isNullOrEmpty()) return ""

        try {
            val uriParse = UriParse.from(url)
            return getPath(uriParse.path)
        } catch (e: Exception) {
            return ""
        }
    }

    private fun getPath(input: String?): String {
        if (input.isNullOrEmpty()) return ""
        return StringBuilder().apply {
            // Each segment is written after a "/" and checked in turn: for example "user" stays as
            // it is, "1234" becomes "{id}", and "12345" stays because it is neither exactly four
            // digits nor 24 characters long.
            val split = input.split(Regex("/"))
            for (s in split) {
                append("/")
                // Any 24-character segment counts as an id, whatever its characters are.
                if (s.length == pathIdLenth) {
                    append(pathIdPlaceholder)
                    continue
                }

                if (Regex(pathIdPattern).matches(s)) {
                    append(pathIdPlaceholder)
                    continue
                }

                append(s)
            }
        }.toString()
    }

    private fun defaultContext(): Context = MTLApplication.getInstance()

}
