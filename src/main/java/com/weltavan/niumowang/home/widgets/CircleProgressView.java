/*
 * Draws a progress ring: a light grey full circle, with an arc in the app's main color on top that
 * grows clockwise from twelve o'clock in proportion to progress over maxProgress. onDraw fits the
 * ring to the view's smaller side. setProgress redraws at once, while setMaxProgress takes effect
 * only at the next draw.
 */
package com.weltavan.niumowang.home.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.weltavan.niumowang.home.R;

public class CircleProgressView extends View {

    private final Context context;
    private final RectF arcRect;
    private final Paint paint;

    private int maxProgress = 100;
    private int progress = 30;
    private int progressColor;
    private final int strokeWidth = 4;

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        arcRect = new RectF();
        paint = new Paint();
        progressColor = this.context.getResources().getColor(R.color.AppMainColor);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = this.getWidth();
        int height = this.getHeight();
        // Using the smaller side keeps the ring round; it stays anchored at the top-left corner
        // rather than centred.
        if (width != height) {
            int min = Math.min(width, height);
            width = min;
            height = min;
        }

        paint.setAntiAlias(true);
        paint.setColor(Color.rgb(233, 233, 233));
        canvas.drawColor(Color.TRANSPARENT);
        paint.setStrokeWidth((float) strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        // The 2-pixel inset is half the 4-pixel stroke, so the stroke stays inside the square.
        arcRect.left = 2;
        arcRect.top = 2;
        arcRect.right = (float) (width - 2);
        arcRect.bottom = (float) (height - 2);
        // Android measures angles clockwise from three o'clock, so -90 starts the sweep at the
        // top.
        canvas.drawArc(arcRect, -90, 360, false, paint);
        paint.setColor(progressColor);
        // The float cast avoids integer division: progress 30 of 100 gives 0.3 * 360 = 108
        // degrees, where int division would give 0; a maxProgress of 0 gives infinity or NaN.
        float angle = progress / (float) maxProgress * 360;
        canvas.drawArc(arcRect, -90, angle, false, paint);
    }

    public int getMaxProgress() {
        return maxProgress;
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }
}
