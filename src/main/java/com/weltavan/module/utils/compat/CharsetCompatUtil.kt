/*
 * Re-decodes text whose UTF-8 bytes were read as ISO-8859-1, returning empty for null or empty
 * input, and the input unchanged otherwise or on error.
 */
package com.weltavan.module.utils.compat

import java.nio.charset.StandardCharsets

object CharsetCompatUtil {
    /**
     * iso-8859-1转utf-8编码。
     * 如果source 已经是utf-8编码，不做任何处理。
     */
    fun iso2Utf8Special(source: String?): String {
        if (source.isNullOrEmpty()) return ""
        return try {
            val is08859_1 = StandardCharsets.ISO_8859_1
            val b = source.toByteArray(is08859_1)
            val result = String(b, is08859_1)
            // The round trip matches only when every char is below 256; those chars are then taken
            // as raw bytes and decoded as UTF-8.
            if (result == source) {
                String(source.toByteArray(is08859_1), StandardCharsets.UTF_8)
            }else{
                source
            }
        } catch (t: Throwable) {
            source
        }
    }
}
