/*
 * Holds the folded state in isExtend. Each tap on the more row flips it, resizes the content box,
 * updates the label and arrow, and then tells the callback. refreshExtendState runs once in init,
 * so the view starts folded.
 */
package com.weltavan.niumowang.show.showdetail.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.weltavan.module.ktx.dp2px
import com.weltavan.module.ktx.visibleOrGone
import com.weltavan.niumowang.show.databinding.ShowViewShowDetailBriefBinding

/**
 * The show's description (server HTML) in a web view, folded to a fixed height until "展开" is
 * tapped.
 */
class ShowDetailBriefView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val binding = ShowViewShowDetailBriefBinding.inflate(LayoutInflater.from(context), this, true)
    private var briefCallback: OnBriefCallback? = null
    private var isExtend = false

    interface OnBriefCallback {
        fun onSwitchStateChanged(isExtend: Boolean)
    }

    init {
        binding.sdbMoreLayout.setOnClickListener {
            isExtend = !isExtend
            refreshExtendState()
            briefCallback?.onSwitchStateChanged(isExtend)
        }
        // Applies the folded height before any content loads.
        refreshExtendState()
    }

    fun setOnBriefCallback(callback: OnBriefCallback?) {
        briefCallback = callback
    }

    /**
     * Null or empty content hides the whole section.
     */
    fun loadContentWeb(content: String?) {
        // Visibility is set before the early return, so clearing the content also hides an earlier
        // section.
        visibleOrGone(!content.isNullOrEmpty())
        if (content.isNullOrEmpty()) return
        // The null base URL means the HTML has no page address to resolve relative links against.
        binding.sdbWebView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null)
    }

    private fun refreshExtendState() {
        binding.sdbContentLayout.layoutParams = binding.sdbContentLayout.layoutParams.apply {
            // Folded means a fixed 300dp. Unfolded wraps the web view's full height.
            height = if (isExtend) ViewGroup.LayoutParams.WRAP_CONTENT else FOLD_HEIGHT_DP.dp2px
        }
        binding.sdbMoreText.text = if (isExtend) "收起" else "展开"
        // The arrow turns 180 degrees while the section is unfolded.
        binding.sdbMoreImg.rotation = if (isExtend) 180f else 0f
    }

    private companion object {
        const val FOLD_HEIGHT_DP = 300
    }
}
