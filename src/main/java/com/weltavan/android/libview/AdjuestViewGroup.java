/*
 * A flow layout: children go left to right and wrap onto a new row when the next one would pass
 * the right edge, with horizontalSpacing between columns and verticalSpacing between rows.
 * onMeasure measures every child and adds the tallest child of each row into the group's height.
 * onLayout repeats the same wrapping over the measured sizes, first collecting each row's height
 * and then placing children row by row. onMeasure casts every child's params to
 * MarginLayoutParams, which the LayoutParams overrides below provide.
 */
package com.weltavan.android.libview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.weltavan.android.libview.calendar.BaseCalendarView;
import com.weltavan.android.libview.utils.NmwViewLog;

import java.util.ArrayList;
import java.util.List;

public class AdjuestViewGroup extends ViewGroup {
    public static final String TAG = "AdjuestViewGroup";
    /**
     * Pixel gap used for either spacing when its XML attribute is absent.
     */
    private static final int DEFAULT_SPACING=20;
    private int verticalSpacing = 0;
    private int herizonSpacing= 0;
    public AdjuestViewGroup(Context context) {

        this(context,null);
    }

    public AdjuestViewGroup(Context context, AttributeSet attrs) {

        this(context,attrs,0);
    }
    public AdjuestViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Reads both spacings from the AdjuestViewGroup styleable; the TypedArray is recycled
        // right after both values are taken.
        TypedArray a = context.obtainStyledAttributes(attrs,R.styleable.AdjuestViewGroup, defStyleAttr, 0);
        verticalSpacing = a.getDimensionPixelSize(R.styleable.AdjuestViewGroup_verticalSpacing,DEFAULT_SPACING);
        herizonSpacing  = a.getDimensionPixelSize(R.styleable.AdjuestViewGroup_horizontalSpacing,DEFAULT_SPACING);
        a.recycle();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        int mChildrenCount = getChildCount();
        int mTop=getPaddingTop();
        int mLeft = getPaddingLeft();
        int mRight = getPaddingRight();
        // Right limit for wrapping: the view's width minus the right padding.
        int mWidth = r-l-mRight;
        // Filled by the first pass with one height per row, in order; the second pass reads entry
        // line-1 to know how far down to move when row line begins.
        List<Integer> lineHeights = new ArrayList<>();

        int lineWidth = mLeft;
        int lineHeight = 0;
        int line=0;
        for(int cIndex=0;cIndex<mChildrenCount;cIndex++){
            View cView= getChildAt(cIndex);
            int cViewMeasureHeight = cView.getMeasuredHeight();
            int cViewMeasureWidth  = cView.getMeasuredWidth();
            lineWidth += cViewMeasureWidth+herizonSpacing;
            // Example: with mWidth 300, mLeft 0 and spacing 20, children 100 and 150 wide bring
            // lineWidth to 120, then 290; a third child 50 wide makes 360, so it opens row 1 and
            // lineWidth restarts at 70.
            if(lineWidth>mWidth) {
                line++;
                lineHeights.add(lineHeight);
                lineHeight=0;
                lineWidth = cViewMeasureWidth+mLeft+herizonSpacing;
            }
            lineHeight= Math.max(lineHeight, cViewMeasureHeight);//找出最大的哪个子view
            // The last row is never closed by a wrap, so its height is recorded here; with no
            // children the loop does not run and the list stays empty.
            if(cIndex==mChildrenCount-1){//最后一个
                line++;
                lineHeights.add( lineHeight);
                lineHeight=0;
                lineWidth = cViewMeasureWidth+mLeft+herizonSpacing;
            }
        }


