/*
 * Represents a city identified by cityId alone, so entries with the same cityId but different
 * names are equal and hash alike.
 */
package com.weltavan.module.api.entity

import com.facebook.common.util.HashCodeUtil
import java.io.Serializable

data class CommonCityEn(val cityId: String?, val cityName: String?): Serializable {
    override fun equals(other: Any?): Boolean {
        if (other !is CommonCityEn) {
            return false
        }
        return this.cityId == other.cityId
    }

    override fun hashCode(): Int {
        return HashCodeUtil.hashCode(cityId)
    }

}
