/*
 * Swaps the seat-buy and seek fragments with a 3D rotation: one method puts four rotate animations
 * on a transaction, the other loads the animation id passed in.
 */
package com.weltavan.niumowang.show.view.ui.buy.seek;

import android.content.Context;
import android.view.animation.Animation;

import androidx.fragment.app.FragmentTransaction;

import com.weltavan.niumowang.show.R;
import com.weltavan.niumowang.show.view.ui.buy.helper.SeatAnimationHelper;

/**
 * The 3D-rotate switch between the seat-buy and seek fragments.
 */
public final class SeekAnimationUtils {

    private SeekAnimationUtils() {
    }

    public static void setUpRotate3dAnimation(FragmentTransaction ft) {
        // The order is enter, exit, pop enter, pop exit; the last two play when the back stack is
        // popped.
        ft.setCustomAnimations(R.anim.rotate_3d_enter, R.anim.rotate_3d_exit, R.anim.rotate_3d_pop_enter, R.anim.rotate_3d_pop_exit);
    }

    public static Animation onCreateAnimation(Context context, int transit, boolean enter, int nextAnim) {
        return SeatAnimationHelper.onCreateAnimation(context, transit, enter, nextAnim);
    }
}
