/*
 * LinearLayoutManager whose smooth scrolls run at an adjustable speed held in one field.
 * setSpeedFast or setSpeedSlow derive that field from screen density, and each
 * smoothScrollToPosition builds a LinearSmoothScroller that reads the current value when it
 * computes its per-pixel time.
 */
package com.weltavan.niumowang.user.widget;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class LinearLayoutManagerEx extends LinearLayoutManager {
    /**
     * Scaled by density in calculateSpeedPerPixel; a smaller value means less time per pixel and a
     * faster scroll.
     */
    private float speed = 0.005F;
    private Context context;

    public LinearLayoutManagerEx(Context context) {
        super(context);
        this.context = context;
    }

    public LinearLayoutManagerEx(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        this.context = context;
    }

    public void setSpeedFast(){
        // On a density of 3 this gives 0.09, so each pixel takes 0.09 / 3 = 0.03 ms to scroll.
        speed = context.getResources().getDisplayMetrics().density*0.03F;
    }
    
    public void setSpeedSlow(){
        // On a density of 3 this gives 0.9, or 0.3 ms per pixel, ten times slower than
        // setSpeedFast.
        speed = context.getResources().getDisplayMetrics().density*0.3F;

    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, final int position) {
        LinearSmoothScroller linearSmoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Dividing by density cancels the density factor applied in the setters, so the
                // per-pixel time stays the same across screens.
                return speed/displayMetrics.density;
            }

            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                // Delegates the direction to the layout manager so orientation and reverseLayout
                // are respected.
                return LinearLayoutManagerEx.this.computeScrollVectorForPosition(targetPosition);
            }
        };
        linearSmoothScroller.setTargetPosition(position);
        startSmoothScroll(linearSmoothScroller);
    }
}
