/*
 * A SwipeRefreshLayout that stops intercepting once a gesture has moved more horizontally than
 * vertically. Sideways swipes then reach its children instead of starting a refresh.
 */
package com.weltavan.niumowang.view;

import android.content.Context;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class NoHorizontalSwipeRefreshLayout extends SwipeRefreshLayout{

    public NoHorizontalSwipeRefreshLayout(Context context) {
        super(context);
    }

    public NoHorizontalSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Per-gesture totals and the last position, reset on each DOWN.
     */
    private float totalDx;
    private float totalDy;
    private float lastX;
    private float lastY;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                totalDy = 0;
                totalDx = 0;
                lastX = ev.getX();
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float newX = ev.getX();
                float newY = ev.getY();
                totalDx += Math.abs(newX - lastX);
                totalDy += Math.abs(newY - lastY);
                lastX = newX;
                lastY = newY;
                // Reverse moves still add to the totals. Vertical pulls and ties go to
                // SwipeRefreshLayout's own handling.
                if (totalDx > totalDy) {
                    return false;
                }
                break;
        }

        return super.onInterceptTouchEvent(ev);
    }
}
