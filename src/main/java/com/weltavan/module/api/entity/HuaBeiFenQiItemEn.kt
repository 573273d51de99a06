package com.weltavan.module.api.entity

import java.io.Serializable

/**
 * Uses Serializable, not Parcelable; checked defaults false, and period values stay strings.
 */
data class HuaBeiFenQiItemEn(
    val checked: Boolean = false,
    val periodNum: String? = null,
    val periodName: String? = null,
    val periodAmount: String? = null
) : Serializable
