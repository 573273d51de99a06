/*
 * A ScrollView that stops intercepting a touch gesture once its summed horizontal movement exceeds
 * its summed vertical movement. Horizontal swipes are then left to child views, while vertical
 * drags still scroll.
 */
package com.weltavan.android.libview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class DefinedScrollView extends ScrollView {

    private float xDistance;
    private float yDistance;
    private float xLast;
    private float yLast;

    public DefinedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                //初始化动作，将距离设为0.0f，并记录当前位置
                xDistance = yDistance = 0.0f;
                xLast = ev.getX();
                yLast = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                //取得当前位置
                final float curX = ev.getX();
                final float curY = ev.getY();
                //累加移动距离
                xDistance += Math.abs(curX - xLast);
                yDistance += Math.abs(curY - yLast);
                xLast = curX;
                yLast = curY;
                //横向滑动距离更大时不拦截，交给子控件处理
                if (xDistance > yDistance) {
                    return false;
                }
        }
        // ACTION_DOWN, other actions and vertical-leaning moves fall through to ScrollView's own
        // intercept logic.
        return super.onInterceptTouchEvent(ev);
    }
}
