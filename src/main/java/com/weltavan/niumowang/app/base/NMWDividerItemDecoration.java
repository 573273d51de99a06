/*
 * Draws a drawable divider after each attached child of a RecyclerView and reserves matching space
 * below it (vertical) or to its right (horizontal). The divider drawable and left and right
 * margins are read from theme attributes at construction; the margins apply only to vertical
 * lists. By default the last attached child gets no divider. setNoDrawTopItemDivider removes the
 * offset for every child that is not a ViewGroup.
 */
package com.weltavan.niumowang.app.base;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.weltavan.niumowang.app.R;

public class NMWDividerItemDecoration extends RecyclerView.ItemDecoration {

    public static final int HORIZONTAL_LIST = RecyclerView.HORIZONTAL;
    public static final int VERTICAL_LIST = RecyclerView.VERTICAL;
    private static final int[] ATTRS = new int[]{
            android.R.attr.listDivider, R.attr.ListDividerMarginLeft,R.attr.ListDividerMarginRight
    };
    public static final String TAG = "DividerItemDecoration";
    private Drawable mDivider;

    private int mOrientation;

    final int marginLeft, marginRight;
    /**
     * Refers to the last attached child, not the last adapter item, so mid-scroll the bottom-most
     * visible child also loses its divider.
     */
    boolean noDrawBottomItemDivider = true;
    /**
     * When true, getItemOffsets gives zero space to any child that is not a ViewGroup, wherever it
     * sits.
     */
    boolean noDrawTopItemDivider = false;

    public NMWDividerItemDecoration(Context context, int dividerStyleResId, int orientation) {
        // Resolves the given attribute plus both margin attributes from the theme. Indices 0, 1
        // and 2 below follow this order, and missing margins read as 0.
        final TypedArray a = context.obtainStyledAttributes(new int[]{dividerStyleResId, R.attr.ListDividerMarginLeft,R.attr.ListDividerMarginRight});
        mDivider = a.getDrawable(0);
        marginLeft = a.getDimensionPixelSize(1, 0);
        marginRight = a.getDimensionPixelSize(2, 0);
        // All values are read before recycling, as the TypedArray cannot be used afterwards.
        a.recycle();
        setOrientation(orientation);
    }

    public NMWDividerItemDecoration(Context context, int orientation) {
        this(context, android.R.attr.listDivider, orientation);
    }

    /**
     * Whether the last attached row gets a divider below it; by default it does not.
     */
    public void setDrawLastDivider(boolean drawLastDivider) {
        this.noDrawBottomItemDivider = !drawLastDivider;
    }

    public void setNoDrawTopItemDivider(boolean noDrawTopItemDivider) {
        this.noDrawTopItemDivider = noDrawTopItemDivider;
    }

    public void setOrientation(int orientation) {
        // Only the RecyclerView orientation constants are accepted.
        if (orientation != HORIZONTAL_LIST && orientation != VERTICAL_LIST) {
            throw new IllegalArgumentException("invalid orientation");
        }
        mOrientation = orientation;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (mOrientation == VERTICAL_LIST) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    public void drawVertical(Canvas c, RecyclerView parent) {
        final int left = parent.getPaddingLeft()+marginLeft;
        // Example: width 1080, no padding, margins 32 and 16 gives a divider from x 32 to 1064.
        final int right = parent.getWidth() - parent.getPaddingRight()-marginRight;

        // By default 5 attached children draw 4 dividers. With no children the count is -1 and the
        // loop is skipped.
        final int childCount = parent.getChildCount()-(noDrawBottomItemDivider?1:0);
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The divider starts below the child's bottom margin and follows its translationY, so
            // it moves with animating items.
            final int top = child.getBottom() + params.bottomMargin +
                    Math.round(ViewCompat.getTranslationY(child));
            final int bottom = top + mDivider.getIntrinsicHeight();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }

    public void drawHorizontal(Canvas c, RecyclerView parent) {
        // Horizontal dividers span the full padded height and ignore the margins.
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();

        final int childCount = parent.getChildCount()-(noDrawBottomItemDivider?1:0);
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int left = child.getRight() + params.rightMargin +
                    Math.round(ViewCompat.getTranslationX(child));
            final int right = left + mDivider.getIntrinsicWidth();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if(noDrawTopItemDivider&&!(view instanceof ViewGroup)){
            outRect.set(0, 0, 0, 0);
            return;
        }
        if (mOrientation == VERTICAL_LIST) {
            // Space is reserved for every item, including the last one whose divider is not drawn
            // by default.
            outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, mDivider.getIntrinsicWidth(), 0);
        }
    }
}
