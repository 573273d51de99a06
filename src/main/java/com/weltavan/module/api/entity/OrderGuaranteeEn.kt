package com.weltavan.module.api.entity

import java.io.Serializable

/**
 * 订单质保信息
 */
class OrderGuaranteeEn(
    val desc: String? = null,
    val highlightText: List<String>? = null,
    val maxCompensateAmount: Double = 0.0,
    val icon: String? = null,
    val statusDesc: String? = null,
) : Serializable
