/*
 * A serializable value holder for a guarantee's title, display name, url, texts, icon and
 * highlights. All fields have defaults.
 */
package com.weltavan.niumowang.order.entity.api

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
