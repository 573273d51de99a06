/*
 * Fills a right triangle with corners at the view's top-left, bottom-left and bottom-right in the
 * styled backgroundColor. That colour defaults to transparent, so nothing shows unless the
 * attribute is set. Paint and Path are created on the first draw and reused afterwards.
 */
package com.weltavan.android.libview.shape;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.weltavan.android.libview.R;

public class TriangleView extends View {
    int backgroundColor;
    public TriangleView(Context context) {
        this(context,null);
    }

    public TriangleView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public TriangleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NMWShape, defStyleAttr, 0);
        backgroundColor = a.getColor(R.styleable.NMWShape_backgroudColor, Color.TRANSPARENT);
        a.recycle();
    }

    Paint paint = null;
    Path path = null;
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int height = getHeight();
        int width = getWidth();

        if (paint == null) {
            paint= new Paint();
            paint.setAntiAlias(true);
        }

        paint.setColor(backgroundColor);

        if(path == null){
            path = new Path();
        }
        // The path is rebuilt on every draw so it follows the current size. A 100 by 50 view gives
        // (0,0), (0,50) and (100,50).
        path.reset();
        path.moveTo(0f,0f);
        path.lineTo(0f,height);
        path.lineTo(width,height);
        path.close();
        canvas.drawPath(path,paint);
    }
}
