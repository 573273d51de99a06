/*
 * Holds nullable price parts (yuanNum as a Float, centNum as a String, plus prefix and suffix
 * text) as a Parcelable value, all defaulting to null.
 */
package com.weltavan.niumowang.home.common.data.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class HomeRoomItemPriceInfo(
    val yuanNum: Float? = null,
    val centNum: String? = null,
    val suffix: String? = null,
    val prefix: String? = null
) : Parcelable
