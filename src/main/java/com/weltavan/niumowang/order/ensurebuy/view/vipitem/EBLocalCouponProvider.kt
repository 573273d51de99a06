/*
 * Binds the coupon-deduction row with its own layout, not AbsEBProvider's. What the row shows
 * comes from this provider's fields, not from the item. To change it, callers must update
 * currentCouponEn and couponCount and then rebind the row. Tapping anywhere on the row forwards to
 * the listener's onCouponClick, if one was given.
 */
package com.weltavan.niumowang.order.ensurebuy.view.vipitem

import android.widget.TextView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltavan.module.ktx.dp2px
import com.weltavan.module.ktx.isOverThan0
import com.weltavan.module.ktx.safeStringPoint2
import com.weltavan.module.utils.SpanUtils
import com.weltavan.module.utils.lux.res2Color
import com.weltavan.niumowang.app.entity.api.CouponEn
import com.weltavan.niumowang.order.R
import com.weltavan.niumowang.order.databinding.OrderEnsureBuyVipViewCouponItemBinding

class EBLocalCouponProvider(private val vipRightListener: EBMemberRightAdapter.OnVipRightClickListener? = null) : BaseItemProvider<EBItemInfo>() {

    /**
     * These are read only when convert runs.
     */
    var currentCouponEn: CouponEn? = null
    var couponCount = 0
    var isCouponSupport = false

    override val itemViewType: Int
        get() {
        return EBItemInfo.TYPE_LOCAL_COUPON
    }
    override val layoutId: Int
        get() {
        return R.layout.order_ensure_buy_vip_view_coupon_item
    }

    override fun convert(helper: BaseViewHolder, item: EBItemInfo) {
        val itemBinding = OrderEnsureBuyVipViewCouponItemBinding.bind(helper.itemView)

        itemBinding.priceName.text = "优惠券抵扣"
        refreshCouponInfo(itemBinding.priceValue, currentCouponEn, couponCount)

        itemBinding.root.setOnClickListener {
            vipRightListener?.onCouponClick()
        }
    }

    /**
     * With no coupon chosen, the text shows "N张可用" when count > 0, for example "2张可用" for 2, and
     * "暂不可用" otherwise. With a coupon chosen, it shows "-¥" plus the formatted discount when the
     * discount is above zero, and "暂不可用" otherwise. The two outcomes use different colors.
     */
    private fun refreshCouponInfo(couponTextView: TextView?, couponEn: CouponEn?, count: Int) {
        val builder = SpanUtils()
        if (couponEn == null) {
            if (count > 0) {
                builder.append("${count}张可用").setForegroundColor(res2Color(mf.common.res.R.color.color_FB5200))
            } else {
                builder.append("暂不可用").setForegroundColor(res2Color(mf.common.res.R.color.color_95949D))
            }
        } else {
            val discount = couponEn.discount
            if (discount.isOverThan0()) {
                builder.append("-¥${discount.safeStringPoint2()}").setForegroundColor(res2Color(mf.common.res.R.color.color_FB5200))
            } else {
                builder.append("暂不可用").setForegroundColor(res2Color(mf.common.res.R.color.color_95949D))
            }
        }
        // Every case ends with a 4dp gap and the next arrow icon.
        builder.appendSpace(4.dp2px).appendImage(com.weltavan.niumowang.app.R.drawable.ic_next_gray)
        couponTextView?.text = builder.create()
    }
}
