/*
 * Sticky group header decoration that renders a provider-supplied View for each group. onDrawOver
 * walks the visible children in order and compares each child's group name with the previous one.
 * Children that continue a group get a divider line above them, unless they sit under the pinned
 * header. The first child of a new group gets a header pinned at the top that is pushed up by the
 * next group, drawn from the header view after it is measured, laid out and cached as a bitmap.
 */
package com.weltavan.niumowang.user.widget.stickyDecoration;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.weltavan.niumowang.user.widget.stickyDecoration.listener.GroupViewProvider;

public class PowerfulStickyDecoration extends BaseStickyDecoration {


    private Paint paint;

    private GroupViewProvider groupListener;

    private void logDebug(String msg) {
        Log.i("TAG", msg);
    }

    /**
     * 找到某一组的 header view
     */
    private View findGroupView(int pos) {
        // Returns null when no provider is set; onDrawOver stops drawing as soon as it gets null.
        return groupListener != null ? groupListener.getGroupView(pos) : null;
    }

    @Override
    String getGroupName(int position) {
        return groupListener != null ? groupListener.getGroupName(position) : null;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        int itemCount = state.getItemCount();
        int childCount = parent.getChildCount();
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        String preGroupName;
        String currentGroupName = null;
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(view);
            // The previous group name is saved before reading the current one, so the first
            // visible child always starts a group unless its name is null.
            preGroupName = currentGroupName;
            currentGroupName = getGroupName(position);

            if (currentGroupName == null || TextUtils.equals(currentGroupName, preGroupName)) {
                if (dividerHeight == 0) {
                    continue;
                }
                float bottom = view.getTop();
                // Skips dividers whose top edge falls inside the header band at the top of the
                // list, where the sticky header covers them.
                if (bottom < groupHeight) {
                    continue;
                }
                c.drawRect(left, bottom - dividerHeight, right, bottom, dividerPaint);

            } else {
                int viewBottom = view.getBottom();
                // Pins the header so its bottom edge is never above groupHeight, even when the
                // child has scrolled off the top.
                float top = Math.max(groupHeight, view.getTop());
                if (position + 1 < itemCount) {
                    //下一个和当前不一样移动当前
                    String nextGroupId = getGroupName(position + 1);
                    // If the next item belongs to another group and this child's bottom is above
                    // the pinned line, the header follows the child upward; for example
                    // groupHeight 60 with viewBottom 40 draws it from -20 to 40.
                    if (!currentGroupName.equals(nextGroupId) && viewBottom < top) {
                        top = viewBottom;
                    }
                }
                c.drawRect(left, top - groupHeight, right, top, paint);
                View groupHead = findGroupView(position);
                if (null == groupHead) {
                    // Returning here leaves any later children in this pass undrawn.
                    return;
                }
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(right, groupHeight);
                groupHead.setLayoutParams(params);
                groupHead.setDrawingCacheEnabled(true);
                groupHead.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                // The header is forced to the list's inner right edge and groupHeight before its
                // drawing cache is built, so the bitmap has that size.
                groupHead.layout(0, 0, right, groupHeight);
                groupHead.buildDrawingCache();
                logDebug("groupView.getWidth() after: " + groupHead.getWidth());
                Bitmap bitmap = groupHead.getDrawingCache();
                // Right alignment shifts the bitmap so its right edge meets the list's right edge.
                c.drawBitmap(bitmap, left + (alignLeft ? 0 : (right - groupHead.getMeasuredWidth())), top - groupHeight, null);
            }
        }
    }
}
