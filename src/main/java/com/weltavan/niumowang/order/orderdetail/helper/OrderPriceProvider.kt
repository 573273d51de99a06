package com.weltavan.niumowang.order.orderdetail.helper

import com.weltavan.module.api.apiconst.OrderStatusEnum
import com.weltavan.module.api.entity.ServiceFeeItemEn
import com.weltavan.niumowang.app.entity.api.OrderEn

/**
 * The price rows of the order detail page (OrderDetailPriceWidget) and its price dialog
 * (OrderDetailPriceInfoDialog), from the order's price items.
 */
object OrderPriceProvider {

    /**
     * The price widget sits above the other sections while the order still waits for money to move:
     * unpaid, waiting for a compensation payment, or waiting for a partial refund.
     */
    fun isShowOnTop(orderStatusCode: Int?): Boolean {
        return orderStatusCode == OrderStatusEnum.ORDER_STATUS_UNPAID.code ||
                orderStatusCode == OrderStatusEnum.ORDER_STATUS_COMPENSATING.code ||
                orderStatusCode == OrderStatusEnum.ORDER_STATUS_PARTIAL_REFUNDING.code
    }

    /**
     * The page shows the items the server marks as explicit, in server order.
     */
    fun getPriceByPageV2(orderEn: OrderEn?): MutableList<ServiceFeeItemEn> {
        return orderEn?.priceItems?.filter { it.isDisplayType() }?.toMutableList() ?: ArrayList()
    }

    /**
     * The dialog shows the order total first (its bold total row), then every price item.
     */
    fun getPriceByDialog(orderEn: OrderEn?): MutableList<ServiceFeeItemEn> {
        val items = ArrayList<ServiceFeeItemEn>()
        orderEn ?: return items
        items.add(
            ServiceFeeItemEn(
                ServiceFeeItemEn.ITEM_TYPE_LOCAL_TOTAL_DIALOG,
                priceItemVal = orderEn.total.toBigDecimal(),
                priceItemName = "订单总额"
            )
        )
        orderEn.priceItems?.let { items.addAll(it) }
        return items
    }
}
