/*
 * Holds one agent order as a serializable entity, with fields that mostly default to null. Its
 * helpers read the first unpaid transaction, convert the total to an int, test the agent order
 * type against the snap-up constant, add tracking fields to a JSON object, and copy the order into
 * a GrapTicketOrderEn so snap-up handling built on that type can be reused.
 */
package com.weltavan.niumowang.order.common.data.entity

import android.text.TextUtils
import com.weltavan.niumowang.app.entity.EntityConstants
import com.weltavan.niumowang.app.entity.api.OperationEn
import com.weltavan.niumowang.app.entity.internal.GrapTicketOrderEn
import com.weltavan.niumowang.app.entity.internal.GrapTicketOrderItemEn
import org.json.JSONObject
import java.io.Serializable
import java.math.BigDecimal
import java.util.LinkedList

class GrabAgentOrderEn(
    val orderId: String? = null,//需上报埋点信息
    val orderNumber: String? = null,//需上报埋点信息
    val agentOrderType: String? = null,
    val agentOrderTypeDisplay: String? = null,
    val agentOrderStatus: String? = null,
    val agentOrderStatusDisplay: String? = null,
    val orderType: String? = null,
    val orderTypeDisplay: String? = null,
    val orderStatus: String? = null,
    val orderStatusDisplay: String? = null,
    val showName: String? = null,//需上报埋点信息
    val showId: String? = null,//需上报埋点信息
    val showTime: String? = null,
    val paidTotal: BigDecimal? = null,
    val unPaidTotal: BigDecimal? = null,
    val sessionName: String? = null,
    val venueName: String? = null,
    val venueAddress: String? = null,
    val venueLng: String? = null,
    val venueLat: String? = null,
    val venueId: String? = null,
    val posterURL: String? = null,
    val qty: Int = 0,
    val seatPlanUnit: String? = null,
    val seatPlanUnitDisplay: String? = null,
    val total: BigDecimal? = null,
    val unPaidTransactionIds: List<String>? = null,
    val operations: List<OperationEn>? = null
) : Serializable {

    /**
     * Returns the first ID, or an empty string when the list is null or empty.
     */
    fun getUnPaidTransactionId(): String = unPaidTransactionIds?.getOrNull(0) ?: ""
    /**
     * BigDecimal.toInt drops the fraction, so 99.90 becomes 99; a null total gives 0.
     */
    fun getTotalInt() = total?.toInt() ?: 0
    /**
     * Compares against the enum constant's name; TextUtils.equals is null-safe, so a null type is
     * simply false.
     */
    fun isSnapUp(): Boolean = TextUtils.equals(agentOrderType, EntityConstants.AGENT_ORDER_QIANG_PIAO.name)

    /**
     * JSONObject.put can throw JSONException, and a null value removes any existing key instead of
     * writing JSON null.
     */
    @Throws(Exception::class)
    fun mergeTrackInfo(jsonObject: JSONObject) {
        //需上报埋点的基础信息
        jsonObject.put("orderOID", orderId)
        jsonObject.put("orderNumber", orderNumber)
        //需上报埋点信息
        jsonObject.put("showOID", showId)
        //需上报埋点信息
        jsonObject.put("showName", showName)
    }


    /**
     * 将抢票的订单实体转成 GrapTicketOrderEn，以复用其相关逻辑。
     */
    fun convertToSnapUpTicketOrder(): GrapTicketOrderEn {
        val grabTicketOrderEn = GrapTicketOrderEn()
        grabTicketOrderEn.setUnPaidTransactionIds(unPaidTransactionIds)
        grabTicketOrderEn.setOrderId(orderId)
        grabTicketOrderEn.setOrderNumber(orderNumber)
        // Total is copied unchanged; paid and unpaid totals, venue, poster and operations are not
        // carried over.
        grabTicketOrderEn.setTotal(total)
        val grapTicketOrderItemEn = GrapTicketOrderItemEn()
        grapTicketOrderItemEn.setShowName(showName)
        grapTicketOrderItemEn.setShowTime(showTime)
        grapTicketOrderItemEn.setSessionName(sessionName)
        // Quantity is written to both the single item and the order.
        grapTicketOrderItemEn.setQty(qty)
        grabTicketOrderEn.setQty(qty)
        // The order type is always the snap-up constant, whatever agentOrderType holds.
        grabTicketOrderEn.orderType = EntityConstants.AGENT_ORDER_QIANG_PIAO
        grabTicketOrderEn.setShowOID(showId)

        // The converted order always contains exactly one item.
        val list = LinkedList<GrapTicketOrderItemEn>()
        list.add(grapTicketOrderItemEn)
        grabTicketOrderEn.setItems(list)
        return grabTicketOrderEn
    }
}
