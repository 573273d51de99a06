/*
 * Parcelable holder of one nullable result flag, null by default.
 */
package com.weltavan.niumowang.order.common.data.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UpdateScrapeV3En(
    val result: Boolean? = null
) : Parcelable
