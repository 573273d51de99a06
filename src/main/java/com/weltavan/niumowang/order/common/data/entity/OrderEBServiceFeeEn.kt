/*
 * Holds an order's price breakdown as a list of typed fee items. Each getter returns the amount of
 * the first item with its type, so a later item of the same type is ignored. A getter gives zero
 * when no item has that type or when the matching item's amount is null. The companion builds the
 * list from ServiceFeeItemEn entries, keeping their order and copying name, sub name, type and
 * value.
 */
package com.weltavan.niumowang.order.common.data.entity

import com.weltavan.module.api.entity.ServiceFeeItemEn
import java.math.BigDecimal

class OrderEBServiceFeeEn : ArrayList<OrderEBServiceFeeItemEn>() {

    override val size: Int
        get() = super.size

    override fun removeAt(item: Int): OrderEBServiceFeeItemEn {
        return super.removeAt(item)
    }

    val serviceFee: BigDecimal
        get() = firstOrNull { it.isServiceFee() }?.amount ?: BigDecimal.ZERO

    val ticketPrice: BigDecimal
        get() = firstOrNull { it.itemType == OrderEBServiceFeeItemEn.ITEM_TYPE_TICKET_PRICE }?.amount ?: BigDecimal.ZERO

    val serviceFeeDiscount: BigDecimal
        get() = firstOrNull { it.itemType == OrderEBServiceFeeItemEn.ITEM_TYPE_ORDER_SERVICE_FEE_DISCOUNT }?.amount
            ?: BigDecimal.ZERO

    val deliveryFee: BigDecimal
        get() = firstOrNull { it.isDeliveryFee() }?.amount ?: BigDecimal.ZERO

    /**
     * Adds every non-null amount with no sign change, whatever the item type, so discounts count
     * as they are stored; amounts 100, null and 5 give 105, and an empty list gives zero.
     */
    fun sumOfPriceItemValue(): BigDecimal {
        var total = BigDecimal.ZERO
        for (it in this) {
            it.amount ?: continue
            total = total.add(it.amount)
        }
        return total
    }

    companion object {
        /**
         * The same price items in this list's form (name, sub name, type and amount), for callers
         * that hold the preorder's ServiceFeeItemEn list. Null gives null.
         */
        fun from(items: List<ServiceFeeItemEn>?): OrderEBServiceFeeEn? {
            // A null source yields null rather than an empty list, so callers can tell absent from
            // empty.
            items ?: return null
            return OrderEBServiceFeeEn().also { list ->
                items.forEach { list.add(OrderEBServiceFeeItemEn(it.priceItemName, it.priceItemSubName, it.itemType, it.priceItemVal)) }
            }
        }
    }
}
