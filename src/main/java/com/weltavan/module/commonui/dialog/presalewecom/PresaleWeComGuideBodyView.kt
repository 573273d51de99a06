/*
 * Fills one outline that is scaled from a 300 by 349 design grid to the view's current size. The
 * body runs from design y 100 down to the bottom, and its side edges rise to y 88 through
 * radius-12 arcs. A small rounded notch is cut into the middle of the top edge. Each onDraw
 * rebuilds the single reused path from the current width and height and fills it with one paint.
 */
package com.weltavan.module.commonui.dialog.presalewecom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.weltavan.niumowang.app.R

/**
 * 绘制预售企业微信引导的主体背景形状。
 */
class PresaleWeComGuideBodyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * 主体背景画笔，使用统一背景色填充。
     */
    private val bodyPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        // The color is resolved once when the view is created, not on each draw.
        color = ContextCompat.getColor(context, R.color.app_presale_wecom_body_background)
    }
    /**
     * Reused across draws and cleared with reset before each rebuild, so onDraw creates no new
     * Path.
     */
    private val bodyPath = Path()

    /**
     * 根据当前视图尺寸绘制主体形状。
     *
     * 这里使用三次贝塞尔曲线绘制设计稿中的中部收口结构，
     * 按视图尺寸等比缩放，保持和设计稿一致的比例关系。
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Skips drawing before layout or at zero size, where every scaled point would collapse
        // onto a line or a point.
        if (width <= 0 || height <= 0) {
            return
        }

        // The Int size is divided by a Float constant, so the scales are fractional, and X and Y
        // scale independently; for example, a 600 by 349 pixel view gives scaleX 2 and scaleY 1.
        val scaleX = width / DESIGN_WIDTH
        val scaleY = height / DESIGN_HEIGHT

        // 使用设计稿坐标系缩放底部主体的圆角边缘和中部收口。
        bodyPath.reset()
        // The outline runs down the left edge, across the bottom and up the right edge to design y
        // 88, so the area above y 88 is never filled.
        bodyPath.moveTo(scaleXValue(scaleX, 0f), scaleYValue(scaleY, 88f))
        bodyPath.lineTo(scaleXValue(scaleX, 0f), scaleYValue(scaleY, 349f))
        bodyPath.lineTo(scaleXValue(scaleX, 300f), scaleYValue(scaleY, 349f))
        bodyPath.lineTo(scaleXValue(scaleX, 300f), scaleYValue(scaleY, 88f))
        // This quarter-circle arc has radius 12 and is centred at design (288, 88), turning from
        // the right edge into the top edge at y 100. The 6.627 control offset is the usual 0.5523
        // times radius circle approximation.
        bodyPath.cubicTo(
            scaleXValue(scaleX, 300f),
            scaleYValue(scaleY, 94.62742f),
            scaleXValue(scaleX, 294.6274f),
            scaleYValue(scaleY, 100f),
            scaleXValue(scaleX, 288f),
            scaleYValue(scaleY, 100f)
        )
        bodyPath.lineTo(scaleXValue(scaleX, 163.65674f), scaleYValue(scaleY, 100f))
        // From here to x 136.34, the edge dips into a notch centred at x 150. It has rounded
        // shoulders and a rounded tip that reaches about y 107.8, roughly 8 units below the top
        // edge.
        bodyPath.cubicTo(
            scaleXValue(scaleX, 161.77898f),
            scaleYValue(scaleY, 100f),
            scaleXValue(scaleX, 159.96103f),
            scaleYValue(scaleY, 100.66053f),
            scaleXValue(scaleX, 158.52124f),
            scaleYValue(scaleY, 101.86594f)
        )
        bodyPath.lineTo(scaleXValue(scaleX, 152.56775f), scaleYValue(scaleY, 106.85026f))
        bodyPath.cubicTo(
            scaleXValue(scaleX, 151.08191f),
            scaleYValue(scaleY, 108.094215f),
            scaleXValue(scaleX, 148.91809f),
            scaleYValue(scaleY, 108.094215f),
            scaleXValue(scaleX, 147.43225f),
            scaleYValue(scaleY, 106.85026f)
        )
        bodyPath.lineTo(scaleXValue(scaleX, 141.47876f), scaleYValue(scaleY, 101.86594f))
        bodyPath.cubicTo(
            scaleXValue(scaleX, 140.03897f),
            scaleYValue(scaleY, 100.66053f),
            scaleXValue(scaleX, 138.22102f),
            scaleYValue(scaleY, 100f),
            scaleXValue(scaleX, 136.34326f),
            scaleYValue(scaleY, 100f)
        )
        bodyPath.lineTo(scaleXValue(scaleX, 12f), scaleYValue(scaleY, 100f))
        // This arc mirrors the right-hand one, centred at (12, 88), and returns to the start point
        // so that close adds no visible segment.
        bodyPath.cubicTo(
            scaleXValue(scaleX, 5.372582f),
            scaleYValue(scaleY, 100f),
            scaleXValue(scaleX, 0f),
            scaleYValue(scaleY, 94.62742f),
            scaleXValue(scaleX, 0f),
            scaleYValue(scaleY, 88f)
        )
        bodyPath.close()

        canvas.drawPath(bodyPath, bodyPaint)
    }

    /**
     * 将设计稿中的 X 坐标按当前视图宽度缩放。
     */
    private fun scaleXValue(scaleX: Float, value: Float): Float = value * scaleX

    /**
     * 将设计稿中的 Y 坐标按当前视图高度缩放。
     */
    private fun scaleYValue(scaleY: Float, value: Float): Float = value * scaleY

    /**
     * Every coordinate in onDraw is written in this design space, so changing either constant
     * rescales the whole outline along that axis.
     */
    private companion object {
        /**
         * 设计稿宽度基准，用于所有 X 坐标的等比缩放。
         */
        const val DESIGN_WIDTH = 300f

        /**
         * 设计稿高度基准，用于所有 Y 坐标的等比缩放。
         */
        const val DESIGN_HEIGHT = 349f
    }
}
