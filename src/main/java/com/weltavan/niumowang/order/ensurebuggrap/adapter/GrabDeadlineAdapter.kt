/*
 * Lists grab pre-order deadlines, one row per entry, with its name, formatted deadline and a
 * selected or unselected icon. Assigning selectItem redraws every row, so the icon follows the
 * current choice.
 */
package com.weltavan.niumowang.order.ensurebuggrap.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltavan.niumowang.order.R
import com.weltavan.niumowang.order.common.data.entity.GrabPreOrderTicketDeadlineEn
import com.weltavan.niumowang.order.databinding.OrderGrabDeadlineAdapterBinding

class GrabDeadlineAdapter : BaseQuickAdapter<GrabPreOrderTicketDeadlineEn, BaseViewHolder>(R.layout.order_grab_deadline_adapter) {
    /**
     * A null value shows every row as unselected. Each assignment redraws the whole list, even
     * when the value has not changed.
     */
    var selectItem: GrabPreOrderTicketDeadlineEn? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    override fun convert(holder: BaseViewHolder, item: GrabPreOrderTicketDeadlineEn) {
        with(OrderGrabDeadlineAdapterBinding.bind(holder.itemView)) {
            deadlineTitle.text = item.deadlineDisplayName
            deadlineTime.text = item.formattedAbsoluteDeadline
            // Uses ==, so the entity's equals decides which row counts as the selected one.
            deadlineStatusIcon.setImageResource(if (selectItem == item) R.drawable.common_icon_app_selected else R.drawable.common_icon_app_un_selected)
        }
    }

}
