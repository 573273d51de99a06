/*
 * Draws one node of a vertical timeline: a two-layer dot near the top-left, with optional
 * connector lines above and below it through the dot's centre. The dot takes selectedColor when
 * the view is selected and normalColor otherwise. The enable flags and the selection state are
 * read only during onDraw, and onMeasure wraps to one outer dot plus iconMarginTop.
 */
package com.weltavan.android.libview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.weltavan.android.libview.utils.NmwViewLog;

public class NMWVerticalProcessItemView extends View {
    public static final String TAG = "NMWVerticalProcessItemView";
    //图标距顶部的距离
    int iconMarginTop;

    //外面圆的直径
    float iconOutsideHeight;

    //里面圆的直径
    float iconInsideHeight;

    //当前完成状态的颜色
    int selectedColor;

    //未选中
    int normalColor;

    /**
     * Colour of both connector lines, dark gray unless set.
     */
    int lineColor;

    Paint paint = null;
    /**
     * Both lines are drawn by default; the setters only store the flag, which takes effect at the
     * next draw.
     */
    boolean enableDrawTopLine = true;
    boolean enableDrawBottomLine = true;
    /**
     * Alpha that getSubColor gives the outer ring; this view has no fixed ring colour.
     */
    int subColorAlpha;

    public NMWVerticalProcessItemView(Context context) {
        this(context, null);
    }

