/*
 * Shows a list of grab-ticket deadline options, one row each, with the option's display name and
 * formatted deadline time, and marks at most one row as chosen with a selected or unselected icon.
 * The caller sets selectItem, and its setter redraws every row so the icon follows the new choice.
 */
package com.weltavan.niumowang.order.ensurebuygrap.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltavan.niumowang.order.R
import com.weltavan.niumowang.order.common.data.entity.GrabPreOrderTicketDeadlineEn
import com.weltavan.niumowang.order.databinding.OrderGrabDeadlineAdapterBinding

class GrabDeadlineAdapter() : BaseQuickAdapter<GrabPreOrderTicketDeadlineEn, BaseViewHolder>(R.layout.order_grab_deadline_adapter) {
    var selectItem: GrabPreOrderTicketDeadlineEn? = null
        set(deadlineEn) {
            field = deadlineEn
            notifyDataSetChanged()
        }

    override fun convert(holder: BaseViewHolder, item: GrabPreOrderTicketDeadlineEn) {
        val binding = OrderGrabDeadlineAdapterBinding.bind(holder.itemView)
            binding.deadlineTitle.setText(item.deadlineDisplayName)
            binding.deadlineTime.setText(item.formattedAbsoluteDeadline)

            // A row is chosen when selectItem == item, so the entity's equals decides the match. A
            // null selectItem leaves every row showing the unselected icon.
            binding.deadlineStatusIcon.setImageResource(
                if (selectItem == item)
                    mf.common.res.R.drawable.common_icon_app_selected
                else
                    mf.common.res.R.drawable.common_icon_app_un_selected
            )
    }
}
