/*
 * Lays out children right to left in rows, wrapping when the next child would cross the left
 * padding, with spacing and an optional line cap read from XML attributes. onMeasure measures
 * every child and sums row heights to size the view at full width. onLayout then places children
 * from those measured sizes, stopping at the line cap, at the bottom padding or after three
 * children. After each layout pass the listener is told how many children were placed.
 */
package com.weltavan.niumowang.order.checkin.view.ui.wrapper

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.weltavan.module.ktx.dp2px
import com.weltavan.niumowang.order.R
import kotlin.math.max

/**
 * 1.定义自身属性
 * 1.1 最大行数
 * 1.2 行间距,列间距
 * 子项从右向左排列,放不下时换行
 */
class AdjustFlexViewGroup : ViewGroup {

    private var verticalSpacing = 0
    private var horizontalSpacing = 0
    private var maxLine = 0
    /**
     * Index of the last placed child in the latest layout pass, -1 when none was placed.
     */
    private var lastLayoutIndex: Int = 0
    private var layoutListener: OnLayoutFinishedListener? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val array: TypedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.AdjustFlexViewGroup,
            defStyleAttr,
            0
        )
        verticalSpacing = array.getDimensionPixelSize(
            R.styleable.AdjustFlexViewGroup_verticalSpacing,
            0.dp2px
        )
        horizontalSpacing = array.getDimensionPixelSize(
            R.styleable.AdjustFlexViewGroup_horizontalSpacing,
            0.dp2px
        )
        // -1 when unset; any value of zero or less turns off the line cap in both measure and
        // layout.
        maxLine = array.getInt(R.styleable.AdjustFlexViewGroup_maxLine, -1)
        array.recycle()
    }

    /**
     * Returns this class's LayoutParams, a MarginLayoutParams, so the cast in onMeasure holds for
     * children added without params.
     */
    override fun generateDefaultLayoutParams(): ViewGroup.LayoutParams {
        return LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun generateLayoutParams(attrs: AttributeSet?): ViewGroup.LayoutParams {
        return LayoutParams(context, attrs)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val maxRight = r - paddingRight - l
        var right = maxRight
        val left: Int = paddingLeft
        var top = paddingTop
        val childCount = childCount
        var line = 0
        var maxHeight = 0
        lastLayoutIndex = -1
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val childHeight = child.measuredHeight
            val childWidth = child.measuredWidth

            if (i == 0) {
                right = maxRight
            } else {
                // Wraps when the child plus one spacing no longer fits left of right. Example:
                // width 300, no padding, spacing 10, children 100 wide: child 0 spans 200..300 and
                // right becomes 190; child 1 gives 190-110=80, so it fits at 90..190 and right
                // becomes 80; child 2 gives -30, so it starts a new row at 200..300.
                if (right - childWidth - horizontalSpacing < left) {
                    right = maxRight
                    top += maxHeight + verticalSpacing
                    line++
                    maxHeight = 0
                }
            }
            maxHeight = max(maxHeight, childHeight)
            // Checked after the wrap, so a child that opens a row past the cap or would overflow
            // is not laid out; i > 2 stops placement after the first three children.
            when {
                i > 2 -> {
                    break
                }

                (maxLine > 0) && line > maxLine - 1 -> {
                    break
                }
                // Stops when this child's bottom would pass the bottom padding.
                top + childHeight > b - t - paddingBottom -> break
            }
            child.layout(right - childWidth, top, right, top + childHeight)
            right -= childWidth + horizontalSpacing

            lastLayoutIndex = i
        }
        // Passes lastLayoutIndex + 1, the count of children placed, which is 0 when none were.
        layoutListener?.onLayoutFinished(lastLayoutIndex + 1)
    }

    @SuppressLint("DrawAllocation")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = View.MeasureSpec.getSize(widthMeasureSpec)
        val childMeasureWidth: Int = View.MeasureSpec.makeMeasureSpec(widthMeasureSpec, View.MeasureSpec.AT_MOST)
        val childMeasureHeight: Int = View.MeasureSpec.makeMeasureSpec(heightMeasureSpec, View.MeasureSpec.UNSPECIFIED)
        var childTotalWidth = paddingLeft + paddingRight
        var top = paddingTop + paddingBottom
        val childCount = childCount
        var rowMaxHeight = 0
        var line = 1
        for (index in 0 until childCount) {
            val child = getChildAt(index)
            val layoutParams = child.layoutParams as MarginLayoutParams
            val childWidthSpec = getChildMeasureSpec(
                childMeasureWidth, layoutParams.leftMargin + layoutParams.rightMargin, layoutParams.width
            )
            val childHeightSpec = getChildMeasureSpec(
                childMeasureHeight,
                layoutParams.topMargin + layoutParams.bottomMargin + paddingTop + paddingBottom,
                layoutParams.height
            )
            child.measure(childWidthSpec, childHeightSpec)
            val childHeight = child.measuredHeight
            val childWidth = child.measuredWidth

            childTotalWidth = childTotalWidth + childWidth + horizontalSpacing
            rowMaxHeight = max(rowMaxHeight, childHeight)
            // Once line reaches maxLine no more wraps are counted, so later children only raise
            // the last row's height.
            if (maxLine > 0 && line >= maxLine) {
                // do nothing
            } else {
                if (childTotalWidth > width) {
                    top += verticalSpacing + rowMaxHeight
                    // The wrapping child opens the new row, so the total restarts from the padding
                    // plus its own width and spacing.
                    childTotalWidth = paddingLeft + childWidth + horizontalSpacing + paddingRight
                    // For the last child the old row maximum is kept, so the final row counts at
                    // least as tall as the row before it.
                    if (index != childCount - 1) {
                        rowMaxHeight = 0
                    }
                    line++
                }
            }
        }
        // Width is always the spec size; height is the summed wrapped rows plus vertical padding
        // and the last row's height.
        setMeasuredDimension(width, top + rowMaxHeight)

    }

    class LayoutParams : MarginLayoutParams {
        var alwaysShow = true
        var ignoreOffset = false

        constructor(c: Context?, attrs: AttributeSet?) : super(c, attrs)
        constructor(width: Int, height: Int) : super(width, height)
        constructor(source: MarginLayoutParams?) : super(source)
        constructor(source: ViewGroup.LayoutParams?) : super(source)
        /**
         * Copies the two flags as well as the size and margins from another instance of this
         * class.
         */
        constructor(source: LayoutParams) : super(source) {
            alwaysShow = source.alwaysShow
            ignoreOffset = source.ignoreOffset
        }

    }

    fun setOnLayoutFinishedListener(listener: OnLayoutFinishedListener?) {
        layoutListener = listener
    }

    interface OnLayoutFinishedListener {
        fun onLayoutFinished(displayCount: Int)
    }

    companion object {
        const val TAG = "AdjustFlexViewGroup";
    }
}
