/*
 * Binds each VoucherItem of view type 0 in the voucher list: convert works out the displayed
 * string once, and the title and the copy click both use it.
 */
package com.weltavan.niumowang.order.et3voucher.adapter.provider

import android.widget.TextView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltavan.module.api.entity.OrderFulfillmentDetailTicketEn
import com.weltavan.module.utils.ClipboardUtils
import com.weltavan.niumowang.order.R
import com.weltavan.niumowang.order.et3voucher.adapter.VoucherItem

/**
 * Text, URL and dynamic-link vouchers: the content (a dynamic link shows its resolved URL), with a
 * copy button that puts it on the clipboard.
 */
class ETicketV3VoucherInfoProvider : BaseItemProvider<VoucherItem>() {

    override val itemViewType: Int
        get() = 0
    override val layoutId: Int
        get() = R.layout.order_provider_eticket_v3_voucher_text

    override fun convert(helper: BaseViewHolder, item: VoucherItem) {
        val ticketEn = item.detailTicketEn
        // A dynamic link whose resolvedUrl is still null falls back to the raw voucher content. A
        // null detailTicketEn gives null content, which leaves the title empty.
        val content = if (ticketEn?.ticketVoucherContentType == OrderFulfillmentDetailTicketEn.TYPE_DYNAMIC) {
            ticketEn.resolvedUrl ?: ticketEn.ticketVoucherContent
        } else {
            ticketEn?.ticketVoucherContent
        }
        helper.getViewOrNull<TextView>(R.id.voucherTextTitle)?.text = content
        // The click listener captures the content computed in this bind, so a recycled row copies
        // the text it currently shows.
        helper.getViewOrNull<TextView>(R.id.voucherTextCopy)?.setOnClickListener {
            ClipboardUtils.clip2Board(content, "复制成功")
        }
    }
}
