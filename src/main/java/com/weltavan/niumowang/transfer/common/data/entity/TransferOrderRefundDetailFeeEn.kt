/*
 * Holds one refund fee as cash, points, point money and total, all nullable and passable in
 * bundles.
 */
package com.weltavan.niumowang.transfer.common.data.entity

import android.os.Parcelable

import java.io.Serializable

import kotlinx.parcelize.Parcelize

@Parcelize
data class TransferOrderRefundDetailFeeEn(val cash: Float? = null, val point: Int? = null, val pointMoneyAmount: Float? = null, val total: Float? = null) : Parcelable, Serializable
