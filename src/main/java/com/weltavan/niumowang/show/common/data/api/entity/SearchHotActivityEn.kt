/*
 * Serializable hot-activity entry; name and url default to empty strings, not null.
 */
package com.weltavan.niumowang.show.common.data.api.entity

import java.io.Serializable

class SearchHotActivityEn(val name: String? = "", val url: String? = "") : Serializable
