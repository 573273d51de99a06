/*
 * Parcelable holder of a discount's number, suffix and colour strings, all optional.
 */
package com.weltavan.niumowang.home.common.data.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class HomeRoomItemDiscountInfo(
    val num: String? = null,
    val suffix: String? = null,
    val color: String? = null,
) : Parcelable
