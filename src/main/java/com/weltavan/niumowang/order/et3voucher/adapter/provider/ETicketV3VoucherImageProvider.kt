/*
 * Fills each image-voucher row by loading the voucher content into voucherImage. It sets a single
 * click listener on both the image and the voucherQrLook view. That listener passes the row's
 * ticket, which may be null, to onImageItemClick.
 */
package com.weltavan.niumowang.order.et3voucher.adapter.provider

import android.view.View
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltavan.module.third.glide.MFImageView
import com.weltavan.niumowang.order.R
import com.weltavan.niumowang.order.et3voucher.adapter.OnV3ItemClickListener
import com.weltavan.niumowang.order.et3voucher.adapter.VoucherItem

/**
 * Image vouchers: the image (its URL is the voucher content); tapping it or the look button hands
 * the voucher to the listener.
 */
class ETicketV3VoucherImageProvider(private val imageListener: OnV3ItemClickListener?) : BaseItemProvider<VoucherItem>() {

    /**
     * Type 1 is the value VoucherItem's viewItemType uses for image rows.
     */
    override val itemViewType: Int
        get() = 1
    override val layoutId: Int
        get() = R.layout.order_provider_eticket_v3_voucher_image

    override fun convert(helper: BaseViewHolder, item: VoucherItem) {
        val ticketEn = item.detailTicketEn
        helper.getViewOrNull<MFImageView>(R.id.voucherImage)?.load(ticketEn?.ticketVoucherContent)
        val onClick = View.OnClickListener { imageListener?.onImageItemClick(ticketEn) }
        // getViewOrNull returns null when the layout lacks the id, so a missing view is skipped;
        // with a null listener, taps do nothing.
        helper.getViewOrNull<View>(R.id.voucherImage)?.setOnClickListener(onClick)
        helper.getViewOrNull<View>(R.id.voucherQrLook)?.setOnClickListener(onClick)
    }
}
