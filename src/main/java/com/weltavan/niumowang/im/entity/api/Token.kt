/*
 * Serializable wrapper around a single token string that may be null.
 */
package com.weltavan.niumowang.im.entity.api

import java.io.Serializable

data class Token(
    val token: String?
) : Serializable
