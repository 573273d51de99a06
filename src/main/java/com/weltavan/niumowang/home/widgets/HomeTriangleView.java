/*
 * Fills the two lower corners of its bounds with one color taken from the NMWShape attributes,
 * leaving out the area above a downward quadratic arch. The constructor reads the color once and
 * recycles the attributes. onDraw rebuilds the path from the current width and height on every
 * draw and reuses a single anti-aliased Paint.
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

public class HomeTriangleView extends View {
    Paint paint = null;
    int backgroundColor;
    Path path = null;


    public HomeTriangleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeTriangleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        //得到资源id和属性值的对应关系
        TypedArray typeArray = context.obtainStyledAttributes(attrs, R.styleable.NMWShape, defStyleAttr, 0);
        // When the attribute is absent this defaults to 0, a fully transparent color.
        backgroundColor = typeArray.getColor(R.styleable.NMWShape_backgroudColor, 0);

        //记得释放资源
        typeArray.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = this.getHeight();
        int width = this.getWidth();

        // The Paint is created on the first draw and reused after that; only its color is set
        // again on each draw.
        if (paint == null) {
            paint = new Paint();
            paint.setAntiAlias(true);
        }
        paint.setColor(backgroundColor);

        path = new Path();
        path.moveTo(0, 0);

        // With the control point at twice the height, the curve's midpoint reaches y = height at x
        // = width/2. For example, height 40 puts the control at y = 80 and the lowest point at 40,
        // so the arch touches the bottom edge.
        path.quadTo(width/2, height*2, width, 0);

        path.lineTo(width*1, height*1);
        path.lineTo(0, height);
        path.lineTo(0, 0);

        canvas.drawPath(path, paint);
    }

}
