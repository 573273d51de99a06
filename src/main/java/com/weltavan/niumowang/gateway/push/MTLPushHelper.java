/*
 * Sets up the Getui SDK and links the push client id to the logged-in user on the server.
 * initialize turns off device-identifier and personalised collection before starting the SDK. The
 * SDK later delivers a client id through registerClient(context, cid), which records it as an
 * analytics profile property, keeps it in a static field and reports it. The one-argument
 * registerClient re-reports the stored id with the current login user, and unregisterClient
 * reports it with a null user.
 */
package com.weltavan.niumowang.gateway.push;

import android.content.Context;
import android.text.TextUtils;

import com.igexin.sdk.IUserLoggerInterface;
import com.igexin.sdk.PushManager;
import com.weltavan.android.utility.utils.app.LogUtils;
import com.weltavan.module.api.api.CommonUserApi;
import com.weltavan.module.network.MFHttpNet;
import com.weltavan.module.utils.LLogUtils;
import com.weltavan.niumowang.app.NMWAppManager;

public class MTLPushHelper {
    /**
     * Holds the process-wide client id; it is null until the SDK delivers one, and only
     * registerClient(context, cid) sets it.
     */
    private static String pushClientID;
    public static final String TAG = "MTLpushHelper";

    public static void initialize(Context context) {
        LogUtils.d(TAG, "initalize");
        // The privacy switches are applied before PushManager.initialize, so the SDK starts with
        // collection already turned off.
        initForPrivacy(context);
        PushManager.getInstance().initialize(context.getApplicationContext());

        // Routes SDK debug output into the app's verbose log.
        PushManager.getInstance().setDebugLogger(context, new IUserLoggerInterface() {
            @Override
            public void log(String data) {
                LLogUtils.INSTANCE.v(data);
            }
        });
    }

    private static void initForPrivacy(Context context) {
        // 关闭设备标识及个性化相关采集
        PushManager.getInstance().setImeiEnable(context, false);
        PushManager.getInstance().setImsiEnable(context, false);
        PushManager.getInstance().setMacEnable(context, false);
        PushManager.getInstance().setIccIdEnable(context, false);
        PushManager.getInstance().setSerialNumberEnable(context, false);
        PushManager.getInstance().setCellInfoEnable(context, false);
        PushManager.getInstance().setAdvertisingIdEnable(context, false);
        PushManager.getInstance().setScenePush(context, false);
        PushManager.getInstance().setIndividuationPush(context, false);
        PushManager.getInstance().setLinkMerge(context, false);
    }

    private static void setPushClientOID(String sdkCID) {
        pushClientID = sdkCID;
        LLogUtils.INSTANCE.v("clientID = " + pushClientID);
    }

    public static void registerClient(Context context, String cid) {
        // The cid is stored in the analytics profile under the property name "appPushId".
        SFUtils.profilePushId(context, SFConstant.APP_PUSH_ID, cid);
        setPushClientOID(cid);
        registerClient(context);
    }

    public static void registerClient(Context context) {
        // Pairs the stored cid with whatever user id NMWAppManager currently reports as logged in.
        requestPushClient(NMWAppManager.get().getLoginUserId());
    }

    public static void unregisterClient(Context context) {
        requestPushClient(null);
    }

    private static void requestPushClient(String userId) {
        // Until onReceiveClientId has run there is no id, so register and unregister calls made
        // earlier are dropped rather than queued or retried.
        if (TextUtils.isEmpty(pushClientID)) {
            return;
        }

        CommonUserApi.INSTANCE.registerClient(new MFHttpNet(null), userId, pushClientID, null);
    }
}
