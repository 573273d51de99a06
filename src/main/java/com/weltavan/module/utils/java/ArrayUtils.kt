/*
 * Null-tolerant list helpers that Java can call as static methods; a null list counts as empty,
 * with size 0.
 */
package com.weltavan.module.utils.java

import kotlin.jvm.JvmStatic

object ArrayUtils {
    @JvmStatic
    fun size(list: List<*>?): Int {
        return list?.size ?: 0
    }

    @JvmStatic
    fun isNotEmpty(list: List<*>?): Boolean {
        return !isEmpty(list)
    }

    @JvmStatic
    fun isEmpty(list: List<*>?): Boolean {
        return list == null || list.isEmpty()
    }

    @JvmStatic
    fun <T> convertSetToList(set: Set<T>?): List<T> {
        val list = ArrayList<T>()
        if (set != null) {
            list.addAll(set)
        }
        return list
    }
}
