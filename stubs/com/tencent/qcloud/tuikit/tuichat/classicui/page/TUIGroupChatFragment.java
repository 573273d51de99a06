// Stand-in for TUIChat's TUIGroupChatFragment (com.tencent.qcloud.tuikit.tuichat.classicui.page): the group chat
// page: a title bar over the chat view, for the ChatInfo set before it is shown. With IM never connected the
// message list stays empty.
package com.tencent.qcloud.tuikit.tuichat.classicui.page;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.ITitleBarLayout;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.ChatView;
import com.tencent.qcloud.tuikit.tuichat.config.TUIChatConfigs;
import com.tencent.qcloud.tuikit.tuichat.presenter.GroupChatPresenter;

public class TUIGroupChatFragment extends Fragment {
    private ChatInfo chatInfo;
    private TitleBarLayout titleBar;
    private ChatView chatView;
    private GroupChatPresenter presenter;

    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
    }

    public ChatInfo getChatInfo() {
        return chatInfo;
    }

    public TitleBarLayout getTitleBar() {
        return titleBar;
    }

    public ChatView getChatView() {
        return chatView;
    }

    protected GroupChatPresenter newGroupChatPresenter() {
        return new GroupChatPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        titleBar = new TitleBarLayout(inflater.getContext());
        chatView = new ChatView(inflater.getContext());
        root.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(chatView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        presenter = newGroupChatPresenter();
        presenter.setChatInfo(chatInfo);
        initView();
        return root;
    }

    protected void initView() {
        chatView.setNoticeLayout(TUIChatConfigs.getNoticeLayoutConfig().getCustomNoticeLayout());
        if (chatInfo != null) {
            titleBar.setTitle(chatInfo.getChatName(), ITitleBarLayout.Position.MIDDLE);
        }
    }
}
