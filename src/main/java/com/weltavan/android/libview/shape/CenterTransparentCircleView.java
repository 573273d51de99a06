/*
 * Fills the whole view with the styled backgroundColor, then draws a centred circle with XOR.
 * Where both layers are opaque, XOR leaves transparent pixels, so the result is a coloured area
 * with a round hole. The radius is half the shorter side, so a 200 by 100 view gets a radius-50
 * circle centred at (100, 50).
 */
package com.weltavan.android.libview.shape;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.View;

import com.weltavan.android.libview.R;

public class CenterTransparentCircleView extends View {

    int backgroundColor;
    public CenterTransparentCircleView(Context context) {
        this(context,null);
    }

    public CenterTransparentCircleView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CenterTransparentCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NMWShape, defStyleAttr, 0);
        backgroundColor = a.getColor(R.styleable.NMWShape_backgroudColor, 0xff0000ff);
        a.recycle();

        // The View background is cleared so that only onDraw supplies colour.
        setBackgroundColor(Color.TRANSPARENT);
    }

    Paint paint = null;
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int radius = (int) ((Math.min(getHeight(), getWidth())) * 1f / 2);

        if (paint == null) {
            paint= new Paint();
            paint.setAntiAlias(true);
        }

        paint.setColor(backgroundColor);
        // The paint is reused across draws and still carries XOR from the previous call, so the
        // mode is reset before the rectangle is drawn.
        paint.setXfermode(null);
        float x0 = 0f,y0=0f, x1 = x0+getWidth(), y1 = y0 + getHeight();

        System.out.println(String.format("x0=%s,y0=%s,x1=%s,y1=%s",x0,y0,x1,y1));
        canvas.drawRect(x0,y0,x1,y1,paint);

        paint.setColor(Color.RED);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.XOR));

        float cx1 = (x0 + x1) * 1f / 2,cy2 = (y0 + y1) * 1f / 2;
        canvas.drawCircle( cx1,
                cy2,
                radius, paint);
        System.out.println(String.format("c1=%s,c2=%s,radius=%s",cx1,cy2,radius));
    }
}
