/*
 * Pairs adjacent-seat text with a ticket list for seat picking; both fields default to null.
 */
package com.weltavan.module.api.entity

import java.io.Serializable
import java.util.ArrayList

data class SelectSeatPickTicketDataEn(
    val adjacentSeatText: String? = null,
    val sessionTicketList: ArrayList<SelectSeatPickTicketEn>? = null
) : Serializable
