// Stand-in for TIMCommon's ITitleBarLayout (com.tencent.qcloud.tuikit.timcommon.component.interfaces).
package com.tencent.qcloud.tuikit.timcommon.component.interfaces;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public interface ITitleBarLayout {
    enum Position {
        LEFT, MIDDLE, RIGHT
    }

    ImageView getLeftIcon();

    TextView getMiddleTitle();

    LinearLayout getRightGroup();

    void setTitle(String title, Position position);
}
