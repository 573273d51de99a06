/*
 * A RecyclerView that, while deciding whether to intercept touches, slides itself up or down by
 * each vertical finger movement and keeps a running total of that shift. Gestures whose
 * accumulated horizontal travel exceeds their vertical travel are left alone and not intercepted.
 */
package com.weltavan.android.libview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.weltavan.android.libview.utils.NmwViewLog;

public class ShowRecyclerView extends RecyclerView {
    public static final String TAG = "ShowRecyclerView";
    int maxOffsetDistance = -250;
    int minOffsetDistance = 10;
    /**
     * Net shift in pixels with upward movement counted as positive, because drag subtracts each
     * offset.
     */
    int offsetDistance = 0;
    private float yLast = 0f;
    private float xLast = 0f;
    private float yDistance, xDistance = 0f;

    public ShowRecyclerView(Context context) {
        super(context);
    }

    public ShowRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                xDistance = yDistance = 0f;
                // Raw screen coordinates are used because drag moves this view, which would shift
                // view-local coordinates under the finger.
                xLast = ev.getRawX();
                yLast = ev.getRawY();
                break;
            }

            case MotionEvent.ACTION_MOVE:
                final float curX = ev.getRawX();
                final float curY = ev.getRawY();
                xDistance += Math.abs(curX - xLast);
                yDistance += Math.abs(curY - yLast);

                // Signed step since the previous event; for example yLast 300 and curY 290 give
                // -10, which moves the view up 10 pixels.
                final float d = curY - yLast;
                xLast = curX;
                yLast = curY;
                if(xDistance > yDistance){
                    return false;
                }
                drag((int) d);
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        NmwViewLog.d(TAG, "onMearure:can:" + offsetDistance);
    }

    private void drag(int offset) {
        offsetTopAndBottom(offset);
        offsetDistance -= offset;
        NmwViewLog.d(TAG, "drag=offset=" + offset + " offsetDistance=" + offsetDistance);
        ViewCompat.postInvalidateOnAnimation(ShowRecyclerView.this);
    }
}
