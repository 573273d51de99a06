/*
 * Exception carrying a numeric code; each read of cause builds a new Throwable holding that code.
 */
package com.weltavan.niumowang.im.network

/**
 * 扩展网络异常类
 */
class NetworkException(val code: Int, message: String?) : Exception(message) {

    @get:Synchronized
    override val cause: Throwable
        get() = Throwable("Code:$code")
}
