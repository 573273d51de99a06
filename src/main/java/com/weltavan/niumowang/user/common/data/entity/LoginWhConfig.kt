/*
 * Serializable login settings, all defaulted, so a no-argument instance has null strings and type
 * 0.
 */
package com.weltavan.niumowang.user.common.data.entity

import java.io.Serializable

data class LoginWhConfig(val orgId: String? = null,
                         val appId: String? = null,
                         val bizSeq: String? = null,
                         val type: Int = 0,
                         val uLink: String? = null) : Serializable
