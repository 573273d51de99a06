/*
 * Holds agreement text plus an optional list of items; it can go through Parcelable or
 * Serializable.
 */
package com.weltavan.module.api.entity

import android.os.Parcelable
import java.io.Serializable
import java.util.ArrayList
import kotlinx.parcelize.Parcelize

@Parcelize
data class AgreementsEn(
    val content: String? = null,
    val agreements: ArrayList<AgreementsItemEn>? = null
) : Serializable, Parcelable
