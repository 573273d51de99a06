/*
 * Draws a bar split into tabCount equal segments: the segment at selectTabPosition rises to a
 * triangle peak in its middle, and every other segment is a flat strip along the bottom edge.
 * Color and thickness come from XML attributes read once in the constructor, and the Paint is
 * built on the first draw. setSelectTabPosition schedules a redraw, while setTabCount only takes
 * effect on the next one.
 */
package com.weltavan.niumowang.show.showcouponlist.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;

import com.weltavan.niumowang.show.R;

public class SCLTabTriangelDirectorView extends View {

    /**
     * Matches no loop index in draw, so every segment is drawn flat.
     */
    public static final int NO_POSITION = -1;

    int tabCount = 2;

    @ColorInt
    int lineColor;
    int lineHeight;

    public SCLTabTriangelDirectorView(Context context) {
        this(context, null);
    }

    public SCLTabTriangelDirectorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SCLTabTriangelDirectorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SCLTabTriangelDirectorView, defStyleAttr, 0);

        lineColor = a.getColor(R.styleable.SCLTabTriangelDirectorView_lineColor, Color.GRAY);
        // Thickness defaults to 10 pixels when the attribute is absent.
        lineHeight = a.getDimensionPixelSize(R.styleable.SCLTabTriangelDirectorView_lineHeight, 10);
        a.recycle();
    }

    /**
     * Does not invalidate, so the new count is used the next time the view draws. It must be at
     * least 1, since draw divides the width by it.
     */
    public void setTabCount(int tabCount) {
        this.tabCount = tabCount;
    }

    int selectTabPosition = NO_POSITION;

    public void setSelectTabPosition(int selectTabPosition) {
        this.selectTabPosition = selectTabPosition;
        postInvalidate();
    }

    Paint paint = null;

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        int height = getHeight();
        int width = getWidth();
        if (paint == null) {
            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setColor(lineColor);
            paint.setStrokeWidth(lineHeight);
        }
        // Set on every pass, so a changed lineColor is used even after the Paint exists.
        paint.setColor(lineColor);
        int everyW = width / tabCount;
        for (int i = 0; i < tabCount; i++) {
            if (i == selectTabPosition) {
                // selected tab: base line with a triangle pointing up in the middle
                int l = i * everyW;
                // Worked numbers: width 300, tabCount 2, height 20 and i 1 give everyW 150, l 150,
                // x1 205, x2 225 and x3 245. The peak sits at the segment's centre on a base two
                // heights wide, with strips from 150 to 205 and from 245 to 300 on either side.
                int x1 = l + ((everyW / 2) - height);
                int y1 = height - lineHeight;
                int x2 = x1 + height;
                int y2 = 0;
                int x3 = x2 + height;
                int y3 = height;
                canvas.drawRect(l, y1, x1, y3, paint);
                canvas.drawLine(x1, y3, x2, y2, paint);
                canvas.drawLine(x2, y2, x3, y3, paint);
                canvas.drawRect(x3, height - lineHeight, (i + 1) * everyW, y3, paint);
            } else {
                canvas.drawRect(i * everyW, height - lineHeight, (i + 1) * everyW, height, paint);
            }
        }
    }
}
