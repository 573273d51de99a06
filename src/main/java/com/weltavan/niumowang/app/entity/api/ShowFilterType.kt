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

    /** A sub show type tag: sent as subShowTypeIds, not tagIds. */
    var isSubShowType = false

    /** A price tag: not sent as a tag, price travels as minPrice and maxPrice. */
    var isPrice = false

    /** Room type of the filter group the tag was listed in (ShowFilterTypes.roomType). */
    var roomType: String? = null

    // hash only by tagId
    override fun hashCode(): Int {
        return tagId?.hashCode() ?: 0
    }
}
