/*
 * Shows a state icon, a state label and a city label, centered inside this LinearLayout. The row
 * is inflated into the view when it is built, and callers then pass both texts through
 * setTextValue.
 */
package com.weltavan.niumowang.home.tabmain.adapter.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.weltavan.module.ktx.visibleOrGone
import com.weltavan.module.ktx.visibleOrInvisible
import com.weltavan.niumowang.home.databinding.HomeHotShowUpDownViewBinding

/**
 * 首页-热演展示-上新、下架自定义view
 */
class HomeHotShowUpDownView : LinearLayout {
    /**
     * Set once in the constructor and never cleared, so the null-safe calls below only guard the
     * field's declared type.
     */
    private var binding: HomeHotShowUpDownViewBinding? = null

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        HomeHotShowUpDownViewBinding.inflate(
            LayoutInflater.from(context), this
        ).run {
            binding = this
        }
        gravity = Gravity.CENTER
    }

    /**
     * An empty or null name hides the icon and the label but keeps their space (invisible). An
     * empty or null city takes its label out of the layout (gone). For example, ("", "Beijing")
     * leaves a blank slot followed by the city.
     */
    fun setTextValue(displayName: String?, showCity: String?) {
        binding?.hotShowStateIcon?.visibleOrInvisible(!displayName.isNullOrEmpty())
        binding?.hotShowState?.visibleOrInvisible(!displayName.isNullOrEmpty())
        binding?.hotShowState?.text = displayName
        binding?.hotShowCity?.visibleOrGone(!showCity.isNullOrEmpty())
        binding?.hotShowCity?.text = showCity
    }
}
