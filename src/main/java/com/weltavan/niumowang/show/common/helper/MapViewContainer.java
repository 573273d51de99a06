/*
 * A RelativeLayout that, while a gesture inside it is in progress, asks the assigned RecyclerView
 * not to intercept touches, and lifts that request when the finger goes up, so its children keep
 * drags the list would otherwise take for scrolling.
 */
package com.weltavan.niumowang.show.common.helper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

public class MapViewContainer extends RelativeLayout {
    /**
     * Must be set through setScrollView before the first touch reaches this container, because
     * onInterceptTouchEvent calls it on every event.
     */
    private RecyclerView scrollView;

    // 为容器添加scrollview赋值
    public void setScrollView(RecyclerView scrollView) {
        this.scrollView = scrollView;
    }

    public MapViewContainer(Context context) {
        super(context);
    }

    public MapViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            // 当手指松开时，让父控件重新获取onTouch权限
            scrollView.requestDisallowInterceptTouchEvent(false);
        } else {
            // 当手指未松开时，让父控件不再获取Touch事件
            scrollView.requestDisallowInterceptTouchEvent(true);
        }
        // Returning false lets every event continue to the children; this method only changes
        // whether the list may intercept.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Consumes any event no child handled, so the gesture stops here instead of passing back
        // up as unhandled.
        return true;
    }
}
