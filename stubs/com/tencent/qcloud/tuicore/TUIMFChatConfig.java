// Stand-in for TUICore's TUIMFChatConfig (com.tencent.qcloud.tuicore): chat switches the app sets.
package com.tencent.qcloud.tuicore;

import com.tencent.imsdk.v2.V2TIMMessage;

public class TUIMFChatConfig {
    public static boolean audioSwitch2VideoDisable;
    private static OnSendMessageListener onSendMessageListener;

    public interface OnSendMessageListener {
        void onSendMessage(V2TIMMessage message);
    }

    /**
     * Kept but never invoked here: no message is sent.
     */
    public static void setOnSendMessageListener(OnSendMessageListener listener) {
        onSendMessageListener = listener;
    }
}
