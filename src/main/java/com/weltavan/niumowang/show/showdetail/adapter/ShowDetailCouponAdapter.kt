/*
 * Coupon adapter that shows no more than two rows. Each row has a discount line parsed as HTML and
 * a usage-condition line, both built from string resources filled with fields of the coupon.
 */
package com.weltavan.niumowang.show.showdetail.adapter

import android.text.Html
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltavan.module.Lux
import com.weltavan.niumowang.app.entity.api.CouponEn
import com.weltavan.niumowang.show.R
import com.weltavan.niumowang.show.databinding.RecyclerItemShowDetailCouponBinding

class ShowDetailCouponAdapter :
    BaseQuickAdapter<CouponEn, BaseViewHolder>(R.layout.recycler_item_show_detail_coupon) {

    override fun getItemCount(): Int {
        // Caps the count from the base adapter at two, so five coupons give 2, one gives 1 and
        // none gives 0.
        return super.getItemCount().coerceAtMost(2)
    }

    override fun convert(holder: BaseViewHolder, couponEn: CouponEn) {
        RecyclerItemShowDetailCouponBinding.bind(holder.itemView).apply {
            // The resource is filled with discountStr first and then parsed as HTML, so any markup
            // it holds is rendered.
            couponPriceTv.text = Html.fromHtml(
                Lux.appContext.resources.getString(
                    R.string.show_detail_coupon_discount,
                    couponEn.discountStr
                )
            )
            couponCountTv.text = Lux.appContext.resources.getString(
                R.string.show_detail_coupon_use_condition,
                couponEn.limitation
            )
        }
    }
}
