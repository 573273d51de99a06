/*
 * Wraps a single nullable token string in a serializable value object.
 */
package com.weltavan.niumowang.im.common.api.entity

import java.io.Serializable

data class Token(val token: String? = null) : Serializable
