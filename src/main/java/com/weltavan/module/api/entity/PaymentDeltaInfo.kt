/*
 * Pairs a payment product name with a list of instalment items, both optional.
 */
package com.weltavan.module.api.entity

data class PaymentDeltaInfo(
    val paymentProductName: String? = null,
    val huaBeiFenQiItems: ArrayList<HuaBeiFenQiItemEn>? = null
)
