package com.weltavan.niumowang.show.view.ui.buy.helper;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

/**
 * The transition animation of the seat fragments.
 */
public final class SeatAnimationHelper {

    private SeatAnimationHelper() {
    }

    /**
     * Loads the animation the fragment transaction names; null when it names none.
     */
    public static Animation onCreateAnimation(Context context, int transit, boolean enter, int nextAnim) {
        if (nextAnim == 0) {
            return null;
        }
        return AnimationUtils.loadAnimation(context, nextAnim);
    }
}
