/*
 * Serializable holder for pay text and two optional text lists, null by default.
 */
package com.weltavan.niumowang.app.entity.api

import java.io.Serializable

data class OrderPayTextEn(
    val orderPayText: String? = null,
    val lightTexts: MutableList<String>? = null,
    val dpOrderCheckStandTexts: MutableList<String>? = null,
) : Serializable
