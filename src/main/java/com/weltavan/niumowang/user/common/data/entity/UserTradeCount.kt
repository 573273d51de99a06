/*
 * Serializable per-user counts, each defaulting to 0, so a no-argument instance reports all zeros.
 */
package com.weltavan.niumowang.user.common.data.entity

import java.io.Serializable

data class UserTradeCount(val orderCount: Int = 0,
                          val addressCount: Int = 0,
                          val audienceCount: Int = 0,
                          val favourShowCount: Int = 0) : Serializable
