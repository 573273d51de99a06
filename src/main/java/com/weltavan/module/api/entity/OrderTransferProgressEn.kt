/*
 * Carries one order-transfer progress step with all-nullable text fields, implementing both
 * Parcelable through the parcelize plugin and Serializable.
 */
package com.weltavan.module.api.entity

import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderTransferProgressEn(
    val id: String?= null,
    val progressContent: String? = null,
    val progressTitle: String? = null,
    val progressType: String? = null,
    val progressButton: String? = null
): Parcelable,Serializable{
    /**
     * Each constant's value is the same as its own name.
     */
    companion object{
        const val TRANSFER_ORDER = "TRANSFER_ORDER"
        const val AP_ORDER = "AP_ORDER"
    }
}
