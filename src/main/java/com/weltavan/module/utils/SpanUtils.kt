/*
 * Keeps one pending segment at a time. Each append call first flushes the previous segment into
 * the SpannableStringBuilder through apply(), then records the new content; the set calls that
 * follow fill style fields belonging to it. apply writes text with one span per style set, or a
 * one-character placeholder carrying an ImageSpan, UrlImageSpan or SpaceSpan, then resets every
 * style field. Set calls made before the first append are therefore cleared without effect. create
 * flushes the last segment and returns the same builder.
 */
package com.weltavan.module.utils

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.AbsoluteSizeSpan
import android.text.style.AlignmentSpan
import android.text.style.BackgroundColorSpan
import android.text.style.ClickableSpan
import android.text.style.DynamicDrawableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.MetricAffectingSpan
import android.text.style.ReplacementSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.weltavan.module.utils.lux.res2Drawable
import com.weltavan.module.utils.span.OnLoaderImplCallback
import com.weltavan.module.utils.span.UrlImageSpan

/**
 * 富文本拼接：append 系列方法开始一段新内容，其后的 set 系列方法作用于这一段，create 返回结果
 */
class SpanUtils {

    private val builder = SpannableStringBuilder()

    /**
     * Kind of the pending segment; it is TYPE_NONE at the start and after create(), so nothing is
     * flushed then.
     */
    private var type = TYPE_NONE
    private var text: CharSequence = ""
    private var foregroundColor: Int? = null
    private var backgroundColor: Int? = null
    /**
     * -1 means unset. When fontSizeIsSp is true, AbsoluteSizeSpan takes the size as dip; otherwise
     * it takes it as pixels.
     */
    private var fontSize = -1
    private var fontSizeIsSp = false
    private var isBold = false
    private var isStrikethrough = false
    private var typeface: Typeface? = null
    private var align: Layout.Alignment? = null
    /**
     * Also applied to image and space segments, which makes them clickable.
     */
    private var clickSpan: ClickableSpan? = null

    @DrawableRes
    private var imageResId = 0
    private var imageUrl: String? = null
    /**
     * Holds the class ALIGN_* values; they are mapped to DynamicDrawableSpan for resource images
     * and passed as they are to UrlImageSpan.
     */
    private var imageAlign = ALIGN_BOTTOM
    /**
     * -1 means unset; only values above 0 override the drawable's own size.
     */
    private var imageWidth = -1
    private var imageHeight = -1
    private var drawableStyle = 0
    private var imageLoaderImpl: OnLoaderImplCallback? = null

    private var spaceSize = 0
    @ColorInt
    private var spaceColor = Color.TRANSPARENT

    /**
     * Null becomes empty text, which applyText skips, so the segment and its styles add nothing.
     */
    fun append(text: CharSequence?): SpanUtils {
        apply(TYPE_CHAR_SEQUENCE)
        this.text = text ?: ""
        return this
    }

    @JvmOverloads
    fun appendSpace(size: Int, @ColorInt color: Int = Color.TRANSPARENT): SpanUtils {
        apply(TYPE_SPACE)
        spaceSize = size
        spaceColor = color
        return this
    }

    @JvmOverloads
    fun appendImage(@DrawableRes resId: Int, align: Int = ALIGN_BOTTOM): SpanUtils {
        apply(TYPE_IMAGE)
        imageResId = resId
        imageAlign = align
        return this
    }

    /**
     * 网络图片，需用 setImageLoaderImpl 提供加载
     */
    @JvmOverloads
    fun appendImage(url: String?, align: Int = ALIGN_BOTTOM): SpanUtils {
        apply(TYPE_IMAGE_URL)
        imageUrl = url
        imageAlign = align
        return this
    }

    fun setForegroundColor(@ColorInt color: Int): SpanUtils {
        foregroundColor = color
        return this
    }

    fun setBackgroundColor(@ColorInt color: Int): SpanUtils {
        backgroundColor = color
        return this
    }

    @JvmOverloads
    fun setFontSize(size: Int, isSp: Boolean = false): SpanUtils {
        fontSize = size
        fontSizeIsSp = isSp
        return this
    }

    fun setBold(): SpanUtils {
        isBold = true
        return this
    }

    fun setStrikethrough(): SpanUtils {
        isStrikethrough = true
        return this
    }

    fun setTypeface(typeface: Typeface?): SpanUtils {
        this.typeface = typeface
        return this
    }

    fun setAlign(align: Layout.Alignment?): SpanUtils {
        this.align = align
        return this
    }

    fun setClickSpan(clickSpan: ClickableSpan?): SpanUtils {
        this.clickSpan = clickSpan
        return this
    }

    fun setImageWidth(width: Int): SpanUtils {
        imageWidth = width
        return this
    }

    fun setImageHeight(height: Int): SpanUtils {
        imageHeight = height
        return this
    }

    /**
     * 网络图片的缩放方式，见 UrlImageSpan.STYLE_*
     */
    fun setDrawableStyle(style: Int): SpanUtils {
        drawableStyle = style
        return this
    }

    fun setImageLoaderImpl(loaderImpl: OnLoaderImplCallback?): SpanUtils {
        imageLoaderImpl = loaderImpl
        return this
    }

    /**
     * Returns the builder itself, not a copy, so later appends on this instance keep changing it.
     */
    fun create(): SpannableStringBuilder {
        apply(TYPE_NONE)
        return builder
    }

