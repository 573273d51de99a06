// Stand-in for TIMCommon's TitleBarLayout (com.tencent.qcloud.tuikit.timcommon.component): the chat page's title
// row: back icon and left title, middle title, right title and a group for extra views. The back icon finishes
// the activity.
package com.tencent.qcloud.tuikit.timcommon.component;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.timcommon.component.interfaces.ITitleBarLayout;

public class TitleBarLayout extends LinearLayout implements ITitleBarLayout {
    private final ImageView leftIcon;
    private final TextView leftTitle;
    private final TextView middleTitle;
    private final TextView rightTitle;
    private final LinearLayout rightGroup;

    public TitleBarLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        leftIcon = new ImageView(context);
        leftTitle = new TextView(context);
        middleTitle = new TextView(context);
        middleTitle.setGravity(Gravity.CENTER);
        rightTitle = new TextView(context);
        rightGroup = new LinearLayout(context);
        rightGroup.setGravity(Gravity.CENTER_VERTICAL);
        addView(leftIcon);
        addView(leftTitle);
        addView(middleTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        rightGroup.addView(rightTitle);
        addView(rightGroup);
        leftIcon.setOnClickListener(v -> {
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        });
    }

    @Override public ImageView getLeftIcon() { return leftIcon; }
    @Override public TextView getMiddleTitle() { return middleTitle; }
    @Override public LinearLayout getRightGroup() { return rightGroup; }

    @Override
    public void setTitle(String title, Position position) {
        switch (position) {
            case LEFT: leftTitle.setText(title); break;
            case MIDDLE: middleTitle.setText(title); break;
            default: rightTitle.setText(title); break;
        }
    }
}
