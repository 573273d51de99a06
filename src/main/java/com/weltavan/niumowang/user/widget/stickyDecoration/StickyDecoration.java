/*
 * Sticky group header decoration that draws each group's name as text over a filled band. Visible
 * children are walked in order, and each one's group name is compared with the previous one. A
 * child that continues its group gets a divider, inset by dividerMarginLeft on both sides. A child
 * that starts a group gets a pinned header that is pushed up by the next group, with its text
 * centred vertically and aligned left or right.
 */
package com.weltavan.niumowang.user.widget.stickyDecoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.weltavan.niumowang.user.widget.stickyDecoration.listener.GroupNameProvider;

public class StickyDecoration extends BaseStickyDecoration {
    private Paint backgroundPaint;
    private TextPaint textPaint;
    private GroupNameProvider groupNameProvider;
    private int textOffset;



    @Override
    String getGroupName(int position) {
        return groupNameProvider != null ? groupNameProvider.getGroupName(position) : null;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        int itemCount = state.getItemCount();
        int childCount = parent.getChildCount();
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        String preGroupName = null;
        String currentGroupName;
        // The canvas state saved here is restored after the loop, so drawing here does not leave
        // changes on the canvas.
        c.save();
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(view);
            currentGroupName = getGroupName(position);
            if (currentGroupName == null || TextUtils.equals(currentGroupName, preGroupName)) {
                if (dividerHeight != 0) {
                    float bottom = view.getTop();
                    if (bottom >= groupHeight) {
                        // The same dividerMarginLeft inset is applied on both sides, and dividers
                        // under the header band at the top are skipped.
                        c.drawRect(left + dividerMarginLeft, bottom - dividerHeight, right - dividerMarginLeft, bottom, dividerPaint);
                    }
                }

            } else {
                // From here position refers to the next item, the one used to detect where the
                // group ends.
                position++;
                float mGroupOffsetY = Math.max(groupHeight, view.getTop());
                if (position < itemCount) {
                    //下一个和当前不一样移动当前
                    String nextGroupId = getGroupName(position);
                    int viewBottom = view.getBottom();
                    // The header moves up with the last child of its group; for example a child
                    // bottom of 30 with groupHeight 50 draws the band from -20 to 30.
                    if (!currentGroupName.equals(nextGroupId) && viewBottom < mGroupOffsetY) {
                        mGroupOffsetY = viewBottom;
                    }
                }
                c.drawRect(left, mGroupOffsetY - groupHeight, right, mGroupOffsetY, backgroundPaint);
                //文字居中
                Paint.FontMetrics fm = textPaint.getFontMetrics();
                // Centres the text in the band; with groupHeight 100, fm.top -40 and fm.bottom 10,
                // the baseline is offsetY - 25 - 10.
                float mTextYOffset = mGroupOffsetY - (groupHeight - (fm.bottom - fm.top)) / 2 - fm.bottom;
                float textWidth = textPaint.measureText(currentGroupName);
                float mTextXOffset = 0;
                if (!alignLeft) {
                    mTextXOffset = right - textWidth;
                }
                // The field is rewritten on every header, taken as a positive value and then
                // negated for right alignment so the text moves inward from the right edge.
                textOffset = Math.abs(this.textOffset);
                textOffset = alignLeft ? textOffset : -textOffset;
                c.drawText(currentGroupName, left + textOffset + mTextXOffset, mTextYOffset, textPaint);
            }
            // Updated after both branches so the next child is compared with this one.
            preGroupName = currentGroupName;
        }
        c.restore();
    }
}
