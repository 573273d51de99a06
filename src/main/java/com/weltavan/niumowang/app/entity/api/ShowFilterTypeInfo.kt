/*
 * Serializable holder of hot tags and grouped tag lists, with a lookup by tag id.
 */
package com.weltavan.niumowang.app.entity.api

import java.io.Serializable

data class ShowFilterTypeInfo(val hotTagList: ArrayList<ShowFilterType>? = null,
                              val allTagList: ArrayList<ShowFilterTypes>? = null) : Serializable {

    /**
     * Searches only the allTagList groups, in order, and returns the first match from the first
     * group holding the id; a null id matches tags whose tagId is null.
     */
    fun findShowFilterTypeById(tagId: String?): ShowFilterType? {
        allTagList?.forEach { types ->
            if (types.items?.any { showFilterType -> showFilterType.tagId == tagId } == true) {
                return types.items?.find { it.tagId == tagId }
            }
        }
        return null
    }
}
