package com.weltavan.module.api.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ExpressDetailEn(
    val deliverystatus: String? = null,
    val list: ArrayList<ExpressDetailItemEn>? = null
) : Parcelable {
    /**
     * Maps status codes "0" to "6" to fixed labels; anything else, including null, gets the
     * default label.
     */
    fun deliverStatus2String(): String {
        if (deliverystatus != null) {
            when (deliverystatus) {
                "0" -> return "已揽件"
                "1" -> return "在途中"
                "2" -> return "派件中"
                "3" -> return "已签收"
                "4" -> return "派送失败"
                "5" -> return "疑难件"
                "6" -> return "退件签收"
            }
        }
        // Reached for null and for any code outside "0" to "6".
        return "运输中"

    }
}
