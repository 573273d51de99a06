// Stand-in for TUIChat's GroupChatInfo (com.tencent.qcloud.tuikit.tuichat.bean): a group conversation.
package com.tencent.qcloud.tuikit.tuichat.bean;

import com.tencent.imsdk.v2.V2TIMConversation;

public class GroupChatInfo extends ChatInfo {
    public GroupChatInfo() {
        setType(V2TIMConversation.V2TIM_GROUP);
    }
}
