/*
 * Text and colour strings for one recovery entry; any of them may be null.
 */
package com.weltavan.module.api.entity

import java.io.Serializable

data class PaymentTypeRecoveryItemEn(
    val marketingName: String? = null, //恢复展开按钮文案
    val marketingTip: String? = null, //恢复标题
    val marketingColor: String? = null //颜色
) : Serializable
