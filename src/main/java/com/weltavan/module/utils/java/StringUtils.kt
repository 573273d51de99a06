package com.weltavan.module.utils.java

import kotlin.jvm.JvmStatic

object StringUtils {
    @JvmStatic
    fun isEmpty(str: String?): Boolean {
        // Whitespace-only strings count as not empty.
        return str == null || str == ""
    }

    @JvmStatic
    fun isNotEmpty(str: String?): Boolean {
        return !isEmpty(str)
    }

    /**
     * Null-safe: two nulls are equal, a null and a string are not.
     */
    @JvmStatic
    fun equals(str1: String?, str2: String?): Boolean {
        return str1 == str2
    }
}
