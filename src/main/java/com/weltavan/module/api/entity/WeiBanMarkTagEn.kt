/*
 * Serializable response holding a success flag, false by default, and an optional entry image URL.
 */
package com.weltavan.module.api.entity

import java.io.Serializable

data class WeiBanMarkTagEn(
    val success: Boolean = false,
    val entryImageUrl: String? = null
) : Serializable
