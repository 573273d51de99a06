// Stand-in for TIMCommon's MessageBaseHolder (com.tencent.qcloud.tuikit.timcommon.classicui.widget.message): a chat
// list row: the message time (chatTimeText) over a content frame, into which the row's own layout
// (getVariableLayout) is inflated when the holder is made.
package com.tencent.qcloud.tuikit.timcommon.classicui.widget.message;

import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

import java.util.Date;

public abstract class MessageBaseHolder<T extends TUIMessageBean> extends RecyclerView.ViewHolder {
    protected TextView chatTimeText;
    protected FrameLayout msgContentFrame;

    public MessageBaseHolder(View itemView) {
        super(itemView);
        if (itemView instanceof ViewGroup) {
            ViewGroup root = (ViewGroup) itemView;
            if (root instanceof LinearLayout) {
                ((LinearLayout) root).setOrientation(LinearLayout.VERTICAL);
            }
            chatTimeText = new TextView(root.getContext());
            chatTimeText.setGravity(Gravity.CENTER);
            chatTimeText.setVisibility(View.GONE);
            root.addView(chatTimeText, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            msgContentFrame = new FrameLayout(root.getContext());
            root.addView(msgContentFrame, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            int layout = getVariableLayout();
            if (layout != 0) {
                LayoutInflater.from(root.getContext()).inflate(layout, msgContentFrame, true);
            }
        }
    }

    public abstract int getVariableLayout();

    /** Shows the message's time (from its IM message) over the row. */
    public void layoutViews(T msg, int position) {
        if (chatTimeText == null) {
            return;
        }
        boolean hasTime = msg != null && msg.getV2TIMMessage() != null;
        chatTimeText.setVisibility(hasTime ? View.VISIBLE : View.GONE);
        if (hasTime) {
            chatTimeText.setText(DateFormat.getTimeFormat(itemView.getContext()).format(new Date(msg.getV2TIMMessage().getTimestamp() * 1000)));
        }
    }
}