    public NMWVerticalProcessItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NMWVerticalProcessItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NMWView, defStyleAttr, 0);

        iconMarginTop = typedArray.getDimensionPixelSize(R.styleable.NMWView_iconMarginTop, 20);
        iconInsideHeight = typedArray.getDimensionPixelSize(R.styleable.NMWView_iconInsideHeight, 30);
        iconOutsideHeight = typedArray.getDimensionPixelSize(R.styleable.NMWView_iconOutsideHeight, 50);
        selectedColor = typedArray.getColor(R.styleable.NMWView_selectedColor, Color.BLUE);
        normalColor = typedArray.getColor(R.styleable.NMWView_normalColor, Color.GREEN);
        lineColor = typedArray.getColor(R.styleable.NMWView_lineColor, Color.DKGRAY);
        subColorAlpha = typedArray.getInteger(R.styleable.NMWView_subColorAlpha, 100);
        typedArray.recycle();
    }

    public void setEnableDrawBottomLine(boolean enableDrawBottomLine) {
        this.enableDrawBottomLine = enableDrawBottomLine;
    }

    public void setEnableDrawTopLine(boolean enableDrawTopLine) {
        this.enableDrawTopLine = enableDrawTopLine;
    }

    /**
     * 自己的绘制方法
     *
     * @param canvas
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        NmwViewLog.d("onDraw", getLeft() +" "+  getTop() + " " + getRight() + " " + getBottom() + " w:" + getWidth() + " " + getHeight());
        int paddingTop = getPaddingTop();
        int paddingLeft = getPaddingLeft();
        if (paint == null) {
            paint = new Paint();
            paint.setAntiAlias(true);
        }

        //开始绘制元素
        float currentItemStartX = paddingLeft;
        // With zero padding and the default dimensions, the dot's top is at y 20 and its centre at
        // 45, so the top line runs from y 0 to 30.
        float circleStartY = paddingTop + iconMarginTop ;
        // The dot's centre x is the left padding plus the outer radius, which keeps the ring
        // inside the padded area.
        float actualActionX = currentItemStartX + iconOutsideHeight / 2;
        float actualActionY = circleStartY + iconOutsideHeight / 2;
        //绘制两边的上下线
        paint.setColor(lineColor);
        // The top line ends at the inner dot's top edge, and the ring drawn afterwards paints over
        // the part of it inside the outer circle.
        if (enableDrawTopLine) {
            canvas.drawLine(actualActionX, getPaddingTop(), actualActionX, actualActionY - iconInsideHeight / 2, paint);
        }
        if (enableDrawBottomLine) {
            // The bottom line starts at the inner dot's bottom edge and runs to getHeight() minus
            // the bottom padding.
            canvas.drawLine(actualActionX, actualActionY + iconInsideHeight / 2,
                    actualActionX, getHeight() - getPaddingBottom(), paint);
        }

        //绘制圆点
        drawCircle(canvas, paint, actualActionX, actualActionY, isSelected());

    }

    /**
     * Paints the ring and then the inner dot over it; the ring colour is always derived from the
     * state colour with subColorAlpha, and isSelected supplies hasPrevious.
     */
    private void drawCircle(Canvas canvas, Paint paint, float currentItemCenterX, float centerY, boolean hasPrevious) {
        if (paint == null) {
            paint = new Paint();
        }
        int colorReal = normalColor;
        if (hasPrevious) {
            colorReal = selectedColor;
        }
        paint.setColor(getSubColor(colorReal, subColorAlpha));
        canvas.drawCircle(currentItemCenterX, centerY, iconOutsideHeight / 2, paint);
        paint.setColor(colorReal);
        canvas.drawCircle(currentItemCenterX, centerY, iconInsideHeight / 2, paint);
    }

    //获取字体的高度
    public static float getFontHeight(float textSize) {

        // A fresh paint keeps the result independent of any view's paint; a textSize of 0 or below
        // keeps the Paint default size.
        Paint paint = new Paint();

        if (textSize > 0) {
            // 设置成想要绘制的文字大小
            paint.setTextSize(textSize);
        }

        // 获取字体的外部大小信息
        Paint.FontMetrics fm = paint.getFontMetrics();

        // 获取ceil大小
        float ceil = (float) Math.ceil(fm.descent - fm.top) + 2;

        // Height is descent minus the negative top, rounded up, plus 2 px.
        return ceil;
    }

    /**
     * Width of str at the given paint's current text size.
     */
    public static float getTextWidth(Paint paint, String str) {
        return paint.measureText(str);

    }

    /**
     * The desired size is one outer dot wide and the outer diameter plus iconMarginTop tall, e.g.
     * 50 by 70 with the defaults; EXACTLY specs win, and AT_MOST specs take the smaller of desired
     * and given.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //宽度
        int desiredWidth = (int) iconOutsideHeight;
        //高度

        int desiredHeight = (int) iconOutsideHeight + iconMarginTop ;

        //Measure Width
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        //Measure Height
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int width;
        int height;
        //Measure Width
        if (widthMode == MeasureSpec.EXACTLY) {
            //Must be this size
            width = widthSize;
        } else if (widthMode == MeasureSpec.AT_MOST) {
            //Can't be bigger than...
            width = Math.min(desiredWidth, widthSize);
        } else {
            //Be whatever you want
            width = desiredWidth;
        }

        //Measure Height
        if (heightMode == MeasureSpec.EXACTLY) {
            //Must be this size
            height = heightSize;
        } else if (heightMode == MeasureSpec.AT_MOST) {
            //Can't be bigger than...
            height = Math.min(desiredHeight, heightSize);
        } else {
            //Be whatever you want
            height = desiredHeight;
        }
        setMeasuredDimension(width, height);
        NmwViewLog.d(TAG, "onMeasure:" + width +" " + height + " " + getMeasuredHeight() + " " + getMeasuredWidth() + "  " + getSuggestedMinimumHeight());
        NmwViewLog.d(TAG, "onMeasure:" + getTop() +" "  + getBottom());
    }

    /**
     * Keeps the RGB bytes of color under a new alpha byte, e.g. the default Color.GREEN 0xFF00FF00
     * with alpha 100 gives 0x6400FF00.
     */
    private static int getSubColor(int color, int alpha) {
        //记住A R  G  B四个值还是0-255中间，然后每个值的有效长度只有8位 ，也就是一个byte
        //所谓的AARRGGBB就是透明度，红，绿，蓝，分别占一个byte。
        int B = color & 0xff;
        int G = (color >> 8) & 0xff;
        int R = (color >> 16) & 0xff;
        int A = alpha << 24;
        return A | R << 16 | G << 8 | B;
    }

}
