/*
 * Lays out children left to right and wraps them onto new lines. While collapsible, it stops after
 * maxCollapsedLines and inserts a "more" ImageView at the point of overflow. onMeasure measures
 * each child and counts lines, and it stops counting at the limit. onLayout places the children
 * and, on the first overflow of the last allowed line, inserts the more view in one of three ways:
 * after the last child that fits, in place of the previous child, or after shrinking a previous
 * child that fills its line alone. Tapping more expands the layout and notifies the listener.
 * moreViewIndex and collapsedIndex keep the insertion across layout passes, and removeAllViews
 * resets them.
 */
package com.weltavan.niumowang.show.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.weltavan.android.libview.calendar.BaseCalendarView;
import com.weltavan.niumowang.show.R;

public class ExpandableFlexboxLayout extends ViewGroup {

    public static final String TAG = ExpandableFlexboxLayout.class.getSimpleName();

    private static final int DEFAULT_MORE_SIZE = com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(34.0F);

    /**
     * Defaults are 2 lines, and 20 px for each spacing when the XML attribute is absent.
     */
    private int maxCollapsedLines;
    private int verticalSpacing;
    private int horizontalSpacing;
    /**
     * Height of the tallest child seen by either pass; every line uses it, and since it is only
     * ever raised with Math.max it never shrinks.
     */
    private int lineHeight;
    private boolean collapsible = true;
    private OnExpandListener expandListener;
    /**
     * Index of the inserted more view, or -1 when none has been added.
     */
    private int moreViewIndex = -1;
    /**
     * Index of the child whose width was shrunk to make room for more, or -1; expand uses it to
     * restore the width.
     */
    private int collapsedIndex = -1;

    public interface OnExpandListener {
        void onExpanded();
    }

    public void setExpandListener(OnExpandListener expandListener) {
        this.expandListener = expandListener;
    }

    public ExpandableFlexboxLayout(Context context) {
        this(context, null);
    }

