/*
 * A Parcelable keyword recommendation for a result row; by default the list is not empty and has
 * no words.
 */
package com.weltavan.niumowang.show.search.result

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SearchResultRecommendWord(
    val keyword: String?,
    val isSearchListEmpty: Boolean = false,
    val recommendWord: List<String>? = null
) : Parcelable
