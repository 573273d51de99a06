/*
 * Serializable holder for a ticket image URL, its resolved URL and an optional list of operations.
 */
package com.weltavan.niumowang.app.entity.api

import java.io.Serializable

data class TicketImgInfo(
        val ticketImgUrl: String? = null,
        val resolvedUrl: String? = null,
        val ticketImgOperationList: List<OperationEn>? = null
): Serializable
