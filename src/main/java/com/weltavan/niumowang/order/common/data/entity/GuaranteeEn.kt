/*
 * Serializable guarantee description with display texts, a link, an icon, highlight lines and a
 * maximum compensation amount defaulting to 0.
 */
package com.weltavan.niumowang.order.common.data.entity

import java.io.Serializable

data class GuaranteeEn(
    val title: String? = null,
    val displayName: String? = null,
    val url: String? = null,
    val desc: String? = null,
    val maxCompensateAmount: Float = 0f,
    val icon: String? = null,
    val statusDesc: String? = null,
    val highlightText: List<String>? = null
) : Serializable
