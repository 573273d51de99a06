/*
 * Wraps AppLog for header properties, lifecycle, events and the user profile, and keeps a two-slot
 * page history. trackViewScreen records the current page and moves the previous one into the
 * last-page slot. track then fills in missing page, fromPage and referrerPage keys from that
 * history before sending the event.
 */
package com.weltavan.module.third.track

import com.bytedance.applog.AppLog
import com.weltavan.module.Lux
import com.weltavan.module.ktx.safeHas
import org.json.JSONObject

/**
 * @klassName MFTrackUtils
 */
object MFTrackUtils {
    fun registerSensorDataSuperProperties(key: String?, value: String?) {
        AppLog.setHeaderInfo(key, value);
    }

    fun unregisterSuperProperty(superPropertyName: String?) {
        AppLog.removeHeaderInfo(superPropertyName)
    }

    fun onResume() {
        AppLog.onResume(Lux.appContext)
    }

    fun onPause() {
        AppLog.onPause(Lux.appContext)
    }

    const val VIEW_NAME = "view_name"
    fun trackViewScreen(url: String?, prop: JSONObject?) {
        trackViewScreenForByteDance(url)
    }

    private var bdLastPage: String? = null
    private var bdNowPage: String? = null
    private fun trackViewScreenForByteDance(url: String?) {
        // Repeating the same page is ignored, so the last page is not replaced by the page itself;
        // for example, A then B then B leaves last = A and now = B.
        if (url == bdNowPage) {
            return
        }
        bdLastPage = bdNowPage
        bdNowPage = url
    }

    val lastReferPage: String?
        get() = bdLastPage

    fun track(eventName: String?, prop: JSONObject?) {
        // A null event name sends nothing, and a null prop is sent without page keys because the
        // ?. puts are skipped.
        if (eventName != null) {
            //未指定时补充当前页面与来源页面
            if (!prop.safeHas("page")) {
                prop?.put("page", bdNowPage)
            }
            if (!prop.safeHas("fromPage")) {
                prop?.put("fromPage", bdLastPage)
            }
            if (!prop.safeHas("referrerPage")) {
                prop?.put("referrerPage", bdLastPage)
            }
            AppLog.onEventV3(eventName, prop)
        }
    }

    fun profileSet(key: String?, value: String?) {
        // Null or empty keys are dropped, and runCatching below hides any JSON or SDK failure.
        if (key.isNullOrEmpty()) {
            return
        }
        runCatching {
            val properties = JSONObject()
            properties.put(key, value)
            AppLog.profileSet(properties)
        }
    }

    fun onLogin(userOID: String?, cellphone: String?) {
        AppLog.setUserUniqueID(userOID)
        profileSet("cellphone", cellphone)
    }
}
