package com.weltavan.niumowang.user.widget.stickyDecoration;

import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Common part of the sticky group decorations: the header band height, the divider between items
 * of one group and the alignment of the header content. The first item of each group gets room
 * for the band above it, every other item room for the divider.
 */
public abstract class BaseStickyDecoration extends RecyclerView.ItemDecoration {
    int groupHeight;
    int dividerHeight;
    int dividerMarginLeft;
    Paint dividerPaint = new Paint();
    boolean alignLeft = true;

    /** The group name of the item at position, or null when it belongs to no group. */
    abstract String getGroupName(int position);

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        String groupName = getGroupName(position);
        if (groupName == null) {
            return;
        }
        if (position == 0 || !TextUtils.equals(groupName, getGroupName(position - 1))) {
            outRect.top = groupHeight;
        } else {
            outRect.top = dividerHeight;
        }
    }
}
