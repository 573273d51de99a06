package com.weltavan.niumowang.user.track

import com.weltavan.module.third.track.MFTrackUtils
import org.json.JSONObject

/**
 * Tracking of the mine tab's recent-order card.
 */
object OrderTracker {

    /** A tap on a recent order, which opens its detail (the order list's event, by order id). */
    fun trackClickOrderDetailOrder(orderOID: String?) {
        runCatching {
            val json = JSONObject()
            json.put("orderOID", orderOID)
            json.put("snapUp", false)
            MFTrackUtils.track("click_order_detail_order", json)
        }
    }
}
