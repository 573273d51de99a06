/*
 * Feeds the transfer creation page from an existing order. The constructor copies the quantity and
 * original price comment from the OrderEn, the page then sets price, photo and comments, and each
 * getter builds its request map from both sources. The normal and re-quote maps share
 * buildNormalReq, while the quick map sends only order, user, price, photo and comment fields.
 * orderTypeCode picks fixed-price or user-quotation from unitPrice and autoFixedPrice.
 */
package com.weltavan.niumowang.transfer.transfercreate.data

import com.weltavan.android.securitylib.SecuritySDK
import com.weltavan.niumowang.app.NMWAppManager
import com.weltavan.niumowang.app.entity.api.OrderEn
import com.weltavan.niumowang.transfer.common.data.entity.PreTransferOriginalOrderEn
import com.weltavan.niumowang.transfer.entity.internal.EntityConstants

class TransferDataOrderEn(private val orderEn: OrderEn) : ITransferPageData() {

    init {
        // Until the page sets a price, totalPrice is 0 and unitPrice is sent as null.
        unitPrice = null
        ticketCount = orderEn.qty
        ticketPhotoUrl = null
        userComments = orderEn.orderItemEn?.originalPriceComment
    }

    override val orderId: String?
        get() = orderEn.orderOID

    override val preTransferOrderReq: HashMap<String, Any?>
        get() {
            // Each read builds a fresh map, so a map taken earlier does not see later changes.
            val hashMap = HashMap<String, Any?>()
            hashMap["source"] = "app_android"
            hashMap["securityId"] = SecuritySDK.getInstance().securityStr
            hashMap["showOID"] = orderEn.showOID
            hashMap["userOID"] = NMWAppManager.get().loginUserId
            hashMap["showSessionOID"] = orderEn.orderItemEn?.showSessionOID
            hashMap["seatPlanOID"] = orderEn.orderItemEn?.seatPlanOID
            hashMap["orderId"] = orderEn.orderOID
            return hashMap
        }

    override val submitReQuoteNormalReq: HashMap<String, Any?>?
        get() {
            val map = HashMap<String, Any?>()
            // This builds the same fields as submitNormalReq.
            buildNormalReq(map)
            return map
        }

    override val submitNormalReq: HashMap<String, Any?>?
        get() {
            val map = HashMap<String, Any?>()
            buildNormalReq(map)
            return map
        }

    private fun buildNormalReq(params: HashMap<String, Any?>) {
        params["src"] = "android"
        params["ver"] = NMWAppManager.get().versionName
        params["securityId"] = SecuritySDK.getInstance().securityStr
        params["showOID"] = orderEn.showOID
        params["userOID"] = NMWAppManager.get().loginUserId
        params["showSessionOID"] = orderEn.orderItemEn?.showSessionOID
        params["seatPlanOID"] = orderEn.orderItemEn?.seatPlanOID
        params["ticketForm"] = if (orderEn.isETicket()) "ETICKET" else "PAPER"// 订单是否支持电子票：ETICKET / PAPER
        // Truncated to Int in the same way as totalPrice, so the sent unit price and total agree,
        // e.g. 99.9 is sent as 99.
        params["unitPrice"] = unitPrice?.toInt()
        params["total"] = totalPrice
        params["orderType"] = orderTypeCode
        params["qty"] = ticketCount
        params["photoUrl"] = ticketPhotoUrl
        params["comments"] = userComments
        params["agreed"] = 1
    }

    override val submitQuickReq: HashMap<String, Any?>?
        get() {
            val map = HashMap<String, Any?>()
            map["userOID"] = NMWAppManager.get().loginUserId
            map["orderOID"] = orderEn.orderOID
            map["unitPrice"] = unitPrice?.toInt()
            map["photoUrl"] = ticketPhotoUrl
            map["comments"] = userComments
            map["orderType"] = orderTypeCode
            return map
        }

    private val orderTypeCode: Int
        get() {
            val ticketUnitPrice = unitPrice
            // Fixed-price only when autoFixedPrice is positive and a set price is at or below it:
            // with auto 100, a price of 80 is fixed; a price of 120, a null price or auto 0 give a
            // user quotation.
            return if (autoFixedPrice > 0 && (ticketUnitPrice!=null) && ticketUnitPrice <= autoFixedPrice) {
                EntityConstants.ORDER_TYPE_FIXED_PRICE_ORDER.code
            }else{
                EntityConstants.ORDER_TYPE_USER_QUOTATION_ORDER.code
            }
        }

    override val transferOrderOID: String?
        get() = ""


    override val posterUrl: String?
        get() = orderEn.orderItemEn?.posterURL

    override val showName: String?
        get() = orderEn.orderItemEn?.showName

    override val sessionName: String?
        get() = orderEn.orderItemEn?.sessionName

    override val isSupportETicket: Boolean?
        get() = orderEn.isETicket()

    /**
     * Falls back to a fixed unit label when the seat plan has no unit; this label also ends the
     * line from getPriceInfoForView.
     */
    override val unitStr: String?
        get() = orderEn.orderItemEn?.seatPlanUnit?.displayName ?: "张"

    override fun getPriceInfoForView(originalOrder: PreTransferOriginalOrderEn?): String? {
        val orderItemEn = orderEn.orderItemEn
        // Prefers originalOrder's ticketTitle; if it is null or empty, the seat plan name is used,
        // else the original price as an Int followed by a fixed suffix, e.g. 580.0 becomes "580"
        // plus the suffix.
        val title = if (originalOrder?.ticketTitle.isNullOrEmpty()) {
            orderItemEn.seatPlanName ?: (orderItemEn.originalPrice?.toInt().toString() + "票面")
        } else originalOrder?.ticketTitle
        // Uses the order item's qty rather than ticketCount, so the line shows the order's own
        // quantity even after the page changes ticketCount.
        return title + "×" + orderItemEn.qty + unitStr
    }
}
