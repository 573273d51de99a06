/*
 * Bundles an order card's version with three nullable order sections into one value that can
 * travel through Android Bundles and Intents.
 */
package com.weltavan.module.api.entity

import android.os.Parcelable
import com.weltavan.niumowang.app.entity.api.OrderBaseInfo
import com.weltavan.niumowang.app.entity.api.OrderEn
import com.weltavan.niumowang.app.entity.api.OrderFulfillmentInfo
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderMineCardListEn(
    val orderCardVersion: String? = null,
    var orderExcessVO: OrderEn? = null,
    val orderBaseInfo: OrderBaseInfo? = null,
    val orderFulfillmentInfo: OrderFulfillmentInfo? = null
) : Parcelable
