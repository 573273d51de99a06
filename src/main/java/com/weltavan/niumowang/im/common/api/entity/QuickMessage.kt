/*
 * Pairs two serializable lists of QuickPhrase entries, one per quick-text category.
 */
package com.weltavan.niumowang.im.common.api.entity

import java.io.Serializable

data class QuickMessage(
    val quickMessage: List<QuickPhrase>,
    val quickPhrase: List<QuickPhrase>
) : Serializable
