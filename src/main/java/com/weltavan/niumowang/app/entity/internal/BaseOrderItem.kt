/*
 * Order item holding a show, session, seat plan and count but no ticket: price getters return 0,
 * ticket getters return null or empty, and the boolean checks return false. Buy limits come from
 * the session's limitation, and transformToOrderItemPost copies the selection into an
 * OrderItemPost.
 */
package com.weltavan.niumowang.app.entity.internal

import com.weltavan.niumowang.app.entity.api.BuyerVipTicketTipEn
import com.weltavan.niumowang.app.entity.api.ShowEn
import com.weltavan.niumowang.app.entity.api.TicketEn

/**
 * 订单提交内容，书签呈现内容
 */
class BaseOrderItem(showEn: ShowEn?) : IOrderItemPost(showEn) {
    /**
     * The member ticket tip passed on to the order item.
     */
    var buyerVipTicketTipEn: BuyerVipTicketTipEn? = null

    /**
     * Reads the field directly, while getMaxBuyCount goes through the getter; both give the
     * session's limitation, or 0 when there is no session.
     */
    override fun getLimitation(): Int {
        return if (showSessionEn != null) showSessionEn!!.limitation else 0
    }

    override fun getMaxBuyCount(): Int {
        return if (getShowSessionEn() != null) getShowSessionEn()!!.limitation else 0
    }

    override fun getUiPrice(): Int {
        return getPriceUi()
    }

    override fun getPrice(): Int {
        return 0
    }

    fun getPriceUi(): Int {
        return 0
    }

    override fun getPrices(): Int {
        return 0
    }

    override fun getTicketEn(): TicketEn? {
        return null
    }

    override fun getTicketId(): String? {
        return null
    }

    override fun getTicketSeatInfo(): String {
        return ""
    }

    override fun getCompensatedPrice(): Int {
        return 0
    }

    override fun isGrapTicket(): Boolean {
        return false
    }

    override fun isSupportPromotion(): Boolean {
        return false
    }

    override fun isPriceOverflowOriginalPrice(): Boolean {
        return false
    }

    /**
     * Copies the selection plus the member ticket tip, VIP support and auto-show dialog flag; this
     * item holds no price or ticket data to copy.
     */
    fun transformToOrderItemPost(): OrderItemPost {
        val orderItemPost = OrderItemPost(showEn)
        orderItemPost.showSessionEn = showSessionEn
        orderItemPost.seatPlanEn = seatPlanEn
        orderItemPost.count = count
        orderItemPost.isModifySession = isModifySession
        orderItemPost.buyerVipTicketTip = buyerVipTicketTipEn
        orderItemPost.supportVip = supportVip
        orderItemPost.setAutoShowModifyTicketCountDialog(isAutoShowModifyTicketCountDialog())
        return orderItemPost
    }

    /**
     * False when the show or session is missing, the session is not available, or count is 0 or
     * negative.
     */
    override fun validateDataForOrder(): Boolean {
        return showEn != null && showSessionEn != null && showSessionEn!!.isAvaliable() && count > 0
    }
}
