// Stand-in for TUIChat's ChatView (com.tencent.qcloud.tuikit.tuichat.classicui.widget): the chat page body: the
// content area (notice and message list) first, the divider (R.id.view_line), the input row. IM never connects
// here, so a message handed to sendMessage is not sent.
package com.tencent.qcloud.tuikit.tuichat.classicui.widget;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.input.InputView;

public class ChatView extends LinearLayout {
    private final LinearLayout contentLayout;
    private final RecyclerView messageList;
    private final InputView inputLayout;

    public ChatView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        contentLayout = new LinearLayout(context);
        contentLayout.setOrientation(VERTICAL);
        messageList = new RecyclerView(context);
        messageList.setLayoutManager(new LinearLayoutManager(context));
        contentLayout.addView(messageList, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        addView(contentLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        View line = new View(context);
        line.setId(R.id.view_line);
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
        inputLayout = new InputView(context);
        addView(inputLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public InputView getInputLayout() {
        return inputLayout;
    }

    /** Puts the notice view above the message list, in place of any earlier one. */
    public void setNoticeLayout(View notice) {
        if (contentLayout.getChildCount() > 1) {
            contentLayout.removeViewAt(0);
        }
        if (notice != null) {
            if (notice.getParent() instanceof ViewGroup) {
                ((ViewGroup) notice.getParent()).removeView(notice);
            }
            contentLayout.addView(notice, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void sendMessage(TUIMessageBean message, boolean retry) {
        Log.w("ChatView", "IM is not connected; message not sent: " + (message == null ? null : message.onGetDisplayString()));
    }
}
