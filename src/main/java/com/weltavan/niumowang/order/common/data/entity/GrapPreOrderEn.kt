/*
 * Holds the pre-order options for a ticket-grab order and can be serialized through Serializable.
 * Both delivery helpers only read supportDelivers and never change it. One returns every supported
 * entry in list order. The other picks a single entry by a fixed code priority.
 */
package com.weltavan.niumowang.order.common.data.entity

import com.weltavan.niumowang.app.entity.EntityConstants
import com.weltavan.niumowang.order.entity.api.GrapSupportDeliveryEn
import java.io.Serializable

data class GrapPreOrderEn(
    val needIdentity: Boolean = false,
    val cardSuggestType: String? = null,
    val supportRefund: Boolean = false,//是否支持退款
    val preOrderTips: List<String>? = null,
    val supportDelivers: List<GrapSupportDeliveryEn>? = null,
    val unitQty: Int = 0,// 订单的单位数量
    val dpRushTime: GrapPreOrderEnDp? = null,
    val grabTicketSource: String? = null,// 场次来源类型，如 DAIPAI
    val audienceSize: Int = 0,
    val isSupportCollectTicketCellphone: Boolean = false,//是否支持观演预留手机号
    val grabGuide: GrapPreOrderEnGuide? = null,//用户购票引导
    val grabTicketDeadlineList: ArrayList<GrabPreOrderTicketDeadlineEn>? = null,
    val grabRuleTags: ArrayList<GrabRuleTipsEn>? = null,
    val deadlineDesc: String? = null,
):Serializable{
    /**
     * This is true only for an exact "DAIPAI" match. A null source compares unequal, so it gives
     * false.
     */
    val isDaiPai: Boolean
        get() = "DAIPAI" == grabTicketSource

    /**
     * 获取支持的配送方式列表
     */
    fun getSupportDeliveryList(): ArrayList<GrapSupportDeliveryEn> {
        if (supportDelivers == null) {
            // A null list yields a new empty list, so callers never get null.
            return arrayListOf()
        }
        // A fresh list is built on each call, and entries keep their original order.
        val supportDeliveryList = arrayListOf<GrapSupportDeliveryEn>()
        supportDelivers.forEach {
            if (it.isSupport) {
                supportDeliveryList.add(it)
            }
        }
        return supportDeliveryList
    }

    /**
     * 找到第一个支持的配送方式
     * 查找顺序：DELIVERY_ETICKET -》DELIVERY_EXPRESS -》DELIVERY_NOW -》DELIVERY_VISIT
     */
    fun findFirstSupportCode(): GrapSupportDeliveryEn? {
        // 先找电子票
        var deliveryEn = supportDelivers?.find {
            // find stops at the first entry with this code. If a matching entry is unsupported,
            // the search falls to the next code. With [EXPRESS supported, ETICKET unsupported],
            // EXPRESS is returned.
            it.deliverMethod?.code == EntityConstants.DELIVERY_ETICKET.code
        }
        if (deliveryEn != null && deliveryEn.isSupport) {
            return deliveryEn
        }

        // 再找快递
        deliveryEn = supportDelivers?.find {
            it.deliverMethod?.code == EntityConstants.DELIVERY_EXPRESS.code
        }
        if (deliveryEn != null && deliveryEn.isSupport) {
            return deliveryEn
        }

        // 再找 DELIVERY_NOW
        deliveryEn = supportDelivers?.find {
            it.deliverMethod?.code == EntityConstants.DELIVERY_NOW.code
        }
        if (deliveryEn != null && deliveryEn.isSupport) {
            return deliveryEn
        }

        // 再找 DELIVERY_VISIT
        deliveryEn = supportDelivers?.find {
            it.deliverMethod?.code == EntityConstants.DELIVERY_VISIT.code
        }
        if (deliveryEn != null && deliveryEn.isSupport) {
            return deliveryEn
        }

        // This is reached when the list is null or none of the four codes has a supported first
        // match. Supported entries with other codes are never returned.
        return null
    }
}
