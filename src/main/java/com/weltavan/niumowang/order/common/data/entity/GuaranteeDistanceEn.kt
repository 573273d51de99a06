/*
 * Serializable data holder grouping an optional description, a distance flag, selectable price
 * levels and service flow steps.
 */
package com.weltavan.niumowang.order.common.data.entity

import java.io.Serializable

data class GuaranteeDistanceEn(
    val desc: String? = null,
    val isDistance: Boolean = false,
    val levels: ArrayList<GuaranteeDistanceLevelEn>? = null,
    val serviceFlowList: List<GuaranteeDistanceFlowEn>? = null
) : Serializable
