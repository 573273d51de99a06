/*
 * Parcelable holder for one optional guarantee fee switch value, null by default.
 */
package com.weltavan.module.manager.property.function

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PropertyFunctionJsonEn(
    val guaranteeFeeSwitch: String? = null,
) : Parcelable
