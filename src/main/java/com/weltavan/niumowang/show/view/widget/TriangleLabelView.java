/*
 * Draws a filled right triangle over the top-left half of the view, in a colour that can be set.
 * onMeasure keeps the height no greater than the width unless the height is exact, and onDraw
 * rebuilds the triangle path from the current size on every draw.
 */
package com.weltavan.niumowang.show.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Corner marker of a ticket/seat-plan cell: a right triangle filling the top-left half of the view
 * (top edge and left edge), painted in the seat plan's colour. With a wrap_content height it is as
 * tall as it is wide.
 */
public class TriangleLabelView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    /**
     * The default is transparent, so nothing is drawn until a colour is set.
     */
    private int triangleBackgroundColor = Color.TRANSPARENT;

    public TriangleLabelView(Context context) {
        this(context, null);
    }

    public TriangleLabelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TriangleLabelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(triangleBackgroundColor);
    }

    public void setTriangleBackgroundColor(int color) {
        // An unchanged colour returns early, which skips a needless redraw.
        if (triangleBackgroundColor == color) {
            return;
        }
        triangleBackgroundColor = color;
        paint.setColor(color);
        invalidate();
    }

    public int getTriangleBackgroundColor() {
        return triangleBackgroundColor;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height;
        // EXACTLY takes the given height. AT_MOST caps the height at the width: with a width of
        // 48, a limit of 30 gives 30 and a limit of 60 gives 48. UNSPECIFIED makes the view
        // square.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        } else if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            height = Math.min(width, MeasureSpec.getSize(heightMeasureSpec));
        } else {
            height = width;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        // Nothing is drawn when the view has no area or the colour is fully transparent.
        if (w <= 0 || h <= 0 || Color.alpha(triangleBackgroundColor) == 0) {
            return;
        }
        // Reusing one Path avoids allocating during draw; reset clears the outline from the last
        // draw.
        path.reset();
        // The corners are (0,0), (w,0) and (0,h), so the long edge runs from top-right to
        // bottom-left.
        path.moveTo(0, 0);
        path.lineTo(w, 0);
        path.lineTo(0, h);
        path.close();
        canvas.drawPath(path, paint);
    }
}
