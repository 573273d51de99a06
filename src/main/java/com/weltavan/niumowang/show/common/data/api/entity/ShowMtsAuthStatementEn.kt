package com.weltavan.niumowang.show.common.data.api.entity

import java.io.Serializable

/**
 * 权属声明
 */
data class ShowMtsAuthStatementEn(
        /**
         * 版权声明内容
         */
        val content: String? = null,
        /**
         * 声明链接
         */
        val statementLinks: Map<String, String>? = null
) : Serializable
