/*
 * Serializable value holding one purchase tip, with helpers that classify its display position by
 * exact string match.
 */
package com.weltavan.niumowang.show.common.data.api.entity

import java.io.Serializable

data class ShowBuyTipInfoEn(
    /**
     * 提示icon url
     */
    val icon: String? = null,
    /**
     * 提示名称
     */
    val name: String? = null,
    /**
     * 提示内容
     */
    val value: String? = null,
    /**
     * 展示位置(TOP、UNDER)
     */
    val position: String? = null,
    /**
     * 是否展示在banner
     */
    val showInBanner: Boolean = false
) : Serializable {
    /**
     * Case-sensitive comparison, so a null or lowercase position makes both checks false.
     */
    fun isShowInTop() = "TOP" == position
    fun isShowInUnder() = "UNDER" == position
}
