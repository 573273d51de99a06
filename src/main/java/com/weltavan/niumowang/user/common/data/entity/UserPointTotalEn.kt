/*
 * Carries a user's point totals and derives their difference.
 */
package com.weltavan.niumowang.user.common.data.entity

import java.io.Serializable

data class UserPointTotalEn(val totalAwardPoint: Int = 0,    //将得到的积分
                            val totalExpiringPoint: Int = 0, //即将过期的积分
                            val pointExpiryNotice:String? = null) : Serializable {
    /**
     * Award minus expiring points, e.g. 120 and 30 give 90; negative when more points are
     * expiring.
     */
    fun getTotalDiff() = totalAwardPoint - totalExpiringPoint
}
