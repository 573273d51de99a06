/*
 * Shows an order's audience entries in a vertical recycler, with a toggle that limits the list to
 * its first two entries. initAudience stores the list in the toggle's click listener and calls
 * refreshAudience. With two or fewer entries, refreshAudience hides the toggle and shows
 * everything; with more, it picks the toggle text, the arrow icon and the slice of the list from
 * the expanded flag. Each click flips the flag and refreshes with the same list, and the private
 * adapter renders one entry per row.
 */
package com.weltavan.niumowang.order.orderdetail.widget

import com.weltavan.module.ktx.dp2px
import com.weltavan.module.ktx.visibleOrGone
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager


import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltavan.module.utils.SpanUtils
import com.weltavan.niumowang.app.entity.api.AudienceEn
import com.weltavan.niumowang.order.R
import com.weltavan.niumowang.order.databinding.OrderDetailAudienceWidgetBinding
import com.weltavan.niumowang.order.databinding.OrderDetailAudienceWidgetItemBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class OrderDetailAudienceWidget : FrameLayout {
    private val audienceAdapter = AudienceAdapter()
    private var binding: OrderDetailAudienceWidgetBinding? = null
    /**
     * While this is true, only the first collapsedCount entries are listed. It starts true, so a
     * list of 5 first shows 2, and one click shows all 5.
     */
    private var expanded = true
    private val collapsedCount = 2

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = OrderDetailAudienceWidgetBinding.inflate(LayoutInflater.from(context), this, true).apply {
            audienceRecycler?.let {
                // The third argument reverses the layout, so the adapter's first item is placed at
                // the bottom of the list.
                it.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, true)
                it.adapter = audienceAdapter
            }
        }
    }

    @SensorsDataInstrumented
    private fun onExpandClick(list: ArrayList<AudienceEn>, clickView: View?) {
        expanded = expanded.not()
        refreshAudience(list)
        SensorsDataAutoTrackHelper.trackViewOnClick(clickView)
    }

    private fun refreshAudience(list: ArrayList<AudienceEn>) {
        // Lists of collapsedCount or fewer need no toggle, so the flag is ignored and the whole
        // list is shown.
        if (list.size <= collapsedCount) {
            binding?.audienceExpand?.let { it.visibleOrGone(false) }
            audienceAdapter.setNewInstance(list)
            return
        }
        binding?.audienceExpand?.let { it.visibleOrGone(true) }
        binding?.audienceExpandText?.text = if (expanded) "展开" else "收起"
        val drawableRes = if (expanded) R.drawable.ensure_buy_total_price_arrow_down else R.drawable.ensure_buy_total_price_arrow
        binding?.audienceExpandIcon?.setImageResource(drawableRes)
        if (expanded) {
            // Only entries 0 and 1 are passed, as a subList view over the caller's list.
            audienceAdapter.setNewInstance(list.subList(0, collapsedCount))
        } else {
            audienceAdapter.setNewInstance(list)
        }
    }

    fun initAudience(audienceList: ArrayList<AudienceEn>?) {
        // Null or empty input returns early, leaving the adapter and toggle as they were.
        if (audienceList.isNullOrEmpty()) return
        // The listener keeps this list, so each later toggle re-slices the same entries.
        binding?.audienceExpand?.setOnClickListener { onExpandClick(audienceList, it) }
        refreshAudience(audienceList)
    }

    private class AudienceAdapter : BaseQuickAdapter<AudienceEn, BaseViewHolder>(R.layout.order_detail_audience_widget_item) {
        override fun convert(holder: BaseViewHolder, item: AudienceEn) {
            val binding = OrderDetailAudienceWidgetItemBinding.bind(holder.itemView)
            binding.audienceItemName.text = item.findName()
            // Builds one line: id type, a 4dp gap, id card, then an 8dp gap, a bar, an 8dp gap and
            // the phone. Each part is skipped when its finder returns null, but the phone's gaps
            // and bar are added even when the earlier parts are absent.
            val sb = SpanUtils()
            item.findIdType()?.let {
                sb.append(it).appendSpace(4.dp2px)
            }
            item.findIdCard()?.let {
                sb.append(it)
            }
            item.findCellPhone()?.let {
                sb.appendSpace(8.dp2px).append("|").appendSpace(8.dp2px).append(it)
            }
            binding.audienceItemText.text = sb.create()
        }
    }
}
