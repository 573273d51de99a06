/*
 * Holds one order track entry as serializable, nullable text fields plus a flag for hiding the
 * track list, with an enum pairing each track operation key with a display label.
 */
package com.weltavan.niumowang.app.entity.api

import java.io.Serializable

class PrimaryTrack constructor(
    val trackName: String? = null, val trackNameV2: String? = null,
    val trackTime: String? = null, val refundMoney: String? = null, val hideTrackList: Boolean = false
) : Serializable {

    enum class OrderTrackOperateEnum constructor(val nameKey: String, val displayName: String) {
        PAY_EXPIRE_TIME("PAY_EXPIRE_TIME", "支付剩余时间"),
        REFUND_BUTTON("REFUND_BUTTON", "申请退款"),
        REFUND_MONEY("REFUND_MONEY", "退款金额");
    }
}
