package com.weltavan.module.api.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Both fields default to null, so an item can exist with neither set.
 */
@Parcelize
data class ExpressDetailItemEn(
    val time: String? = null,
    val status: String? = null
) : Parcelable
