/*
 * Fills the view with a color read from the NMWShape backgroudColor attribute, defaulting to 0.
 * The area filled lies below a U-shaped curve that runs from the top corners and touches the
 * bottom edge at mid-width. The paint is made on the first draw and reused, while the path is
 * rebuilt on every draw.
 */
package com.weltavan.niumowang.home.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.weltavan.niumowang.home.R;

public class HomeHalfCircleView extends View {
    Paint paint = null;
    Path path = null;
    int backgroundColor;

    public HomeHalfCircleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeHalfCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NMWShape, defStyleAttr, 0);
        backgroundColor = typedArray.getColor(R.styleable.NMWShape_backgroudColor, 0);
        typedArray.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = this.getHeight();
        int width = this.getWidth();
        if (null == paint) {
            paint = new Paint();
            paint.setAntiAlias(true);
        }
        paint.setColor(backgroundColor);
        path = new Path();
        path.moveTo(0, 0);
        // The midpoint of a quadratic curve has half its control point's y, so a control point at
        // twice the height makes the curve touch the bottom at x = width / 2.
        path.quadTo(width / 2, height * 2, width, 0);
        // The right side, the bottom and the left side close the shape, so only the two bottom
        // corners outside the curve are filled.
        path.lineTo(width * 1f, height * 1f);
        path.lineTo(0, height);
        path.lineTo(0, 0);
        canvas.drawPath(path, paint);
    }
}
