/*
 * Holds two nullable strings, rollTagStatusName and rollTagCityName, as a Parcelable value whose
 * Parcelable code is generated by @Parcelize.
 */
package com.weltavan.niumowang.home.common.data.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class HomeRoomItemTagInfo(
    val rollTagStatusName: String? = null,
    val rollTagCityName: String? = null
) : Parcelable
