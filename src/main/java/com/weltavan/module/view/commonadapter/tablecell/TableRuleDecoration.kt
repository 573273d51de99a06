/*
 * Draws the grid of the rule table. getItemOffsets reserves one pixel on every side of each row.
 * onDraw paints the two outer vertical borders, a filled background and top line behind the first
 * attached child, and a line under every attached child. Both paints are configured once in init,
 * and bgRect is reused on every draw.
 */
package com.weltavan.module.view.commonadapter.tablecell

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.weltavan.module.utils.lux.res2Color
import mf.common.res.R

class TableRuleDecoration : RecyclerView.ItemDecoration() {

    private val lineWidth = 1
    private val lineHeight = 1 //分割线高度
    private val linePaint: Paint = Paint()
    private val bgPaint: Paint = Paint()

    init {
        linePaint.color = R.color.color_D8D8D8.res2Color()
        linePaint.isAntiAlias = true
        linePaint.strokeWidth = 1f
        linePaint.strokeCap = Paint.Cap.ROUND

        bgPaint.color = R.color.color_F6F6F6.res2Color()
        bgPaint.isAntiAlias = true
        bgPaint.strokeWidth = 1f
        bgPaint.strokeCap = Paint.Cap.ROUND
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        //输入4个值，left，top，right，bottom设置格子四周间隔
        outRect.set(lineWidth, lineHeight, lineWidth, lineHeight)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        val left = parent.paddingLeft.toFloat() //RecyclerView左边
        val right = (parent.width - parent.paddingRight).toFloat() //RecyclerView右边
        //先绘制左右两竖线
        c.drawLine(left, 0f, left + lineWidth, parent.height.toFloat(), linePaint)
        c.drawLine(right - lineWidth, 0f, right, parent.height.toFloat(), linePaint)
        //绘制上下分割线
        val childCount = parent.childCount //RecyclerView的item个数

        for (i in 0 until childCount) {
            //循环RecyclerView的item个数
            val childView = parent.getChildAt(i) //拿到对应position的child
            // Children whose layout params carry no margins are skipped and get no lines.
            val layoutParams = childView.layoutParams as? ViewGroup.MarginLayoutParams ?: continue
            //计算上下位置
            val top = (childView.top + layoutParams.topMargin).toFloat()
            val bottom = (childView.bottom - layoutParams.bottomMargin).toFloat()
            // Index 0 is the topmost attached child. After scrolling, that is whichever row is
            // first on screen, not necessarily the header.
            if (i == 0) {
                bgRect.set(left + 1, top, right - 1, bottom)
                c.drawRect(bgRect, bgPaint)
                c.drawLine(left, top, right, top, linePaint)
            }
            c.drawLine(left, bottom, right, bottom, linePaint)
        }
    }
    private val bgRect = RectF()
}
