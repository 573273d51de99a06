/*
 * Shared state for the transfer creation page. The page fills the mutable fields, and subclasses
 * turn them into request maps and display text.
 */
package com.weltavan.niumowang.transfer.transfercreate.data

import com.weltavan.niumowang.transfer.common.data.entity.PreTransferOriginalOrderEn

abstract class ITransferPageData {
    var ticketCount: Int = 0
    var unitPrice: Float? = null
    var autoFixedPrice:Float = 0.0f
    var ticketPhotoUrl: String? = null
    var userComments: String? = null

    val totalPrice: Int
        get() = ticketCount * (unitPrice?.toInt() ?: 0)

    val isQuickTransfer: Boolean
        get() = !orderId.isNullOrEmpty()


    abstract val submitNormalReq: HashMap<String, Any?>?
    abstract val submitQuickReq: HashMap<String, Any?>?
    abstract val submitReQuoteNormalReq: HashMap<String, Any?>?
    abstract val transferOrderOID: String?
    abstract val preTransferOrderReq: HashMap<String, Any?>

    //创建票源页  票的单位
    abstract val unitStr: String?
    abstract val posterUrl: String?
    abstract val showName: String?
    abstract val sessionName: String?
    abstract val isSupportETicket: Boolean?
    abstract val orderId: String?

    abstract fun getPriceInfoForView(originalOrder: PreTransferOriginalOrderEn?): String?

}
