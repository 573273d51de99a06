/*
 * Draws a vertical index bar of letters, one per equal-height cell, and highlights the letter at
 * currentIndex. A touch's y position is mapped to a cell index, stored as currentIndex, and
 * reported to the listener with its letter; lifting the finger calls onReset. mLetters and the
 * cell size computed from the view's measured size are shared by drawing and touch handling, and
 * the cell size is recomputed on every draw so it follows list changes.
 */
package com.weltavan.module.view.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.weltavan.module.ktx.dp2px_f
import com.weltavan.module.ktx.px2dp
import com.weltavan.module.utils.LLogUtils
import com.weltavan.module.utils.lux.res2Color
import kotlin.math.ceil
import kotlin.math.max
import mf.common.res.R

/**
 * 作用：字母快速索引Bar
 *
 */
class QuickIndexBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : View(
    context, attrs
) {

    /**
     * These hold resolved color ints that go straight into the paint; setTextColor stores its
     * values without redrawing, so they take effect on the next draw.
     */
    private var normalColor = R.color.color_108EE9.res2Color()
    private var selectColor = R.color.AppMainColor.res2Color()

    private var mCellWidth = 0
    private var mCellHeight = 0
    private val mPaint: Paint = Paint()
    /**
     * Fixed once in init from the 12dp paint's font metrics and used to centre each letter
     * vertically.
     */
    private val mTextHeight: Float
    private var mLetters: ArrayList<String> = ArrayList()
    /**
     * May be -1 or past the end of the list, in which case no letter is highlighted.
     */
    private var currentIndex = 0

    fun setTextColor(normalColor: Int, selectColor: Int) {
        this.normalColor = normalColor
        this.selectColor = selectColor
    }


    // 字母切换监听器
    interface OnLetterChangeListener {
        fun onLetterChange(letter: String?, position: Int)
        fun onReset()
    }

    // 字母改变监听器
    private var onLetterChangeListener: OnLetterChangeListener? = null

    // 设置监听器
    fun setOnLetterChangeListener(listener: OnLetterChangeListener) {
        onLetterChangeListener = listener
    }

    // 设置字母列表
    fun setLetterList(letterList: List<String>?) {
        // A null or empty list leaves the bar with nothing to draw.
        if (letterList.isNullOrEmpty()) {
            mLetters.clear()
            postInvalidate()
            return
        }
        mLetters.clear()
        mLetters.addAll(letterList)
        postInvalidate()
    }

    fun setCurrentIndex(index: Int) {
        currentIndex = index
        // postInvalidate lets these setters be called from threads other than the UI thread.
        postInvalidate()
    }

    fun setCurrentLetter(letter: String?) {
        // indexOfFirst returns -1 for a letter that is not in the list, so nothing gets
        // highlighted.
        currentIndex = mLetters.indexOfFirst {
            it == letter
        }
        postInvalidate()
    }

    /**
     * Properties declared above are already set when this runs, so the paint starts with the
     * resolved normal color.
     */
    init {
        mPaint.color = normalColor
        mPaint.textSize = 12.dp2px_f
        mPaint.isAntiAlias = true
        val metrics = mPaint.fontMetrics
        mTextHeight = ceil(metrics.descent - metrics.ascent)
        //初始化字母列表
        mLetters.clear()
        mLetters.addAll(DEFAULT_LETTERS)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // 获得控件的宽度, 高度
        resizeCellSize()
    }

    /**
     * For example, a height of 520 px with 26 letters gives 20 px cells; with 2 letters the
     * divisor is 4, giving 130 px cells that fill only the top half.
     */
    private fun resizeCellSize() {
        mCellWidth = measuredWidth
        //确保mCellHeight至少是用于显示字母的高度，而不会使得字母索引变得过大或过小
        mCellHeight = measuredHeight / max(mLetters.size, 4)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // 资源初始化
        resizeCellSize()
        LLogUtils.v("${mCellWidth.px2dp}, ${mCellHeight.px2dp}")
        for (i in mLetters.indices) {
            // x centres the text in the cell. The baseline y is (cellHeight + textHeight) / 2 +
            // cellHeight * i: with 20 px cells, 16 px text and i = 2 that is 18 + 40 = 58.
            val letter = mLetters[i]

            //计算文字的X和Y.
            val textWith = mPaint.measureText(letter)
            //决定字母在X坐标上的位置，文字位于格子的中心
            val x = (mCellWidth - textWith) * 0.5f
            //决定字母在Y坐标上的位置，文字位于格子的中心.基础y坐标通过乘以cellHeight计算，额外加上0.5*文字高度，这样使文字的 y 坐标位于格子中间。
            val y: Float = (mCellHeight + mTextHeight) * 0.5f + mCellHeight * i
            // The paint is shared by all letters, so its color is set for every letter to keep the
            // highlight from carrying over.
            if (i == currentIndex) {
                mPaint.color = selectColor
            } else {
                mPaint.color = normalColor
            }
            // 绘制文字
            canvas.drawText(letter, x, y, mPaint)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val action = event.action
        when (action) {
            MotionEvent.ACTION_DOWN -> {
                println("我按下了!!")
                val yOffset = event.y.toInt()
                // Integer division maps y to a cell: y = 45 with 20 px cells gives index 2. An
                // index outside the list is still stored but triggers no callback.
                val position = yOffset / mCellHeight
                currentIndex = position
                if (currentIndex in 0..<mLetters.size) {
                    // 回调监听
                    onLetterChangeListener?.onLetterChange(mLetters[currentIndex], currentIndex)
                }
                invalidate()
            }

            // currentIndex is left as it is, so the last touched letter stays highlighted after
            // the finger lifts.
            MotionEvent.ACTION_UP -> {
                println("我手指抬起了!!")
                invalidate()
                onLetterChangeListener?.onReset()
            }

            MotionEvent.ACTION_MOVE -> {
                println("我移动了!!")
                val yOffset = event.y.toInt()
                val position = yOffset / mCellHeight
                currentIndex = position
                if (currentIndex in 0..<mLetters.size) {
                    // 回调监听
                    onLetterChangeListener?.onLetterChange(mLetters[currentIndex], currentIndex)
                }
                invalidate()
            }

            else -> {}
        }
        // Returning true for every event keeps later MOVE and UP events coming to this view.
        return true
    }


    companion object {
        /**
         * The 26 letters A to Z are used until setLetterList replaces them.
         */
        private val DEFAULT_LETTERS: Array<String> = arrayOf(
            "A", "B", "C", "D", "E"
            , "F", "G", "H", "I", "J"
            , "K", "L", "M", "N", "O"
            , "P", "Q", "R", "S", "T"
            , "U", "V", "W", "X", "Y"
            , "Z"
        )
    }
}
