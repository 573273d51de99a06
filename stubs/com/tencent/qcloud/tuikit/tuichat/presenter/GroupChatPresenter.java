// Stand-in for TUIChat's GroupChatPresenter (com.tencent.qcloud.tuikit.tuichat.presenter): the group chat page's
// presenter, which the app subclasses.
package com.tencent.qcloud.tuikit.tuichat.presenter;

import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;

public class GroupChatPresenter {
    protected ChatInfo chatInfo;

    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
    }
}
