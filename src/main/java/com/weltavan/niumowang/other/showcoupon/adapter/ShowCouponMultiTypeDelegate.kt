/*
 * Tells the adapter each row's view type by reading the item's viewItemType. Positions outside the
 * list fall back to the claimable-coupons title type instead of throwing.
 */
package com.weltavan.niumowang.other.showcoupon.adapter

import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.weltavan.niumowang.other.showcoupon.adapter.ShowCouponItemInfo.Companion.TYPE_AVAILABLE_TITLE_ITEM

internal class ShowCouponMultiTypeDelegate : BaseMultiTypeDelegate<ShowCouponItemInfo>() {
    override fun getItemType(data: List<ShowCouponItemInfo>, position: Int): Int {
        if (position in data.indices) {
            return data[position].viewItemType
        }
        return TYPE_AVAILABLE_TITLE_ITEM
    }
}
