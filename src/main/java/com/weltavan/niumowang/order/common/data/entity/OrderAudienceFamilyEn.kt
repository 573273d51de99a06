/*
 * Serializable audience family flags; existSelfFamily may stay null, unlike containSelf.
 */
package com.weltavan.niumowang.order.common.data.entity

import java.io.Serializable

data class OrderAudienceFamilyEn(
    val existSelfFamily: Boolean? = null,
    val containSelf: Boolean = false,
) : Serializable
