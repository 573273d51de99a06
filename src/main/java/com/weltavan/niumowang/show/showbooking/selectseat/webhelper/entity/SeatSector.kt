/*
 * Serializable record of one seat sector, with equality and hashing keyed on its concrete ID.
 */
package com.weltavan.niumowang.show.showbooking.selectseat.webhelper.entity

import com.facebook.common.util.HashCodeUtil
import java.io.Serializable
import java.math.BigDecimal

data class SeatSector(
    // 区域ID
    val sectorConcreteId: String? = null,
    // 区域编码
    val sectorCode: String? = null,
    // 区域名称
    val sectorName: String? = null,
    // 最低价格
    val minPrice: BigDecimal? = null,
    // 是否支持选座
    val supportSeatPicking: Boolean = false
) : Serializable {

    /**
     * Only sectorConcreteId counts: sectors sharing an ID, or both with a null ID, are equal
     * whatever their other fields hold.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is SeatSector) {
            sectorConcreteId == other.sectorConcreteId
        } else false
    }

    /**
     * Hashes the ID alone, so hashing agrees with equals.
     */
    override fun hashCode(): Int {
        return HashCodeUtil.hashCode(sectorConcreteId)
    }
}
