package com.weltavan.niumowang.order.et3voucher.adapter

import com.weltavan.module.api.entity.OrderFulfillmentDetailTicketEn

/**
 * One row of an e-ticket v3 voucher: viewItemType picks its provider (0 text or link, 1 image,
 * 2 QR code); detailTicketEn is the voucher ticket it shows.
 */
class VoucherItem(val viewItemType: Int) {
    var detailTicketEn: OrderFulfillmentDetailTicketEn? = null
}
