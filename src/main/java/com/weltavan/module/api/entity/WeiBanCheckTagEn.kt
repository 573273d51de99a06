/*
 * Serializable result holding a boolean flag, false by default, and an optional entry image URL.
 */
package com.weltavan.module.api.entity

import java.io.Serializable

data class WeiBanCheckTagEn(
    val result: Boolean = false,
    val entryImageUrl: String? = null
) : Serializable
