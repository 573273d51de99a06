/*
 * Shows a floating card over a map with a title, an optional snippet and a navigation button, all
 * filled from one MapV2Info; the navigation click handler is attached separately through
 * setOnNavigationClickListener.
 */
package com.weltavan.niumowang.other.map.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.weltavan.module.ktx.visibleOrGone
import com.weltavan.module.route.info.MapV2Info
import com.weltavan.module.utils.lux.res2Color
import com.weltavan.niumowang.other.databinding.OtherMfMapFloatViewBinding

class MFMapFloatView : FrameLayout {
    private var binding: OtherMfMapFloatViewBinding? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Inflating with attachToRoot true adds the card layout as this view's child.
        binding = OtherMfMapFloatViewBinding.inflate(LayoutInflater.from(context), this, true)
        setBackgroundColor(android.R.color.transparent.res2Color())
    }

    @SuppressLint("SetTextI18n")
    fun setInitData(mapV2Info: MapV2Info?) {
        // A null info returns early and keeps whatever the card showed before.
        mapV2Info ?: return
        binding?.titleTv?.text = mapV2Info.floatTitle

        // The snippet row is hidden for a null or empty snippet, but its text is still assigned
        // below.
        binding?.snippetTv?.visibleOrGone(!mapV2Info.floatSnippet.isNullOrEmpty())
        binding?.snippetTv?.text = mapV2Info.floatSnippet

        binding?.navigationBtn?.visibleOrGone(mapV2Info.floatNavigateVisible)
    }

    fun setOnNavigationClickListener(listener: View.OnClickListener) {
        binding?.navigationBtn?.setOnClickListener(listener)
    }
}
