package com.weltavan.niumowang.app.widgets;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Drawable callback for a frame animation shown as a view's background. It passes every call on
 * to the view, reports each frame shown, and reports completion once the last frame of a one-shot
 * animation has been shown for its duration.
 */
public abstract class AnimationDrawableCallback implements Drawable.Callback {
    private final AnimationDrawable animationDrawable;
    private final View view;
    private int lastFrame = -1;
    private boolean completed;

    public AnimationDrawableCallback(AnimationDrawable animationDrawable, View view) {
        this.animationDrawable = animationDrawable;
        this.view = view;
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        view.invalidateDrawable(who);
        int frames = animationDrawable.getNumberOfFrames();
        Drawable current = animationDrawable.getCurrent();
        for (int i = 0; i < frames; i++) {
            if (animationDrawable.getFrame(i) != current) {
                continue;
            }
            if (i != lastFrame) {
                lastFrame = i;
                onAnimationAdvanced(i, animationDrawable.getDuration(i));
                if (i == frames - 1 && animationDrawable.isOneShot() && !completed) {
                    completed = true;
                    view.postDelayed(this::onAnimationComplete, animationDrawable.getDuration(i));
                }
            }
            break;
        }
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        view.scheduleDrawable(who, what, when);
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        view.unscheduleDrawable(who, what);
    }

    /** The last frame has been shown for its duration. */
    public abstract void onAnimationComplete();

    /** Frame {@code frame} is now shown, for {@code duration} ms. */
    public abstract void onAnimationAdvanced(int frame, int duration);
}
