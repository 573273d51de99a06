/*
 * Displays FAQ entries as wrapping text chips and forwards a tap on a chip with its ShowFAQEn. A
 * FlexboxLayoutManager lays the chips out left to right and starts a new line when a row fills.
 * FlexAdapter binds each entry's name into show_faq_tv. Clicks read the adapter's copy of the
 * callback, so setFAQItemCallback must reach the adapter, and because the copy is read at tap
 * time, setting it before or after setFAQList both work.
 */
package com.weltavan.niumowang.show.showdetail.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.weltavan.niumowang.app.entity.api.ShowFAQEn
import com.weltavan.niumowang.show.R
import com.weltavan.niumowang.show.databinding.ShowViewShowDetailFaqBinding

class ShowDetailFAQView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private var binding: ShowViewShowDetailFaqBinding? = null

    private var faqCallback: FAQCallback? = null
    private val flexAdapter by lazy { FlexAdapter() }

    init {
        binding = ShowViewShowDetailFaqBinding.inflate(LayoutInflater.from(context), this, true)
        val flexboxLayoutManager = context.let { FlexboxLayoutManager(it) }
        flexboxLayoutManager.apply {
            // WRAP pushes a chip that does not fit onto a new line instead of shrinking or
            // clipping the row.
            setFlexWrap(FlexWrap.WRAP)
            setFlexDirection(FlexDirection.ROW)
            setJustifyContent(JustifyContent.FLEX_START)
            setAlignItems(AlignItems.FLEX_START)
        }
        binding?.sdfFlexRecycler?.apply {
            layoutManager = flexboxLayoutManager
            adapter = flexAdapter
        }
    }

    fun setFAQItemCallback(callback: FAQCallback?) {
        this.faqCallback = callback
        // The adapter's field is the one the chip click handlers call.
        flexAdapter.faqCallback = callback
    }

    fun setFAQList(dataList: MutableList<ShowFAQEn>?) {
        // Replaces the current chips with this list rather than adding to them.
        flexAdapter.setNewInstance(dataList)
    }

    interface FAQCallback {
        fun onFAQClick(faqEn: ShowFAQEn?)
    }

    private class FlexAdapter : BaseQuickAdapter<ShowFAQEn, BaseViewHolder>(R.layout.show_faq_item) {
        var faqCallback: FAQCallback? = null

        override fun convert(holder: BaseViewHolder, item: ShowFAQEn) {
            // If the item layout lacks show_faq_tv, the item is left unbound and not clickable.
            holder.getViewOrNull<TextView>(R.id.show_faq_tv)?.apply {
                text = item.name
                // Rebinding a recycled holder overwrites this listener, so a tap always reports
                // the item currently shown.
                setOnClickListener {
                    faqCallback?.onFAQClick(item)
                }
            }
        }
    }
}
