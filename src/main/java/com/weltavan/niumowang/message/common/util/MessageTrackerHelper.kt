/*
 * Builds tracking events for the message feature: entering the system message list, clicking a
 * message, and marking show entries as coming from messages. Every method makes its MFTrackUtils
 * call inside a try, and the JSON-building methods also fill their JSONObject there. Any exception
 * is swallowed and never reaches the caller.
 */
package com.weltavan.niumowang.message.common.util

import android.content.Context
import com.weltavan.module.third.track.MFTrackUtils
import com.weltavan.niumowang.app.entity.api.MessageEn
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum
import org.json.JSONObject

object MessageTrackerHelper {

    /**
     * 进入系统消息列表页埋点
     */
    fun trackEntrySysMsg(context: Context?, qty: Int, type: String?) {
        val data = JSONObject()
        try {
            data.put("qty", qty)
            data.put("type", type)
            MFTrackUtils.track("enter_system_message", data)
        }catch (e:Exception) {
        }
    }

    /**
     * 点击消息埋点
     */
    fun trackClickMessage(context: Context?, messageEn: MessageEn?, position: Int) {
        if (messageEn == null) {
            return
        }
        val data = JSONObject()
        try {
            // Copies the message's fields under the key names the tracker expects; behaviorType
            // and its display name go out as separate code and name fields.
            data.put("messageOID", messageEn.messageOID)
            data.put("messageTitle", messageEn.messageTitle)
            data.put("messageContent", messageEn.messageContent)
            data.put("messageBehaviorType_code", messageEn.behaviorType)
            data.put("messageBehaviorType_displayName", messageEn.behaviorTypeName)
            data.put("messageBehaviorTarget", messageEn.behaviorTarget)
            data.put("index", position) //消息位于列表的位置
            data.put("createTime", messageEn.messageTime)// 消息发送时间
            MFTrackUtils.track("click_message", data)
        }catch (e:Exception) {
        }
    }

    /**
     * 系统消息中演出类消息点击，统一构造演出入口属性
     */
    fun registerShowEntranceProperties(context: Context?) {
        try {
            // Registers showEntrance as a super property valued with the message screen's name, so
            // it is attached to events tracked afterwards.
            MFTrackUtils.registerSensorDataSuperProperties("showEntrance", MTLScreenTrackEnum.MESSAGE.screenName)
        }catch (e:Exception) {
        }

    }

}
