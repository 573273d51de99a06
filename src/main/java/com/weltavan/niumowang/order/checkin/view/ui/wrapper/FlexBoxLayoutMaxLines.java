package com.weltavan.niumowang.order.checkin.view.ui.wrapper;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.flexbox.FlexLine;
import com.google.android.flexbox.FlexboxLayout;

import java.util.List;

/**
 *  由本类自行限制最大行数：超出 maxLines 的行在 getFlexLinesInternal 中被裁掉。
 */
public class FlexBoxLayoutMaxLines extends FlexboxLayout {
    private int maxLines = -1;
    public FlexBoxLayoutMaxLines(Context context) {
        this(context, null);
    }

    @Override
    public List<FlexLine> getFlexLinesInternal() {
        List<FlexLine> list = super.getFlexLinesInternal();
        int count = list.size();
        // A maxLines of zero or less, including the default -1, means no limit.
        if (maxLines > 0 && count > maxLines) {
            list.subList(maxLines, count).clear();
        }
        return list;
    }

    public int getMaxLines() {
        return maxLines;
    }

    /**
     * Modify the value for maxLines
     *
     * @param maxline the maximum lines which views to be displayed in the FlexBoxLayoutMaxLines
     */
    @Override
    public void setMaxLine(int maxline) {
        maxLines = maxline;
    }

    public FlexBoxLayoutMaxLines(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlexBoxLayoutMaxLines(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The order matters here. The XML limit is copied into this class first, then the parent's
        // limit is reset to -1 so lines are not capped twice.
        setMaxLine(super.getMaxLine());
        super.setMaxLine(-1);
    }

    /**
     * This method always returns -1 ,because this class limits the number of lines by itself.
     * @return -1
     */
    @Deprecated
    @Override
    public int getMaxLine() {
        return -1;
    }
}