    public ExpandableFlexboxLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandableFlexboxLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ExpandableFlexboxLayout, defStyleAttr, 0);
        maxCollapsedLines = a.getInt(R.styleable.ExpandableFlexboxLayout_maxCollapsedLines, 2);
        verticalSpacing = a.getDimensionPixelSize(R.styleable.ExpandableFlexboxLayout_verticalSpacing, 20);
        horizontalSpacing = a.getDimensionPixelSize(R.styleable.ExpandableFlexboxLayout_horizontalSpacing, 20);
        a.recycle();
    }


    private void expand() {
        // Clearing collapsible makes both passes wrap freely from now on. collapsedIndex is always
        // one below moreViewIndex, so removing the more view first does not shift it.
        collapsible = false;
        if (moreViewIndex >= 0) {
            removeViewAt(moreViewIndex);
        }
        if (collapsedIndex < 0) return;
        View collapsedView = getChildAt(collapsedIndex);
        if (collapsedView == null) return;
        ViewGroup.LayoutParams layoutParams = collapsedView.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        collapsedView.setLayoutParams(layoutParams);
    }

    private ImageView createMoreView() {
        // Inflated without a parent, so addView later gives it this layout's default params.
        ImageView imageView = (ImageView) LayoutInflater.from(getContext()).inflate(R.layout.item_search_collapsed, null);
        imageView.setId(R.id.search_history_more);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expand();
                if (null != expandListener) {
                    expandListener.onExpanded();
                }
            }
        });
        // Measured up front with UNSPECIFIED specs in both directions so that onLayout knows its
        // natural width before deciding where it fits.
        int widthMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        imageView.measure(widthMeasureSpec, widthMeasureSpec);
        return imageView;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int paddingLeft = getPaddingLeft();
        int right = (r - l) - getPaddingRight();
        for (int i = 0; i < getChildCount(); i++) {
            // First finds the tallest child, so all lines get the same height and spacing.
            int childHeight = getChildAt(i).getMeasuredHeight();
            lineHeight = Math.max(lineHeight, childHeight);
        }
        int paddingTop = getPaddingTop();
        int currentLine = 1;
        int x = paddingLeft;
        int childrenCount = getChildCount();
        for (int i = 0; i < childrenCount; i++) {
            View child = getChildAt(i);
            int childHeight = child.getMeasuredHeight();
            int childWidth = child.getMeasuredWidth();
            if (x + childWidth > right) { //已经超出一行了，要换行
                // The more view is inserted only while collapsible and when the overflow happens
                // on the last allowed line; after that currentLine passes the limit, so later
                // overflows wrap normally.
                if (collapsible && currentLine == maxCollapsedLines) {
                    ImageView moreView = createMoreView();
                    int freeWidth = right - x;
                    View preChild = getChildAt(i - 1);
                    boolean isNewLine = paddingLeft == preChild.getLeft();
                    // Example: right edge 300, x 240, more view 40 wide: freeWidth 60 > 40, so
                    // more sits at x 240 on this line and the overflowing child starts the next
                    // line.
                    if (freeWidth > moreView.getMeasuredWidth()) { // 最后一行还可以展示"更多"
                        if (moreViewIndex < 0) {
                            addView(moreView, i);
                            moreViewIndex = i;
                            childrenCount++;
                            moreView.layout(x, paddingTop, Math.min(moreView.getMeasuredWidth() + x, right), paddingTop + moreView.getMeasuredHeight());
                        }
                        paddingTop += lineHeight + verticalSpacing;
                        x = paddingLeft;
                        currentLine ++;
                    } else { // 最后一行放不下"更多"
                        if (!isNewLine) {
                            // "更多"放在前一个子view的位置，前一个子view移到下一行
                            int moreLeft = x - preChild.getMeasuredWidth() - horizontalSpacing;
                            if (moreViewIndex < 0) {
                                addView(moreView, i - 1);
                                moreViewIndex = i - 1;
                                childrenCount ++;
                                moreView.layout(moreLeft, paddingTop, Math.min(moreView.getMeasuredWidth() + moreLeft, right), paddingTop + moreView.getMeasuredHeight());
                            }
                            paddingTop += lineHeight + verticalSpacing;
                            currentLine ++;
                            // On a relayout the view before the overflow can be the more view
                            // itself; it stays in place and the line restarts at the left padding.
                            if (preChild.getId() != R.id.search_history_more) {
                                preChild.layout(paddingLeft, paddingTop, Math.min(paddingLeft + childWidth, right), paddingTop + childHeight);
                                x = horizontalSpacing + childWidth + paddingLeft;
                            } else {
                                x = paddingLeft;
                            }
                        } else {
                            // 前一个子view独占一行，缩短它给"更多"腾出位置
                            int preChildWidth = preChild.getMeasuredWidth();
                            int preChildAvailableWidth = freeWidth + preChildWidth - horizontalSpacing - moreView.getMeasuredWidth();
                            ViewGroup.LayoutParams layoutParams = preChild.getLayoutParams();
                            layoutParams.width = preChildAvailableWidth;
                            preChild.setLayoutParams(layoutParams);
                            int l1 = x - preChildWidth - horizontalSpacing;
                            int r1 = l1 + preChildAvailableWidth;
                            preChild.layout(l1, paddingTop, Math.min(r1, right), paddingTop + moreView.getMeasuredHeight());
                            int l2 = r1 + horizontalSpacing;
                            if (moreViewIndex < 0) {
                                addView(moreView, i);
                                moreViewIndex = i;
                                collapsedIndex = i - 1;
                                childrenCount ++;
                                moreView.layout(l2, paddingTop, Math.min(l2 + moreView.getMeasuredWidth(), right), paddingTop + moreView.getMeasuredHeight());
                            }
                            paddingTop += lineHeight + verticalSpacing;
                            x = paddingLeft;
                            currentLine ++;
                        }
                    }
                } else {
                    // An ordinary wrap: drop one line and restart at the left padding.
                    paddingTop += lineHeight + verticalSpacing;
                    x = paddingLeft;
                    currentLine ++;
                }
            }
            // The right edge is clamped to the content edge, so a child wider than the row is cut
            // to the row width.
            child.layout(x, paddingTop, Math.min(x + childWidth, right), paddingTop + childHeight);
            x += childWidth + horizontalSpacing;
        }
    }

    /**
     * Determine the size of this view
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getChildCount();

        int widthSize = MeasureSpec.getSize(widthMeasureSpec);// 获得父视图给的宽
        int paddingTop = getPaddingTop();
        int paddingLeft = getPaddingLeft();
        int paddingBottom = getPaddingBottom();
        int paddingRight = getPaddingRight();

        int childrenWidthSpec = MeasureSpec.makeMeasureSpec(widthMeasureSpec, MeasureSpec.AT_MOST);
        int childrenHeightSpec = MeasureSpec.makeMeasureSpec(heightMeasureSpec, MeasureSpec.UNSPECIFIED);
        int lineWidth = paddingLeft + paddingRight; // 一行中已使用了的宽度
        int lineNum = 1; // 行数
        int currentLine = 1;
        // Starts from the vertical padding only; lines and spacing are added at the end.
        int height  = paddingTop + getPaddingBottom();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            // The cast relies on children carrying margin params, which
            // generateDefaultLayoutParams and generateLayoutParams supply.
            MarginLayoutParams layoutParams = (MarginLayoutParams) child.getLayoutParams();
            int widthPadding = paddingLeft + paddingRight + layoutParams.leftMargin + layoutParams.rightMargin;
            int childWidthSpec = getChildMeasureSpec(childrenWidthSpec,
                    widthPadding, layoutParams.width);
            int childHeightSpec = getChildMeasureSpec(childrenHeightSpec,
                    height + layoutParams.topMargin + layoutParams.bottomMargin, layoutParams.height);
            child.measure(childWidthSpec, childHeightSpec); // 计算子view占用的宽高
            int childHeight = child.getMeasuredHeight();
            int childWidth = child.getMeasuredWidth();
            lineHeight = Math.max(lineHeight, childHeight);
            // At the last allowed line while collapsible, an overflow neither adds a line nor
            // updates lineWidth, so the height stays capped. Example: 2 lines, lineHeight 40,
            // spacing 20, no padding: 2*40 + 20 = 100, however many children overflow.
            if (lineWidth + childWidth > widthSize) { //换行
                if (!collapsible || currentLine != maxCollapsedLines) {
                    lineNum++;
                    currentLine++;
                    lineWidth = paddingLeft + childWidth + horizontalSpacing + paddingRight;
                }
            } else {
                lineWidth += childWidth + horizontalSpacing;
            }
        }
        setMeasuredDimension(childrenWidthSpec, height + lineNum * lineHeight + (lineNum - 1) * verticalSpacing);// 宽度大小和父视图给的大小一致
    }

    @Override
    public void removeAllViews() {
        super.removeAllViews();
        // Both indexes are reset because the more view went with the other children; collapsible
        // is not reset, so an expanded layout stays expanded.
        moreViewIndex = -1;
        collapsedIndex = -1;
    }

    /**
     * Margin params that can be built from XML attributes; the calendar-params constructor copies
     * the alwaysShow and ignoreOffset flags.
     */
    public static class LayoutParams extends MarginLayoutParams {

        public boolean alwaysShow = true;

        public boolean ignoreOffset = false;

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(BaseCalendarView.LayoutParams params) {
            super(params);
            alwaysShow = params.alwaysShow;
            ignoreOffset = params.ignoreOffset;
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }
    }
}
