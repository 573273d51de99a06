package com.weltavan.niumowang.app.entity.api

import java.io.Serializable

data class ShowFilterType(var tagId: String?,
                          var tagName: String?) : Serializable {
    /**
     * Not in equals or hashCode, and skipped by Java serialization, so false after deserializing.
     */
    @Transient
    var selectFromCard = false

    @Transient
    var isSelect = false

    // hash only by tagId
    override fun hashCode(): Int {
        return tagId?.hashCode() ?: 0
    }
}
