/*
 * Adapts an existing transfer order into the page data that the transfer-create flow reads, and
 * builds the request maps for its pre-transfer, normal, re-quote and quick submit calls. The
 * constructor seeds the inherited editable fields (price, quantity, photo and comments) from the
 * order. The submit builders then read those inherited fields rather than the order, so edits made
 * to them reach the requests. Each map getter builds a new map on every access and reads the login
 * user and security string at that moment. The read-only getters pass order fields straight
 * through.
 */
package com.weltavan.niumowang.transfer.transfercreate.data

import com.weltavan.android.securitylib.SecuritySDK
import com.weltavan.niumowang.app.NMWAppManager
import com.weltavan.niumowang.transfer.common.data.entity.PreTransferOriginalOrderEn
import com.weltavan.niumowang.transfer.entity.api.TransferOrderEn
import com.weltavan.niumowang.transfer.entity.internal.EntityConstants

class TransferDataTransferEn(private val transferOrderEn: TransferOrderEn) : ITransferPageData() {

    init {
        // The price is converted to Float here, and the submit maps later turn it back into an
        // Int.
        unitPrice = transferOrderEn.unitPrice?.toFloat()
        ticketCount = transferOrderEn.qty
        ticketPhotoUrl = transferOrderEn.ticketPhotoUrl
        userComments = transferOrderEn.comments
    }

    override val orderId: String?
        get() {
        return transferOrderEn.orderId
    }

    override val preTransferOrderReq: HashMap<String, Any?>
        get() {
        val map = HashMap<String, Any?>()
        map["source"] = "app_android"
        map["securityId"] = SecuritySDK.getInstance().securityStr
        map["showOID"] = transferOrderEn.showOID
        map["userOID"] = NMWAppManager.get().loginUserId
        map["showSessionOID"] = transferOrderEn.showSessionOID
        map["seatPlanOID"] = transferOrderEn.seatPlanOID
        map["orderId"] = transferOrderEn.orderId

        return map
    }

    /**
     * Re-quote and normal submit produce identical maps, both built by buildNormalReq.
     */
    override val submitReQuoteNormalReq: HashMap<String, Any?>?
        get() {
        val map = HashMap<String, Any?>()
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
        params["showOID"] = transferOrderEn.showOID
        params["userOID"] = NMWAppManager.get().loginUserId
        params["showSessionOID"] = transferOrderEn.showSessionOID
        params["seatPlanOID"] = transferOrderEn.seatPlanOID
        // The ticket form follows the order's e-ticket support flag, not any user choice.
        params["ticketForm"] = if (transferOrderEn.isSupportETicket) "ETICKET" else "PAPER"
        // toInt truncates toward zero, so 199.9 is sent as 199.
        params["unitPrice"] = unitPrice?.toInt()
        params["total"] = totalPrice
        params["orderType"] = getOrderTypeCode()
        params["qty"] = ticketCount
        params["photoUrl"] = ticketPhotoUrl
        params["comments"] = userComments
        params["transferOrderOID"] = transferOrderEn.transferOrderOID
        params["transferOrderId"] = transferOrderEn.transferOrderOID
        params["agreed"] = 1
        // Each info item with a non-null infoType adds a key named by its infoTypeName. Its value
        // is the code of the last selected option, or null when none is selected, and items
        // without a name are skipped. These keys are written after the fixed fields, so a later
        // item, or a name that matches a fixed key, overwrites the earlier value.
        transferOrderEn.transferBaseInfoList?.let { list ->
            for (item in list) {
                if (item.infoType != null) {
                    val typeName = item.infoTypeName
                    val typeCode = item.typeList?.lastOrNull { it.isSelect }?.code
                    if (!typeName.isNullOrEmpty()) {
                        params[typeName] = typeCode
                    }
                }
            }
        }
    }


    override val submitQuickReq: HashMap<String, Any?>?
        get() {
        val map = HashMap<String, Any?>()
        map["userOID"] = NMWAppManager.get().loginUserId
        // Quick submit sends the order id under the orderOID key and leaves out the show, session,
        // seat-plan and ticket-form fields.
        map["orderOID"] = transferOrderEn.orderId
        map["unitPrice"] = unitPrice?.toInt()
        map["photoUrl"] = ticketPhotoUrl
        map["comments"] = userComments
        map["orderType"] = getOrderTypeCode()
        map["transferOrderOID"] = transferOrderEn.transferOrderOID
        return map
    }

    private fun getOrderTypeCode():Int{
        //查询是否满足一位一价的条件
        val unitPrice = unitPrice
        val isFixedPrice =
            (autoFixedPrice > 0.0f && unitPrice != null && unitPrice <= autoFixedPrice)
        return if (isFixedPrice) EntityConstants.ORDER_TYPE_FIXED_PRICE_ORDER.code else
            EntityConstants.ORDER_TYPE_USER_QUOTATION_ORDER.code
    }

    override val transferOrderOID: String?
        get() {
        return transferOrderEn.transferOrderOID
    }

    override val posterUrl: String?
        get() {
        return transferOrderEn.posterURL
    }

    override val showName: String?
        get() {

        return transferOrderEn.showName
    }

    override val sessionName: String?
        get() {

        return transferOrderEn.sessionName
    }

    override val isSupportETicket: Boolean?
        get() {
        return transferOrderEn.isSupportETicket
    }

    override val unitStr: String?
        get() {
        // Falls back to the literal unit when the seat plan gives no display name.
        return transferOrderEn.seatPlanUnit.displayName ?: "张"
    }

    override fun getPriceInfoForView(originalOrder: PreTransferOriginalOrderEn?): String? {
        // Elvis binds looser than +, so this returns seatPlanName when it is present, otherwise
        // the truncated original price followed by the 票面 suffix; 380.0 gives "380票面".
        return transferOrderEn.seatPlanName ?: transferOrderEn.originalPrice.toInt()
            .toString() + "票面"

    }

}
