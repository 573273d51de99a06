// Stand-in for Xiaomi push's PushMessageReceiver (com.xiaomi.mipush.sdk): the receiver Xiaomi's push service
// broadcasts to. That service is not here; a broadcast carrying a command's result (this stand-in's extra
// EXTRA_COMMAND_RESULT) is handed to onCommandResult, and a register command's to onReceiveRegisterResult as well. Each callback does nothing
// unless overridden.
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    /** The extra of a broadcast that carries a command's result (a MiPushCommandMessage). */
    public static final String EXTRA_COMMAND_RESULT = "command_result";

    @Override
    public void onReceive(Context context, Intent intent) {
        MiPushCommandMessage message = (MiPushCommandMessage) intent.getSerializableExtra(EXTRA_COMMAND_RESULT);
        if (message == null) return;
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
