/*
 * Shows or hides the girdle layout depending on whether the given show carries mtsShowVersionInfo,
 * and lets the caller attach a click listener to that same layout. The binding is inflated into
 * this view when it is built, so both methods can be called right after construction.
 */
package com.weltavan.niumowang.show.showdetail.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.weltavan.module.api.entity.ShowEnKt
import com.weltavan.module.ktx.visibleOrGone
import com.weltavan.niumowang.show.databinding.ShowDetailGuaranteeInViewBinding

class ShowDetailGuaranteeInView : FrameLayout {
    private var binding: ShowDetailGuaranteeInViewBinding? =
        ShowDetailGuaranteeInViewBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    @SuppressLint("SetTextI18n")
    fun initByShowEn(showEn: ShowEnKt?) {
        // A null show counts as not a promotion show, so the flag handed to visibleOrGone is true.
        val isGirdlePromotionShow = showEn?.mtsShowVersionInfo != null
        binding?.girdleLayout?.visibleOrGone(!isGirdlePromotionShow)
    }

    /**
     * Passing null replaces any earlier listener on the layout.
     */
    fun setOnGirdleNormalClickListener(listener: View.OnClickListener?) {
        binding?.girdleLayout?.setOnClickListener(listener)
    }
}
