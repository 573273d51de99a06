/*
 * Turns the iv_* attributes, read once in init, into a Glide request in load(). The request gets a
 * placeholder, one drawable for both a failed load and a null model, an optional caller
 * transformation followed by the shape crop, and an optional cross-fade. onDraw then outlines the
 * view in the same shape: oval, rounded rect or rect. Setters change only the fields, so they take
 * effect on the next load() call; shape and stroke come only from the layout.
 */
package com.weltavan.module.third.glide

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.weltavan.module.ktx.activityIsDestroyed
import com.weltavan.niumowang.app.R

/**
 * 通过 Glide 加载图片的 ImageView：占位图、失败图、圆形/圆角、描边与渐显由布局属性(iv_*)配置
 */
class MFImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    @DrawableRes
    private var placeHolder = 0
    @DrawableRes
    private var errorDrawable = 0
    /**
     * Circle wins over enableCorner both in load() and in onDraw().
     */
    private var circle = false
    private var enableCorner = false
    /**
     * Corner radius in pixels, used only when enableCorner is set and radius is above 0.
     */
    private var radius = 0
    private var strokeWidth = 0f
    private var strokeColor = 0
    private var fade = false
    private var fadeTime = DEFAULT_FADE_TIME
    private var transformation: Transformation<Bitmap>? = null

    /**
     * The same paint is reused for every draw; its width and color are set once in init.
     */
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val strokeRect = RectF()

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.MFImageView, defStyleAttr, 0)
        placeHolder = array.getResourceId(R.styleable.MFImageView_iv_placeHolder, 0)
        errorDrawable = array.getResourceId(R.styleable.MFImageView_iv_errorDrawable, 0)
        circle = array.getBoolean(R.styleable.MFImageView_iv_circleType, false)
        enableCorner = array.getBoolean(R.styleable.MFImageView_iv_enableCorner, false)
        radius = array.getDimensionPixelSize(R.styleable.MFImageView_iv_radius, 0)
        strokeWidth = array.getDimension(R.styleable.MFImageView_iv_strokeWidth, 0f)
        strokeColor = array.getColor(R.styleable.MFImageView_iv_strokeColor, 0)
        fade = array.getBoolean(R.styleable.MFImageView_iv_fade, false)
        fadeTime = array.getInt(R.styleable.MFImageView_iv_fadeTime, DEFAULT_FADE_TIME)
        array.recycle()
        strokePaint.strokeWidth = strokeWidth
        strokePaint.color = strokeColor
    }

    /**
     * 加载失败(或地址为空)时显示的图片
     */
    fun setErrorDrawable(@DrawableRes resId: Int): MFImageView {
        errorDrawable = resId
        return this
    }

    /**
     * 加载时对图片做的变换(如高斯模糊)，在圆形/圆角之前
     */
    fun transformation(transformation: Transformation<Bitmap>): MFImageView {
        this.transformation = transformation
        return this
    }

    fun setPlaceHolder(@DrawableRes resId: Int): MFImageView {
        placeHolder = resId
        return this
    }

    /**
     * 加载图片：url、Uri、File、Bitmap、Drawable 或资源 id；页面已销毁时不加载
     */
    fun load(model: Any?) {
        if (context.activityIsDestroyed()) return
        var request = Glide.with(this).load(model)
        if (placeHolder != 0) request = request.placeholder(placeHolder)
        // error covers a failed load and fallback covers a null model; both use the same drawable.
        if (errorDrawable != 0) request = request.error(errorDrawable).fallback(errorDrawable)
        val shape: List<Transformation<Bitmap>> = when {
            // CenterCrop goes first so the circle or corners are cut from an image already cropped
            // to fill the view.
            circle -> listOf(CenterCrop(), CircleCrop())
            enableCorner && radius > 0 -> listOf(CenterCrop(), RoundedCorners(radius))
            else -> emptyList()
        }
        // The caller transformation runs before the shape: a blur with circle set gives [blur,
        // CenterCrop, CircleCrop]. When the list is empty, no transform is added.
        val transforms = listOfNotNull(transformation) + shape
        if (transforms.isNotEmpty()) request = request.transform(*transforms.toTypedArray())
        if (fade) request = request.transition(DrawableTransitionOptions.withCrossFade(fadeTime))
        request.into(this)
    }

    /**
     * 取消未完成的加载并清空图片
     */
    fun clear() {
        // After the activity is destroyed Glide is skipped, but the drawable is still dropped.
        if (!context.activityIsDestroyed()) Glide.with(this).clear(this)
        setImageDrawable(null)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // No stroke is drawn when its width is 0 or less, or when its color is 0, the attribute
        // default.
        if (strokeWidth <= 0f || strokeColor == 0) return
        // The rect is inset by half the width so the stroke, centred on its edge, stays inside the
        // view: width 4 on a 100x100 view gives 2..98.
        val half = strokeWidth / 2
        strokeRect.set(half, half, width - half, height - half)
        when {
            circle -> canvas.drawOval(strokeRect, strokePaint)
            enableCorner && radius > 0 -> canvas.drawRoundRect(strokeRect, radius.toFloat(), radius.toFloat(), strokePaint)
            else -> canvas.drawRect(strokeRect, strokePaint)
        }
    }

    companion object {
        private const val DEFAULT_FADE_TIME = 300
    }
}
