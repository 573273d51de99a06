/*
 * A SwipeRefreshLayout that moves itself vertically with every finger move it sees during
 * interception, while never intercepting those moves itself. It also holds an optional scroll
 * listener set through its setter.
 */
package com.weltavan.android.libview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.weltavan.android.libview.utils.NmwViewLog;

public class ShowSwipeRefreshLayout extends SwipeRefreshLayout {
    public static final String TAG = "ShowSwipeRefreshLayout";
    int maxOffsetDistance = -250;
    /**
     * Net shift in pixels; drag subtracts each offset, so a drag of -10 adds 10 here.
     */
    int offsetDistance = 0;
    private float yLast = 0f;
    private float xLast = 0f;
    private float yDistance, xDistance = 0f;
    OnNMWScrollListener onNMWScrollListener;

    public ShowSwipeRefreshLayout(@NonNull Context context) {
        super(context);
    }

    public ShowSwipeRefreshLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        NmwViewLog.d(TAG, "ev:" + ev.getRawY());
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                xDistance = yDistance = 0f;
                // The horizontal position is view-local while the vertical one is the raw screen
                // position; only the vertical value drives the drag.
                xLast = ev.getX();
                yLast = ev.getRawY();
                break;
            }

            case MotionEvent.ACTION_MOVE:
                final float curX = ev.getX();
                final float curY = ev.getRawY();

                xDistance += Math.abs(curX - xLast);
                yDistance += Math.abs(curY - yLast);
                final float d = curY - yLast;
                xLast = curX;
                yLast = curY;
                // Each move shifts the layout by the vertical delta, then returns false so the
                // move is not intercepted here, whatever its direction.
                drag((int) d);
                return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        NmwViewLog.d(TAG, "onMearure:can:" + offsetDistance);
    }

    private void drag(int offset) {
        // offsetTopAndBottom moves the layout's bounds without a new layout pass, and the posted
        // invalidate redraws on the next animation frame.
        offsetTopAndBottom(offset);
        offsetDistance -= offset;
        NmwViewLog.d(TAG, "drag=offset=" + offset + " offsetDistance=" + offsetDistance);
        ViewCompat.postInvalidateOnAnimation(ShowSwipeRefreshLayout.this);
    }

    public void setOnNMWScrollListener(OnNMWScrollListener onNMWScrollListener) {
        this.onNMWScrollListener = onNMWScrollListener;
    }

    public interface OnNMWScrollListener {
        void onScroll(int scollY);
    }
}
