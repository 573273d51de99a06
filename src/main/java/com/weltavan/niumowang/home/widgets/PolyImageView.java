/*
 * Applies the same left-edge trapezoid warp as PolyFrescoImageView to an AppCompat image view,
 * with a 1 dip offset instead of 4. The matrix stays identity until the first global layout, when
 * updatePolyMatrix maps the measured rectangle's corners and invalidates. Later size changes do
 * not recompute it.
 */
package com.weltavan.niumowang.home.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;

import com.weltavan.niumowang.app.util.NMWUtils;

public class PolyImageView extends androidx.appcompat.widget.AppCompatImageView {
    private Matrix matrix;

    private int edgeOffset;

    PaintFlagsDrawFilter drawFilter;

    public PolyImageView(Context context) {
        super(context);

        init();
    }

    public PolyImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        init();
    }

    public PolyImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    private void updatePolyMatrix() {
        float src[]={0,0,getMeasuredWidth(),0,getMeasuredWidth(),getMeasuredHeight(),0,getMeasuredHeight()};
        // Only the left corners change: top-left drops by edgeOffset and bottom-left rises by it,
        // so a view 100 px tall with a 3 px offset shows a left edge 94 px long.
        float dst[]={0,edgeOffset,getMeasuredWidth(),0,getMeasuredWidth(),getMeasuredHeight(),0,getMeasuredHeight()-edgeOffset};
        matrix.setPolyToPoly(src,0,dst,0,4);
        invalidate();
    }

    private void init() {
        //配置
        matrix = new Matrix();
        edgeOffset = NMWUtils.dipToPx(getContext(), 1);

        // Turns on anti-aliasing for each paint drawn under this filter, which smooths the slanted
        // top and bottom edges.
        drawFilter = new PaintFlagsDrawFilter(Paint.ANTI_ALIAS_FLAG,
                Paint.ANTI_ALIAS_FLAG);


        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                //布局完成之后，删除监听，使矩阵只计算一次
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                updatePolyMatrix();
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int saveCount = canvas.save();

        canvas.setDrawFilter(drawFilter);
        canvas.concat(matrix);
        super.onDraw(canvas);

        canvas.restoreToCount(saveCount);
    }

}
