/*
 * One list row: a fixed view type from the companion constants and, for coupon rows, its coupon.
 */
package com.weltavan.niumowang.other.showcoupon.adapter

import com.weltavan.niumowang.app.entity.api.CouponEn

class ShowCouponItemInfo(val viewItemType: Int) {

    companion object {
        const val TYPE_AVAILABLE_TITLE_ITEM = 0
        const val TYPE_USED_TITLE_ITEM = 1
        const val TYPE_COUPON_ITEM = 2
    }

    var couponEn: CouponEn? = null
}
