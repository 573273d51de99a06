/*
 * Holds one seat plan of a show session with its prices, availability and unit size. It derives a
 * display label and the number of units to buy from those fields. The label prefers the plan name
 * and otherwise formats the original price.
 */
package com.weltavan.module.api.entity

import com.weltavan.module.ktx.safeStringStrip
import com.weltavan.niumowang.app.entity.api.TypeEn
import java.io.Serializable
import java.math.BigDecimal

data class SeatPlanV2En(
    val showSessionOID: String? = null,
    val seatPlanOID: String? = null,
    val comments: String? = null,
    val minPrice: BigDecimal? = null,
    val originalPrice: BigDecimal? = null,
    val available: Boolean = false,
    val adjacentSeatAvailable: Boolean = false,
    val limitation: Int = 0,
    val supportEticket: Boolean = false,
    val seatPlanName: String? = null,
    val seatPlanUnit: TypeEn? = null,
    val unitQty: Int = 1,
    val discount: BigDecimal? = null
) : Serializable {
    val planDesc: String?
        get() {
            return when {
                !seatPlanName.isNullOrEmpty() -> seatPlanName
                // Reached only when the name is null or empty; the price suffix then depends on
                // whether the unit marks a combo.
                isCombo -> "${originalPrice.safeStringStrip()}套票"
                else -> "${originalPrice.safeStringStrip()}票面"
            }
        }

    // Number of units needed to cover the selected count, rounded up.
    fun getRealTicketNum(selectCount: Int): Int {
        // With unitQty 3, selecting 7 gives 7/3 = 2 plus one, so 3 units, while selecting 6 gives
        // exactly 2; unitQty must not be zero.
        return if (selectCount % unitQty == 0) {
            selectCount / unitQty
        } else {
            (selectCount / unitQty) + 1
        }
    }

    // A seat plan unit with code 2 marks a combo ticket.
    val isCombo: Boolean
        get() = seatPlanUnit != null && seatPlanUnit.code == 2
}
