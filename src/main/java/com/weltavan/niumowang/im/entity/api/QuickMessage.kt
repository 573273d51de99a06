/*
 * Serializable bundle of two non-null QuickPhrase lists, quick messages and quick phrases.
 */
package com.weltavan.niumowang.im.entity.api

import java.io.Serializable

data class QuickMessage(
    val quickMessage: List<QuickPhrase>,
    val quickPhrase: List<QuickPhrase>
) : Serializable
