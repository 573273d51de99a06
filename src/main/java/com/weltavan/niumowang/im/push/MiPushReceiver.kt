/*
 * Receives Xiaomi push callbacks on top of the Rong Mi receiver and routes them. A clicked
 * notification goes to Rong's PushManager when its content parses as a Rong push message, and to
 * PushGatewayHelper otherwise. Pass-through messages and register results go first to the base
 * receiver and then to the gateway. Arrivals and command results are handled by the base class
 * only.
 */
package com.weltavan.niumowang.im.push

import android.content.Context

import com.weltavan.niumowang.gateway.push.handler.PushGatewayHelper
import com.xiaomi.mipush.sdk.MiPushCommandMessage
import com.xiaomi.mipush.sdk.MiPushMessage

import io.rong.common.RLog
import io.rong.push.PushManager
import io.rong.push.PushType
import io.rong.push.core.PushUtils
import io.rong.push.platform.mi.MiMessageReceiver

class MiPushReceiver: MiMessageReceiver() {
    companion object{
        const val TAG = "MiMessageReceiver"
    }
    override fun onNotificationMessageClicked(context: Context?, miPushMessage: MiPushMessage?) {
        RLog.v(TAG, "onNotificationMessageClicked is called. $miPushMessage")
        // A null result here is what decides that the click belongs to the gateway instead of
        // Rong.
        val pushMessage = PushUtils.transformToPushMessage(miPushMessage?.content)
        //我们的push
        if (pushMessage != null) {
            PushManager.getInstance().handleNotificationClicked(context, PushType.XIAOMI, pushMessage)
        } else {    //非我们的push
            PushGatewayHelper.onNotificationMessageClicked(context, miPushMessage)
        }
    }

    /**
     *  透传消息到达时调用，同时转发给推送网关
     */
    override fun onReceivePassThroughMessage(context: Context?, message: MiPushMessage?) {
        // The base receiver handles the message first, then the gateway gets the same message.
        super.onReceivePassThroughMessage(context, message)
        PushGatewayHelper.onReceivePassThroughMessage(context, message)
    }

    override fun onReceiveRegisterResult(context: Context?, message: MiPushCommandMessage?) {
        super.onReceiveRegisterResult(context, message)
        PushGatewayHelper.onReceiveRegisterResult(context, message)
    }

    override fun onNotificationMessageArrived(context: Context?, message: MiPushMessage?) {
        // Arrivals are not forwarded to the gateway.
        super.onNotificationMessageArrived(context, message)
    }

    override fun onCommandResult(context: Context?, message: MiPushCommandMessage?) {
        super.onCommandResult(context, message)
    }
}
