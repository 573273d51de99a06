package com.weltavan.module.api.entity

import java.io.Serializable

/**
 * KeyValue实体类
 */
data class CommonEnumEn(
    /**
     * 编号
     */
    val code: Int? = null,

    /**
     * 名称
     */
    val name: String? = null,

    /**
     * 内容
     */
    val displayName: String? = null
) : Serializable
