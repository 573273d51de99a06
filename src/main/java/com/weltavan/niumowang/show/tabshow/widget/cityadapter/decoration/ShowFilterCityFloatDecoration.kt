/*
 * Paints a fixed-height white band across the top of the RecyclerView, over its items, labelled
 * with what the callback returns for the first visible position. onDrawOver runs after the items
 * are drawn. It works out that position and its label, then hands the band's edges to
 * drawHeaderRect, which fills the band and then draws the text.
 */
package com.weltavan.niumowang.show.tabshow.widget.cityadapter.decoration

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.weltavan.module.ktx.dp2px
import com.weltavan.module.ktx.dp2px_f
import com.weltavan.module.utils.lux.res2Color

import mf.common.res.R

/**
 * Maps an adapter position to the band's label; a null result, like a missing callback, is drawn
 * as an empty band.
 */
typealias DecorationCallback = (Int) -> String?

class ShowFilterCityFloatDecoration : RecyclerView.ItemDecoration() {

    private val mHeaderHeight = 32.dp2px
    private val mTextPaint: TextPaint = TextPaint()
    private val mPaint: Paint = Paint()
    // Scratch array for findFirstVisibleItemPositions, which needs at least one slot per span, so
    // the layout can have at most four spans.
    private val intArray = IntArray(4)

    private var callback: DecorationCallback? = null

    init {
        mTextPaint.color = R.color.color_323038.res2Color()
        mTextPaint.textSize = 14.dp2px_f
        mTextPaint.typeface = Typeface.DEFAULT_BOLD
        mPaint.isAntiAlias = true
        mPaint.color = Color.WHITE
    }

    fun setOnLetterCallback(callback: DecorationCallback?) {
        this.callback = callback
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        // Only a StaggeredGridLayoutManager is read; with any other layout nothing is drawn. Slot
        // 0 holds the first visible position of the first span.
        val firstVisibleItemPosition: Int = ((parent.layoutManager) as? StaggeredGridLayoutManager)?.findFirstVisibleItemPositions(intArray)?.get(0) ?: return
        val letter = callback?.invoke(firstVisibleItemPosition) ?: ""
        // Labels longer than one character are skipped, so only a single letter or an empty band
        // is shown.
        if (letter.length > 1) return
        val nowLeft = parent.paddingLeft
        val nowRight = parent.width - parent.paddingRight
        val nowBottom = parent.paddingTop
        val nowTop = parent.paddingTop + mHeaderHeight
        //绘制完矩形后，绘制文字
        drawHeaderRect(c, letter, nowLeft, nowBottom, nowRight, nowTop)
    }

    private fun drawHeaderRect(c: Canvas, letterText: String, left: Int, top: Int, right: Int, bottom: Int) {
        c.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat(), mPaint)
        // The text starts 8dp in from the left edge and its baseline sits on the band's bottom
        // edge; with paddingTop 0 the band spans y = 0 to 32dp.
        c.drawText(letterText, left.toFloat() + 8.dp2px, bottom.toFloat(), mTextPaint)
    }
}
