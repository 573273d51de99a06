/*
 * Inflates a map float-panel layout into this transparent FrameLayout and fills its title, snippet
 * and navigation button from a MapV2Info. Callers pass data through setInitData and attach the
 * navigation click separately with setOnNavigationClickListener. A null MapV2Info returns early
 * and leaves the views as they were.
 */
package com.weltavan.niumowang.func.map.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import common.library.core.view.ViewUtils
import com.weltavan.module.route.info.MapV2Info
import com.weltavan.module.utils.ui.ResourceUtils
import com.weltavan.niumowang.R
import com.weltavan.niumowang.databinding.MfMapFloatViewBinding

class MFMapFloatView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    /**
     * Inflated and attached to this view during construction, before the init block runs, so the
     * child views exist as soon as the object is built.
     */
    private var binding: MfMapFloatViewBinding? = MfMapFloatViewBinding.inflate(LayoutInflater.from(context), this, true)


    @SuppressLint("SetTextI18n")
    fun setInitData(mapV2Info: MapV2Info?) {
        if (mapV2Info == null) return
        binding?.titleTv?.text = mapV2Info.floatTitle
        binding?.snippetTv?.let {
            // The snippet row is gone when the snippet is null or empty, so no blank line shows
            // under the title.
            ViewUtils.visibleOrGone(it, !mapV2Info.floatSnippet.isNullOrEmpty())
        }
        binding?.snippetTv?.text = mapV2Info.floatSnippet

        binding?.navigationBtn?.let {
            ViewUtils.visibleOrGone(it, mapV2Info.floatNavigateVisible)
        }
    }

    fun setOnNavigationClickListener(listener: View.OnClickListener) {
        binding?.navigationBtn?.setOnClickListener(listener)
    }

    init {
        setBackgroundColor(ResourceUtils.res2Color(R.color.transparent))
    }
}
