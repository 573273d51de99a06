/*
 * Stateless price math for order creation: the payable total, and the list of price rows shown one
 * per page.
 */
package com.weltavan.niumowang.order.ensurebuy.helper

import com.weltavan.module.api.entity.ServiceFeeItemEn
import com.weltavan.module.ktx.isOverThan0
import com.weltavan.module.utils.LLogUtils
import com.weltavan.niumowang.app.entity.api.OrderAvailablePointEn
import java.math.BigDecimal

object CreateOrderEnHelper {

    /**
     * Sums the items with a value whose unit isn't "次". It takes out the first service-fee item,
     * the first delivery-fee item, the coupon and the points, and floors the rest at zero. It then
     * adds back the deliveryFee argument, the service fee and insurance, so discounts never cut
     * those fees. Example: ticket 100, service 10, delivery 8, coupon 120 gives
     * 118−10−8−120=−20→0, then 0+8+10+5 insurance=23.
     */
    @JvmStatic
    fun computeTotalPrice(priceList: List<ServiceFeeItemEn>?,
                          insureFee: BigDecimal?,
                          couponFee: BigDecimal?,
                          deliveryFee: BigDecimal?,
                          pointEn: OrderAvailablePointEn?): BigDecimal {
        var totalAmount = BigDecimal("0.0")
        priceList?.forEach {
            if (it.unit != "次" && it.priceItemVal != null) {
                totalAmount = totalAmount.add(it.priceItemVal!!)
            }
        }
        // If this item's unit is "次", it was never summed but is still subtracted here and added
        // back below.
        val serviceFee = priceList?.firstOrNull { it.isServiceFee() }?.priceItemVal ?: BigDecimal("0.0")
        val serviceDeliveryFee = priceList?.firstOrNull { it.isDeliveryFee() }?.priceItemVal ?: BigDecimal("0.0")
        val inputInsureFee = insureFee ?: BigDecimal("0.0")
        val inputDeliveryFee = deliveryFee ?: BigDecimal("0.0")
        val inputCouponFee = couponFee ?: BigDecimal("0")
        val inputPointFee = pointEn?.amount ?: BigDecimal("0")

        val totalExcludeTypeA = totalAmount.subtract(serviceFee).subtract(serviceDeliveryFee).subtract(inputCouponFee).subtract(inputPointFee)
        val typeA = totalExcludeTypeA.max(BigDecimal("0.0"))

        return typeA.add(inputDeliveryFee).add(serviceFee).add(inputInsureFee).apply {
            LLogUtils.v("computeTotalPrice, typeA:$totalExcludeTypeA, deliveryFee:$deliveryFee, serviceFee:$serviceFee, total:$this")
        }
    }


    /**
     * 获取分页的费用明细
     */
    fun getPriceDetailByPage(totalPrice: BigDecimal, serviceFeeList: List<ServiceFeeItemEn>?, insureFeeTitle: String?, insureFee: BigDecimal?): List<ServiceFeeItemEn> {
        // The order is: the total row, then the given fee items unchanged, then an insurance row
        // only when isOverThan0 holds for insureFee.
        val result = mutableListOf<ServiceFeeItemEn>()
        result.add(ServiceFeeItemEn(itemType = "ITEM_TYPE_LOCAL_TOTAL_PAGE", priceItemVal = totalPrice, priceItemName = "总价"))
        if (!serviceFeeList.isNullOrEmpty()) {
            result.addAll(serviceFeeList)
        }
        if (insureFee.isOverThan0()) {
            result.add(ServiceFeeItemEn(priceItemVal = insureFee, priceItemName = insureFeeTitle))
        }
        return result
    }
}
