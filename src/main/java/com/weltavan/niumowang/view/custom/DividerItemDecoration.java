/*
 * Draws a divider after every visible RecyclerView child and reserves room for it. The drawable
 * comes from a theme attribute, either the single one in ATTRS or one passed in. Orientation 1
 * draws horizontal lines under each child, and 0 draws vertical lines to the right of each child.
 * getItemOffsets sizes each item's gap by the drawable's intrinsic height or width, and onDraw
 * paints into that gap with the same measure.
 */
package com.weltavan.niumowang.view.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private static final int[] ATTRS = new int[] { 16843284 };
    private Drawable divider;
    private int orientation;

    public DividerItemDecoration(Context context, int orientation) {
        // The typed array is recycled right after the drawable is read and is not used again.
        TypedArray typedArray = context.obtainStyledAttributes(ATTRS);
        this.divider = typedArray.getDrawable(0);
        typedArray.recycle();
        setOrientation(orientation);
    }

    public DividerItemDecoration(Context context, int dividerAttr, int orientation) {
        TypedArray typedArray = context.obtainStyledAttributes(new int[] { dividerAttr });
        this.divider = typedArray.getDrawable(0);
        typedArray.recycle();
        setOrientation(orientation);
    }

    public void setOrientation(int orientation) {
        // Only 0 and 1 are accepted, and any other value throws, including when passed to the
        // constructors.
        if ((orientation != 0) && (orientation != 1)) {
            throw new IllegalArgumentException("invalid orientation");
        }
        this.orientation = orientation;
    }

    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (this.orientation == 1)
            drawVertical(canvas, parent);
        else {
            drawHorizontal(canvas, parent);
        }
    }

    public void drawVertical(Canvas canvas, RecyclerView parent) {
        // Each line spans the list's width inside its left and right padding.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();
        for (int i = 0; ; i++) {
            if (i >= childCount)
                return;
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int childBottom = child.getBottom();
            // The child's translation is added so the divider follows an item while it moves. For
            // example, bottom 300, bottomMargin 8 and translationY 2.4 give top 310, and an
            // intrinsic height of 2 gives bottom 312.
            int top = params.bottomMargin + childBottom + Math.round(ViewCompat.getTranslationY(child));
            int bottom = top + this.divider.getIntrinsicHeight();
            this.divider.setBounds(left, top, right, bottom);
            this.divider.draw(canvas);
        }
    }

    public void drawHorizontal(Canvas canvas, RecyclerView parent) {
        // Each line spans the list's height inside its top and bottom padding and starts just past
        // the child's right margin and translation.
        int top = parent.getPaddingTop();
        int bottom = parent.getHeight() - parent.getPaddingBottom();
        int childCount = parent.getChildCount();
        for (int i = 0; ; i++) {
            if (i >= childCount)
                return;
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int childRight = child.getRight();
            int left = params.rightMargin + childRight + Math.round(ViewCompat.getTranslationX(child));
            int right = left + this.divider.getIntrinsicWidth();
            this.divider.setBounds(left, top, right, bottom);
            this.divider.draw(canvas);
        }
    }

    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Space is added only below or to the right of each item, which matches where onDraw
        // paints.
        if (this.orientation == 1)
            outRect.set(0, 0, 0, this.divider.getIntrinsicHeight());
        else
            outRect.set(0, 0, this.divider.getIntrinsicWidth(), 0);
    }
}
