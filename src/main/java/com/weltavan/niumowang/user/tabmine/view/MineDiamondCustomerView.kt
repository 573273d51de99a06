/*
 * Builds a frame that inflates its bound layout into itself and gives the call button a horizontal
 * gradient background with rounded corners while it is constructed. Callers then attach a click
 * handler to that button through setOnCallClickListener.
 */
package com.weltavan.niumowang.user.tabmine.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.weltavan.module.ktx.dp2px_f
import com.weltavan.module.ktx.safeColor
import com.weltavan.module.view.lux.LuxShapeBuilder
import com.weltavan.niumowang.user.databinding.UserMineDiamondCustomerViewBinding

class MineDiamondCustomerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    private var binding: UserMineDiamondCustomerViewBinding? = null

    init {
        // Attaching to this frame makes the inflated layout its child; binding must be set before
        // the background step below, or the null-safe calls would skip it.
        binding =
            UserMineDiamondCustomerViewBinding.inflate(LayoutInflater.from(context), this, true)
        binding?.callButton?.background = LuxShapeBuilder()
            .setOrientation(GradientDrawable.Orientation.LEFT_RIGHT)
            .setGradientColors(
                intArrayOf(
                    "#425EBA".safeColor(),
                    "#2D448F".safeColor(),
                    "#2D448F".safeColor(),
                    "#425EBA".safeColor()
                )
            )
            .setCornerRadius(0, 30.dp2px_f)
            .build()
    }

    /**
     * Passing null removes any handler that was set before.
     */
    fun setOnCallClickListener(listener: View.OnClickListener?) {
        binding?.callButton?.setOnClickListener(listener)
    }
}
