/*
 * Serializable description of one show session, with helpers that interpret its values. The
 * identity, time, price, seat options and sale status are held as given. Status checks compare
 * sessionStatus with companion constants without regard to case. The show time string is parsed
 * into epoch milliseconds on first use and cached in a private field.
 */
package com.weltavan.module.api.entity

import android.annotation.SuppressLint

import com.weltavan.module.ktx.isOverThan0
import com.weltavan.module.ktx.isUnderThan1
import com.weltavan.niumowang.app.entity.api.ServiceNoteTag

import java.io.Serializable
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.ArrayList

class ShowSessionV2En(
    val showId: String? = null,
    val showName: String? = null,
    val sessionId: String? = null,
    val sessionName: String? = null,
    val sessionShowTime: String? = null,
    val sessionMinPrice: BigDecimal? = null,
    val cityName: String? = null,
    val limitation: Int = 0,
    val sessionTailTicketTime: Long? = null,
    val supportSeatPicking: Boolean = false,
    val supportSeatPlan: Boolean = false,
    val sessionStatus : String? = null,
    val available : Boolean = false,
    val serviceNoteTags : ArrayList<ServiceNoteTag>? = null,
    val discount : BigDecimal? = null,
    val displaySeatPlanOption : Boolean = false,
    val orderSeatPickingDisplayType : String?,
    val staticImage : String? = null
): Serializable {

    /**
     * Cache for getShowTimeLong. A value of 0 means either not parsed yet or failed, so a failed
     * or empty time is parsed again on every call.
     */
    private var sessionShowTimeLong = 0L

    companion object {
        const val SESSION_STATUS_ONSALE = "Onsale"
        const val SESSION_STATUS_CLOSE = "Close"
        const val SESSION_STATUS_CANCEL = "CANCEL"
        const val SESSION_STATUS_PENDING = "Pending"
        const val SESSION_STATUS_PRESALE = "PRESALE"
        const val SESSION_STATUS_OPEN_TICKET = "OPEN_TICKET"

        const val SESSION_STATUS_DISABLED = "DISABLED"

        const val DISPLAY_TYPE_IMAGE = "IMAGE"
        const val DISPLAY_TYPE_SVG = "SVG"
    }

    fun discountValid() : Boolean{
        // True only when both extension checks on discount pass. Null handling is left to those
        // extensions.
        return discount.isOverThan0() && discount.isUnderThan1()
    }

    @SuppressLint("SimpleDateFormat")
    fun getShowTimeLong(): Long {
        if (sessionShowTimeLong == 0L) {
            // A fresh formatter on each parse uses the device's default locale and time zone, so
            // the same string can give different epoch values on different devices.
            val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

            sessionShowTimeLong = try {
                // A null time becomes an empty string, which parse rejects and the catch turns
                // into 0. Default lenient parsing lets out-of-range fields, such as month 13, roll
                // over instead of failing.
                format.parse(sessionShowTime?:"")?.time ?: 0L
            }catch (e : Exception){
                0L
            }
        }

        return sessionShowTimeLong
    }

    fun isTempNone() : Boolean{
        // Differs from onSaleOrPreSale only by also requiring available to be false. A null status
        // matches neither constant.
        return !this.available && (SESSION_STATUS_ONSALE.equals(this.sessionStatus,ignoreCase = true) || SESSION_STATUS_PRESALE.equals(this.sessionStatus,ignoreCase = true))
    }

    fun onSaleOrPreSale() : Boolean{
        return SESSION_STATUS_ONSALE.equals(sessionStatus, true) || SESSION_STATUS_PRESALE.equals(sessionStatus, true)
    }

    fun getAreaTypeForTrack(): String {
        // The branch order sets priority. Seat picking without a seat plan gets the second label.
        // A seat plan without seat picking falls through to the last label.
        return when {
            supportSeatPicking && supportSeatPlan -> "选区域"
            supportSeatPicking -> "仅选座"
            else -> "选票面"
        }
    }

}
