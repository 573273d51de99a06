/*
 * Parcelable holder for an optional tip template string and its optional variable mapping.
 */
package com.weltavan.niumowang.transfer.common.data.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PreTransferOrderTipsEn(val tipTemplate: String? = null,
                                  val varMapping: Map<String, String>? = null) : Parcelable
