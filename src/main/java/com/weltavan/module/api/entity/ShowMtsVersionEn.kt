/*
 * Serializable holder of MTS values: a notice, a jump flag, order and seat-order links, a
 * guarantee link and a supplier note.
 */
package com.weltavan.module.api.entity

import java.io.Serializable

/**
 * The last two fields have no default, so every caller must pass them, even as null.
 */
data class ShowMtsVersionEn(
    /**
     * 公告
     */
    val mtsNotice: String? = null,
    /**
     * 是否需要跳转 MTS
     */
    val isNeedJumpMts: Boolean = false,
    /**
     * 订单页链接
     */
    val mtsOrderUrl: String? = null,
    /**
     * 选座页链接
     */
    val mtsSeatOrderUrl: String? = null,
    /**
     *  入场保障
     */
    val entranceGuaranteeLink: String?,
    /**
     * 供应资质
     */
    val showSupplierNote: String?
) : Serializable
