/*
 * Venue filter option with a mutable isSelect flag that equals and hashCode ignore.
 */
package com.weltavan.niumowang.app.entity.api

import java.io.Serializable

data class FilterVenueEn (
    val venueName:String?,
    val venueId:String?
) :Serializable{
    var isSelect = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FilterVenueEn) return false

        if (venueName != other.venueName) return false
        if (venueId != other.venueId) return false

        return true
    }

    /**
     * Hashing only venueId stays consistent with equals, because equal venues share a venueId.
     */
    override fun hashCode(): Int {
        return venueId.hashCode()
    }
}
