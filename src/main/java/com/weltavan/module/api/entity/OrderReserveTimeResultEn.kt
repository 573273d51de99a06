/*
 * Parcelable response wrapper that pairs a status code and comments with an optional
 * OrderReserveTimeEntity result.
 */
package com.weltavan.module.api.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderReserveTimeResultEn(
    val statusCode: Int? = null,
    val comments: String? = null,
    val result: OrderReserveTimeEntity? = null
) : Parcelable
