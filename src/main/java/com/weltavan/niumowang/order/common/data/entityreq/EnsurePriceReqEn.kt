/*
 * Holds one price line of an order confirmation request: item name, amount, comments, display type
 * and item type. All are nullable and default to null, and the class implements Serializable.
 */
package com.weltavan.niumowang.order.common.data.entityreq

import com.weltavan.module.api.entity.ServiceFeeItemEn
import java.io.Serializable
import java.math.BigDecimal

data class EnsurePriceReqEn(
    val priceItemName: String? = null,
    val priceItemVal: BigDecimal? = null,
    val comments: String? = null,
    val displayType: String? = null,
    val itemType: String? = null
) : Serializable {
    companion object {
        /**
         * Copies all five fields one-to-one from a ServiceFeeItemEn, and nulls carry over
         * unchanged.
         */
        fun newInstanceByServiceFee(itemEn: ServiceFeeItemEn): EnsurePriceReqEn {
            return EnsurePriceReqEn(
                priceItemName = itemEn.priceItemName,
                priceItemVal = itemEn.priceItemVal,
                comments = itemEn.comments,
                displayType = itemEn.displayType,
                itemType = itemEn.itemType
            )
        }
    }
}
