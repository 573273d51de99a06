/*
 * Holds one order-tracking display entry and looks up its actions by keyword. needCountDown walks
 * the given texts, resolves each through findTargetAction and returns true at the first action
 * whose matchPayTime holds; null or unmatched input yields false.
 */
package com.weltavan.module.api.entity

import java.io.Serializable

data class OrderTrackDisplayEn(
    val trackDesc: String? = null,
    val trackActionList: List<OrderTrackDisplayActionEn>? = null,
    val hideTrackList: Boolean = false,

    val trackTime: String? = null,
    val isCoolingPeriod: Boolean = false,
    val isSellerDefault: Boolean = false
) : Serializable {
    fun getActionWordList(): List<String>? {
        // Null keywords become empty strings, so the result keeps one entry per action, in list
        // order, or is null when there are no actions.
        return trackActionList?.map { it.keyword ?: "" }
    }

    fun findTargetAction(keyword: String?): OrderTrackDisplayActionEn? {
        if (keyword.isNullOrEmpty()) return null
        return trackActionList?.find { it.keyword == keyword }
    }

    fun needCountDown(textList: List<String>?): Boolean {
        if (textList == null) return false
        textList.forEach {
            val target = findTargetAction(it)
            if (target != null && target.matchPayTime()) return true
        }
        return false
    }
}
