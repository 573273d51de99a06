/*
 * Search index data with hot keyword and activity lists, null by default; activity items may be
 * null.
 */
package com.weltavan.niumowang.show.common.data.api.entity

import java.io.Serializable
import kotlin.jvm.JvmField

class SearchIndexEn(@JvmField val hotKeywords: List<SearchHotKeywordEn>? = null, @JvmField val hotActivities: List<SearchHotActivityEn?>? = null) : Serializable
