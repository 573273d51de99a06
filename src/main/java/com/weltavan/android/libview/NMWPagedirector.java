package com.weltavan.android.libview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Page indicator drawn as a thin line split into itemCount equal parts; the part of the selected
 * page is drawn over the view's background in the indicator colour.
 */
public class NMWPagedirector extends View {

    private static final int DEFAULT_SELECT_COLOR = 0xFF323038;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int itemCount;
    private int selectPosition;

    public NMWPagedirector(Context context) {
        this(context, null);
    }

    public NMWPagedirector(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(DEFAULT_SELECT_COLOR);
    }

    public void setItemCount(int itemCount) {
        this.itemCount = Math.max(0, itemCount);
        invalidate();
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (itemCount <= 0 || selectPosition < 0 || selectPosition >= itemCount) {
            return;
        }
        float itemWidth = (float) getWidth() / itemCount;
        canvas.drawRect(itemWidth * selectPosition, 0, itemWidth * (selectPosition + 1), getHeight(), paint);
    }
}
