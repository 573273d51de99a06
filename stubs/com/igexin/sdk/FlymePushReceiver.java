// Stand-in for Getui's FlymePushReceiver (com.igexin.sdk): the receiver for Meizu (Flyme) push. Meizu's push
// service is not here, so no broadcast carries its messages; each callback does nothing unless overridden.
package com.igexin.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.meizu.cloud.pushsdk.handler.MzPushMessage;
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus;

public class FlymePushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public void onRegisterStatus(Context context, RegisterStatus registerStatus) {
    }

    public void onNotificationArrived(Context context, MzPushMessage message) {
    }

    public void onNotificationClicked(Context context, MzPushMessage message) {
    }
}
