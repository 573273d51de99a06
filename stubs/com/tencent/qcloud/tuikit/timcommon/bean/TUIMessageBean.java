// Stand-in for TIMCommon's TUIMessageBean (com.tencent.qcloud.tuikit.timcommon.bean): a chat message as the kit
// shows it; subclasses read their custom payload in onProcessMessage.
package com.tencent.qcloud.tuikit.timcommon.bean;

import com.tencent.imsdk.v2.V2TIMMessage;

public abstract class TUIMessageBean {
    private V2TIMMessage v2TIMMessage;

    public void setV2TIMMessage(V2TIMMessage message) {
        v2TIMMessage = message;
    }

    public V2TIMMessage getV2TIMMessage() {
        return v2TIMMessage;
    }

    public abstract String onGetDisplayString();

    public abstract void onProcessMessage(V2TIMMessage message);

    /** Null: the message has no quoted form of its own. */
    public Class<? extends TUIReplyQuoteBean<TUIMessageBean>> getReplyQuoteBeanClass() {
        return null;
    }
}
