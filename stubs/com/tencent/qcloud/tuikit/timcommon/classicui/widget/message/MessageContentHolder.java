// Stand-in for TIMCommon's MessageContentHolder (com.tencent.qcloud.tuikit.timcommon.classicui.widget.message): a
// row whose own views (layoutVariableViews) sit in the message bubble (the content frame), whose padding and
// background the row may change.
package com.tencent.qcloud.tuikit.timcommon.classicui.widget.message;

import android.view.View;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

public abstract class MessageContentHolder<T extends TUIMessageBean> extends MessageBaseHolder<T> {
    public MessageContentHolder(View itemView) {
        super(itemView);
    }

    public abstract void layoutVariableViews(T msg, int position);

    @Override
    public void layoutViews(T msg, int position) {
        super.layoutViews(msg, position);
        layoutVariableViews(msg, position);
    }

    public void setMessageBubbleZeroPadding() {
        if (msgContentFrame != null) {
            msgContentFrame.setPadding(0, 0, 0, 0);
        }
    }

    public void setMessageBubbleBackground(int resId) {
        if (msgContentFrame != null) {
            msgContentFrame.setBackgroundResource(resId);
        }
    }
}
