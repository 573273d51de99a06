/*
 * Runs a ViewPager carousel that wraps around at both ends and advances itself on a timer.
 * setDates pads the caller's list with a copy of the last item at the front and a copy of the
 * first item at the end, so the pager has newLength pages and can slide past either end. The page
 * listener maps each padding page back to its real twin and reports a zero-based index into the
 * original data to OnCircleChangedListener. A Handler message moves the pager one page every
 * delayMillis: dragging cancels the pending step, and reaching idle snaps to the real page and
 * schedules the next step. Subclasses implement createView.
 */
package com.weltavan.android.baseapp.common.helper;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public abstract class CircleViewPageHelper<T, V> {

    public static final String TAG=CircleViewPageHelper.class.getSimpleName();
    static final int DELAY_TIME = 3000;
    static final int AD_LOOPER_WHAT = 100;
    private int delayMillis = DELAY_TIME;
    OnCircleChangedListener onCircleChangedListener;


    List<V> views;
    List<T> originList;
    int realLength;//原始数据的长度
    int newLength;//经过处理后的数据长度，主要是为了实现循环效果扩展后的数据长度

    /**
     * Every message moves the pager to currentSelectedPosition + 1 with animation. The scroll that
     * follows ends in SCROLL_STATE_IDLE, which calls startScroll again, and that keeps the loop
     * going. The no-argument Handler binds to the constructing thread's Looper, so the helper must
     * be built on a thread that has one, such as the main thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            //当前的position +1
            viewPager.setCurrentItem(currentSelectedPosition + 1, true);

        }
    };
    final ViewPager viewPager;
    //当前广告选中的位置，主要为了viewPager滑动后第一时间得到哪一个广告被选中了
    int currentSelectedPosition = 0;

    /**
     * This is a zero-based index into the unpadded data and is the value passed to
     * OnCircleChangedListener. currentSelectedPosition, by contrast, is a pager position.
     */
    int circleSelectedPosition = 0;


    CircleViewPageHelper.OnCirclePageChangedListener onCirclePageChangedListener = new OnCirclePageChangedListener();

    public CircleViewPageHelper(@NonNull ViewPager viewPager) {
        this.viewPager = viewPager;
        this.viewPager.addOnPageChangeListener(onCirclePageChangedListener);
    }


    class OnCirclePageChangedListener implements ViewPager.OnPageChangeListener {

        /**
         * 当viewPager切换后，得到当前选中的位置，当无限循环时，需要处理特殊position的情况实现无限循环
         *
         * @param position
         */
        @Override
        public void onPageSelected(int position) {
            // Example with 3 items (newLength 5): position 0 gives currentSelectedPosition 3 and
            // circle index 2; position 4 gives currentSelectedPosition 1 and circle index 0;
            // position 2 gives circle index 1.
            currentSelectedPosition = position;
            circleSelectedPosition = position;
            //当广告数大约1时，需要处理一下无限轮播的特殊情况
            if (newLength != realLength) {
                if (0 == position) {//当滑动到第一个时，应该显示最后一个广告，index指向倒数第二个位置
                    currentSelectedPosition = newLength - 2;
                } else if (position == newLength - 1) {//最后一个
                    currentSelectedPosition = 1;
                }
                circleSelectedPosition =currentSelectedPosition-1;
            }
            if (onCircleChangedListener != null) {
                onCircleChangedListener.onPageSelected(circleSelectedPosition);
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        /**
         * 用户手动滚动时，停止广告的自动循环，
         * 用户手势滚动完毕后，松手后，ViewPager会继续滚动
         * @param state
         */
        @Override
        public void onPageScrollStateChanged(int state) {
            // Jumping without animation from a padding page to its real twin (for example, page 4
            // to page 1) hides the wrap from the user. SCROLL_STATE_SETTLING falls through both
            // branches and does nothing.
            if (state == ViewPager.SCROLL_STATE_IDLE) {//滚动空闲
                //判断是第一个还是倒数第二个时，跳转到指定的位置，这样是对用户不知道可以实现无限循环
                viewPager.setCurrentItem(currentSelectedPosition, false);
                startScroll();
            } else if (state == ViewPager.SCROLL_STATE_DRAGGING) {//滚动拖动
                stopScroll();   //停止自动滚动
            }
        }
    }

    private T getItem(int index) {
        return originList.get(index);
    }

    /**
     * 根据position获取相关原始数据
     * @param position
     * @return
     */
    public T getDataByPosition(int position){
        // position is a zero-based real index. In loop mode it is shifted by one to skip the
        // leading copy, so with 3 items position 2 reads padded index 3, the real last item.
        if (originList == null) return null;
        int getPosition = position;
        if (newLength != realLength) {
            getPosition = position + 1;//实现无限循环，如果3条数据，position=0则取的时数据索引1
        }
        return originList.get(getPosition);
    }

    public List<T> getDatas() {
        return originList;
    }

    public int getRealCount() {
        return realLength;
    }


    public List<V> getViews() {
        return views;
    }

    public abstract V createView(T item);


    /**
     * Resets to the first real page, which is pager page 1 in loop mode and page 0 otherwise, then
     * restarts the timer.
     */
    public void refresh(){
        currentSelectedPosition =0;
        if (newLength!=realLength){
            currentSelectedPosition = currentSelectedPosition+1;
        }
        viewPager.setCurrentItem(currentSelectedPosition, false);
        startScroll();
    }

    /**
     * The given list is changed in place by add, so it must be modifiable, and the caller's list
     * grows by two in loop mode. A null list gives lengths of 0.
     */
    public void setDates(List<T> datas) {
        originList = datas;
        realLength = originList != null ? originList.size() : 0;
        newLength = realLength;
        // Only more than one item turns on looping. With zero or one item newLength equals
        // realLength, and every method uses that equality to test for loop mode.
        if (realLength > 1) {
            newLength = newLength + 2;  //扩展2个长度为了显示最后一个和第一个的无限循环效果，如果有3个广告，则长度为5
            T firstItemData = originList.get(0); //拿到第0个数据
            T lastItemData = originList.get(realLength - 1);//拿到最后一个数据
            originList.add(0, lastItemData);     //把最后一个广告放到最前面
            originList.add(firstItemData);       //把第一个广告放到最后
            currentSelectedPosition = 1;         //无限模式，当前的index从1开始显示数据
        } else {
            currentSelectedPosition = 0;
        }

        // The views list object is kept and emptied rather than replaced, so references from
        // earlier getViews calls stay the same list.
        if (views != null){
            views.clear();
        }else {
            views = new ArrayList<>();
        }
    }


    /**
     * 设置间隔时间
     * @param delayMillisToSet
     */
    public void setDelayTime(int delayMillisToSet){
        this.delayMillis = delayMillisToSet;
    }


    //开始播放
    public void startScroll() {

        // A newLength of 0 or 1 means there is at most one item, so there is nothing to cycle.
        if (newLength <= 1) { //长度为1，说明没有必要进行循环播放
            return;
        }
        // Removing any pending step first keeps at most one queued, so repeated calls restart the
        // delay rather than speeding up the carousel.
        handler.removeMessages(AD_LOOPER_WHAT);
        handler.sendEmptyMessageDelayed(AD_LOOPER_WHAT, delayMillis);
    }

    public void stopScroll() {
        handler.removeMessages(AD_LOOPER_WHAT);
    }


    public static interface OnCircleChangedListener {
        void onPageSelected(int position);

    }

    public void setOnCircleChangedListener(OnCircleChangedListener onCircleChangedListener) {
        this.onCircleChangedListener = onCircleChangedListener;
    }

}
