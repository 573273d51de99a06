/*
 * Serializable title and detail text pair, both optional and null by default.
 */
package com.weltavan.module.manager.property.normal

import java.io.Serializable

data class TicketSeekRule(
    val title: String? = null,
    val detail: String? = null
) : Serializable
