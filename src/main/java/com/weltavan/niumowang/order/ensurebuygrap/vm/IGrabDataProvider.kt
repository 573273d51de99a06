/*
 * Read-only view of the state the grab-order screen has collected: the order item, pre-order data,
 * the success-rate list with its selected entry, the chosen delivery and deadline, service-fee
 * items and their request flag, address, audiences, and receiver name and phone. Almost every
 * value is nullable, so consumers must handle values that have not been loaded yet.
 */
package com.weltavan.niumowang.order.ensurebuygrap.vm

import com.weltavan.module.api.entity.CommonAudienceEn
import com.weltavan.niumowang.app.entity.api.AddressEn
import com.weltavan.niumowang.app.entity.api.PriceDetailEn
import com.weltavan.niumowang.app.entity.internal.IOrderItemPost
import com.weltavan.niumowang.order.common.data.entity.GrabPreOrderTicketDeadlineEn
import com.weltavan.niumowang.order.common.data.entity.GrapPreOrderEn
import com.weltavan.niumowang.order.entity.api.GrapSupportDeliveryEn
import com.weltavan.niumowang.order.entity.api.GrapTicketSuccessRateEn

interface IGrabDataProvider {
    val orderItemPostEn: IOrderItemPost?
    val preOrderEn: GrapPreOrderEn?
    val successRate: ArrayList<GrapTicketSuccessRateEn>?
    val currentSuccessRateEn: GrapTicketSuccessRateEn?
    val currentDeliveryEn: GrapSupportDeliveryEn?
    val isServiceFeeHttpSuccess: Boolean
    val servicePriceItems: List<PriceDetailEn>?
    val expressAddressEn: AddressEn?
    val selectDeadlineEn: GrabPreOrderTicketDeadlineEn?
    val currentAudienceList: List<CommonAudienceEn>?
    val uiUserReceiver: String?
    val uiUserPhone: String?
}
