/*
 * Serializable entry linking an acronym to its full words, with a sequence number.
 */
package com.weltavan.niumowang.im.common.api.entity

import java.io.Serializable

data class QuickPhrase(
    val sequence:Int,
    val acronym: String,
    val fullWords: String
) : Serializable
