/*
 * Serializable rule that picks a width and appends a format string, with {w} replaced by that
 * width, to an image URL.
 */
package com.weltavan.module.manager.property.normal

import java.io.Serializable

data class ImageRules(
    val format: String? = null,
    val width: MutableList<Int>? = null
) : Serializable {
    fun getUrl(originUrl: String?, pWidth: Int): String? {
        // The original URL comes back unchanged when the width list or the format is null or
        // empty.
        val list = width
        if (list.isNullOrEmpty()) {
            return originUrl
        }
        val f = format
        if (f.isNullOrEmpty()) {
            return originUrl
        }

        // The first listed width not below pWidth wins, so widths [200, 400] with pWidth 300
        // insert 400.
        for (w in list) {
            if (pWidth <= w) {
                return originUrl + f.replace("{w}", w.toString())
            }
        }

        // When no width fits, the last entry is used.
        return originUrl + f.replace("{w}", list[list.size - 1].toString())
    }
}