        line=0;
        lineWidth=mLeft;
        for(int cIndex=0;cIndex<mChildrenCount;cIndex++){
            View cView= getChildAt(cIndex);
            int cViewMeasureHeight = cView.getMeasuredHeight();
            int cViewMeasureWidth  = cView.getMeasuredWidth();
            // Same wrap test as the first pass, so row breaks line up with lineHeights; the top
            // edge moves down by the finished row's height plus verticalSpacing.
            if(lineWidth+cViewMeasureWidth+herizonSpacing >mWidth) {
                line++;
                mTop+=lineHeights.get(line-1)+verticalSpacing;
                lineWidth = mLeft;
            }

            // The right edge is clamped to mWidth, so a child wider than the space left is cut at
            // the right padding instead of extending past it.
            cView.layout(lineWidth,mTop,Math.min(lineWidth+cViewMeasureWidth,mWidth),mTop+cViewMeasureHeight);
            lineWidth += cViewMeasureWidth+herizonSpacing;
        }
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mChildrenCount = getChildCount();
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);



        NmwViewLog.d(TAG,"widthSize="+widthSize+" widthMode="+widthMode+"  heightSize="+heightSize+" heightMode="+heightMode);
        int mTop=getPaddingTop();
        int mLeft = getPaddingLeft();
        int mBottom = getPaddingBottom();
        int mRight = getPaddingRight();

        int cWidthMeasureSpec = MeasureSpec.makeMeasureSpec(widthMeasureSpec, MeasureSpec.AT_MOST);
        int cHeightMeasureSpec = MeasureSpec.makeMeasureSpec(heightMeasureSpec, MeasureSpec.UNSPECIFIED );
        // lineWidth includes both horizontal paddings so the wrap test compares against the full
        // widthSize; lineHeight starts at the vertical padding and collects finished rows.
        int lineWidth = mLeft+mRight;
        int lineHeight = mTop+mBottom;
        int max=0;
        for(int cIndex=0;cIndex<mChildrenCount;cIndex++){
            View cView= getChildAt(cIndex);
            MarginLayoutParams cViewLp = (MarginLayoutParams) cView.getLayoutParams();
            int childWidthMeasureSpec=getChildMeasureSpec(cWidthMeasureSpec,cViewLp.leftMargin+cViewLp.rightMargin,cViewLp.width);
            int childHeightMeasureSpec=getChildMeasureSpec(cHeightMeasureSpec,cViewLp.topMargin+cViewLp.bottomMargin+mTop+mBottom,cViewLp.height);
            NmwViewLog.d(TAG,"onMeasure:position="+cIndex+" childWidthSpec="+childWidthMeasureSpec+" childHeightSpec="+childHeightMeasureSpec);
            cView.measure(childWidthMeasureSpec,childHeightMeasureSpec);
            NmwViewLog.d(TAG,"onMeasure:"+cView.getMeasuredWidth()+" "+cView.getMeasuredHeight());
            int cViewMeasureHeight = cView.getMeasuredHeight();
            int cViewMeasureWidth  = cView.getMeasuredWidth();
            lineWidth += cViewMeasureWidth+herizonSpacing;
            // Each wrap adds the row's tallest child plus verticalSpacing. max then restarts from
            // the child that opens the new row, so the last row is counted at
            // setMeasuredDimension.
            if(lineWidth > widthSize) {
                int lineMaxHeight = max;
                lineHeight += lineMaxHeight+verticalSpacing;
                lineWidth=cViewMeasureWidth+mLeft+herizonSpacing+mRight;
                max=0;
            }
            max= Math.max(max, cViewMeasureHeight);//找出最大的哪个子view
        }
        // Height is the vertical padding plus every finished row and its spacing, plus max, the
        // tallest child of the last row; with no children only the padding remains.
        setMeasuredDimension(cWidthMeasureSpec,lineHeight+max);
    }

    @Override
    protected void measureChildWithMargins(View child, int parentWidthMeasureSpec, int widthUsed,
                                           int parentHeightMeasureSpec, int heightUsed) {

        super.measureChildWithMargins(child, parentWidthMeasureSpec, widthUsed, parentHeightMeasureSpec, heightUsed);
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        // Children added without params default to full width and wrapped height.
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        // Margins are kept when the given params already carry them; otherwise only width and
        // height are copied.
        if (p instanceof MarginLayoutParams) {
            return new LayoutParams((MarginLayoutParams) p);
        }
        return new LayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    public static class LayoutParams extends MarginLayoutParams{
        public boolean alwaysShow = true;
        public boolean ignoreOffset = false;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        /**
         * Copies alwaysShow and ignoreOffset as well; the other constructors leave them at true
         * and false.
         */
        public LayoutParams(BaseCalendarView.LayoutParams source) {
            super(source);
            alwaysShow = source.alwaysShow;
            ignoreOffset = source.ignoreOffset;
        }
    }
}
