/*
 * A row-wrapping container that places children from the right edge leftward and moves to a new
 * row when the next child no longer fits. onMeasure measures every child and adds up row heights,
 * wrapping when the running width passes the given width, until maxLine rows exist. onLayout
 * repeats the wrapping with the measured sizes and stops at the line limit, at the available
 * height, or once past the third child. At the end of each layout pass the listener gets how many
 * children were placed, so a caller can act on the ones left out.
 */
package com.weltavan.niumowang.order.orderdetail.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.weltavan.niumowang.app.util.NMWViewUtils
import com.weltavan.niumowang.order.R

class AdjustFlexViewGroup @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ViewGroup(context, attrs, defStyleAttr) {
    /**
     * Called synchronously at the end of every onLayout pass, if set.
     */
    private var onLayoutFinishedListener: OnLayoutFinishedListener? = null
    private var verticalSpacing: Int = 0
    private var horizontalSpacing: Int = 0
    /**
     * Index of the last child placed by the latest onLayout, or -1 when none was placed.
     */
    private var lastLaidOutIndex: Int = 0
    /**
     * A value of zero or below means no line limit; both onMeasure and onLayout treat it that way.
     */
    private var maxLine : Int = 0

    init {
        // Spacing and the line limit are read once here; without attributes, the spacing is
        // DEFAULT_OFFSET dp and there is no line limit.
        val a = context.obtainStyledAttributes(attrs, R.styleable.AdjustFlexViewGroup, defStyleAttr, DEFAULT_FLAGS)
        verticalSpacing = a.getDimensionPixelSize(R.styleable.AdjustFlexViewGroup_verticalSpacing, NMWViewUtils.dp2px(context, DEFAULT_OFFSET))
        horizontalSpacing = a.getDimensionPixelSize(R.styleable.AdjustFlexViewGroup_horizontalSpacing, NMWViewUtils.dp2px(context, DEFAULT_OFFSET))
        maxLine = a.getInt(R.styleable.AdjustFlexViewGroup_maxLine, UNLIMITED_LINES)
        a.recycle()
    }

    override fun generateDefaultLayoutParams(): ViewGroup.LayoutParams {
        // Returns this class's MarginLayoutParams subclass, so the cast in onMeasure also holds
        // for children added without explicit params.
        return LayoutParams(MarginLayoutParams.MATCH_PARENT, MarginLayoutParams.WRAP_CONTENT)
    }

    override fun generateLayoutParams(attrs: AttributeSet?): ViewGroup.LayoutParams {
        return LayoutParams(context, attrs)
    }

    // Children are placed from right to left; at most the first three are laid out.
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var right = r - paddingRight - l
        var top = paddingTop
        var lineHeight = 0
        var lines = 0
        // Reset so that a pass that places nothing, such as one with no children, reports a count
        // of zero.
        lastLaidOutIndex = -1
        val count = childCount
        for (i in 0 until count) {
            val child = getChildAt(i)
            val childHeight = child.measuredHeight
            val childWidth = child.measuredWidth

            if (i == 0) {
                right = r - paddingRight - l
            } else if (right - childWidth - horizontalSpacing< paddingLeft) {
                right = r - paddingRight - l
                top += lineHeight + verticalSpacing
                lineHeight = 0
                // lines counts completed wraps from 0, so it is the zero-based index of the
                // current row.
                lines++
            }
            lineHeight = Math.max(lineHeight,childHeight)
            if(i > 2){
                break
            }
            if(maxLine > 0 && lines > maxLine -1 ){
                break
            }
            // Only children whose bottom stays above the bottom padding are placed; the first one
            // that does not fit ends the pass, and later, shorter children are not tried.
            if(childHeight + top <= b - t - paddingBottom){
                child.layout(right - childWidth, top, right, top + childHeight)
                lastLaidOutIndex = i
                right -= childWidth + horizontalSpacing
            }else{
                break
            }
        }

        // Reports a count rather than an index, so lastLaidOutIndex -1 becomes 0.
        onLayoutFinishedListener?.onLayoutFinished(lastLaidOutIndex + 1)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val selfWidth = MeasureSpec.getSize(widthMeasureSpec)
        val childWidthSpec = MeasureSpec.makeMeasureSpec(widthMeasureSpec, MeasureSpec.AT_MOST)
        val childHeightSpec = MeasureSpec.makeMeasureSpec(heightMeasureSpec, MeasureSpec.UNSPECIFIED)
        var height = paddingTop + paddingBottom
        var width = paddingLeft + paddingRight
        var lineHeight = 0
        var lines = 1
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val childParams = child.layoutParams as MarginLayoutParams
            val childWidthMeasureSpec = getChildMeasureSpec(childWidthSpec, childParams.leftMargin + childParams.rightMargin, childParams.width)
            val childHeightMeasureSpec = getChildMeasureSpec(childHeightSpec, childParams.topMargin + childParams.bottomMargin + paddingTop + paddingBottom, childParams.height)
            child.measure(childWidthMeasureSpec, childHeightMeasureSpec)
            val childHeight = child.measuredHeight
            val childWidth = child.measuredWidth
            // The running width starts at the horizontal padding and adds each child's width plus
            // one horizontal spacing.
            width += childWidth + horizontalSpacing
            lineHeight = Math.max(lineHeight, childHeight)

            // Once maxLine rows exist, no further wrapping happens, so the measured height stops
            // growing by whole rows.
            if ((maxLine <= 0 || lines < maxLine)  && width > selfWidth) {
                height += lineHeight + verticalSpacing
                // The child that overflowed starts the new row's running width.
                width = childWidth + paddingLeft + horizontalSpacing + paddingRight
                if(i < childCount - 1){
                    lineHeight = 0
                }
                lines++
            }
        }
        // Adds the height of the row that is still open when the loop ends.
        height += lineHeight

        // The width is always the spec's size, and the height is the sum of rows; the height spec
        // does not limit it.
        setMeasuredDimension(selfWidth, height)
    }

    class LayoutParams : MarginLayoutParams {

        var alwaysShow: Boolean = true
        var ignoreOffset: Boolean = false

        constructor(c: Context?, attrs: AttributeSet?) : super(c, attrs)

        constructor(width: Int, height: Int) : super(width, height)

        /**
         * Only this constructor copies alwaysShow and ignoreOffset; the others keep the defaults
         * true and false.
         */
        constructor(source: LayoutParams) : super(source) {
            alwaysShow = source.alwaysShow
            ignoreOffset = source.ignoreOffset
        }

        constructor(source: MarginLayoutParams?) : super(source)

        constructor(source: ViewGroup.LayoutParams?) : super(source)
    }

    fun setOnLayoutFinishedListener(onLayoutFinishedListener: OnLayoutFinishedListener?) {
        this.onLayoutFinishedListener = onLayoutFinishedListener
    }

    interface OnLayoutFinishedListener {
        /**
         * adapter 下标从 0 开始
         * 这里返回的是布局的 item 个数
         */
        fun onLayoutFinished(displayCount: Int)
    }

    companion object {
        const val TAG = "AdjustFlexViewGroup"

        private const val DEFAULT_OFFSET = 0
        private const val DEFAULT_FLAGS = 0
        private const val UNLIMITED_LINES = -1
    }

}
