/*
 * Wraps an API payload with a status code and an optional message; both the message and the data
 * may be null.
 */
package com.weltavan.niumowang.im.entity.api

import com.weltavan.module.network.ApiNetCode
import java.io.Serializable

data class ApiResponse<T>(
    val statusCode: Int,
    val comments: String?,
    val data: T?
) : Serializable {

    /**
     * Success is an exact match against ApiNetCode.SUCCESS.
     */
    fun isSuccess() = statusCode == ApiNetCode.SUCCESS

}
