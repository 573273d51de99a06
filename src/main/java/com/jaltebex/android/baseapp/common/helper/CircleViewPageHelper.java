/*
 * Drives an auto-advancing, wrap-around ViewPager carousel. setDates pads a list of two or more
 * items with a copy of the last item in front and a copy of the first at the end. refresh jumps to
 * the first real page and starts the timer, and each handler tick scrolls one page forward. The
 * page listener turns a landing on either copy into the matching real page and reports real
 * indices to OnCircleChangedListener. When scrolling goes idle it jumps there without animation
 * and schedules the next tick, while a user drag cancels the pending tick.
 */
package com.jaltebex.android.baseapp.common.helper;

import android.os.Handler;
import android.os.Message;
import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public abstract class CircleViewPageHelper<T, V> {
    public static final String TAG = "CircleViewPageHelper";

    final ViewPager viewPager;

    /**
     * Gap between ticks, used by startScroll; a change through setDelayTime applies from the next
     * scheduling.
     */
    private int delayMillis = 3000;

    static final int AD_LOOPER_WHAT = 100; // 轮播消息的what
    static final int DELAY_TIME = 3000; // 轮循的时间间隔
    /**
     * Each tick moves one page forward with animation and does not repost itself; the next tick is
     * scheduled only when the scroll settles to idle. The no-argument Handler runs on the looper
     * of the thread that built the helper.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            viewPager.setCurrentItem(currentSelectedPosition + 1, true);
        }

        ;
    };

    List<T> originList;
    List<V> views;

    /**
     * realLength counts the caller's items; newLength is realLength + 2 once padded (two or more
     * items), otherwise equal to it, so the two differing is the padding test used throughout.
     */
    int realLength;
    int newLength;
    /**
     * currentSelectedPosition is a pager index within the padded list; circleSelectedPosition is
     * the matching index within the caller's own items.
     */
    int currentSelectedPosition = 0;
    int circleSelectedPosition = 0;

    public abstract V createView(T t);

    public List<T> getDatas() {
        return originList;
    }

    public List<V> getViews() {
        return views;
    }

    ;

    CircleViewPageHelper<T, V>.OnCirclePageChangedListener onCirclePageChangedListener = new OnCirclePageChangedListener();

    public CircleViewPageHelper(@NonNull ViewPager viewPager) {
        this.viewPager = viewPager;
        // The helper's own listener is attached at construction, so the wrap-around jumps and the
        // timer restarts happen without further calls.
        this.viewPager.addOnPageChangeListener(onCirclePageChangedListener);
    }

    public void setDelayTime(int delayMillis) {
        this.delayMillis = delayMillis;
    }

    public T getDataByPosition(int position) {
        if (originList == null) {
            return null;
        }

        // Maps a real index onto the padded list past the leading copy, e.g. 0 becomes 1.
        if (newLength != realLength) {
            position++;
        }

        return originList.get(position);
    }

    /**
     * Pads the passed list in place rather than copying it: [A,B,C] becomes [C,A,B,C,A], with
     * realLength 3 and newLength 5. A single item or an empty list is left unpadded, and null is
     * treated as length 0. The views list is only emptied or created here.
     */
    public void setDates(List<T> ts) {
        originList = ts;
        realLength = originList != null ? originList.size() : 0;
        newLength = realLength;

        if (newLength > 1) {
            // 将第一个和最后一个位置放置上复制item
            newLength = realLength + 2;

            // Both copies are read before inserting, because adding at index 0 shifts every later
            // index by one.
            T firstT = getItem(0);
            T endT = getItem(realLength - 1);
            originList.add(0, endT);
            originList.add(firstT);
            currentSelectedPosition = 1;
        } else {
            currentSelectedPosition = 0;
        }

        if (views != null) {
            views.clear();
        } else {
            views = new ArrayList();
        }
    }

    /**
     * Jumps without animation to the first real item, which is index 1 when padded and 0
     * otherwise, then arms the timer.
     */
    public void refresh() {
        currentSelectedPosition = 0;
        if (newLength != realLength) {
            // newLength == 0,1情况下是没有放置头尾占位item的
            currentSelectedPosition++;
        }
        viewPager.setCurrentItem(currentSelectedPosition, false);
        startScroll(); // 启动轮播
    }

    public void startScroll() {
        if (newLength <= 1) { // 1个以下不循环
            return;
        }
        // Clearing any pending tick first keeps at most one tick queued when startScroll is called
        // repeatedly.
        handler.removeMessages(AD_LOOPER_WHAT);
        handler.sendEmptyMessageDelayed(AD_LOOPER_WHAT, delayMillis);
    }

    public void stopScroll() {
        handler.removeMessages(AD_LOOPER_WHAT);
    }

    public int getRealCount() {
        return realLength;
    }

    private T getItem(int position) {
        return originList.get(position);
    }

    OnCircleChangedListener onCircleChangedListener;

    public void setOnCircleChangedListener(OnCircleChangedListener onCircleChangedListener) {
        this.onCircleChangedListener = onCircleChangedListener;
    }

    public interface OnCircleChangedListener {
        void onPageSelected(int position);
    }

    class OnCirclePageChangedListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // With [C,A,B,C,A], landing on 4 (copy of A) sets current to 1 and circle to 0.
            // Landing on 0 (copy of C) sets current to 3 and circle to 2. Unpadded lists report
            // the position unchanged.
            currentSelectedPosition = position;
            circleSelectedPosition = position;

            if (newLength != realLength) {
                // newLength == 0,1情况下是没有放置头尾占位item的
                if (position == 0) { // 表示是头部
                    currentSelectedPosition = newLength - 2;
                } else if (position == (newLength - 1)) { // 表示位置尾部
                    currentSelectedPosition = 1;
                }
                // 遍历原始数据时因为头部添加的有占位数据
                circleSelectedPosition = currentSelectedPosition - 1;
            }

            if (onCircleChangedListener != null) {
                onCircleChangedListener.onPageSelected(circleSelectedPosition);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // On idle, a landing on a copy is swapped for its real page without animation, so the
            // wrap is invisible. The timer restarts from there.
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                // 无拖动与完全停止时 滚动一个视图,如果滚动的是头部 或者尾部，则要跳转到尾部或者头部 ，如果中间则跳转
                viewPager.setCurrentItem(currentSelectedPosition, false); // 防止item填充时有动画的滚动
                startScroll();// 如果滑动结束后启动轮播
            } else if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                // state == 1 表示用户正在拖动
                stopScroll();// 如果用户手动滑动，则暂停轮播
            }
        }
    }
}
