package com.weltavan.niumowang.order.et3voucher.adapter

import com.weltavan.module.api.entity.OrderFulfillmentDetailTicketEn

/**
 * Clicks of the voucher rows: a QR code asks to be refreshed, an image is opened.
 */
interface OnV3ItemClickListener {
    fun onQrcodeRefresh()

    fun onImageItemClick(item: OrderFulfillmentDetailTicketEn?)
}
