package com.weltavan.niumowang.gateway.push.handler;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.weltavan.module.utils.LLogUtils;
import com.weltavan.niumowang.gateway.AppPushHelper;
import com.weltavan.niumowang.gateway.MTLOpenAppHelper;
import com.weltavan.niumowang.gateway.push.GetuiIntentService;
import com.weltavan.niumowang.gateway.push.MTLPushHelper;
import com.weltavan.niumowang.gateway.push.SFUtils;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;

import java.util.List;

/**
 * Hands the Xiaomi push callbacks that are not RongCloud's on to the push gateway, as GetuiIntentService does
 * for Getui: a pass-through message becomes a notification (or is opened), a tapped notification opens its
 * message, and the registration id is registered as the push client.
 */
public class PushGatewayHelper {

    public static void onNotificationMessageClicked(Context context, MiPushMessage message) {
        String originMessage = message.getContent();
        String data = SFUtils.handleSFMessage(originMessage);
        if (TextUtils.isEmpty(data)) {
            return;
        }
        // handleSFMessage changes only a data-collection push, whose opening is tracked as NotificationReceiver does.
        if (!data.equals(originMessage)) {
            SFUtils.trackAppOpenNotification(context, originMessage);
        }
        MTLOpenAppHelper.openPushMessage(context, data);
    }

    public static void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        String originMessage = message.getContent();
        String data = SFUtils.handleSFMessage(originMessage);
        if (TextUtils.isEmpty(data)) {
            return;
        }
        MTLOpenAppHelper.Payload payload = AppPushHelper.isCreateNotification(data) ? AppPushHelper.convertMessageToPayload(data) : null;
        if (payload != null) {
            GetuiIntentService.createNotification(context, payload, data, originMessage);
        } else {
            // Xiaomi calls back off the main thread.
            new Handler(Looper.getMainLooper()).post(() -> MTLOpenAppHelper.openPushMessage(context, data));
        }
    }

    public static void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        LLogUtils.INSTANCE.v("onReceiveRegisterResult -> " + message);
        List<String> arguments = message.getCommandArguments();
        // A successful registration (result code 0) carries the registration id as its first argument.
        if (message.getResultCode() == 0 && arguments != null && !arguments.isEmpty()) {
            MTLPushHelper.registerClient(context, arguments.get(0));
        }
    }
}
