// Stand-in for Tencent IM's V2TIMConversationListener (com.tencent.imsdk.v2); each event does nothing unless overridden.
package com.tencent.imsdk.v2;

import java.util.List;

public abstract class V2TIMConversationListener {
    public void onNewConversation(List<V2TIMConversation> conversationList) {
    }

    public void onConversationChanged(List<V2TIMConversation> conversationList) {
    }
}
