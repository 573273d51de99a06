/*
 * A ScrollView that stops intercepting a gesture once it has moved more sideways than vertically,
 * so horizontal swipes reach its children.
 */
package com.weltavan.niumowang.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class DefinedScrollView extends ScrollView {

    private float totalDx;
    private float totalDy;
    private float lastX;
    private float lastY;

    public DefinedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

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
                // Absolute steps add up over the whole gesture since DOWN. For example, x steps of
                // +10 then -10 give a totalDx of 20.
                totalDx += Math.abs(newX - lastX);
                totalDy += Math.abs(newY - lastY);
                lastX = newX;
                lastY = newY;
                // Checked again on every MOVE. A tie or a vertical lead leaves the decision to the
                // ScrollView.
                if (totalDx > totalDy) {
                    return false;
                }
                break;
        }

        return super.onInterceptTouchEvent(ev);
    }
}
