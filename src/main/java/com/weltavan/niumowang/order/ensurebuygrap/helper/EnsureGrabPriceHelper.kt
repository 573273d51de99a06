/*
 * Computes the discount, the service fee and the unit price for creating an order from one
 * IOrderItemPost. Each one compares the sale total with the original price times count. The public
 * methods agree because they all use the same private isPremium test, and a null item gives 0 from
 * each.
 */
package com.weltavan.niumowang.order.ensurebuygrap.helper

import com.weltavan.niumowang.app.entity.internal.IOrderItemPost
import com.weltavan.niumowang.order.entity.api.GrapTicketSuccessRateEn
import kotlin.math.max

/**
 * 确保抢票相关的溢价、服务费、票价计算统一在此处理，保证逻辑一致。
 */
object EnsureGrabPriceHelper {
    /**
     * 是否为溢价：实际售价总额高于界面票价
     */
    private fun isPremium(itemPost: IOrderItemPost?): Boolean = getSalePrice(itemPost) - getUiTotalPrice(itemPost) > 0

    /**
     * 实际售价总额
     */
    private fun getSalePrice(itemPost: IOrderItemPost?): Int = itemPost?.totalTicketPrice ?: 0

    /**
     * 界面展示票价：原价 × 数量
     */
    private fun getUiTotalPrice(itemPost: IOrderItemPost?): Int = if (itemPost == null) 0 else itemPost.originalPrice * itemPost.count

    /**
     * 优惠金额
     * = ui票价 - 实际售价总额，最小为0
     */
    fun getAllowancePrice(itemPost: IOrderItemPost?): Int = max(0, getUiTotalPrice(itemPost) - getSalePrice(itemPost))

    /**
     * 下单服务费，仅溢价时收取
     */
    fun getServiceFeeForCreateOrder(itemPost: IOrderItemPost?, successRateEn: GrapTicketSuccessRateEn?): Int {
        // Example: original 100, count 2 and total 260 is premium, so the fee is
        // servicePackFeeInt. A total of 180 is not premium, so the fee is 0.
        return if (isPremium(itemPost) && successRateEn != null) {
            successRateEn.servicePackFeeInt
        } else {
            0
        }
    }

    /**
     * 下单使用的单价
     * 溢价时为原价；否则为实际售价总额除以数量
     */
    fun getPriceForCreateOrder(itemPost: IOrderItemPost?): Int {
        if (itemPost == null) return 0
        // Example: original 100, count 2 and total 260 gives 100 per ticket.
        return if (isPremium(itemPost)) {
            itemPost.originalPrice
        } else {
            // Integer division drops the remainder: a total of 1001 over count 2 gives 500.
            getSalePrice(itemPost) / itemPost.count
        }
    }
}
