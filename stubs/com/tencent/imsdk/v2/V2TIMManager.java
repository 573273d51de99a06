// Stand-in for Tencent IM's V2TIMManager (com.tencent.imsdk.v2). The IM engine and its server are not here:
// initSDK keeps the settings and the listeners; login fails (the server is unreachable), so the SDK stays logged out.
package com.tencent.imsdk.v2;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGOUT = 3;
    static final int ERR_NOT_LOGGED_IN = -1;
    static final String DESC_NOT_LOGGED_IN = "IM is not connected";
    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final V2TIMConversationManager CONVERSATION_MANAGER = new V2TIMConversationManager();
    private static final V2TIMGroupManager GROUP_MANAGER = new V2TIMGroupManager();
    private final List<V2TIMSDKListener> listeners = new CopyOnWriteArrayList<>();
    private V2TIMSDKConfig config;
    private int sdkAppID;

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMConversationManager getConversationManager() {
        return CONVERSATION_MANAGER;
    }

    public static V2TIMGroupManager getGroupManager() {
        return GROUP_MANAGER;
    }

    static void notLoggedIn(V2TIMCallback callback) {
        if (callback != null) {
            callback.onError(ERR_NOT_LOGGED_IN, DESC_NOT_LOGGED_IN);
        }
    }

    public String getVersion() {
        return "stand-in";
    }

    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config) {
        if (context == null || sdkAppID == 0) {
            return false;
        }
        this.sdkAppID = sdkAppID;
        this.config = config;
        return true;
    }

    public void unInitSDK() {
        sdkAppID = 0;
        config = null;
    }

    public int getLoginStatus() {
        return V2TIM_STATUS_LOGOUT;
    }

    /** The IM server is not reachable: the listeners see the connection fail, then the callback. */
    public void login(String userID, String userSig, V2TIMCallback callback) {
        for (V2TIMSDKListener listener : listeners) {
            listener.onConnecting();
            listener.onConnectFailed(ERR_NOT_LOGGED_IN, "IM server unreachable");
        }
        if (callback != null) {
            callback.onError(ERR_NOT_LOGGED_IN, "IM server unreachable");
        }
    }

    /** Already logged out. */
    public void logout(V2TIMCallback callback) {
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public void addIMSDKListener(V2TIMSDKListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeIMSDKListener(V2TIMSDKListener listener) {
        listeners.remove(listener);
    }

    /** A custom message made on this device, as a chat page would send it. */
    public V2TIMMessage createCustomMessage(byte[] data, String description, byte[] extension) {
        V2TIMCustomElem elem = new V2TIMCustomElem();
        elem.setData(data);
        elem.setDescription(description);
        elem.setExtension(extension);
        return new V2TIMMessage(elem, true);
    }
}
