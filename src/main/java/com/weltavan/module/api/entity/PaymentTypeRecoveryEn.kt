/*
 * Holds a consult payload plus recovery items, each with button text, title and colour.
 */
package com.weltavan.module.api.entity

import java.io.Serializable
import java.util.ArrayList

data class PaymentTypeRecoveryEn(
    val consultParamPayload: String? = null,
    val marketingList: ArrayList<PaymentTypeRecoveryItemEn>? = null //恢复列表
) : Serializable {

    /**
     * False for a null or an empty list.
     */
    fun needMarketing(): Boolean {
        return !(marketingList.isNullOrEmpty())
    }
}
