/*
 * Vertical LinearLayout that, once a positive visible height has been set, resizes its first child
 * to fill that height minus the vertical padding and the second child's height. The normal
 * LinearLayout measure runs first. The first child is then measured again at that exact height,
 * and this layout's own measured height shifts by the amount the first child grew or shrank. The
 * computed first-child height is kept and returned by getFristChildHeight.
 */
package com.weltavan.android.libview;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 尝试让不需要滚动的dialog.复杂布局可以高度填充 viewVisableHeight
 */

public class FillChildViewPortLinearLayout extends LinearLayout {

    public static final String TAG = "fillChildViewLayout";
    private Rect mTempRect = new Rect();
    private int viewVisableHeight = 0;
    private int firstChildHeight = 0;

    public FillChildViewPortLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    //动态设置helghit
    public void setViewVisableHeight(int viewVisableHeight) {
        // Read only during the next measure pass; zero or a negative value turns the adjustment
        // off.
        this.viewVisableHeight = viewVisableHeight;
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (getOrientation() == VERTICAL) {
            // Runs after super.onMeasure so both children already carry measured sizes to work
            // from.
            measureVerticalChild(widthMeasureSpec, heightMeasureSpec);
        }
    }

    protected void measureVerticalChild(int widthMeasureSpec, int heightMeasureSpec) {

        if (getChildCount() < 2)
            return;
        int totalHeight = getMeasuredHeight();
        View firstChild = getChildAt(0);
        View secondChild = getChildAt(1);

        getGlobalVisibleRect(mTempRect);

        if (viewVisableHeight > 0) {
            int firstChildMeasuredHeight = firstChild.getMeasuredHeight();
            // 第一个子 View 占满可见高度减去第二个子 View 的剩余空间
            firstChildHeight = viewVisableHeight - getPaddingTop() - getPaddingBottom() - secondChild.getMeasuredHeight();


            firstChild.measure(View.MeasureSpec.makeMeasureSpec(firstChild.getMeasuredWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(firstChildHeight, View.MeasureSpec.EXACTLY));
            // Example: the first child was measured at 500 and is now 660, so the difference is
            // 160 and a measured total of 1200 becomes 1360.
            int diffHeifrl = firstChildHeight - firstChildMeasuredHeight;
            int layoutHeight = totalHeight + diffHeifrl;

            setMeasuredDimension(this.getMeasuredWidth(), layoutHeight);

        }
    }

    public int getFristChildHeight() {
        return firstChildHeight;
    }
}
