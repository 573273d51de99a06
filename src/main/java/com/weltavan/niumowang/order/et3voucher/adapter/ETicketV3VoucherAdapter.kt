/*
 * Shows a list of ticket vouchers, choosing for each VoucherItem one of three providers (info,
 * image, QR code) by its viewItemType. The image and QR providers get an inner forwarding listener
 * instead of the outer one, so a listener set with setOnV3ItemClickListener at any time, even
 * after construction, still receives their callbacks. When a view is recycled, the adapter passes
 * the notice on to any provider that implements ItemRecycleCallback.
 */
package com.weltavan.niumowang.order.et3voucher.adapter

import base.common.lib.ui.adapter.ItemRecycleCallback
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltavan.module.api.entity.OrderFulfillmentDetailTicketEn
import com.weltavan.niumowang.order.et3voucher.adapter.provider.ETicketV3VoucherImageProvider
import com.weltavan.niumowang.order.et3voucher.adapter.provider.ETicketV3VoucherInfoProvider
import com.weltavan.niumowang.order.et3voucher.adapter.provider.ETicketV3VoucherQrcodeProvider

class ETicketV3VoucherAdapter : BaseProviderMultiAdapter<VoucherItem>() {

    /**
     * Stays null until setOnV3ItemClickListener is called; callbacks that arrive before then are
     * dropped by the forwarding listener.
     */
    private var v3ItemClickListener: OnV3ItemClickListener? = null

    // Forwards provider callbacks to the listener set from outside
    private val forwardingListener: OnV3ItemClickListener = object : OnV3ItemClickListener {
        override fun onQrcodeRefresh() {
            v3ItemClickListener?.onQrcodeRefresh()
        }
        override fun onImageItemClick(item: OrderFulfillmentDetailTicketEn?) {
            v3ItemClickListener?.onImageItemClick(item)
        }
    }

    /**
     * Providers are registered once, and the adapter matches each item to the provider whose
     * itemViewType equals the item's viewItemType.
     */
    init {
        addItemProvider(ETicketV3VoucherInfoProvider())
        addItemProvider(ETicketV3VoucherImageProvider(forwardingListener))
        addItemProvider(ETicketV3VoucherQrcodeProvider(forwardingListener))
    }

    override fun getItemType(data: List<VoucherItem>, position: Int): Int {
        // A position outside the list maps to type 0 instead of throwing.
        if (position in 0 until data.size) {
            return data[position].viewItemType
        }
        return 0
    }

    /**
     * Returns the position of the first item whose ticket type equals type, or -1 when type is
     * null or empty or nothing matches; items with a null detailTicketEn never match.
     */
    fun findIndexByType(type: String?) : Int {
        if (type.isNullOrEmpty()) return -1
        data.forEachIndexed { index, item ->
            if (type == item.detailTicketEn?.ticketVoucherType) {
                return index
            }
        }
        return -1
    }

    fun setOnV3ItemClickListener(listener: OnV3ItemClickListener?) {
        v3ItemClickListener = listener
    }

    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)
        // The QR provider implements this callback and uses it to cancel its pending refresh
        // timer.
        getItemProvider(holder.itemViewType).let {
            if (it is ItemRecycleCallback) {
                it.onViewRecycled(holder)
            }
        }
    }
}
