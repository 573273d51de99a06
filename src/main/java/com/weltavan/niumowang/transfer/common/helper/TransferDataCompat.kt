/*
 * Converts an order and its order item into a transfer order entity. Order-level fields come from
 * the order; show, session, venue and seat-plan fields come from its item.
 */
package com.weltavan.niumowang.transfer.common.helper

import com.weltavan.niumowang.app.entity.api.OrderEn
import com.weltavan.niumowang.app.entity.api.OrderItemEn
import com.weltavan.niumowang.transfer.entity.api.TransferOrderEn

object TransferDataCompat {
    fun orderEn2TransferOrderEn(orderEn: OrderEn?, isQuick: Boolean): TransferOrderEn? {
        val orderItemEn = orderEn?.orderItemEn
        // Returns null when either the order or its item is missing, so callers never get a
        // half-filled entity.
        if (orderEn == null || orderItemEn == null) {
            return null
        }
        val transferOrderEn = TransferOrderEn()
        transferOrderEn.setOrderId(orderEn.orderOID)
        transferOrderEn.setSupportETicket(orderEn.isETicket)
        transferOrderEn.setOrderStatus(orderEn.orderStatus)
        // Quantity is copied only in quick mode. Otherwise the setter is not called and the entity
        // keeps whatever quantity it was created with.
        if (isQuick) {
            transferOrderEn.setQty(orderEn.qty)
        }
        transferOrderEn.setShowOID(orderItemEn.showOID)
        transferOrderEn.setShowTime(orderItemEn.showTime)
        transferOrderEn.setShowName(orderItemEn.showName)
        transferOrderEn.setSessionName(orderItemEn.sessionName)
        transferOrderEn.setVenueName(orderItemEn.venueName)
        transferOrderEn.setPosterURL(orderItemEn.posterURL)
        transferOrderEn.setShowSessionOID(orderItemEn.showSessionOID)
        // A missing original price becomes 0f, so a null price reaches the transfer order as 0.0.
        transferOrderEn.setOriginalPrice(orderItemEn.originalPrice ?: 0f)
        transferOrderEn.setSeatPlanOID(orderItemEn.seatPlanOID)
        // The comments field is filled from the item's original-price comment.
        transferOrderEn.setComments(orderItemEn.originalPriceComment)
        transferOrderEn.setSeatPlanName(orderItemEn.seatPlanName)
        transferOrderEn.setSeatPlanUnit(orderItemEn.seatPlanUnit)
        return transferOrderEn
    }
}
