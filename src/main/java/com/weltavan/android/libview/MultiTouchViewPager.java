/*
 * ViewPager that, for touch events with more than one pointer such as a pinch, briefly lifts a
 * child's request that the pager not intercept. Only that one dispatch runs with the request
 * lifted, and the request is put back straight after. The last requested value is tracked in a
 * field so dispatchTouchEvent can tell whether a child has asked.
 */
package com.weltavan.android.libview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * 解决捏合的时候 vp 的滑动问题.
 */

public class MultiTouchViewPager extends ViewPager {
    //是否不允许拦截 事件
    private boolean mIsDisallowIntercept = false;

    public MultiTouchViewPager(@NonNull Context context) {
        super(context);
    }

    public MultiTouchViewPager(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        // Stores the value before passing it on, so dispatchTouchEvent knows what to restore.
        mIsDisallowIntercept = disallowIntercept;
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }

    @Override
    public boolean dispatchTouchEvent(@NonNull MotionEvent ev) {
        int pointerCount = ev.getPointerCount();
        if (pointerCount > 1) {
            if (mIsDisallowIntercept) {//如果之前不允许父布局拦截
                // Clearing the flag lets the pager's own intercept logic see this multi-pointer
                // event, so paging can react during a pinch.
                requestDisallowInterceptTouchEvent(false);
                boolean dispatchTouchEvent = super.dispatchTouchEvent(ev);
                //恢复之前状态。
                requestDisallowInterceptTouchEvent(true);
                return dispatchTouchEvent;
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
