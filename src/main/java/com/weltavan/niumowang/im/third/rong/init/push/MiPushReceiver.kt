/*
 * Receives Xiaomi push callbacks. A clicked notification is routed by its content: if it converts
 * to a push message it goes to PushRouter, otherwise to PushEventHandler. Pass-through messages
 * and registration results go to both the base receiver and PushEventHandler. Arrival and command
 * results go only to the base receiver.
 */
package com.weltavan.niumowang.im.third.rong.init.push

import android.content.Context
import com.weltavan.niumowang.gateway.push.handler.PushEventHandler
import com.xiaomi.mipush.sdk.MiPushCommandMessage
import com.xiaomi.mipush.sdk.MiPushMessage
import io.rong.common.RLog
import io.rong.push.PushManager
import io.rong.push.PushType
import io.rong.push.core.PushUtils
import io.rong.push.platform.mi.MiMessageReceiver

class MiPushReceiver : MiMessageReceiver() {
    override fun onNotificationMessageClicked(context: Context?, message: MiPushMessage?) {
        RLog.v(TAG, "onNotificationMessageClicked is called. $message")
        val pushMessage = PushUtils.transformToPushMessage(message?.content)
        if (pushMessage != null) {
            // On this path the base class's click handling is never called.
            PushRouter.handleNotificationClick(PushManager.getInstance(), context, PushType.XIAOMI, pushMessage)
        } else {
            PushEventHandler.onNotificationMessageClicked(context, message)
        }
    }
    override fun onReceivePassThroughMessage(context: Context?, message: MiPushMessage?) {
        super.onReceivePassThroughMessage(context, message)
        PushEventHandler.onReceivePassThroughMessage(context, message)
    }

    override fun onNotificationMessageArrived(context: Context?, message: MiPushMessage?) {
        super.onNotificationMessageArrived(context, message)
    }

    override fun onCommandResult(context: Context?, message: MiPushCommandMessage?) {
        super.onCommandResult(context, message)
    }

    override fun onReceiveRegisterResult(context: Context?, message: MiPushCommandMessage?) {
        super.onReceiveRegisterResult(context, message)
        PushEventHandler.onReceiveRegisterResult(context, message)
    }



    companion object {
        const val TAG = "MiMessageReceiver"
    }
}
