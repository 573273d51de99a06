/*
 * Carries the initial search words, show type, sorting, city and filter tag for the show home
 * screen as a Serializable value whose fields all default to null.
 */
package com.weltavan.niumowang.show.tabshow

import com.weltavan.niumowang.app.entity.api.ShowFilterType

import java.io.Serializable

data class ShowHomeInitEn(
    val searchWordsFrom: String? = null,
    val searchWords: String? = null,
    val showType: String? = null,
    val showTypeName: String? = null,
    val sorting: String? = null,
    val cityId: String? = null,
    val cityName: String? = null,
    val tagType: ShowFilterType? = null
) : Serializable
