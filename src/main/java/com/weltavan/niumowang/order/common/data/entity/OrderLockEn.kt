/*
 * Holds a locked order's show, seat and price details and copies chosen fields into tracking JSON.
 * A caller passes elapsed milliseconds to buildCountLeftTime, which stores reserveTime minus that
 * count; getCountLeftTime returns it, or 0 before any call.
 */
package com.weltavan.niumowang.order.common.data.entity

import com.weltavan.module.ktx.isOverThan0
import com.weltavan.module.ktx.safeStringStrip
import java.io.Serializable
import java.math.BigDecimal
import org.json.JSONException
import org.json.JSONObject

data class OrderLockEn(
    val cutPrice: BigDecimal?=null,
    val orderId: String?=null,
    val orderNumber: String?=null,
    val showId: String?=null,
    val reserveTime: Long=0,
    val orderStatus: String?=null,
    val qty: Int=0,
    val seatPlanUnitName: String?=null,
    val row: Int?=null,
    val zoneName: String?=null,
    val endSeatNo: Int=0,
    val showName: String?=null,
    val showTime: String?=null,
    val originalPrice: BigDecimal?=null,
    val seatPlanName: String?=null,
    val originalPriceComment: String?=null,
    val total: BigDecimal?=null,
    val unPaidTransactionIds: ArrayList<String?>?=null,
    val ticketTitle: String?=null
) : Serializable {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it, and a copied order starts
     * again at 0.
     */
    private var localCountLeftTime: Long = 0
    fun getCountLeftTime(): Long {
        return localCountLeftTime
    }

    fun buildCountLeftTime(countMills: Long) {
        // Example: reserveTime 90000 and countMills 30000 give 60000; a larger count yields a
        // negative value.
        localCountLeftTime = reserveTime - countMills
    }

    fun getSeatPlanNameOrPrice(): String? {
        return when {
            // The non-empty seat plan name wins, then a price passing isOverThan0 with the suffix
            // appended; the result is never null.
            !seatPlanName.isNullOrEmpty() -> {
                seatPlanName
            }
            originalPrice.isOverThan0() -> {
                originalPrice.safeStringStrip() + "票面"
            }
            else -> {
                ""
            }
        }
    }

    fun mergeOrderTrackInfo(jsonObject: JSONObject) {
        // A JSONException stops the remaining puts silently, leaving earlier keys in place.
        try {
            jsonObject.put("orderOID", orderId)
            jsonObject.put("orderNumber", orderNumber)
            jsonObject.put("showOID", showId)
            jsonObject.put("showName", showName)
        } catch (ignored: JSONException) {
        }
    }

    fun mergeUnpaidOrderTrackInfo(jsonObject: JSONObject) {
        try {
            jsonObject.put("orderOID", orderId)
            jsonObject.put("orderNumber", orderNumber)
            jsonObject.put("showOID", showId)
            jsonObject.put("showName", showName)
            jsonObject.put("showTime", showTime)
            jsonObject.put("qty", qty)
            jsonObject.put("total", total)
            jsonObject.put("originalPrice", originalPrice.safeStringStrip())
        } catch (ignored: JSONException) {
        }
    }
}
