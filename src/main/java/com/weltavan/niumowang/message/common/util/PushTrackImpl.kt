/*
 * Forwards push-related tracking to MFTrackUtils. It sets the push id on the user profile,
 * registers channel and show-entrance super properties, and sends push and notification click
 * events built from a JSONObject the caller supplies.
 */
package com.weltavan.niumowang.message.common.util

import android.content.Context
import com.weltavan.module.ktx.safeGetString
import com.weltavan.module.third.track.MFTrackUtils
import org.json.JSONObject

object PushTrackImpl {

    fun profilePushId(pushId: String?) {
        MFTrackUtils.profileSet("appPushId", pushId)
    }

    /**
     * 统计app channel 渠道
     */
    fun registerChannelProperties(context: Context?, channel: String?) {
        MFTrackUtils.registerSensorDataSuperProperties("channel", channel)
    }

    /**
     * 统计app 演出入口
     */
    fun registerShowEntranceProperties(context: Context?, showEntrance: String?) {
        MFTrackUtils.registerSensorDataSuperProperties("showEntrance", showEntrance)
    }

    /**
     * 点击消息推送埋点
     */
    fun trackClickPushMsg(context: Context?, props: JSONObject?) {
        MFTrackUtils.track("click_push_message", props)
    }

    /**
     * 点击通知埋点
     */
    fun trackClickNotification(context: Context?, props: JSONObject?) {
        // Copies title and content into the $sf_msg_ keys of the same props object, so the
        // caller's JSONObject is changed; with null props both puts are skipped and track receives
        // null.
        props?.put("\$sf_msg_title", props.safeGetString("title"))
        props?.put("\$sf_msg_content", props.safeGetString("content"))
        MFTrackUtils.track("click_notification", props)
    }
}
