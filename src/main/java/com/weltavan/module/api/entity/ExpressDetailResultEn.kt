package com.weltavan.module.api.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Every field defaults to null, so result may be absent and needs null checks.
 */
@Parcelize
data class ExpressDetailResultEn(
    val statusCode: Int? = null,
    val comments: String? = null,
    val result: ExpressDetailEn? = null
) : Parcelable {

}
