/*
 * Serializable page of search results plus recommended shows and words; every list defaults to
 * null and isLastPage to false.
 */
package com.weltavan.niumowang.show.common.data.api.entity

import com.weltavan.module.api.entity.ShowV2En
import java.io.Serializable
import java.util.ArrayList

data class SearchResultEn(
    val isLastPage: Boolean = false,
    val recommend: List<ShowV2En>?=null,
    val searchData: ArrayList<ShowV2En>? = null,
    val recommendWord: List<String>? = null
) :
    Serializable
