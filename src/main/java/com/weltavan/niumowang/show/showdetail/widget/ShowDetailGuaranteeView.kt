/*
 * Shows either the regular guarantee banner or the overseas one, chosen by whether the ShowEn has
 * mtsShowVersionInfo, so only one of them is visible at a time. A null ShowEn counts as regular.
 * Each banner gets its own click listener through a separate setter.
 */
package com.weltavan.niumowang.show.showdetail.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.weltavan.module.ktx.visibleOrGone
import com.weltavan.niumowang.app.entity.api.ShowEn
import com.weltavan.niumowang.show.databinding.ShowDetailGuaranteeViewBinding

class ShowDetailGuaranteeView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private var binding: ShowDetailGuaranteeViewBinding? = null

    init {
        binding = ShowDetailGuaranteeViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    @SuppressLint("SetTextI18n")
    fun initByShowEn(showEn: ShowEn?) {
        val isMtsShow = showEn?.mtsShowVersionInfo != null

        // The two visibilities are always opposite, so exactly one banner is shown.
        binding?.girdleLayout?.visibleOrGone(!isMtsShow)
        binding?.girdleOverseaLayout?.visibleOrGone(isMtsShow)

        // Set even when the overseas banner is hidden; a missing notice clears the title.
        binding?.girdleOverseaTitle?.text = showEn?.mtsShowVersionInfo?.mtsNotice
        // A fixed fallback text is used when the supplier note is null.
        binding?.girdleOverseaDesc?.text = showEn?.mtsShowVersionInfo?.showSupplierNote ?: "本节目由Stagepass提供"
    }

    fun setOnGirdleNormalClickListener(listener: View.OnClickListener?) {
        binding?.girdleImageView?.setOnClickListener(listener)
    }

    fun setOnGirdleOverseaClickListener(listener: View.OnClickListener?) {
        binding?.girdleOverseaLayout?.setOnClickListener(listener)
    }
}
