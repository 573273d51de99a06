package com.weltavan.niumowang.app.entity.api

import java.io.Serializable

/**
 * 观演人对象
 */
data class OrderAudience(
    val name: String? = null,
    val identityCard: String? = null
) : Serializable
