// Stand-in for Xiaomi push's PushMessageReceiver (com.xiaomi.mipush.sdk): the receiver Xiaomi's push service
// broadcasts to. That service is not here; a broadcast carrying a command's result (PushMessageHelper's extras) is
// handed to onCommandResult, and a register command's to onReceiveRegisterResult as well. Each callback does nothing
// unless overridden.
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getIntExtra(PushMessageHelper.MESSAGE_TYPE, 0) != PushMessageHelper.MESSAGE_COMMAND) return;
        MiPushCommandMessage message = (MiPushCommandMessage) intent.getSerializableExtra(PushMessageHelper.KEY_COMMAND);
        onCommandResult(context, message);
        if ("register".equals(message.getCommand())) onReceiveRegisterResult(context, message);
    }

    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }
}
