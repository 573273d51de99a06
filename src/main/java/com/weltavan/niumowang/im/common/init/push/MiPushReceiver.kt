/*
 * Receives Xiaomi push callbacks by extending the Rong Xiaomi receiver, passing each event to the
 * base class, to PushGateway, or to both. Notification clicks take their own path: the message
 * content is converted into a Rong push message, which PushClickHandler handles with the XIAOMI
 * push type. If the conversion gives nothing, the click goes to PushGateway instead. Pass-through
 * messages and registration results run the base handling first and then reach PushGateway.
 */
package com.weltavan.niumowang.im.common.init.push

import android.content.Context
import com.weltavan.niumowang.gateway.push.mi.PushGateway
import com.xiaomi.mipush.sdk.MiPushCommandMessage
import com.xiaomi.mipush.sdk.MiPushMessage
import io.rong.common.RLog
import io.rong.push.PushManager
import io.rong.push.PushType
import io.rong.push.core.PushUtils
import io.rong.push.platform.mi.MiMessageReceiver

class MiPushReceiver : MiMessageReceiver() {

    companion object {
        const val TAG = "MiMessageReceiver"
    }

    override fun onCommandResult(context: Context?, message: MiPushCommandMessage?) {
        super.onCommandResult(context, message)
    }

    override fun onNotificationMessageArrived(context: Context?, message: MiPushMessage?) {
        super.onNotificationMessageArrived(context, message)
    }

    override fun onNotificationMessageClicked(context: Context?, message: MiPushMessage?) {
        RLog.v(TAG, "onNotificationMessageClicked is called. $message")
        // When the conversion returns null the click is sent to PushGateway, and the base click
        // handler is not called in either branch.
        val pushMessage = PushUtils.transformToPushMessage(message?.content)
        if (pushMessage != null) {
            PushClickHandler.handleClick(PushManager.getInstance(), context, PushType.XIAOMI, pushMessage)
        } else {
            PushGateway.onNotificationMessageClicked(context, message)
        }
    }

    override fun onReceivePassThroughMessage(context: Context?, message: MiPushMessage?) {
        // The base class handles the message before PushGateway sees it.
        super.onReceivePassThroughMessage(context, message)
        PushGateway.onReceivePassThroughMessage(context, message)
    }

    override fun onReceiveRegisterResult(context: Context?, message: MiPushCommandMessage?) {
        super.onReceiveRegisterResult(context, message)
        PushGateway.onReceiveRegisterResult(context, message)
    }
}
