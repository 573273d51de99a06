/*
 * Bundles a select type with lists of sectors and zones, any of which may be null.
 */
package com.weltavan.niumowang.show.showbooking.selectseat.webhelper.entity

import java.io.Serializable

data class SelectSeatInitUpdate(
    val selectType: String? = null,
    val seatSectors: List<SeatSector>? = null,
    val seatZones: List<SeatZone>? = null
) : Serializable
