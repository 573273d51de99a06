/*
 * A FrameLayout that shows its children one at a time in a cycle. A Handler message calls roll()
 * and reposts itself every rollIntervalTime milliseconds. Each step slides the visible child up
 * and out while the next one slides in from below. Rolling starts on attach and stops on detach.
 * startRoll resets the index, so the first tick shows child 0 without animation. Children can come
 * from an OnRollChangedListener, which creates holders kept as view tags and binds data to each
 * child as it appears.
 */
package com.weltavan.android.libview;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

public class AutoRollFrameLayout extends FrameLayout {

    static final  int MESSAGE_WHAT=1;
    int rollIntervalTime=0;//每间隔,将执行滚动。
    int durationTime=0;
    TranslateAnimation outAnimation=null;
    TranslateAnimation inAnimation=null;
    OnRollChangedListener onRollChangedListener;
    /**
     * Each message rolls once and schedules the next, so the loop runs until MESSAGE_WHAT is
     * removed, as stopRoll does.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            roll();
            sendEmptyMessageDelayed(MESSAGE_WHAT,rollIntervalTime);
        }
    };

    public AutoRollFrameLayout(Context context) {
        this(context,null);
    }

    public AutoRollFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public AutoRollFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs,R.styleable.NMWAutoRoll,defStyleAttr,0);
        // Defaults: a roll every 4200 ms, each slide lasting 300 ms.
        rollIntervalTime = a.getInteger(R.styleable.NMWAutoRoll_rollIntervalTime, 4200);
        durationTime = a.getInteger(R.styleable.NMWAutoRoll_durationTime, 300);
        a.recycle();
        init();
    }


    /**
     * -1 means no child has been shown since the last startRoll; otherwise it is the index of the
     * visible child.
     */
    int currentVisiableChildIndex = -1;

    private void init() {
        // Deltas are fractions of the parent's size. The outgoing child moves from 0 to -1.0, one
        // full height up. The incoming one moves from 1.0, one height below, to 0.
        outAnimation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT,0,
                Animation.RELATIVE_TO_PARENT,0,
                Animation.RELATIVE_TO_PARENT,0,
                Animation.RELATIVE_TO_PARENT,-1.0f);
        inAnimation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT,0,
                Animation.RELATIVE_TO_PARENT,0,
                Animation.RELATIVE_TO_PARENT,1.0f,
                Animation.RELATIVE_TO_PARENT,0);
        outAnimation.setDuration(durationTime);
        inAnimation.setDuration(durationTime);
        outAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }


    private void roll(){
        int childrenCount = getChildCount();
        // With zero or one child nothing rolls, though the handler keeps ticking.
        if(childrenCount<=1)return;
        // First tick: child 0 is revealed and bound without animation, since children created by
        // initView start INVISIBLE.
        if(currentVisiableChildIndex<0) {
            View innerVisibleChild = getChildAt(0);
            innerVisibleChild.setVisibility(VISIBLE);
            currentVisiableChildIndex=0;
            if(onRollChangedListener!=null) {
                onRollChangedListener.onBindData(0,(RollViewHolder) innerVisibleChild.getTag());
            }
        }else{
            // Wraps around: with 3 children, index 2 is followed by 0.
            int newInnervisiableChildIndex = (currentVisiableChildIndex+1)%childrenCount;
            View outVisibleChild = getChildAt(currentVisiableChildIndex);
            View innerVisibleChild = getChildAt(newInnervisiableChildIndex);
            if(onRollChangedListener!=null) {
                // Binding happens before the child is made visible and animated in. The child's
                // tag must be a RollViewHolder or null, or the cast throws.
                onRollChangedListener.onBindData(newInnervisiableChildIndex, (RollViewHolder) innerVisibleChild.getTag());
            }
            innerVisibleChild.setVisibility(VISIBLE);
            outVisibleChild.setVisibility(INVISIBLE);
            outVisibleChild.setAnimation(outAnimation);
            innerVisibleChild.setAnimation(inAnimation);
            outAnimation.start();
            inAnimation.start();
            currentVisiableChildIndex=newInnervisiableChildIndex;
        }
    }

    public void startRoll(){
        if(handler!=null) {
            handler.removeMessages(MESSAGE_WHAT);
            // Resetting to -1 makes the next tick show child 0 again instead of advancing.
            currentVisiableChildIndex=-1;
            handler.sendEmptyMessage(MESSAGE_WHAT);
        }
    }
    public void stopRoll(){
        if(handler!=null) {
            handler.removeMessages(MESSAGE_WHAT);
        }
    }
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startRoll();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopRoll();
    }

    /**
     * Target child count for initView; two lets one child slide out while the other slides in.
     */
    int  rollChildCount = 2;
    private void initView(){
        int childNum = getChildCount();
        // Runs only with a listener and fewer than two children. Each created holder's root view
        // is added INVISIBLE, tagged with its holder, which roll() and getRollViewHolder read
        // back.
        if(childNum<rollChildCount&&onRollChangedListener!=null){
            int needChildNum = Math.max(0,rollChildCount-childNum);
            for(int i=0;i<needChildNum;i++){
                RollViewHolder rollViewHolder = onRollChangedListener.createView();
                if(rollViewHolder!=null) {
                    rollViewHolder.rootView.setVisibility(INVISIBLE);
                    rollViewHolder.rootView.setTag(rollViewHolder);
                    addView(rollViewHolder.rootView,new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
                    // The holder drops its reference; the view is reached afterwards through
                    // getChildAt and its tag.
                    rollViewHolder.rootView=null;
                }
            }
            // If a child was already showing, it stays visible; new children are appended after
            // it, so its index is unchanged.
            if(currentVisiableChildIndex>=0) {
                View visibleView = getChildAt(currentVisiableChildIndex);
                if(visibleView!=null)visibleView.setVisibility(VISIBLE);
            }

        }
    }

    public void setOnRollChangedListener(OnRollChangedListener onRollChangedListener) {
        this.onRollChangedListener = onRollChangedListener;
        initView();
    }

    public RollViewHolder getRollViewHolder() {
        int childNum = getChildCount();
        // Null before the first roll or when the index is out of range for the current children.
        if(currentVisiableChildIndex<0||currentVisiableChildIndex>=childNum)return null;
        View visibleView = getChildAt(currentVisiableChildIndex);
        return (RollViewHolder) visibleView.getTag();
    }


    public interface OnRollChangedListener<T extends RollViewHolder> {
        T createView();
        void onBindData(int position,T rollViewHolder);
    }

    public static abstract class RollViewHolder {
        private View rootView=null;

        /**
         * The argument is not kept. setRootView must be called before the holder reaches initView,
         * which dereferences rootView.
         */
        public RollViewHolder(View view) {
        }
        protected void setRootView(View view) {
            this.rootView= view;
        }

    }
}
