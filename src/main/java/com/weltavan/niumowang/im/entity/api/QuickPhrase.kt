/*
 * Serializable entry with a sequence number, an acronym and its full words.
 */
package com.weltavan.niumowang.im.entity.api

import java.io.Serializable

data class QuickPhrase(
    val sequence: Int,
    val acronym: String,
    val fullWords: String
) : Serializable
