package com.weltavan.niumowang.app.entity.api

import java.io.Serializable

data class ShowFilterTypes(
    val name: String?,
    val roomId: String?,
    val roomType: String?,
    val singleoption: Boolean?,
    val items: List<ShowFilterType>?
) : Serializable {
    /**
     * Declared in the body, so equals, hashCode, toString and copy ignore it.
     */
    var expanded = false

    /** Whether this type is the chosen one in the type index list. */
    var isSelect = false
}
