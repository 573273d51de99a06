/*
 * Draws a run of text on a filled rounded rectangle with a stroked border, as a span inside a
 * TextView. getSize reports how wide the run is, and draw paints into that width in three passes
 * on the shared Paint: fill, then border, then text.
 */
package com.weltavan.niumowang.app.common.other

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan

/**
 * 自定义的关于TextView实现圆角矩形背景的ReplacementSpan
 *
 */
class RoundBackgroundColorSpan
/**
 * @param bgColor     圆角矩形的背景颜色
 * @param textColor   文字的颜色
 * @param paddingLeft 圆角矩形距离左侧字体多出来的宽度，单位：px
 * @param paddingRight 圆角矩形距离右侧字体多出来的宽度，单位：px
 * @param radio       圆角矩形的圆角半径
 */
(
        /**
         * 圆角矩形的颜色
         */
        private val bgColor: Int,
        /**
         * 字体颜色
         */
        private val textColor: Int,
        /**
         * 圆角矩形距离左侧字体多出来的宽度，单位：px
         */
        private val paddingLeft: Int,
        /**
         * 圆角矩形距离右侧字体多出来的宽度，单位：px
         */
        private val paddingRight: Int,

        private val paddingTop: Int,
        private val paddingBottom: Int,
        /**
         * 圆角半径
         */
        private val radio: Int,
        private val borderColor:Int,
        private val borderWidth:Float) : ReplacementSpan() {


    override fun draw(
        canvas: Canvas, text: CharSequence, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {

        // The Paint is shared with the rest of the line, so its colour is saved here and restored
        // at the end.
        val colorBackup = paint.color
        val mFontMetrics = paint.fontMetrics
        paint.color = bgColor
        // Vertical centre of the line, using integer division: top 0 and bottom 41 give 20.
        val cy = (top + bottom) / 2

        val left = x
        // The box is the font height centred on cy, grown by the border and padding. For example,
        // cy 20, font height 30, border 1 and paddingTop 4 give a top of 0.
        val top = cy - (mFontMetrics.bottom - mFontMetrics.top) / 2 - borderWidth - paddingTop
        canvas.drawRoundRect(
            RectF(
                left, top,
                x + paint.measureText(text, start, end) + paddingLeft.toFloat() + paddingRight.toFloat() + (borderWidth * 2),
                cy + (mFontMetrics.bottom - mFontMetrics.top) / 2 + paddingBottom + borderWidth
            ), radio.toFloat(), radio.toFloat(), paint
        )
        // The border reuses the fill rectangle and is drawn as a stroke borderWidth wide.
        paint.color = borderColor
        paint.strokeWidth = borderWidth
        paint.style = Paint.Style.STROKE
        canvas.drawRoundRect(
                RectF(
                        x,
                        cy - (mFontMetrics.bottom - mFontMetrics.top) / 2 - paddingTop - borderWidth,
                        x + paint.measureText(text, start, end) + paddingLeft.toFloat() + paddingRight.toFloat() + (borderWidth*2),
                        cy + (mFontMetrics.bottom - mFontMetrics.top) / 2 + paddingBottom + borderWidth
                ), radio.toFloat(), radio.toFloat(), paint
        )
        paint.color = textColor
        paint.style = Paint.Style.FILL
        // The baseline puts the font's top at the centred edge: cy 20, height 30 and fm.top -24
        // give 29. The x position moves past the left padding and the border.
        canvas.drawText(
                text, start, end, x + paddingLeft + borderWidth,
                (cy - (mFontMetrics.bottom - mFontMetrics.top) / 2 - mFontMetrics.top), paint
        )
        paint.color = colorBackup
        paint.strokeWidth = 0f
    }

    override fun getSize(
        paint: Paint, text: CharSequence, start: Int, end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        // Width is the text width plus both paddings and two border widths, e.g. 40+8+8+2 = 58,
        // truncated to Int. fm is left unchanged.
        return (paint.measureText(text, start, end) + paddingLeft.toFloat() + paddingRight.toFloat() + (borderWidth*2)).toInt()
    }
}
