/*
 * Derives new ARGB colors from an existing one: one replaces the alpha with a fraction of 255, the
 * other scales RGB toward black and keeps the alpha.
 */
package com.weltavan.module.utils.background

import android.graphics.Color
import androidx.annotation.ColorInt

object ColorUtil {
    /**通过百分比设置该颜色的透明度*/
    fun colorWithAlpha(@ColorInt originColor: Int, percent: Float): Int {
        // Rounds percent*255 to the nearest int, e.g. 0.5 gives (0.5 + 127.5) = 128; percent is
        // not clamped to 0..1 here.
        val alpha = (0.5f + percent * 255.0f).toInt()
        val red = Color.red(originColor)
        val green = Color.green(originColor)
        val blue = Color.blue(originColor)
        return Color.argb(alpha, red, green, blue)
    }

    /**通过百分比设置该颜色混合黑色*/
    fun colorMixBlackPercent(@ColorInt originColor: Int, percent: Float): Int {
        // percent is the share of black: 0.2 keeps 80% of each channel, so red 200 becomes 160;
        // coerceIn bounds channels to 0..255 for percent outside 0..1.
        val mixPercent = 1 - percent
        val red = (Color.red(originColor) * mixPercent).toInt()
            .coerceIn(minimumValue = 0, maximumValue = 255)
        val green = (Color.green(originColor) * mixPercent).toInt()
            .coerceIn(minimumValue = 0, maximumValue = 255)
        val blue = (Color.blue(originColor) * mixPercent).toInt()
            .coerceIn(minimumValue = 0, maximumValue = 255)


        return Color.argb(Color.alpha(originColor), red, green, blue)
    }
}
