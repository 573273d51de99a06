/*
 * Collects fill and corner settings through chained setters and turns them into a new
 * GradientDrawable on each build().
 */
package com.weltavan.module.view.lux

import android.graphics.drawable.GradientDrawable
import androidx.annotation.ColorInt

/**
 * 纯色或渐变的圆角背景。圆角类型：0 四角，1 仅上方两角，2 仅下方两角
 */
class LuxShapeBuilder {

    /**
     * null means no solid color was set; build() then leaves the drawable without a fill unless
     * gradient colors apply.
     */
    @ColorInt
    private var color: Int? = null
    private var gradientColors: IntArray? = null
    private var orientation = GradientDrawable.Orientation.LEFT_RIGHT
    private var radiusType = RADIUS_ALL
    private var radius = 0f

    fun setColor(@ColorInt color: Int): LuxShapeBuilder {
        this.color = color
        return this
    }

    fun setGradientColors(colors: IntArray?): LuxShapeBuilder {
        gradientColors = colors
        return this
    }

    fun setOrientation(orientation: GradientDrawable.Orientation): LuxShapeBuilder {
        this.orientation = orientation
        return this
    }

    /**
     * type comes first and has a default, so Kotlin callers can pass only radius by name.
     */
    fun setCornerRadius(type: Int = RADIUS_ALL, radius: Float): LuxShapeBuilder {
        radiusType = type
        this.radius = radius
        return this
    }

    fun build(): GradientDrawable {
        val drawable = GradientDrawable()
        val colors = gradientColors
        // Gradient colors win over setColor. Two or more colors make a gradient, one makes a solid
        // fill, and null or an empty array falls back to color.
        when {
            // 渐变至少需要两个颜色，只有一个时按纯色处理
            colors != null && colors.size >= 2 -> {
                drawable.orientation = orientation
                drawable.colors = colors
            }
            colors != null && colors.size == 1 -> drawable.setColor(colors[0])
            else -> color?.let { drawable.setColor(it) }
        }
        drawable.cornerRadii = buildRadii(radiusType, radius)
        return drawable
    }

    companion object {
        const val RADIUS_ALL = 0
        const val RADIUS_TOP = 1
        const val RADIUS_BOTTOM = 2

        /**
         * GradientDrawable.cornerRadii 的 8 个值：左上、右上、右下、左下各 (x, y)
         */
        fun buildRadii(type: Int, radius: Float): FloatArray {
            // Any type other than RADIUS_TOP or RADIUS_BOTTOM rounds all four corners; e.g.
            // RADIUS_TOP with 8f gives 8,8,8,8,0,0,0,0.
            val top = if (type == RADIUS_BOTTOM) 0f else radius
            val bottom = if (type == RADIUS_TOP) 0f else radius
            return floatArrayOf(top, top, top, top, bottom, bottom, bottom, bottom)
        }
    }
}
