/*
 * Serializable record of one zone, carrying the same five sector fields as SeatSector plus show,
 * session, venue and zone identifiers and a second seat-picking flag; unlike SeatSector, it uses
 * default data-class equality over all thirteen fields.
 */
package com.weltavan.niumowang.show.showbooking.selectseat.webhelper.entity

import java.io.Serializable
import java.math.BigDecimal

data class SeatZone(
    val minPrice: BigDecimal? = null,
    val sectorCode: String? = null,
    val sectorConcreteId: String? = null,
    val sectorName: String? = null,
    val showOID: String? = null,
    val showSessionOID: String? = null,
    val supportSeatPicking: Boolean = false,
    val supportSeatPickingQiangPiao: Boolean = false,
    val venueConcreteOID: String? = null,
    val zoneCode: String? = null,
    val zoneConcreteOID: String? = null,
    val zoneSchemeOID: String? = null,
    val zoneTemplateOID: String? = null
) : Serializable
