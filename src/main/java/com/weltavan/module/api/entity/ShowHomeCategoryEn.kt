/*
 * Serializable home-page category entry pairing a display title with a numeric show type and its
 * name.
 */
package com.weltavan.module.api.entity

import java.io.Serializable

data class ShowHomeCategoryEn(
    val title: String? = null,
    val showType: Int = 0,
    val showTypeName: String? = null
) : Serializable {
    companion object {
        const val SHOW_TYPE_NAME_ALL = "All"
    }
}
