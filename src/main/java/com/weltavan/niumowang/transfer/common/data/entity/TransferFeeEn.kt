/*
 * Holds a transfer fee as cash and total amounts plus points. Points are a whole count, while
 * their money equivalent is a BigDecimal.
 */
package com.weltavan.niumowang.transfer.common.data.entity

import java.io.Serializable
import java.math.BigDecimal

data class TransferFeeEn(
    val cash: BigDecimal? = null,
    val total: BigDecimal? = null,
    val point: Int? = null,
    val pointMoneyAmount: BigDecimal? = null
) : Serializable
