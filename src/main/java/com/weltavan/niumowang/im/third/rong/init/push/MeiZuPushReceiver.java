/*
 * Bridges Meizu push callbacks into the Rong push pipeline. On arrival and on click, the message's
 * self-defined content string is parsed into a Rong notification and handed to the PushManager
 * singleton, tagged as a Meizu push. On registration, the Meizu push ID is forwarded as the device
 * token.
 */
package com.weltavan.niumowang.im.third.rong.init.push;

import android.content.Context;

import com.igexin.sdk.FlymePushReceiver;
import com.meizu.cloud.pushsdk.handler.MzPushMessage;
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus;

import io.rong.push.PushManager;
import io.rong.push.PushType;
import io.rong.push.common.RLog;
import io.rong.push.core.PushUtils;
import io.rong.push.notification.PushNotificationMessage;

public class MeiZuPushReceiver extends FlymePushReceiver {

    @Override
    public void onNotificationArrived(Context context, MzPushMessage mzPushMessage) {
        // The base handling runs first on arrival, whatever the content; Rong is told only when
        // parsing succeeds.
        super.onNotificationArrived(context, mzPushMessage);
        RLog.d("Assist_MZ", "onNotificationArrived message: " + mzPushMessage.toString());

        PushNotificationMessage pushNotificationMessage = PushUtils.transformToPushMessage(mzPushMessage.getSelfDefineContentString());
        if (pushNotificationMessage != null) {
            PushManager.getInstance().onNotificationMessageArrived(context, PushType.MEIZU, pushNotificationMessage);
        }
    }

    @Override
    public void onNotificationClicked(Context context, MzPushMessage mzPushMessage) {
        RLog.d("Assist_MZ", "onNotificationClicked message: " + mzPushMessage.toString());

        // A parsed message is handled by Rong alone. The base click handling runs only when the
        // content does not parse, so no click is handled twice.
        PushNotificationMessage pushNotificationMessage = PushUtils.transformToPushMessage(mzPushMessage.getSelfDefineContentString());
        if (pushNotificationMessage != null) {
            PushManager.getInstance().onNotificationMessageClicked(context, null, PushType.MEIZU, pushNotificationMessage);
        } else {
            super.onNotificationClicked(context, mzPushMessage);
        }
    }

    @Override
    public void onRegisterStatus(Context context, RegisterStatus registerStatus) {
        super.onRegisterStatus(context, registerStatus);
        // The push ID is passed as the token after the base class has processed the status, even
        // if registration did not yield an ID.
        PushManager.getInstance().onReceiveToken(context, PushType.MEIZU, registerStatus.getPushId());
    }
}
