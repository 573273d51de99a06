/*
 * Describes one order line for display, covering show, venue, seat plan and the nested ticket.
 * Computed properties build the quantity and price labels, pass seller data through from ticket,
 * and decode the poster URL with HttpUrlHelper.
 */
package com.weltavan.niumowang.app.entity.api

import android.text.TextUtils
import com.weltavan.niumowang.app.helper.HttpUrlHelper
import java.io.Serializable

class OrderItemEn(
    @JvmField val orderOID: String? = null,
    @JvmField val seatPlanOID: String? = null,
    @JvmField var showName: String? = null,
    @JvmField var cityName: String? = null,
    @JvmField var showOID: String? = null,
    val originalPriceComment: String? = null ,
    @JvmField var venueName: String? = null,
    @JvmField var venueAddress: String? = null,
    @JvmField var venueLng: String? = null,
    @JvmField var venueLat: String? = null,
    @JvmField var venueOID: String? = null,
    var showSessionOID: String? = null,
    @JvmField val posterURL: String? = null,
    @JvmField  val seatPlanName: String? = null,
    private val deliverMethod: TypeEn? = null,
    @JvmField var sessionName: String? = null,
    @JvmField val seatPlanUnit: TypeEn? = null,
    @JvmField val compensatedPrice: Float? = 0f,
    @JvmField var qty: Int? = 0,
    @JvmField  val originalPrice: Float? = 0f,
    val ticketOID: String? = null, // 订单里的票ID
    @JvmField val ticket: OrderTicketEn? = null,
    val isPermanent: Boolean? = false,
    val orderTicketType: OrderTicketType? = null,
) : Serializable {

    /**
     * The stored value is returned only while sessionName is null or empty, though the setter
     * still stores it.
     */
    var showTime: String? = null
        get() = if (!TextUtils.isEmpty(sessionName)) sessionName else field

    //座位描述或票价 + 数量，例如 x 1张
    fun getSeatInfoOrPrice() :String{
        // A null or empty displayName falls back to 张, as in
        // countUnit.
        val label = "x $qty$countUnit"
        // With qty 2 and unit "套", a part-seat order gives "seatDesc x 2套"; any other or null type
        // uses seatPlanName, or for an empty name e.g. "180.0 票面 x 2套". A null qty prints "null".
        return if (orderTicketType == OrderTicketType.PartSeatTicketOrder) {
            "${ticket?.seatDesc ?: ""} $label"
        } else {
            (seatPlanName.takeIf { !it.isNullOrEmpty() } ?: "$originalPrice $originalPriceUnit") + " $label"
        }
    }

    /**
     * An empty string stands in when decoding returns null.
     */
    val showPosterUrl: String
        get() = HttpUrlHelper.decodingUrl(posterURL).orEmpty()


    val seatTicketInfo: String
        get() = ticket?.seatDesc ?: ""

    /**
     * 卖家名称等信息
     */
    val sellerNameEtc: String?
        get() = ticket?.sellerName

    /**
     * 卖家电话
     */
    val sellerCellphones: List<String>?
        get() = ticket?.sellerCellphones



    /*数量单位 例如 张 套*/
    val countUnit: String
        get() = if (seatPlanUnit?.displayName.isNullOrEmpty()) "张" else seatPlanUnit?.displayName.toString()

    /*票价的单位 例如 套票 票面*/
    val originalPriceUnit: String
        get() = if (seatPlanUnit != null && seatPlanUnit.code == 2) "套票"else "票面"


    /**
     * Only PartSeatTicketOrder changes how getSeatInfoOrPrice builds its label.
     */
    enum class OrderTicketType{
        RandomTicketOrder,PartSeatTicketOrder
    }

}
