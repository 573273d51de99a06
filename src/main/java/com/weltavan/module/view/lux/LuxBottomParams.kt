/*
 * Holds the background, text and stroke colours for a button in its normal, disabled, pressed and
 * selected states. Callers either set the constructor fields or call one of the initIf presets,
 * which overwrite fields from colour resources. Pressed and selected backgrounds are derived
 * lazily from the first normal colour when they are not supplied. getColorStateList turns a
 * disabled/normal colour pair into a selector for text and stroke.
 */
package com.weltavan.module.view.lux

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import androidx.annotation.ColorInt
import com.weltavan.module.ktx.dp2px
import com.weltavan.module.utils.background.ColorUtil
import com.weltavan.module.utils.lux.res2Color
import mf.common.res.R

class LuxBottomParams(
    var normalBgColors: IntArray? = null,
    var disableBgColors: IntArray? = null,
    private var pressedBgColors: IntArray? = null,
    private var selectedBgColors: IntArray? = null,
    var bgOrientation: GradientDrawable.Orientation = GradientDrawable.Orientation.LEFT_RIGHT,

    /**
     * 字体颜色
     */
    var textColor: ColorStateList? = null,

    /**
     * 边框颜色
     */
    var strokeColor: ColorStateList? = null,

    /**
     * 边框宽度
     */
    var strokeWidth: Int = 0
) {

    /**
     * Computed on the first read once normalBgColors has a first entry. That colour is passed with
     * 0.05f to colorMixBlackPercent, and the one-element result is cached in pressedBgColors, so
     * later changes to normalBgColors do not update it. Returns null while normalBgColors is null
     * or empty and nothing was supplied.
     */
    val pressedBgColorFinal: IntArray?
        get() {
            val firstColor = normalBgColors?.getOrNull(0)
            if (pressedBgColors == null && firstColor != null) {
                pressedBgColors = intArrayOf(ColorUtil.colorMixBlackPercent(firstColor, 0.05f))
            }
            return pressedBgColors
        }

    /**
     * Uses the same derivation and caching as pressedBgColorFinal, stored in selectedBgColors.
     */
    val selectedBgColorFinal: IntArray?
        get() {
            val firstColor = normalBgColors?.getOrNull(0)
            if (selectedBgColors == null && firstColor != null) {
                selectedBgColors = intArrayOf(ColorUtil.colorMixBlackPercent(firstColor, 0.05f))
            }
            return selectedBgColors
        }

    /**
     * Each preset sets only the fields it names, so a strokeColor and strokeWidth set by an
     * earlier preset stay in place.
     */
    fun initIfDarkRed() {
        normalBgColors = intArrayOf(res2Color(R.color.color_FF1D41))
        disableBgColors = intArrayOf(res2Color(R.color.color_CBCBCD))
        textColor = ColorStateList.valueOf(Color.WHITE)
    }

    fun initIfLightWhite() {
        normalBgColors = intArrayOf(Color.WHITE)
        disableBgColors = intArrayOf(res2Color(R.color.color_F6F6F7))
        textColor = getColorStateList(res2Color(R.color.color_CBCBCD), res2Color(R.color.color_323038))
    }

    fun initIfHollowRed() {
        normalBgColors = intArrayOf(Color.WHITE)
        disableBgColors = intArrayOf(Color.WHITE)
        textColor = getColorStateList(res2Color(R.color.color_CBCBCD), res2Color(R.color.color_FF1D41))
        strokeWidth = 1.dp2px
        strokeColor = getColorStateList(res2Color(R.color.color_EAEAEB), res2Color(R.color.color_FF1D41))
    }

    fun initIfHollowBlack() {
        normalBgColors = intArrayOf(Color.WHITE)
        disableBgColors = intArrayOf(Color.WHITE)
        textColor = getColorStateList(res2Color(R.color.color_CBCBCD), res2Color(R.color.color_323038))
        strokeWidth = 1.dp2px
        strokeColor = getColorStateList(res2Color(R.color.color_EAEAEB), res2Color(R.color.color_CBCBCD))
    }

    companion object {
        internal val SELECTED_STATE = intArrayOf(android.R.attr.state_selected)
        internal val PRESSED_STATE = intArrayOf(android.R.attr.state_pressed)
        /**
         * The minus sign makes this spec match when the view is not enabled.
         */
        internal val DISABLE_STATE = intArrayOf(-android.R.attr.state_enabled)
        /**
         * An empty spec matches any state, so it serves as the fallback.
         */
        internal val NORMAL_STATE = intArrayOf()

        internal fun getColorStateList(@ColorInt disable: Int, @ColorInt normal: Int): ColorStateList {
            // ColorStateList uses the first spec that matches, so the disabled spec must come
            // first and the empty spec last. For example, a disabled pressed view resolves to
            // disable, while an enabled pressed view resolves to normal.
            val states = arrayOf(DISABLE_STATE, SELECTED_STATE, PRESSED_STATE, NORMAL_STATE)
            val colors = intArrayOf(disable, normal, normal, normal)
            return ColorStateList(states, colors)
        }
    }
}
