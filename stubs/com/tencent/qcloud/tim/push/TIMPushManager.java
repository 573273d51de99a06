// Stand-in for TIMPush's TIMPushManager (com.tencent.qcloud.tim.push). The push service and the phone makers'
// channels are not here: registration never succeeds, so there is no registration id and no device token. The
// registration id the app proposes and the switches it sets are kept.
package com.tencent.qcloud.tim.push;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TIMPushManager {
    public static final int ERR_NOT_REGISTERED = -1;
    private static final TIMPushManager INSTANCE = new TIMPushManager();
    private final List<TIMPushListener> listeners = new CopyOnWriteArrayList<>();
    private String proposedRegistrationID;
    private boolean autoRegisterDisabled;
    private boolean foregroundNotificationDisabled;

    public static TIMPushManager getInstance() {
        return INSTANCE;
    }

    public void registerPush(Context context, int sdkAppId, String appKey, TIMPushCallback<Object> callback) {
        if (callback != null) {
            callback.onError(ERR_NOT_REGISTERED, "push service unavailable", null);
        }
    }

    public void disableAutoRegisterPush() {
        autoRegisterDisabled = true;
    }

    public void setRegistrationID(String registrationID, TIMPushCallback<Object> callback) {
        proposedRegistrationID = registrationID;
        if (callback != null) {
            callback.onSuccess(null);
        }
    }

    public void getRegistrationID(TIMPushCallback<Object> callback) {
        if (callback != null) {
            callback.onError(ERR_NOT_REGISTERED, "push is not registered", null);
        }
    }

    public void disablePostNotificationInForeground(boolean disable) {
        foregroundNotificationDisabled = disable;
    }

    public void addPushListener(TIMPushListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void callExperimentalAPI(String api, Object param, TIMPushCallback<Object> callback) {
        if (callback != null) {
            callback.onError(ERR_NOT_REGISTERED, "push is not registered; " + api + " unavailable", null);
        }
    }
}
