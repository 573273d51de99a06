/*
 * A button view that builds its own text colors and background from XML attributes when it is
 * created. initAttrs reads a preset type and corner settings; types 1 to 4 fill the shared
 * LuxBottomParams from a preset, and any other value fills it from individual color and stroke
 * attributes. The init block then applies params in order: text color first, then a background
 * made from a StateListDrawable of gradient shapes, with a stroke-only GradientDrawable layered on
 * top when a stroke is configured. All shapes share cornerRadiusType and cornerRadius, so fills
 * and stroke line up.
 */
package com.weltavan.module.view.lux

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatButton
import com.weltavan.niumowang.app.R

class LuxButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : AppCompatButton(context, attrs) {
    /**
     * Preset selector read from luxbtn_type; 0 or any value outside 1..4 means colors come from
     * the individual attributes.
     */
    private var luxType = 0

    private var cornerRadius = 0f
    private var cornerRadiusType = 0

    private val params = LuxBottomParams()

    init {
        // Zero elevation and Z translation with no outline provider give the view no lift or
        // outline of its own, so only the drawn background shows.
        elevation = 0f
        translationZ = 0f
        outlineProvider = null
        gravity = Gravity.CENTER

        // initAttrs must run first, because the steps below read params and the corner fields that
        // it fills.
        initAttrs(context, attrs)
        handleParams()
        handleTextColor()
        handleBackgroundFromColors()
    }

    @SuppressLint("UseKtx")
    private fun initAttrs(context: Context, attrs: AttributeSet?) {
        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.LuxButton)
        luxType = typeArray.getInt(R.styleable.LuxButton_luxbtn_type, luxType)
        cornerRadius = typeArray.getDimension(R.styleable.LuxButton_luxbtn_radius, 0f)
        cornerRadiusType = typeArray.getInt(R.styleable.LuxButton_luxbtn_radius_type, 0)
        when (luxType) {
            1 -> params.initIfDarkRed()
            2 -> params.initIfLightWhite()
            3 -> params.initIfHollowRed()
            4 -> params.initIfHollowBlack()
            else -> {
                // Defaults are ARGB ints: -0x1 is opaque white (0xFFFFFFFF) for backgrounds, and
                // -0x1000000 is opaque black (0xFF000000) for text and stroke.
                val normalBgColor =
                    typeArray.getColor(R.styleable.LuxButton_luxbtn_normal_bg_color, -0x1)
                val normalTextColor =
                    typeArray.getColor(R.styleable.LuxButton_luxbtn_normal_text_color, -0x1000000)
                val normalStrokeColor =
                    typeArray.getColor(R.styleable.LuxButton_luxbtn_normal_stroke_color, -0x1000000)
                val disableBgColor =
                    typeArray.getColor(R.styleable.LuxButton_luxbtn_disable_bg_color, -0x1)
                val disableTextColor =
                    typeArray.getColor(R.styleable.LuxButton_luxbtn_disable_text_color, -0x1000000)
                val disableStrokeColor =
                    typeArray.getColor(R.styleable.LuxButton_luxbtn_disable_stroke_color, -0x1000000)
                // The dimension is in pixels and toInt truncates, so 1.5px becomes 1; a width of 0
                // means no stroke layer is built.
                val strokeWidth =
                    typeArray.getDimension(R.styleable.LuxButton_luxbtn_stroke_width, 0f).toInt()

                // Only the normal and disabled background colors are set on this path.
                params.normalBgColors = intArrayOf(normalBgColor)
                params.disableBgColors = intArrayOf(disableBgColor)
                params.bgOrientation = GradientDrawable.Orientation.LEFT_RIGHT
                params.textColor = LuxBottomParams.getColorStateList(disableTextColor, normalTextColor)
                params.strokeWidth = strokeWidth
                params.strokeColor =
                    LuxBottomParams.getColorStateList(disableStrokeColor, normalStrokeColor)
            }
        }
        typeArray.recycle()
    }

    private fun handleParams() {

    }

    private fun handleTextColor() {
        val textColor = params.textColor
        // When params has no text color, the button keeps the color from its theme or style.
        if (textColor != null) {
            setTextColor(textColor)
        }

    }

    private fun handleBackgroundFromColors() {
        val strokeDrawable = strokeDrawable
        // With a stroke, the LayerDrawable draws the state list first and the stroke shape on top
        // of it; without one, the state list alone is the background.
        background = strokeDrawable?.let {
            LayerDrawable(arrayOf<Drawable>(stateListDrawable, it))
        } ?: run {
            stateListDrawable
        }
    }

    private val stateListDrawable: StateListDrawable
        get() {
            // StateListDrawable uses the first added entry whose state set matches, so the add
            // order sets priority: disabled, then selected, then pressed, then normal.
            val stateListDrawable = StateListDrawable()

            // A missing color array adds no entry, so matching falls through to a later entry.
            getGradientDrawable(params.disableBgColors)?.let {
                stateListDrawable.addState(LuxBottomParams.DISABLE_STATE, it)
            }
            getGradientDrawable(params.selectedBgColorFinal)?.let {
                stateListDrawable.addState(LuxBottomParams.SELECTED_STATE, it)
            }
            getGradientDrawable(params.pressedBgColorFinal)?.let {
                stateListDrawable.addState(LuxBottomParams.PRESSED_STATE, it)
            }
            getGradientDrawable(params.normalBgColors)?.let {
                stateListDrawable.addState(LuxBottomParams.NORMAL_STATE, it)
            }

            return stateListDrawable
        }

    /**
     * Returns null for a null or empty array; otherwise builds a shape from the orientation in
     * params and this view's corner settings.
     */
    private fun getGradientDrawable(colors: IntArray?): GradientDrawable? {
        return if (colors == null || colors.isEmpty()) null else LuxShapeBuilder()
            .setGradientColors(colors)
            .setOrientation(params.bgOrientation)
            .setCornerRadius(cornerRadiusType, cornerRadius)
            .build()
    }

    /**
     * Rebuilt on each read; returns null unless strokeWidth is positive and strokeColor is set.
     */
    private val strokeDrawable: GradientDrawable?
        get() {
            val strokeWidth = params.strokeWidth
            val strokeColor = params.strokeColor
            if (strokeWidth <= 0 || strokeColor == null) {
                return null
            }
            val stokeDrawable = GradientDrawable()
            stokeDrawable.cornerRadii = LuxShapeBuilder.buildRadii(cornerRadiusType, cornerRadius)
            // setStroke with a ColorStateList lets the stroke color follow the view's state, as
            // the fill does.
            stokeDrawable.setStroke(strokeWidth, strokeColor)
            return stokeDrawable
        }
}
