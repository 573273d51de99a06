/*
 * Serializable account summary of counts, points, member info and an expiry notice.
 */
package com.weltavan.niumowang.user.common.data.entity

import java.io.Serializable

data class UserInfoEn(val couponCount: Int = 0,
                      val hasTransferOrder: Boolean? = false,
                      val memberInfo: MemberInfo? = null,
                      val totalAwardPoint: Int = 0,
                      val favourShowCount: Int = 0,
                      val pointExpiryNotice: String? = null) : Serializable
