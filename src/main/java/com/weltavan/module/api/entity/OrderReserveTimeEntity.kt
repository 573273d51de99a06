/*
 * Parcelable holder for one optional time value, null by default.
 */
package com.weltavan.module.api.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderReserveTimeEntity(
    val time: Long? = null
) : Parcelable
