/*
 * Holds serializable pre-transfer order data, with every field nullable and defaulting to null,
 * and derives one fixed price from it. Only pricingMethod is mutable, so setting it changes which
 * price getFixedPriceByMethod returns afterwards.
 */
package com.weltavan.niumowang.transfer.common.data.entity

import com.weltavan.niumowang.transfer.entity.api.FixedPriceEn
import com.weltavan.niumowang.transfer.entity.api.PriceRangeEn
import com.weltavan.niumowang.transfer.entity.api.TransferProtocolEn
import java.io.Serializable

data class PreTransferOrderEn(
    val agreement: TransferProtocolEn? = null,
    val fixedPrices: List<FixedPriceEn>? = null,
    val priceRanges: List<PriceRangeEn>? = null,
    val supportFixedPrice: Boolean? = null,
    var pricingMethod: String? = null,
    val transferCalcPrice: Int? = null,
    val originalQty: Int? = null,
    val preTransferOrderTips: List<String>? = null,
    val originalOrder: PreTransferOriginalOrderEn? = null,
    val companyDesc: String? = null,
    val cityId: String? = null,
    val cityName: String? = null
) : Serializable {
    companion object {
        const val PRICE_METHOD_RATE = "PRICE_RATE"
        const val PRICE_METHOD_SMART_ONE = "SMART_ONE_PRICE"
        const val PRICE_METHOD_SEAT_PLAN_SUGGESTED = "SEAT_PLAN_SUGGESTED_PRICE"
    }

    /**
     * Returns null when pricingMethod is null or matches none of the three constants; for example,
     * SMART_ONE_PRICE with supportFixedPrice null or false gives null even if fixedPrices has
     * entries.
     */
    fun getFixedPriceByMethod(): Float? {
        return when (pricingMethod) {
            PRICE_METHOD_SMART_ONE -> {
                val fixedPrice = fixedPrices?.firstOrNull()?.unitPrice
                if (supportFixedPrice == true) {
                    fixedPrice?.toFloat()
                } else {
                    null
                }
            }

            // Both methods share transferCalcPrice, so an Int of 150 comes back as 150.0f.
            PRICE_METHOD_SEAT_PLAN_SUGGESTED, PRICE_METHOD_RATE -> {
                transferCalcPrice?.toFloat()
            }

            else -> null
        }
    }
}
