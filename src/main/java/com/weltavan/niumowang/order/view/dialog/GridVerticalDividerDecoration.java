/*
 * An item decoration that draws vertical divider lines between the grid cells a RecyclerView
 * currently has laid out at the start of its child list. It draws in onDrawOver, so the lines sit
 * above the children. It handles only as many children as the grid has spans, and each line is
 * shortened by the inset at both its top and bottom.
 */
package com.weltavan.niumowang.order.view.dialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weltavan.niumowang.app.util.NMWUtils;

public class GridVerticalDividerDecoration extends RecyclerView.ItemDecoration{

    private Paint paint;
    private int inset;

    /**
     * The default paint is a gray line with a stroke width of 1dp, converted to pixels for this
     * context.
     */
    public GridVerticalDividerDecoration(Context context, int inset) {
        paint = new Paint();
        paint.setColor(Color.GRAY);
        paint.setStrokeWidth(NMWUtils.dipToPx(context, 1.0F));
        this.inset = inset;
    }

    /**
     * The paint passed in is used exactly as given.
     */
    public GridVerticalDividerDecoration(Paint paint, int inset) {
        this.paint = paint;
        this.inset = inset;
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(canvas, parent, state);

        // With any layout manager other than GridLayoutManager, nothing is drawn.
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            int creditColumnCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
            int count;
            // count is the number of gaps between children. With 3 spans and 5 children, min(3, 5)
            // − 1 gives 2 lines, one between children 0 and 1 and one between 1 and 2. A single
            // child gives 0, so nothing is drawn.
            if ((count = Math.min(creditColumnCount, parent.getChildCount()) - 1) > 0){
                for (int i = 0; i < count; i++) {
                    View childA = parent.getChildAt(i);
                    View childE = parent.getChildAt(i + 1);

                    int startX = childA.getRight();
                    int endX = childE.getLeft();

                    // integer midpoint between the two neighbouring children
                    float x = startX + (endX - startX) / 2;

                    canvas.drawLine(x, childA.getTop() + inset, x, childA.getBottom() - inset, paint);
                }
            }
        }
    }
}
