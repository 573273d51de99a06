/*
 * Draws a remote image inline in text as a fixed-size replacement span, showing a shared
 * placeholder until the loader delivers the real drawable. The constructor resizes the
 * placeholder, then starts the loader; the result is kept through a soft reference and resized the
 * same way. Resizing sets drawRect, which getSize turns into width and line metrics, plus the
 * drawable bounds and, for the default cropping style, drawMatrix.
 */
package com.weltavan.module.utils.span

import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.style.ReplacementSpan

import androidx.core.content.ContextCompat

import com.weltavan.module.Lux

import java.lang.ref.SoftReference

import mf.common.res.R

/**
 * <p>url 图片
 * @params verticalAlignment（ALIGN_BOTTOM = 1; ALIGN_CENTER = 2;）
 */
class UrlImageSpan constructor(
    loaderImplCallback: OnLoaderImplCallback?,
    uri: String?, private var verticalAlignment: Int, imageWidth: Int, imageHeight: Int,
    /**
     * 默认0：按比例缩放填满并居中，类似 ImageView.ScaleType.CENTER_CROP
     */
    private var drawableStyle: Int = 0
) : ReplacementSpan() {

    /**
     * Held softly so the loaded image can be reclaimed under memory pressure; once cleared,
     * drawing falls back to the placeholder.
     */
    private var mDrawableRef: SoftReference<Drawable>? = null
    private var mPlaceholder: Drawable? = null
    /**
     * Identity unless the default cropping style sets a scale and centring offset; applied on
     * every draw.
     */
    private val drawMatrix = Matrix()
    /**
     * Every style sets this to (0, 0, imageWidth, imageHeight), so span size never depends on the
     * image.
     */
    private val drawRect = Rect()

    companion object {
        /**
         * fitCenter
         */
        const val STYLE_INSIDE = 1

        /**
         * 拉伸至指定宽高
         */
        const val STYLE_ORIGIN = 2
    }

    init {
        getCachedDrawable()?.also {
            resizeDrawable(it, imageWidth, imageHeight)
        }
        loaderImplCallback?.startLoad(uri,
            object : OnLoaderCallback {
                override fun onResourceReady(resource: Drawable) {
                    mDrawableRef = SoftReference(resource)
                    resizeDrawable(resource, imageWidth, imageHeight)
                }
            }
        )
    }

    override fun getSize(
        paint: Paint, text: CharSequence,
        start: Int,
        end: Int, fm: Paint.FontMetricsInt?
    ): Int {
        val drawable = drawRect
        fm?.also {
            val textMetrics = paint.fontMetricsInt
            // Centres the image a quarter of the text line height above the baseline: an image 40
            // high with text metrics spanning 20 gives ascent and top -25, descent and bottom 15.
            val baseLinePosition = textMetrics.bottom - textMetrics.top
            //图片一半的高度
            val harfHeight = (drawable.bottom - drawable.top) / 2
            val offsetAscent = baseLinePosition / 4
            val startPoint = harfHeight - offsetAscent
            it.ascent = -(harfHeight + offsetAscent)
            it.top = it.ascent
            it.bottom = startPoint
            it.descent = startPoint
        }
        return drawable.right
    }

    override fun draw(
        canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float,
        top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        getCachedDrawable()?.also {
            canvas.save()
            // The default puts the image bottom on the line bottom, value 1 lifts it by the
            // descent, and value 2 centres it on the text: y 100, ascent -30, descent 10 and
            // height 40 give (110 + 70) / 2 - 20 = 70.
            var transY = (bottom - drawRect.bottom).toFloat()
            if (verticalAlignment == 1) {
                transY -= paint.fontMetrics.descent
            } else if (verticalAlignment == 2) {
                transY = ((y + paint.fontMetrics.descent + y + paint.fontMetrics.ascent) / 2
                    - drawRect.bottom / 2)
            }
            canvas.translate(x, transY)
            canvas.concat(drawMatrix)

            it.draw(canvas)
            canvas.restore()
        }
    }

    private fun getCachedDrawable(): Drawable? {
        val drawable: Drawable? = if (mDrawableRef == null) null else mDrawableRef!!.get()
        if (drawable != null) {
            return drawable
        }
        // The placeholder is loaded from the application context on first need, then reused for
        // every later miss.
        return mPlaceholder ?: ContextCompat.getDrawable(Lux.appContext, R.drawable.common_empty_occupy)
            ?.also { mPlaceholder = it }
    }

    private fun resizeDrawable(drawable: Drawable, width: Int, height: Int) {
        val iw = drawable.intrinsicWidth
        val ih = drawable.intrinsicHeight
        if (drawableStyle == STYLE_INSIDE) {
            drawRect[0, 0, width] = height
            if (iw > 0 && ih > 0) {
                // The smaller ratio wins and bounds start at the origin: a 200x200 image in a
                // 100x50 box scales by 0.25 to 50x50; without an intrinsic size it is stretched to
                // the box.
                val scale = Math.min(width * 1f / iw, height * 1f / ih)
                drawable.setBounds(0, 0, (iw * scale).toInt(), (ih * scale).toInt())
            } else {
                drawable.setBounds(0, 0, width, height)
            }
        } else if (drawableStyle == STYLE_ORIGIN) {
            drawRect[0, 0, width] = height
            drawable.setBounds(0, 0, width, height)
        } else {
            // Cross-multiplied aspect check: a larger drawableRatio means the image is relatively
            // wider, so it is scaled to the box height and shifted by half the overflow, e.g.
            // 400x100 in 100x50 gives 20000 > 10000, scale 0.5, dx -50.
            val viewRatio = width * ih
            val drawableRatio = iw * height
            val scale: Float
            var dx = 0f
            var dy = 0f
            //需要y轴方向缩放
            if (drawableRatio > viewRatio) {
                scale = height.toFloat() / ih
                dx = (width - iw * scale) * 0.5f
                //需要x轴方向缩放
            } else {
                scale = width.toFloat() / iw
                dy = (height - ih * scale) * 0.5f
            }
            drawMatrix.setScale(scale, scale)
            drawMatrix.postTranslate(Math.round(dx).toFloat(), Math.round(dy).toFloat())
            drawRect[0, 0, width] = height
            // Bounds stay at intrinsic size; drawMatrix applies scale and offset at draw time.
            drawable.setBounds(0, 0, iw, ih)
        }
    }
}
