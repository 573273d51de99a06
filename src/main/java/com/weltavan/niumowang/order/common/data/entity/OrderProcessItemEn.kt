/*
 * Parcelable record of one order progress step: optional texts, three nullable status flags, and
 * an operation string that the two helpers match exactly.
 */
package com.weltavan.niumowang.order.common.data.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderProcessItemEn(
    val trackTime: String? = null,
    val trackName: String? = null,
    val trackDesc: String? = null,
    val isCurrent: Boolean? = false,
    val isHappen: Boolean? = false,
    val isNextProcess: Boolean? = false,
    val operation: String? = null,
    val extention: String? = null
) : Parcelable {
    /**
     * Literal-first equality makes a null operation return false.
     */
    fun isExpressItem(): Boolean {
        return "delivery" == operation
    }

    fun isCellphoneItem(): Boolean {
        return "phone" == operation
    }

}
