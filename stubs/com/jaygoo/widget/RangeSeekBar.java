// Stand-in for RangeSeekBar (com.jaygoo.widget): a horizontal bar with two thumbs picking a range between min and
// max, in steps of the interval. Dragging moves the nearer thumb; every change (set in code or by touch) goes to
// the OnRangeChangedListener.
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RangeSeekBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;
    private float minValue = 0f;
    private float maxValue = 100f;
    private float interval = 0f;
    private float leftValue = 0f;
    private float rightValue = 100f;
    private boolean touchingLeft;
    private OnRangeChangedListener listener;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        // XML attributes go only to View here, so no range, mode or thumb look is read from them,
        // unlike the real RangeSeekBar, which reads these from its own attributes.
        super(context, attrs);
        thumbRadius = 10 * getResources().getDisplayMetrics().density;
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    public void setRange(float min, float max, float interval) {
        if (max <= min) {
            throw new IllegalArgumentException("max must be greater than min: " + min + ", " + max);
        }
        minValue = min;
        maxValue = max;
        this.interval = Math.max(0f, interval);
        setValues(leftValue, rightValue, false);
    }

    public void setProgress(float value) {
        setValues(value, rightValue, false);
    }

    public void setProgress(float leftValue, float rightValue) {
        setValues(leftValue, rightValue, false);
    }

    private float snap(float value) {
        float clamped = Math.max(minValue, Math.min(maxValue, value));
        if (interval > 0f) {
            clamped = minValue + Math.round((clamped - minValue) / interval) * interval;
        }
        return Math.min(maxValue, clamped);
    }

    private void setValues(float left, float right, boolean fromUser) {
        leftValue = snap(Math.min(left, right));
        rightValue = snap(Math.max(left, right));
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, leftValue, rightValue, fromUser);
        }
    }

    private float trackStart() {
        return getPaddingLeft() + thumbRadius;
    }

    private float trackWidth() {
        return Math.max(1f, getWidth() - getPaddingLeft() - getPaddingRight() - 2 * thumbRadius);
    }

    private float xOf(float value) {
        return trackStart() + (value - minValue) / (maxValue - minValue) * trackWidth();
    }

    private float valueAt(float x) {
        return minValue + (x - trackStart()) / trackWidth() * (maxValue - minValue);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (thumbRadius * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        paint.setStrokeWidth(thumbRadius / 3);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(trackStart(), y, trackStart() + trackWidth(), y, paint);
        paint.setColor(Color.DKGRAY);
        canvas.drawLine(xOf(leftValue), y, xOf(rightValue), y, paint);
        canvas.drawCircle(xOf(leftValue), y, thumbRadius, paint);
        canvas.drawCircle(xOf(rightValue), y, thumbRadius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float value = valueAt(event.getX());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchingLeft = Math.abs(event.getX() - xOf(leftValue)) <= Math.abs(event.getX() - xOf(rightValue));
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) {
                    listener.onStartTrackingTouch(this, touchingLeft);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (touchingLeft) {
                    setValues(Math.min(value, rightValue), rightValue, true);
                } else {
                    setValues(leftValue, Math.max(value, leftValue), true);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                if (listener != null) {
                    listener.onStopTrackingTouch(this, touchingLeft);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
