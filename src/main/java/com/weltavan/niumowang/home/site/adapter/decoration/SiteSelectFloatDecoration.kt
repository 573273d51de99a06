/*
 * Paints a header band over the top of the list. The band is filled with a light grey, and its
 * text comes from a callback given the first visible adapter position. Nothing is drawn unless the
 * layout manager is a StaggeredGridLayoutManager.
 */
package com.weltavan.niumowang.home.site.adapter.decoration

import android.graphics.Canvas
import android.graphics.Paint
import android.text.TextPaint

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.weltavan.module.ktx.dp2px
import com.weltavan.module.ktx.dp2px_f
import com.weltavan.module.utils.lux.res2Color

import mf.common.res.R

class SiteSelectFloatDecoration : RecyclerView.ItemDecoration() {
    private var callback: ((Int) -> String?)? = null
    private val mHeaderHeight = 26.dp2px
    private val mTextPaint: TextPaint = TextPaint()
    private val mPaint: Paint = Paint()
    /**
     * Sized 3 to match SiteSelectAdapter.SPAN_COUNT. findFirstVisibleItemPositions rejects an
     * array shorter than the span count. The array is reused on every draw.
     */
    private val intArray = IntArray(3)

    init {
        mTextPaint.color = R.color.color_95949D.res2Color()
        mTextPaint.textSize = 14.dp2px_f
        mPaint.isAntiAlias = true
        mPaint.color = R.color.color_F2F2F2.res2Color()
    }

    fun setOnLetterCallback(callback: ((Int) -> String?)?) {
        this.callback = callback
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        val layoutManager = parent.layoutManager

        if (layoutManager !is StaggeredGridLayoutManager) {
            return
        }

        layoutManager.findFirstVisibleItemPositions(intArray)
        // Only span 0's first visible position is used. When no item is visible this is
        // RecyclerView.NO_POSITION, and that value is passed to the callback as is.
        val firstVisibleItemPosition = intArray[0]
        // With no callback, or a null result, the band is still drawn, but with empty text.
        val letterText = callback?.invoke(firstVisibleItemPosition).orEmpty()

        val l = parent.paddingLeft
        val r = parent.width - parent.paddingRight
        val t = parent.paddingTop
        // The band starts at the top padding and is always 26dp tall, whatever the first row is.
        val b = t + mHeaderHeight
        drawHeaderRect(c, letterText, l, t, r, b)
    }

    private fun drawHeaderRect(c: Canvas, letterText: String, l: Int, t: Int, r: Int, b: Int) {
        c.drawRect(l.toFloat(), t.toFloat(), r.toFloat(), b.toFloat(), mPaint)
        // The text baseline sits 4dp above the band's bottom and 12dp in from the left padding.
        c.drawText(letterText, l.toFloat() + 12.dp2px, b.toFloat() - 4.dp2px, mTextPaint)
    }
}
