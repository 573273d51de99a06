/*
 * Supplies a light title-bar theme to the CommonBarStyle base: white background, bold black 16 dp
 * title, a 24 dp back arrow with 12 dp side padding, dark-gray side text and a light-gray divider.
 * Each getter ignores its context and builds its value from fixed dp sizes or shared color and
 * drawable resources. The ColorDrawable values are created anew on each call.
 */
package com.weltavan.module.third.titlebar

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import com.hjq.bar.style.CommonBarStyle
import com.weltavan.module.ktx.dp2px
import com.weltavan.module.ktx.dp2px_f
import com.weltavan.module.utils.lux.res2Color
import com.weltavan.module.utils.lux.res2Drawable
import mf.common.res.R

class MFLightBarStyle : CommonBarStyle() {

    override fun getTitleSize(context: Context?): Float {
        // dp2px_f gives a Float pixel size to match the Float return type, while the icon sizes
        // below use the Int dp2px.
        return 16.dp2px_f
    }

    @SuppressLint("UseKtx")
    override fun getBackButtonDrawable(context: Context?): Drawable {
        // When res2Drawable gives null, a transparent ColorDrawable is returned instead, so the
        // non-null return type holds and the back button draws nothing visible.
        return (R.drawable.common_arrow_back.res2Drawable()) ?: ColorDrawable(Color.TRANSPARENT)
    }

    override fun getLeftIconWidth(context: Context?): Int {
        return 24.dp2px
    }

    override fun getLeftIconHeight(context: Context?): Int {
        return 24.dp2px
    }

    override fun getLeftHorizontalPadding(context: Context?): Int {
        return 12.dp2px
    }

    @SuppressLint("UseKtx")
    override fun getTitleColor(context: Context?): ColorStateList {
        return ColorStateList.valueOf(Color.BLACK)
    }

    @SuppressLint("UseKtx")
    override fun getLeftTitleColor(context: Context?): ColorStateList {
        return ColorStateList.valueOf(R.color.color_323038.res2Color())
    }

    @SuppressLint("UseKtx")
    override fun getRightTitleColor(context: Context?): ColorStateList {
        return ColorStateList.valueOf(R.color.color_323038.res2Color())
    }

    @SuppressLint("UseKtx")
    override fun getLeftTitleBackground(context: Context?): Drawable? {
        return null
    }

    @SuppressLint("UseKtx")
    override fun getRightTitleBackground(context: Context?): Drawable? {
        return null
    }

    @SuppressLint("UseKtx")
    override fun getTitleBarBackground(context: Context?): Drawable {
        return ColorDrawable(Color.WHITE)
    }

    @SuppressLint("UseKtx")
    override fun getLineDrawable(context: Context?): Drawable {
        return ColorDrawable(R.color.color_E8E8E8.res2Color())
    }

    override fun getTitleStyle(context: Context?): Int {
        return Typeface.BOLD
    }
}
