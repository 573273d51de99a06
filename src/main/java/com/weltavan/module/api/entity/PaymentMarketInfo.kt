/*
 * Serializable holder of three optional payment market strings, all defaulting to null.
 */
package com.weltavan.module.api.entity

import java.io.Serializable

data class PaymentMarketInfo(
    val paymentProductName: String? = null,
    val consultParamPayload: String? = null,
    val operationTip: String? = null
) : Serializable
