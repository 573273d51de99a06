/*
 * SwipeRefreshLayout that takes its height from its content child instead of from what the parent
 * offers. On each measure it picks the first child that is not an ImageView, measures it with an
 * effectively unbounded height, and then measures itself with exactly that height.
 */
package com.weltavan.niumowang.app.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * 按内容子View的实际高度测量自身，而不是填满父布局
 */
public class AutoMeasureSwipeRefreshLayout extends SwipeRefreshLayout {

    private View target;

    public AutoMeasureSwipeRefreshLayout(@NonNull Context context) {
        this(context, null);
    }

    public AutoMeasureSwipeRefreshLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!ImageView.class.isAssignableFrom(child.getClass())) {
                target = child;
                break;
            }
        }

        // Integer.MAX_VALUE / 2 is 1073741823 (2^30 - 1), the largest size that fits in a
        // MeasureSpec's 30 size bits without running into the mode bits. That lets the child
        // report its full content height.
        target.measure(
                widthMeasureSpec,
                View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE / 2, View.MeasureSpec.AT_MOST)
        );
        int realH = target.getMeasuredHeight();

        super.onMeasure(
                widthMeasureSpec,
                View.MeasureSpec.makeMeasureSpec(
                        realH > 0 ? realH : 0,
                        View.MeasureSpec.EXACTLY
                )
        );
    }
}
