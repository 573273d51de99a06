/*
 * Draws one step of a vertical timeline in a custom view. The point's top sits pointPadding below
 * the view's top, and its size is the chosen drawable's intrinsic width or 9dp. XML attributes fix
 * the drawables, padding, line colour and line width once, in the constructor. The five setters
 * then switch which lines appear and what is highlighted, and each one redraws the view.
 */
package com.weltavan.niumowang.app.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.weltavan.niumowang.app.R;

/**
 * One node of a vertical process timeline: a point pointPadding below the top, a line from the top
 * edge down to it and a line from it down to the bottom edge. The first node has no top line and
 * the last no bottom line. A highlighted point or line (the current step) is drawn in black, the
 * others in processLineColor; highlightPointDrawable/normalPointDrawable replace the drawn circle.
 */
public class MTLProcessPointView extends View {

    private static final int HIGHLIGHT_COLOR = Color.BLACK;

    private Drawable highlightPointDrawable;
    private Drawable normalPointDrawable;
    private int pointPadding;
    private int lineColor;
    private int lineWidth;
    private int pointSize;

    private boolean firstPoint;
    private boolean endPoint;
    private boolean highlightPoint;
    private boolean highlightTopLine;
    private boolean highlightBottomLine;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MTLProcessPointView(Context context) {
        this(context, null);
    }

    public MTLProcessPointView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MTLProcessPointView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MTLProcessPoint);
        highlightPointDrawable = typedArray.getDrawable(R.styleable.MTLProcessPoint_highlightPointDrawable);
        normalPointDrawable = typedArray.getDrawable(R.styleable.MTLProcessPoint_normalPointDrawable);
        pointPadding = typedArray.getDimensionPixelSize(R.styleable.MTLProcessPoint_pointPadding, 0);
        lineColor = typedArray.getColor(R.styleable.MTLProcessPoint_processLineColor, context.getResources().getColor(R.color.color_95949C));
        // Default line width is the density truncated, but at least one pixel: 1.5 gives 1px, and
        // 3 gives 3px.
        lineWidth = typedArray.getDimensionPixelSize(R.styleable.MTLProcessPoint_processLineWidth, Math.max(1, (int) density));
        typedArray.recycle();
        // Fallback point diameter of 9dp, 27px at density 3. It is used when there is no drawable
        // or the drawable reports no intrinsic width.
        pointSize = (int) (9 * density);
    }

    public void setFirstPointFlag(boolean firstPoint) {
        this.firstPoint = firstPoint;
        invalidate();
    }

    public void setEndPointFlag(boolean endPoint) {
        this.endPoint = endPoint;
        invalidate();
    }

    public void setPointType(boolean highlight) {
        this.highlightPoint = highlight;
        invalidate();
    }

    public void setTopLineType(boolean highlight) {
        this.highlightTopLine = highlight;
        invalidate();
    }

    public void setBottomLineType(boolean highlight) {
        this.highlightBottomLine = highlight;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Drawable pointDrawable = highlightPoint ? highlightPointDrawable : normalPointDrawable;
        // The drawable's intrinsic width serves as both the width and the height of the point, so
        // a non-square drawable is drawn into a square.
        int size = pointDrawable != null && pointDrawable.getIntrinsicWidth() > 0 ? pointDrawable.getIntrinsicWidth() : pointSize;
        int centerX = getWidth() / 2;
        int pointTop = pointPadding;
        int pointBottom = pointPadding + size;

        paint.setStrokeWidth(lineWidth);
        // With zero pointPadding the point touches the top edge and there is no room for a top
        // line, so none is drawn.
        if (!firstPoint && pointTop > 0) {
            paint.setColor(highlightTopLine ? HIGHLIGHT_COLOR : lineColor);
            canvas.drawLine(centerX, 0, centerX, pointTop, paint);
        }
        if (!endPoint) {
            paint.setColor(highlightBottomLine ? HIGHLIGHT_COLOR : lineColor);
            // Starts at the point's bottom edge. Example: padding 20px and size 18px give a line
            // from y 38 down to the view's height.
            canvas.drawLine(centerX, pointBottom, centerX, getHeight(), paint);
        }

        if (pointDrawable != null) {
            // Bounds are set on every draw because both centre and size depend on the current
            // width and highlight state. Example: centerX 50 and size 18 give left 41 and right
            // 59.
            pointDrawable.setBounds(centerX - size / 2, pointTop, centerX - size / 2 + size, pointBottom);
            pointDrawable.draw(canvas);
        } else {
            paint.setColor(highlightPoint ? HIGHLIGHT_COLOR : lineColor);
            // The paint keeps its default fill style, so this is a solid disc, in the line colour
            // unless highlighted.
            canvas.drawCircle(centerX, pointTop + size / 2f, size / 2f, paint);
        }
    }
}
