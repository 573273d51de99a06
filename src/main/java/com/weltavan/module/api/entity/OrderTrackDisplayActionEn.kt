/*
 * Reports whether actionList contains each of four fixed action keys, remembering each answer so
 * the list is scanned at most once per key. Every match method calls getThenCache, which checks
 * the cache, falls back to scanning actionList, and records MATCH_YES or MATCH_NO. Serialization
 * skips transient fields, so readObject rebuilds an empty map after defaultReadObject.
 */
package com.weltavan.module.api.entity

import androidx.collection.ArrayMap
import java.io.ObjectInputStream
import java.io.Serializable

data class OrderTrackDisplayActionEn(
        val keyword: String? = null,
        val actionList: List<String>? = null) : Serializable {

    // Remembers per action key whether actionList contains it
    @Transient
    private var cacheMap: ArrayMap<String, Int> = ArrayMap()

    companion object {
        private const val MATCH_YES = 10
        private const val MATCH_NO = 20
        private const val HIGHLIGHT = "HIGHLIGHT"
        private const val PAY_REMAINING_TIME = "PAY_REMAINING_TIME"
        private const val AP_APPLY = "AP_APPLY"
        private const val TICKET_STUB_VIEW = "TICKET_STUB_VIEW"
    }

    private fun readObject(input: ObjectInputStream) {
        input.defaultReadObject()
        cacheMap = ArrayMap()
    }

    /**
     * A null actionList yields false, which is cached as MATCH_NO like any other miss.
     */
    private fun getThenCache(key: String): Boolean {
        val matchKeyword = cacheMap[key]
        return when (matchKeyword) {
            MATCH_YES -> true
            MATCH_NO -> false
            else -> {
                val result = actionList?.firstOrNull {
                    key == it
                }
                // Example: with actionList ["AP_APPLY"], the first matchApApply call scans the
                // list and stores 10, and later calls return true straight from the map.
                cacheMap[key] = if (result != null) MATCH_YES else MATCH_NO
                result != null
            }
        }
    }

    fun matchHighLight(): Boolean = getThenCache(HIGHLIGHT)
    fun matchPayTime(): Boolean = getThenCache(PAY_REMAINING_TIME)
    fun matchApApply(): Boolean = getThenCache(AP_APPLY)
    fun matchTicketView(): Boolean = getThenCache(TICKET_STUB_VIEW)
}