    /**
     * 把上一段连同它的样式写入 builder，然后为下一段清空样式
     */
    private fun apply(nextType: Int) {
        when (type) {
            TYPE_CHAR_SEQUENCE -> applyText()
            TYPE_IMAGE -> applyImage()
            TYPE_IMAGE_URL -> applyUrlImage()
            TYPE_SPACE -> applySpace()
        }
        // Resetting after the flush means styles never carry over: each segment starts unstyled.
        resetStyle()
        type = nextType
    }

    private fun applyText() {
        if (text.isEmpty()) return
        // Spans cover exactly this text; EXCLUSIVE_EXCLUSIVE keeps text appended after end from
        // taking them.
        val start = builder.length
        builder.append(text)
        val end = builder.length
        foregroundColor?.let { setSpan(ForegroundColorSpan(it), start, end) }
        backgroundColor?.let { setSpan(BackgroundColorSpan(it), start, end) }
        if (fontSize != -1) setSpan(AbsoluteSizeSpan(fontSize, fontSizeIsSp), start, end)
        if (isBold) setSpan(StyleSpan(Typeface.BOLD), start, end)
        if (isStrikethrough) setSpan(StrikethroughSpan(), start, end)
        typeface?.let { setSpan(TypefaceSpan(it), start, end) }
        align?.let { setSpan(AlignmentSpan.Standard(it), start, end) }
        clickSpan?.let { setSpan(it, start, end) }
    }

    private fun applyImage() {
        // When no drawable is found, nothing is appended for this segment.
        val drawable = res2Drawable(imageResId) ?: return
        val width = if (imageWidth > 0) imageWidth else drawable.intrinsicWidth
        val height = if (imageHeight > 0) imageHeight else drawable.intrinsicHeight
        // Take an intrinsic size of 40x20. Only width 60 gives 60x30, and only height 10 gives
        // 20x10. Both set gives exactly those values, and neither set gives 40x20.
        if (imageWidth > 0 && imageHeight <= 0 && drawable.intrinsicWidth > 0) {
            // 只给宽度时按比例计算高度，反之亦然
            drawable.setBounds(0, 0, width, drawable.intrinsicHeight * width / drawable.intrinsicWidth)
        } else if (imageHeight > 0 && imageWidth <= 0 && drawable.intrinsicHeight > 0) {
            drawable.setBounds(0, 0, drawable.intrinsicWidth * height / drawable.intrinsicHeight, height)
        } else {
            drawable.setBounds(0, 0, width, height)
        }
        // Any value other than baseline or center falls back to bottom.
        val verticalAlignment = when (imageAlign) {
            ALIGN_BASELINE -> DynamicDrawableSpan.ALIGN_BASELINE
            ALIGN_CENTER -> DynamicDrawableSpan.ALIGN_CENTER
            else -> DynamicDrawableSpan.ALIGN_BOTTOM
        }
        appendReplacement(ImageSpan(drawable, verticalAlignment))
    }

    private fun applyUrlImage() {
        // Unset -1 sizes are passed as 0; the loader and url are passed even when null.
        appendReplacement(
            UrlImageSpan(imageLoaderImpl, imageUrl, imageAlign, imageWidth.coerceAtLeast(0), imageHeight.coerceAtLeast(0), drawableStyle)
        )
    }

    private fun applySpace() {
        appendReplacement(SpaceSpan(spaceSize, spaceColor))
    }

    private fun appendReplacement(span: Any) {
        val start = builder.length
        // One non-breaking space carries the replacement span, which draws in its place; the click
        // span covers the same range.
        builder.append(PLACEHOLDER)
        setSpan(span, start, builder.length)
        clickSpan?.let { setSpan(it, start, builder.length) }
    }

    private fun setSpan(span: Any, start: Int, end: Int) {
        builder.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    private fun resetStyle() {
        text = ""
        foregroundColor = null
        backgroundColor = null
        fontSize = -1
        fontSizeIsSp = false
        isBold = false
        isStrikethrough = false
        typeface = null
        align = null
        clickSpan = null
        imageResId = 0
        imageUrl = null
        imageAlign = ALIGN_BOTTOM
        imageWidth = -1
        imageHeight = -1
        drawableStyle = 0
        imageLoaderImpl = null
        spaceSize = 0
        spaceColor = Color.TRANSPARENT
    }

    /**
     * 固定宽度的空白
     */
    private class SpaceSpan(private val width: Int, private val color: Int) : ReplacementSpan() {
        /**
         * The width is fixed and fm is left untouched, so the space doesn't change the line's
         * height.
         */
        override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int = width

        override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
            // Transparent leaves a bare gap. The paint's color is restored because the same paint
            // draws the rest of the line.
            if (color == Color.TRANSPARENT) return
            val oldColor = paint.color
            paint.color = color
            canvas.drawRect(x, top.toFloat(), x + width, bottom.toFloat(), paint)
            paint.color = oldColor
        }
    }

    /**
     * 自定义字体(android.text.style.TypefaceSpan 只在 API 28 起接受 Typeface)
     */
    private class TypefaceSpan(private val typeface: Typeface) : MetricAffectingSpan() {
        /**
         * Set for both measuring and drawing so text is measured with the typeface it is drawn in.
         */
        override fun updateDrawState(tp: TextPaint) {
            tp.typeface = typeface
        }

        override fun updateMeasureState(tp: TextPaint) {
            tp.typeface = typeface
        }
    }

    companion object {
        const val ALIGN_BOTTOM = 1
        const val ALIGN_CENTER = 2
        const val ALIGN_BASELINE = 3

        private const val TYPE_NONE = 0
        private const val TYPE_CHAR_SEQUENCE = 1
        private const val TYPE_IMAGE = 2
        private const val TYPE_IMAGE_URL = 3
        private const val TYPE_SPACE = 4

        private const val PLACEHOLDER = "\u00a0"
    }
}
