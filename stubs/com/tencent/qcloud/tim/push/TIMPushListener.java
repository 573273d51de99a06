// Stand-in for TIMPush's TIMPushListener (com.tencent.qcloud.tim.push); each event does nothing unless overridden.
package com.tencent.qcloud.tim.push;

public abstract class TIMPushListener {
    public void onRecvPushMessage(TIMPushMessage message) {
    }

    public void onNotificationClicked(String ext) {
    }
}
