/*
 * Bridges Meizu push callbacks into the RongCloud push pipeline. Each callback reads the message's
 * self-defined content string, converts it with PushUtils, and passes the result to the
 * PushManager singleton tagged as a MEIZU push. Registration passes the received push id over as
 * the token. Arrival and registration always run the superclass handling first, while a click
 * reaches the superclass only when the content does not convert.
 */
package com.weltavan.niumowang.im.common.init.push;

import android.content.Context;

import com.igexin.sdk.FlymePushReceiver;
import com.meizu.cloud.pushsdk.handler.MzPushMessage;
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus;

import io.rong.push.PushManager;
import io.rong.push.common.RLog;
import io.rong.push.core.PushUtils;
import io.rong.push.notification.PushNotificationMessage;

/**
 * 魅族Push推送，基于 {@link FlymePushReceiver} 进行扩展，适配了RongCloud。
 */

public class MeiZuPushReceiver extends FlymePushReceiver {

    @Override
    public void onNotificationArrived(Context context, MzPushMessage mzPushMessage) {
        super.onNotificationArrived(context, mzPushMessage);
        RLog.d("Assist_MZ", "onNotificationArrived message: " + mzPushMessage.toString());
        PushNotificationMessage pushNotificationMessage = PushUtils.transformToPushMessage(mzPushMessage.getSelfDefineContentString());
        if (pushNotificationMessage != null) {
            PushManager.getInstance().onNotificationMessageArrived(context, io.rong.push.PushType.MEIZU, pushNotificationMessage);
        }
    }

    @Override
    public void onNotificationClicked(Context context, MzPushMessage mzPushMessage) {
        RLog.d("Assist_MZ", "onNotificationClicked message: " + mzPushMessage.toString());
        PushNotificationMessage pushNotificationMessage = PushUtils.transformToPushMessage(mzPushMessage.getSelfDefineContentString());
        if (pushNotificationMessage != null) {
            // A converted click goes only to PushManager, with null as its second argument, so the
            // superclass click handling is skipped for it.
            PushManager.getInstance().onNotificationMessageClicked(context, null, io.rong.push.PushType.MEIZU, pushNotificationMessage);
        } else {
            super.onNotificationClicked(context, mzPushMessage);
        }
    }
    @Override
    public void onRegisterStatus(Context context, RegisterStatus registerStatus) {
        super.onRegisterStatus(context, registerStatus);
        PushManager.getInstance().onReceiveToken(context, io.rong.push.PushType.MEIZU, registerStatus.getPushId());
    }

}
