/*
 * Serializable response envelope holding status code, comment text and wrapped result, each
 * nullable.
 */
package com.weltavan.niumowang.show.common.data.api.entity

import java.io.Serializable

data class GrabSessionResultEn(
    val statusCode: Int? = null,
    val comments: String? = null,
    val result: GrabSessionWrapEn? = null
) : Serializable
