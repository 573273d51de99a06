/*
 * Binds seat-plan rows in a ticket list. Each row shows the plan value, an optional subValue and
 * tag icons, with enabled and selected states driven by availability and by the one plan passed to
 * setNowSeatPlan. Selection lives only in nowSeatPlanEn, so changing it redraws the whole list.
 */
package com.weltavan.niumowang.show.showbuy.adapter

import android.annotation.SuppressLint
import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltavan.module.ktx.visibleOrGone
import com.weltavan.module.utils.SpanUtils
import com.weltavan.niumowang.app.entity.AppEntityConstants
import com.weltavan.niumowang.app.entity.api.SeatPlanEn
import com.weltavan.niumowang.show.R
import com.weltavan.niumowang.show.databinding.ShowTicketItemViewBinding

class GrabSelectPlanAdapter : BaseQuickAdapter<SeatPlanEn, BaseViewHolder>(R.layout.show_ticket_item_view) {
    /**
     * Plan drawn as selected; null means none, and rows match it by equals.
     */
    private var nowSeatPlanEn: SeatPlanEn? = null

    @SuppressLint("NotifyDataSetChanged")
    fun setNowSeatPlan(seatPlanEn: SeatPlanEn?) {
        nowSeatPlanEn = seatPlanEn
        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder, item: SeatPlanEn) {
        // The recycled item view is bound afresh on each call, and every property below is
        // assigned for both states, so reused rows carry nothing over.
        val showTicketItemViewBinding = ShowTicketItemViewBinding.bind(helper.itemView)
        val isAvaliable = item.isAvaliable
        val isSelect = nowSeatPlanEn == item

        // 场次时间
        showTicketItemViewBinding.showTimeFl.isEnabled = isAvaliable
        showTicketItemViewBinding.showTimeFl.isSelected = isSelect
        showTicketItemViewBinding.sessionTv.isEnabled = isAvaliable
        showTicketItemViewBinding.sessionTv.isSelected = isSelect
        showTicketItemViewBinding.sessionTv.paint?.isFakeBoldText = isSelect

        showTicketItemViewBinding.saleOutIv.visibleOrGone(!isAvaliable)

        // 构建文本
        val spanUtils = SpanUtils()
            .append(item.value)
        // Example: value "A" with subValue "B" gives "A B"; a null or empty subValue adds no
        // space.
        if (!item.subValue.isNullOrEmpty()) {
            spanUtils.append(" ")
                .append(item.subValue)
        }

        // Icons follow saleTags order; tag names not matched below are skipped, and null saleTags
        // leaves only the text. VIP, discount and worthy tags get an 8-unit gap first, while the
        // others sit directly against the previous content.
        item.saleTags?.forEach { tag ->
            when {
                TextUtils.equals(tag.name, AppEntityConstants.SHOW_TAGS_STATUS_VIP.name) -> {
                    spanUtils.appendSpace(8).appendImage(R.drawable.icon_vip_text_only)
                }
                TextUtils.equals(tag.name, AppEntityConstants.SHOW_TAGS_STATUS_QIANG.name) -> {
                    spanUtils.appendImage(R.drawable.show_tag_grap)
                }
                TextUtils.equals(tag.name, AppEntityConstants.SHOW_TAGS_STATUS_DISCOUNT.name) -> {
                    spanUtils.appendSpace(8).appendImage(R.drawable.show_tag_discount)
                }
                TextUtils.equals(tag.name, AppEntityConstants.SHOW_TAGS_STATUS_ETICKET.name) -> {
                    // The e-ticket icon is the only tag whose drawable changes with availability.
                    val resId = if (isAvaliable) mf.common.res.R.drawable.common_show_tag_eticket else mf.common.res.R.drawable.common_show_tag_eticket_enable
                    spanUtils.appendImage(resId)
                }
                TextUtils.equals(tag.name, AppEntityConstants.SHOW_TAGS_STATUS_PREMIUM.name) -> {
                    spanUtils.appendImage(R.drawable.show_tag_premium)
                }
                TextUtils.equals(tag.name, AppEntityConstants.SHOW_TAGS_STATUS_CHAOZHI.name) -> {
                    spanUtils.appendSpace(8).appendImage(R.drawable.show_tag_worthy)
                }
            }
        }

        showTicketItemViewBinding.sessionTv.text = spanUtils.create()
    }
}
