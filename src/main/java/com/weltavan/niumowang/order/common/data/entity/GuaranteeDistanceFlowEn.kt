/*
 * Serializable title and description pair, held as one entry of a service flow list.
 */
package com.weltavan.niumowang.order.common.data.entity

import java.io.Serializable

data class GuaranteeDistanceFlowEn(
    val title: String? = null,
    val desc: String? = null,
) : Serializable
