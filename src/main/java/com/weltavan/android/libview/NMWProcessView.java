/*
 * Draws a horizontal step indicator: labels from a styled string array or a setter are laid out in
 * equal-width columns, each column gets a two-layer dot, and bars join neighbouring dots. Steps up
 * to currentIndex use selectedColor and the rest use normalColor, so the setters only change the
 * list or the index and call postInvalidate to redraw. onDraw first works out the text baseline
 * and the dot centre line from textRelativeIconDirection, then draws every bar, then each label
 * and dot. onMeasure and onDraw take the height from the same sum of padding, font height,
 * iconMarginTop and outer dot diameter.
 */
package com.weltavan.android.libview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.weltavan.android.libview.utils.NmwViewLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NMWProcessView extends View {
    public static final String TAG = "NMWProcessView";

    /**
     * Step labels in display order; their count sets how many columns onDraw divides the padded
     * width into.
     */
    final List<String> processLists = new ArrayList<>();
    /**
     * Index of the last reached step; items and bars at or before it take selectedColor, and -1
     * leaves every step in normalColor.
     */
    int currentIndex = -1;

    //图标和文字的距离
    int iconMarginTop;
    //外面圆的直径
    float iconOutsideHeight;
    //里面圆的直径
    float iconInsideHeight;
    //当前完成状态的颜色
    int selectedColor;
    //未选中
    int normalColor;
    //外圈圆的颜色，为 0 时按透明度自动计算
    int subColor;
    //连接线的粗细
    int lineHeight;
    //文字大小
    int textSize;
    /**
     * Shared paint created lazily by getPaint or onDraw and reused, so each drawing step sets its
     * colour again before use.
     */
    Paint paint = null;
    int subColorAlpha;
    /**
     * Values of the textRelativeIconDirection attribute; any value other than
     * TEXT_DIRECTION_BOTTOM puts the text above the dots.
     */
    static final int TEXT_DIRECTION_TOP = 1;
    static final int TEXT_DIRECTION_BOTTOM = 2;
    int textRelativeIconDirection;
    public NMWProcessView(Context context) {
        this(context, null);
    }

    public NMWProcessView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NMWProcessView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NMWView, defStyleAttr, 0);

        iconMarginTop = typedArray.getDimensionPixelSize(R.styleable.NMWView_iconMarginTop, 20);
        iconInsideHeight = typedArray.getDimensionPixelSize(R.styleable.NMWView_iconInsideHeight, 30);
        iconOutsideHeight = typedArray.getDimensionPixelSize(R.styleable.NMWView_iconOutsideHeight, 50);
        selectedColor = typedArray.getColor(R.styleable.NMWView_selectedColor, Color.BLUE);
        normalColor = typedArray.getColor(R.styleable.NMWView_normalColor, Color.GREEN);
        subColor = typedArray.getColor(R.styleable.NMWView_subColor, 0);
        lineHeight = typedArray.getDimensionPixelSize(R.styleable.NMWView_lineHeight, 2);
        textSize = typedArray.getDimensionPixelSize(R.styleable.NMWView_textSize, 20);
        // Alpha that getSubColor uses when subColor is 0; only its low 8 bits survive the shift
        // into the alpha byte.
        subColorAlpha = typedArray.getInteger(R.styleable.NMWView_subColorAlpha, 100);
        textRelativeIconDirection = typedArray.getInt(R.styleable.NMWView_textRelativeIconDirection, TEXT_DIRECTION_TOP);
        CharSequence[] strings = typedArray.getTextArray(R.styleable.NMWView_stringArray);

        typedArray.recycle();
        // Without a stringArray attribute the list stays empty until a setter fills it.
        if (strings == null || strings.length <= 0) {
            return;
        }
        int index = 0;
        for (; index < strings.length; index++) {
            processLists.add(strings[index].toString());
        }
    }

    /**
     * Replaces the labels but keeps currentIndex as it was.
     */
    public void setStringArray(String... array) {
        processLists.clear();
        processLists.addAll(Arrays.asList(array));
        postInvalidate();
    }

    /**
     * 设置当前定位
     * @param position
     */
    public void setCurrentPostion(int position) {
        currentIndex = position;
        postInvalidate();
    }

    public int getItemCount() {
        return processLists.size();
    }

    /**
     * Unlike the varargs setter, this one throws on a null array and sets the index together with
     * the labels before a single redraw.
     */
    public void setStringArray(String[] array, int currentIndex) throws Exception {
        if (array == null) {
            throw new Exception("array not empty");
        }
        processLists.clear();
        processLists.addAll(Arrays.asList(array));
        this.currentIndex = currentIndex;
        postInvalidate();
    }

    private Paint getPaint() {
        if (paint == null) {
            paint = new Paint();
            paint.setAntiAlias(true);
        }
        return paint;
    }

    /**
     * 自己的绘制方法
     * @param canvas
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        NmwViewLog.d(TAG, "onDraw:" + getHeight() +" " + getWidth() + " top:" + getLeft() + " " + getTop() + " " + getRight() + " " + getBottom() + "   " + getPaddingTop() + " " + getPaddingBottom());

        int paddingTop = getPaddingTop();
        int paddingLeft = getPaddingLeft();
        int size = processLists.size();
        // Each step gets an equal share of the padded width, e.g. 300 px across 3 labels gives 100
        // px columns; with an empty list the loops below draw nothing.
        float itemWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) * 1.0f / size;
        if (paint == null) {
            paint = new Paint();
            paint.setAntiAlias(true);
        }
        // Measured at textSize; getFontHeight puts the paint's previous size back, so the size is
        // applied to the paint separately next.
        float fontHeight = getFontHeight(paint, textSize);
        if (textSize > 0) {
            paint.setTextSize(textSize);
        }
        //文字基线的 Y
        float currentItemY;
        //圆心和连接线的 Y
        float lineY;
        //开始绘制
        if (textRelativeIconDirection == TEXT_DIRECTION_BOTTOM) {
            // Dots on top: the dot centre sits half the outer diameter below the padding, and the
            // baseline sits below the whole dot plus iconMarginTop plus one font height.
            float startY = paddingTop;
            lineY = startY + iconOutsideHeight / 2;
            currentItemY = startY + fontHeight + iconMarginTop + iconOutsideHeight;
        } else {
            // Text on top: the baseline is one font height below the padding, and the dots start
            // iconMarginTop beneath it.
            currentItemY = paddingTop + fontHeight;
            float circleTop = currentItemY + iconMarginTop;
            lineY = circleTop + iconOutsideHeight / 2;
        }
        if (size > 1) {
            int index = 1;
            for (; index < size; index++) {

                // Bar index joins item index-1 to item index, running from the right edge of the
                // left inner dot to the left edge of the right one; with 100 px columns and a 30
                // px inner dot, bar 1 spans x 65 to 135, between centres 50 and 150.
                float lineStartX = paddingLeft + index * itemWidth - itemWidth / 2 + iconInsideHeight / 2;
                // The bar is centred on lineY, e.g. lineHeight 2 gives buffer 1 and rows lineY-1
                // to lineY+1.
                int buffer = lineHeight / 2;
                // A bar is selected once its right-hand item is reached: with currentIndex 2, bars
                // 1 and 2 take selectedColor and later bars take normalColor.
                paint.setColor(index > currentIndex ? normalColor : selectedColor);
                canvas.drawRect(new Rect((int) lineStartX, (int) (lineY - buffer), (int) (lineStartX + itemWidth - iconInsideHeight), (int) (lineY + buffer)), paint);
            }
        }

        //开始绘制元素
        int index = 0;
        // Runs after the bar loop so each dot's outer ring is painted over the bar ends it
        // overlaps.
        for (; index < size; index++) {
            String content = processLists.get(index);
            float currentItemStartX = paddingLeft + index * itemWidth;
            float actualTextWidth = getTextWidth(paint, content);
            // Centres the label in its column, and text wider than the column starts at the
            // column's left edge instead; e.g. 60 px of text in a 100 px column starts 20 px in.
            float actualStartX = currentItemStartX + (itemWidth - Math.min(actualTextWidth, itemWidth)) / 2;
            //绘制文字
            drawText(canvas, paint, actualStartX, currentItemY, content, index <= currentIndex);
            //绘制圆点
            drawCircle(canvas, paint, currentItemStartX + itemWidth / 2, lineY, index <= currentIndex);
        }
        // Records the same height sum that onMeasure asks for, e.g. zero padding plus font height
        // plus 20 plus 50 with the default dimensions.
        setMinimumHeight((int) (getPaddingTop() + getPaddingBottom() + fontHeight + iconMarginTop + iconOutsideHeight));
        NmwViewLog.d(TAG, "height:" + getHeight() +" " + getWidth() + " top:" + getLeft() + " " + getTop() + " " + getRight() + " " + getBottom());
    }

    /**
     * Paints the outer ring first and the inner dot over it, so the ring shows only as a band
     * outside iconInsideHeight; hasPrevious picks selectedColor over normalColor.
     */
    private void drawCircle(Canvas canvas, Paint paint, float currentItemCenterX, float centerY, boolean hasPrevious) {
        if (paint == null) {
            paint = new Paint();
        }
        int colorReal = normalColor;
        if (hasPrevious) {
            colorReal = selectedColor;
        }
        // Any non-zero ring color is used as-is. Zero falls back to the derived ring color.
        paint.setColor(subColor != 0? subColor: getSubColor(colorReal, subColorAlpha));
        canvas.drawCircle(currentItemCenterX, centerY, iconOutsideHeight / 2, paint);
        paint.setColor(colorReal);
        canvas.drawCircle(currentItemCenterX, centerY, iconInsideHeight / 2, paint);
    }


    /**
     * Draws content with its left edge at the given x and its baseline at textStartY, coloured by
     * whether the step is reached.
     */
    private void drawText(Canvas canvas, Paint paint, float currentItemStartX, float textStartY, String content, boolean hasPrevious) {
        if (paint == null) {
            paint = new Paint();
        }
        int colorReal = normalColor;
        if (hasPrevious) {
            colorReal = selectedColor;
        }
        paint.setColor(colorReal);
        if (textSize > 0) {
            paint.setTextSize(textSize);
        }
        canvas.drawText(content, currentItemStartX, textStartY, paint);
    }

    //获取字体的高度
    public static float getFontHeight(Paint paint, float textSize) {

        // 获取当前的文字大小
        float originTextSize = paint.getTextSize();

        // 设置成想要绘制的文字大小
        paint.setTextSize(textSize);

        // 获取字体的外部大小信息
        Paint.FontMetrics fm = paint.getFontMetrics();

        // 获取ceil大小
        float ceil = (float) Math.ceil(fm.descent - fm.top) + 2;

        // 设置回原来的值
        paint.setTextSize(originTextSize);

        // The height is descent minus the negative top, rounded up, plus 2 px, measured at the
        // requested size before the old size is put back.
        return ceil;
    }

    /**
     * Width of str at the paint's current text size; onDraw uses it to centre labels.
     */
    public static float getTextWidth(Paint paint, String str) {
        return paint.measureText(str);

    }


    /**
     * Wraps to one outer dot in width and, in height, to padding plus font height plus
     * iconMarginTop plus the outer diameter. EXACTLY uses the given size and AT_MOST takes the
     * smaller of desired and given, so a row wider than one dot needs an EXACTLY width spec.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //宽度
        int desiredWidth = (int) iconOutsideHeight;
        //高度

        int desiredHeight = (int) iconOutsideHeight + iconMarginTop + (int) getFontHeight(getPaint(), textSize) + getPaddingBottom() + getPaddingTop();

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
        NmwViewLog.d(TAG, "onMeasure:" + getHeight() +" " + getWidth() + " top:" + getLeft() + " " + getTop() + " " + getRight() + " " + getBottom());
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        NmwViewLog.d(TAG, "onLayout:" + getHeight() +" " + getWidth() + " top:" + left + " " + top + " " + right + " " + bottom);

    }

    /**
     * Keeps the RGB bytes of color and replaces its alpha byte, e.g. Color.BLUE 0xFF0000FF with
     * alpha 100 becomes 0x640000FF.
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
