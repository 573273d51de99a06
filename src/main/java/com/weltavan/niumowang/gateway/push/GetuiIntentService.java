/*
 * Receives callbacks from the Getui push SDK and turns pass-through messages into either a local
 * notification or an immediate in-app open. In onReceiveMessageData, a receipt is sent and the
 * payload is decoded. SFUtils.handleSFMessage then unwraps it, and AppPushHelper decides whether
 * it becomes a notification built by createNotification or goes to MTLOpenAppHelper on the main
 * thread. The client id is passed to MTLPushHelper and the vendor device token to MFModuleManager.
 * A static counter is shared by every createNotification call and keeps notification ids and
 * PendingIntent request codes distinct.
 */
package com.weltavan.niumowang.gateway.push;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.weltavan.module.MFModuleManager;
import com.weltavan.module.utils.LLogUtils;
import com.weltavan.niumowang.gateway.AppPushHelper;
import com.weltavan.niumowang.gateway.MTLOpenAppHelper;
import com.weltavan.niumowang.gateway.receiver.NotificationReceiver;
import com.weltavan.niumowang.gateway.util.NotificationUtil;

import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

/*
  继承 GTIntentService 接收来自个推的消息, 所有消息在线程中回调, 如果注册了该服务, 则务必要在 AndroidManifest中声明, 否则无法接受消息<br>
  onReceiveMessageData 处理透传消息<br>
  onReceiveClientId 接收 cid <br>
  onReceiveOnlineState cid 离线上线通知 <br>
  onReceiveCommandResult 各种事件处理回执 <br>
 */
public class GetuiIntentService extends GTIntentService {
    private static final String TAG = "PushGetuiIntentService";
    public static final String CHANNEL_ID = "NMWPush";
    /**
     * Masking with Integer.MAX_VALUE keeps only the low 31 bits of the millisecond clock, so the
     * seed is never negative. It also differs between process starts, so ids from an earlier run
     * are unlikely to be reused. getAndIncrement is atomic, so callbacks on different threads
     * still get distinct ids.
     */
    private static final AtomicInteger sNextNotificationId = new AtomicInteger((int) (System.currentTimeMillis() & Integer.MAX_VALUE));

    public GetuiIntentService() {

    }

    @Override
    public void onReceiveServicePid(Context context, int pid) {
        LLogUtils.INSTANCE.v("onReceiveServicePid -> " + pid);
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        String appid = msg.getAppid();
        String taskid = msg.getTaskId();
        String messageid = msg.getMessageId();
        byte[] payload = msg.getPayload();
        String pkgName = msg.getPkgName();
        String clientId = msg.getClientId();
        // 回执
        boolean result = PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 90001);
        if (payload != null) {
            // The bytes are decoded with the platform default charset, which is UTF-8 on Android.
            String data = new String(payload);
            data = SFUtils.handleSFMessage(data);
            // An empty result means handleSFMessage found an analytics landing type other than
            // customized, or no customized block, so the message is discarded without a
            // notification or an open.
            if (TextUtils.isEmpty(data)) {
                return;
            }
            // A message is only shown as a notification when AppPushHelper both asks for one and
            // can convert it to a Payload. Every other case, including a failed conversion, opens
            // the message directly.
            if (AppPushHelper.isCreateNotification(data)) {
                MTLOpenAppHelper.Payload notificationPayload = AppPushHelper.convertMessageToPayload(data);
                if (notificationPayload != null) {
                    // Both texts are passed because the raw decoded payload still holds the outer
                    // sf_ fields that handleSFMessage strips off.
                    createNotification(context, notificationPayload, data, new String(payload));
                } else {
                    openPushMessage(context, data);
                }
            } else {
                openPushMessage(context, data);
            }
        }
    }

    private void openPushMessage(Context context, String data) {
        // SDK callbacks arrive on a worker thread, so the open is posted to the main looper and
        // runs later on the UI thread.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                MTLOpenAppHelper.openPushMessage(context, data);
            }
        });
    }

    @Override
    public void onReceiveClientId(Context context, String clientId) {
        LLogUtils.INSTANCE.v("onReceiveClientId -> " + "clientid = " + clientId);

        // MTLPushHelper stores this id, records it as a profile property and reports it to the
        // server with the logged-in user.
        MTLPushHelper.registerClient(context, clientId);
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
        LLogUtils.INSTANCE.v("onReceiveOnlineState -> " + (online ? "online" : "offline"));
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
        LLogUtils.INSTANCE.v("onReceiveCommandResult -> " + cmdMessage);

        int action = cmdMessage.getAction();
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {

    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {

    }

    @Override
    public void onCreate() {
        super.onCreate();

    }

    @Override
    public void onReceiveDeviceToken(Context context, String token) {
        super.onReceiveDeviceToken(context, token);
        LLogUtils.INSTANCE.v("onReceiveDeviceToken = " + token);
        // The base implementation runs first, then the token is handed to the module manager for
        // its own use.
        MFModuleManager.INSTANCE.onReceiveGetuiDeviceToken(context, token);
    }

    /**
     * This is static and public, so it needs only a Context and a Payload, not a running service
     * instance.
     */
    public static void createNotification(Context context, MTLOpenAppHelper.Payload model, String message, String originMessage) {
        Random random = new Random();
        // The id is taken from an increasing counter and also serves as the PendingIntent request
        // code, so each notification keeps its own PendingIntent and extras.
        int notificationId = sNextNotificationId.getAndIncrement();
        Intent buttonIntent = new Intent(context, NotificationReceiver.class);
        buttonIntent.setAction("notification_clicked");
        buttonIntent.putExtra("notificationId", notificationId);
        buttonIntent.putExtra("pushMsg", message);
        buttonIntent.putExtra("pushOriginMsg", originMessage);
        int pendingFlag = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            // 高于 Android 6.0
            pendingFlag = PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
        }
        // Tapping the notification sends a broadcast with action "notification_clicked" to
        // NotificationReceiver, carrying the id, the unwrapped message and the raw message.
        PendingIntent contentIntent = PendingIntent.getBroadcast(context, notificationId, buttonIntent, pendingFlag);

        // The same id is used as the notification id, so the "notificationId" extra matches the
        // shown notification. Channel "NMWPush" is named "全局通知", and the application context keeps
        // the service from being held.
        NotificationUtil.getInstance().showNotification(context.getApplicationContext(), CHANNEL_ID, "全局通知", model.title,
                model.content, contentIntent, notificationId);
    }

}
