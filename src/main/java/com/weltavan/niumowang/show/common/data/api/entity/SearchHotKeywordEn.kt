/*
 * Hot keyword entry; @JvmField exposes keyword to Java as a plain field.
 */
package com.weltavan.niumowang.show.common.data.api.entity

import java.io.Serializable
import kotlin.jvm.JvmField

class SearchHotKeywordEn(@JvmField val keyword: String? = "", val url: String? = "") : Serializable
