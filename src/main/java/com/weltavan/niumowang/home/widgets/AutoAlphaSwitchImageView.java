/*
 * Crossfades a Fresco drawee view to a new bitmap whenever it is given a different key.
 * switchToBitmap records the key and bitmap, then calls scheduleSwap, which posts a FadeSwapTask
 * to the view's message queue and drops any earlier task not yet run. When the task runs,
 * runFadeSwap fades alpha from 1 to 0 over 250 ms, sets pendingBitmap on the view, and fades back
 * to 1 over another 250 ms. currentKey, pendingBitmap and swapTask are shared between the caller
 * and these posted callbacks.
 */
package com.weltavan.niumowang.home.widgets;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import com.facebook.drawee.view.SimpleDraweeView;

public class AutoAlphaSwitchImageView extends SimpleDraweeView {
    /**
     * Key of the last accepted bitmap; switchToBitmap ignores a call that repeats it.
     */
    private String currentKey;
    /**
     * Read only when the fade-out ends, so a bitmap passed in during the fade-out is the one
     * shown, not the one pending when the fade began.
     */
    private Bitmap pendingBitmap;

    public AutoAlphaSwitchImageView(Context context) {
        super(context);
    }

    public AutoAlphaSwitchImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoAlphaSwitchImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private FadeSwapTask swapTask;

    public class FadeSwapTask implements Runnable {

        @Override
        public void run() {
            runFadeSwap();
        }

        public void start() {
            post(this);
        }
    }

    /**
     * Removing the earlier task before posting means several calls before the queue runs produce
     * one fade cycle, using whichever bitmap was set last.
     */
    private void scheduleSwap() {
        if (swapTask != null) {
            removeCallbacks(swapTask);
            swapTask = null;
        }
        swapTask = new FadeSwapTask();
        swapTask.start();
    }

    private void runFadeSwap() {
        // Captured so the fade-in listener can tell whether another swap was scheduled during this
        // 500 ms cycle.
        final FadeSwapTask task = swapTask;
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "alpha", 1.0f, 0.0f);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(0);
        animator.setDuration(250);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                setImageBitmap(pendingBitmap);
                ObjectAnimator animator = ObjectAnimator.ofFloat(AutoAlphaSwitchImageView.this, "alpha", 0.0f, 1.0f);
                animator.setInterpolator(new LinearInterpolator());
                animator.setRepeatCount(0);
                animator.setDuration(250);
                animator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The bitmap is cleared only after the fade-in completes, and only if no
                        // newer swap has been scheduled since.
                        if (swapTask == task) {
                            pendingBitmap =null;
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                animator.start();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
    }

    public void switchToBitmap(String key, Bitmap bm) {
        synchronized (AutoAlphaSwitchImageView.class) {
            // key must be non-null because equals is called on it; an equal key skips the swap
            // even if bm differs, and since currentKey starts null the first non-null key always
            // proceeds.
            if (!key.equals(currentKey)) {
                currentKey = key;
                pendingBitmap = bm;
                scheduleSwap();
            }
        }
    }
}
