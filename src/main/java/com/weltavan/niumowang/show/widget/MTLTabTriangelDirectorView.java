/*
 * Draws a tab indicator strip: a bar lineHeight thick along the bottom edge, split evenly into
 * tabCount segments. The selected segment carries an upward triangular peak as tall as the view.
 * Callers set the count and the selected index, and setting the selection posts a redraw.
 */
package com.weltavan.niumowang.show.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;

import com.weltavan.niumowang.show.R;

public class MTLTabTriangelDirectorView extends View {

	public static final int NO_POSITION = -1;

	@ColorInt int lineColor;
	int lineHeight;

	int tabCount = 2; // 默认为2
	int selectedPosition = NO_POSITION;
	Paint paint = null;

	public MTLTabTriangelDirectorView(Context context) {
		this(context, null);
	}

	public MTLTabTriangelDirectorView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public MTLTabTriangelDirectorView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.NMWView, defStyleAttr, 0);
		// Falls back to a fixed colour and 10 px when the view's attributes leave these unset.
		lineColor = ta.getColor(R.styleable.NMWView_lineColor, -7829368);
		lineHeight = ta.getDimensionPixelSize(R.styleable.NMWView_lineHeight, 10);
		ta.recycle();
	}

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
		// Reapplied on every draw so that a changed lineColor reaches the cached Paint.
		paint.setColor(lineColor);
		int mWidth = width / tabCount;
		for (int i = 0; i < tabCount; i++) {
			if (i == selectedPosition) {
				// Left foot of the peak is the segment centre minus height, so two sides of slope
				// one meet at the centre. For example, with width 400, two tabs, height 20 and
				// position 1: mWidth is 200, inPosition is 280, the apex is at 300 and the right
				// foot is at 320.
				int inPosition = mWidth / 2 - height + i * mWidth;
				canvas.drawRect(i * mWidth, height - lineHeight, inPosition, height, paint);

				canvas.drawLine(inPosition, height, inPosition + height, 0, paint);

				canvas.drawLine(inPosition + height, 0, inPosition + 2 * height, height, paint);

				canvas.drawRect(2 * height + inPosition, height - lineHeight, (i + 1) * mWidth, height, paint);

			} else {
				canvas.drawRect(i * mWidth, height - lineHeight, (i + 1) * mWidth, height, paint);
			}
		}
	}

	public void setSelectTabPosition(int selectTabPosition) {
		this.selectedPosition = selectTabPosition;
		postInvalidate();
	}

	public void setTabCount(int pageCount) {
		// No redraw is requested here, so the new count shows from the next draw.
		tabCount = pageCount;
	}
}
