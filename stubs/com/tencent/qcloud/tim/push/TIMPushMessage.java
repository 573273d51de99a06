// Stand-in for TIMPush's TIMPushMessage (com.tencent.qcloud.tim.push): a received push; the app only logs it.
package com.tencent.qcloud.tim.push;

public class TIMPushMessage {
    private String title;
    private String desc;
    private String ext;

    @Override
    public String toString() {
        return "TIMPushMessage{title=" + title + ", desc=" + desc + ", ext=" + ext + "}";
    }
}
