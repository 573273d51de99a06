/*
 * Draws a row of page-indicator blocks. setCount sets how many blocks there are and asks for a new
 * measure. setCurrentPosition picks which block is widened and asks for a redraw. Both rebuild the
 * cached rectangles in mRectFs through prepareRecFs. onMeasure sizes the view from the same
 * attribute sizes, and onDraw only paints those cached rectangles: the current block in the
 * selected colour, the rest in the normal colour.
 */
package com.weltavan.module.view.lux

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.FloatRange
import androidx.annotation.UiThread
import com.weltavan.module.ktx.dp2px
import com.weltavan.module.ktx.dp2px_f
import com.weltavan.module.utils.lux.res2Color
import com.weltavan.niumowang.app.R

/**
 * 最简单原生viewpager的indicator指示器
 * 特点：轻量级、简约、交互结果多=色值渐变
 * 当前版本支持的不足：
 * 1。只能平均等距分布，不能自定义块的内容
 */
class LuxIndicator
/**
 * Only the (context, attrs) constructor used for XML inflation is declared; with null attrs every
 * attribute takes its default.
 */
constructor(
    context: Context, attrs: AttributeSet?
) : View(context, attrs) {

    // Compared with the lux_indicatorShape value; any value other than PARALLELOGRAM draws the
    // round form, since only PARALLELOGRAM is tested.
    companion object {
        //组件形状不止这种，这里就2种吧
        const val ROUND = 0//圆形
        const val PARALLELOGRAM = 1//平行四边形
    }

    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mPath = Path()

    // One rectangle per block in view coordinates, written by prepareRecFs and read by drawRectF.
    private val mRectFs = mutableListOf<RectF>()

    private var mTotalCount = 0
    // Stored even while mTotalCount is 0, so a position set before setCount is applied once the
    // count arrives.
    private var mCurrentIndex = 0

    private val mStrokePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var mNormalStrokeColor = 0
    private var mSelectedStrokeColor = 0
    private var mStrokeWidth = 0f

    @ColorInt
    private var mNormalColor = 0

    //选中色
    @ColorInt
    private var mSelectedColor = 0

    // Equals the normal size after init, so unselected blocks are square; the selected block keeps
    // this height and only grows wider.
    private var mIndicatorHeight: Int = 0

    // Half the height, so rounded rectangles end in semicircles and an unselected block becomes a
    // circle.
    private var mRadius = 0f

    private var mAttrNormalSize = 0 //默认大小

    private var mAttrSelectedSize = 0 //选中状态大小

    private var mIndicatorShape = ROUND //指示器形状 0:圆 1:平行四边形

    private var mParallelOffset = 0 //平行四边形平行线间距

    private var mAttrSpace = 0 //块之间的间距

    init {
        initAttrs(attrs)
        // Must follow initAttrs, which sets the size copied here.
        mIndicatorHeight = mAttrNormalSize
        mRadius = mIndicatorHeight / 2f
        mParallelOffset = 1.dp2px
        mStrokePaint.style = Paint.Style.STROKE
        mStrokePaint.strokeWidth = mStrokeWidth
        mStrokePaint.color = mNormalStrokeColor
    }

    private fun initAttrs(attrs: AttributeSet?) {
        context.obtainStyledAttributes(attrs, R.styleable.LuxIndicator).also { typedArray ->

            mIndicatorShape =
                typedArray.getInt(R.styleable.LuxIndicator_lux_indicatorShape, ROUND)

            mAttrNormalSize = typedArray.getDimension(
                R.styleable.LuxIndicator_lux_normalSize,
                8.dp2px_f
            ).toInt()

            mAttrSelectedSize = typedArray.getDimension(
                R.styleable.LuxIndicator_lux_selectedSize,
                16.dp2px_f
            ).toInt()

            mNormalColor = typedArray.getInt(
                R.styleable.LuxIndicator_lux_normalColor,
                res2Color(mf.common.res.R.color.color_D8D8D8)
            )
            mSelectedColor = typedArray.getInt(
                R.styleable.LuxIndicator_lux_selectedColor,
                res2Color(mf.common.res.R.color.color_FF1D41)
            )

            mAttrSpace =
                typedArray.getDimension(
                    R.styleable.LuxIndicator_lux_indicatorSpace,
                    8.dp2px_f
                ).toInt()

            mStrokeWidth =
                typedArray.getDimension(R.styleable.LuxIndicator_lux_strokeWidth, 0.5.dp2px_f)

            // A default of 0 here turns stroke drawing off; see drawStroke.
            mNormalStrokeColor =
                typedArray.getColor(R.styleable.LuxIndicator_lux_normalStrokeColor, 0)

            mSelectedStrokeColor =
                typedArray.getColor(R.styleable.LuxIndicator_lux_selectedStrokeColor, 0)

            typedArray.recycle()
        }
    }

    /**
     * 指定总数目
     */
    fun setCount(count: Int): LuxIndicator {
        // Zero or negative counts are ignored and leave the previous layout as it was.
        if (count > 0) {
            mTotalCount = count
            // The current index is kept; requestLayout is needed because the measured width grows
            // with the count.
            prepareRecFs(mCurrentIndex)
            requestLayout()
        }
        return this
    }

    fun setCurrentPosition(position: Int) {
        prepareRecFs(position)
        // Invalidating is enough here: getIndicatorInnerWidth does not depend on the current
        // index, so the measured size is unchanged.
        invalidate()
    }

    /**
     * 固定布局（每块宽度、间距一致），填充每块矩形大小
     * （粗略）除当前块外，其余的布局结果都是固定的
     */
    @UiThread
    private fun prepareRecFs(currentIndex: Int = 0) {
        val singleWidth = mAttrNormalSize
        val extraWidth = mAttrSelectedSize - singleWidth
        val space = mAttrSpace

        mCurrentIndex = currentIndex

        if (mTotalCount <= 0) {
            return
        }

        val mMeasuredHeight = getReMeasuredHeight()
        //块的垂直方向布局一致
        val top = mMeasuredHeight / 2f - mIndicatorHeight / 2f
        val bottom = top + mIndicatorHeight

        var start = paddingLeft.toFloat()
        var end = start + singleWidth

        // With paddingLeft 0, normal 16, selected 32, space 16, three blocks and current 1, the
        // rectangles span 0–16, 32–64 and 80–96. This matches the inner width (16+16)*2+32 = 96.
        for (position in 0 until mTotalCount) {
            val r = getSafeRect(position)

            // Only the current block is widened, and its extra width pushes every later block
            // right by the same amount.
            if (currentIndex == position) {
                end += extraWidth
            }
            r.set(start, top, end, bottom)

            start = end + space
            end = start + singleWidth
        }
    }

    private fun getSafeRect(position: Int): RectF {
        // The list is rebuilt whenever the count changes, so rectangles left over from a larger
        // count are never drawn.
        if (mTotalCount != mRectFs.size) {
            mRectFs.clear()
            for (i in 0 until mTotalCount) {
                mRectFs.add(RectF())
            }
        }
        if (position in 0 until mRectFs.size) {
            return mRectFs[position]
        }
        // An out-of-range position gets a throwaway rectangle that is not stored, so writing to it
        // does not affect drawing.
        return RectF()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = measureWidth(widthMeasureSpec)
        val height = measureHeight(heightMeasureSpec)

        setMeasuredDimension(width, height)
    }

    /**
     * 高一致
     */
    private fun getReMeasuredHeight(): Int {
        return paddingTop + paddingBottom + mIndicatorHeight
    }

    private fun getIndicatorInnerWidth(): Int {
        //（点宽 + 间距）*（总数 - 1） + 当前最宽的块占位宽度（只有一个块存在百分比增量）
        return (mAttrNormalSize + mAttrSpace) * (mTotalCount - 1) + mAttrSelectedSize
    }

    /**
     * 测量宽度
     */
    private fun measureWidth(measureSpec: Int): Int {
        val specMode = MeasureSpec.getMode(measureSpec)
        val specSize = MeasureSpec.getSize(measureSpec)

        var result = 0
        when (specMode) {
            MeasureSpec.AT_MOST,
            MeasureSpec.UNSPECIFIED -> {
                result = getIndicatorInnerWidth() + paddingLeft + paddingRight
            }
            MeasureSpec.EXACTLY -> {
                result = specSize
            }
        }
        return result
    }

    /**
     * 测量高度
     */
    private fun measureHeight(measureSpec: Int): Int {
        val specMode = MeasureSpec.getMode(measureSpec)
        val specSize = MeasureSpec.getSize(measureSpec)

        var result = 0
        when (specMode) {
            MeasureSpec.AT_MOST,
            MeasureSpec.UNSPECIFIED -> {
                result = getReMeasuredHeight()
            }
            MeasureSpec.EXACTLY -> {
                result = specSize
            }
        }
        return result
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        drawRectF(canvas)
    }

    private fun drawRectF(canvas: Canvas?) {
        mPaint.color = mNormalColor
        mPaint.style = Paint.Style.FILL

        val normalSize = mAttrNormalSize
        val selectedSize = mAttrSelectedSize
        val ext = selectedSize - normalSize

        if (mRectFs.size <= 0) {
            return
        }
        for (i in 0 until mRectFs.size) {
            val rectF = mRectFs[i]
            val size = rectF.right - rectF.left
            // Only the block widened in prepareRecFs is wider than normal. With normal 16 and
            // selected 32, its width of 32 gives percent (32-16)/16 = 1, which is the full
            // selected colour.
            if (size > normalSize) {
                //代表有滑动百分比

                val percent: Float = (size - normalSize) * 1f / ext

                //色值渐变

                //从左填补下，意味着加0.5就替换掉另一个色值的一半，能否采用alpha设置值来做呢？
                mPaint.color = blendARGB(mNormalColor, mSelectedColor, percent)
                mStrokePaint.color =
                    blendARGB(mNormalStrokeColor, mSelectedStrokeColor, percent)

                drawRecFAndStroke(canvas, rectF)

                //恢复
                mPaint.color = mNormalColor
                mStrokePaint.color = mNormalStrokeColor
            } else {

                drawRecFAndStroke(canvas, rectF)
            }


        }
    }

    private fun drawRecFAndStroke(canvas: Canvas?, rectF: RectF) {
        // The top edge starts mParallelOffset in from the left and the bottom edge ends
        // mParallelOffset short of the right, which slants both sides. This shape is filled only.
        if (mIndicatorShape == PARALLELOGRAM) {
            //左边下缩进
            mPath.moveTo(rectF.left + mParallelOffset, rectF.top)
            mPath.lineTo(rectF.right, rectF.top)
            //右边上缩进
            mPath.lineTo(rectF.right - mParallelOffset, rectF.bottom)
            mPath.lineTo(rectF.left, rectF.bottom)

            mPath.close()

            canvas?.drawPath(mPath, mPaint)

            mPath.reset()

        } else {
            //默认圆形点模式
            canvas?.drawRoundRect(rectF, mRadius, mRadius, mPaint)

            if (drawStroke()) {
                canvas?.drawRoundRect(rectF, mRadius, mRadius, mStrokePaint)
            }
        }
    }


    /**
     * 是否绘制边框
     */
    private fun drawStroke(): Boolean {
        // Off when the normal stroke colour is 0 or the width is not positive; the selected stroke
        // colour is not checked.
        return !(mNormalStrokeColor == 0 || mStrokeWidth <= 0)
    }

    /**
     * 两个颜色值渐变过渡获取色值
     */
    @ColorInt
    private fun blendARGB(
        @ColorInt color1: Int,
        @ColorInt color2: Int,
        @FloatRange(from = 0.0, to = 1.0) ratio: Float
    ): Int {

        // Each ARGB channel is interpolated linearly and then truncated. For example, ratio 0.5
        // between red 0 and 255 gives 127.5, stored as 127.
        val a1 = Color.alpha(color1)
        val r1 = Color.red(color1)
        val g1 = Color.green(color1)
        val b1 = Color.blue(color1)
        val a2 = Color.alpha(color2)
        val r2 = Color.red(color2)
        val g2 = Color.green(color2)
        val b2 = Color.blue(color2)

        val inverseRatio = 1 - ratio

        val a = a1 * inverseRatio + a2 * ratio
        val r = r1 * inverseRatio + r2 * ratio
        val g = g1 * inverseRatio + g2 * ratio
        val b = b1 * inverseRatio + b2 * ratio
        return Color.argb(a.toInt(), r.toInt(), g.toInt(), b.toInt())
    }
}
