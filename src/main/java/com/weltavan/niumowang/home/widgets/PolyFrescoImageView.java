/*
 * Draws a Fresco drawee view through a perspective matrix that pinches its left edge, so the
 * rectangle appears as a trapezoid. init creates an identity matrix and a 4 dip offset and
 * registers a one-shot layout listener. That listener calls updatePolyMatrix once the view has a
 * measured size, and onDraw applies the matrix around each super.onDraw call.
 */
package com.weltavan.niumowang.home.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;

import com.facebook.drawee.view.SimpleDraweeView;
import com.weltavan.niumowang.app.util.NMWUtils;

public class PolyFrescoImageView extends SimpleDraweeView {
    private Matrix matrix;

    private int edgeOffset;

    PaintFlagsDrawFilter drawFilter;

    public PolyFrescoImageView(Context context) {
        super(context);

        init();
    }

    public PolyFrescoImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        init();
    }

    public PolyFrescoImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    private void updatePolyMatrix() {
        // Example: with a 300 by 200 px view and a 12 px offset, the left corners move from (0,0)
        // and (0,200) to (0,12) and (0,188), while the right corners stay where they are.
        float src[]={0,0,getMeasuredWidth(),0,getMeasuredWidth(),getMeasuredHeight(),0,getMeasuredHeight()};
        float dst[]={0,edgeOffset,getMeasuredWidth(),0,getMeasuredWidth(),getMeasuredHeight(),0,getMeasuredHeight()-edgeOffset};
        matrix.setPolyToPoly(src,0,dst,0,4);
        invalidate();
    }

    private void init() {
        //配置
        matrix = new Matrix();
        edgeOffset = NMWUtils.dipToPx(getContext(), 4);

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

        // Restoring to saveCount removes the concatenated matrix, so the transform does not carry
        // over to anything drawn on the canvas after this view.
        canvas.restoreToCount(saveCount);
    }

}
