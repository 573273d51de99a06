/*
 * Draws one node of a vertical timeline. The node is a filled circle whose top sits pointPadding
 * pixels below the view's top. Optional segments run from the view's top edge down to the circle,
 * and from the circle down to the bottom edge. Colors, circle size and which segments appear come
 * from setters, and each draw reads the current field values.
 */
package com.weltavan.module.view.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;

import com.weltavan.module.utils.lux.LuxResourceKt;

import mf.common.res.R;

public class ItemProcessPointView extends View {

    //控制是否绘制时间轴的上半部分的线段
    private boolean isDrawTop = true;
    //控制是否绘制时间轴的下半部分的线段
    private boolean isDrawBottom = true;
    //时间轴的线条粗细
    private int lineWidth = 1;
    //时间轴的上半部线段的颜色
    @ColorInt
    private int topLineColor = LuxResourceKt.res2Color(R.color.color_95949C);
    //时间轴的下半部线段的颜色
    @ColorInt
    private int bottomLineColor = LuxResourceKt.res2Color(R.color.color_95949C);
    //时间轴的圆的直径
    private int circleSize = LuxResourceKt.res2Dimension(R.dimen.dp_9);
    //时间轴的圆的颜色
    @ColorInt
    private int circleColor = LuxResourceKt.res2Color(R.color.color_95949C);
    //时间轴的圆的位置距离自身顶部的距离
    private int pointPaddingPx = 0;

    /**
     * One paint serves the circle and both segments; its color is set before each shape, and the
     * stroke width of 2 set in the constructor governs the segments.
     */
    private Paint paint = new Paint();

    private Rect pointRect = new Rect();

    public ItemProcessPointView(Context context) {
        this(context, null);
    }

    public ItemProcessPointView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemProcessPointView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Only pointPadding is read from XML; it defaults to 0, and the typed array is recycled
        // once the value is copied.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, com.weltavan.niumowang.app.R.styleable.MTLProcessPoint);
        pointPaddingPx = typedArray.getDimensionPixelSize(com.weltavan.niumowang.app.R.styleable.MTLProcessPoint_pointPadding, 0);
        typedArray.recycle();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(2);
    }

    private void resetPointRect() {
        // Only the vertical bounds are used: with padding 12 and size 10 the rect spans 12 to 22,
        // so the circle's center is at 17.
        pointRect.set(0, pointPaddingPx, circleSize, pointPaddingPx + circleSize);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Rebuilt on every draw, so a circle size set after construction moves the segment ends
        // with it.
        resetPointRect();
        int centerX = getMeasuredWidth() / 2;
        float radius = circleSize / 2.0F;
        //绘制圆
        paint.setColor(circleColor);
        canvas.drawCircle(centerX, pointRect.centerY(), radius, paint);
        //绘制顶部线条
        if (isDrawTop) {
            paint.setColor(topLineColor);
            canvas.drawLine(centerX, 0, centerX + lineWidth, pointRect.top, paint);
        }
        if (isDrawBottom) {
            paint.setColor(bottomLineColor);
            // Starts at the rect's bottom edge and runs to the measured height, so the segment
            // begins just below the circle.
            canvas.drawLine(centerX, pointRect.bottom, centerX + lineWidth, getMeasuredHeight(), paint);
        }
    }

    public void setDrawTop(boolean drawTop) {
        isDrawTop = drawTop;
    }

    public void setDrawBottom(boolean drawBottom) {
        isDrawBottom = drawBottom;
    }

    public void setTopLineColor(int topLineColor) {
        this.topLineColor = topLineColor;
    }

    public void setBottomLineColor(int bottomLineColor) {
        this.bottomLineColor = bottomLineColor;
    }

    public void setCircleSize(int circleSize) {
        this.circleSize = circleSize;
    }

    public void setCircleColor(int circleColor) {
        this.circleColor = circleColor;
    }
}
