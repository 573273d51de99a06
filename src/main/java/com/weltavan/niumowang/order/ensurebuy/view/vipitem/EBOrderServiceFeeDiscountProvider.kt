/*
 * Builds and shows the service fee discount row as view type 6. It produces a row only when the
 * absolute discount satisfies isOverThan0.
 */
package com.weltavan.niumowang.order.ensurebuy.view.vipitem

import com.weltavan.module.ktx.isOverThan0
import com.weltavan.module.ktx.safeStringPoint2
import com.weltavan.module.utils.lux.res2Color
import com.weltavan.niumowang.order.common.data.entity.EnsureBuyMemberRightEn
import com.weltavan.niumowang.order.common.data.entity.OrderEBServiceFeeEn
import com.weltavan.niumowang.order.databinding.OrderEnsureBuyVipViewRightsItemBinding
import java.math.BigDecimal
import mf.common.res.R

/**
 * 服务费优惠
 */
class EBOrderServiceFeeDiscountProvider : AbsEBProvider() {

    /**
     * Must equal the type passed to EBItemInfo in buildItem, or the adapter cannot match the item
     * to this provider.
     */
    override val itemViewType: Int
        get() = 6

    override fun convertChild(itemBinding: OrderEnsureBuyVipViewRightsItemBinding, item: EBItemInfo) {
        itemBinding.rightDesc.setTextColor(R.color.color_FB5200.res2Color())
        itemBinding.rightDesc.text = item.uiRightDesc
    }

    companion object {
        fun buildItem(rightEn: EnsureBuyMemberRightEn?, ebServiceFeeEn: OrderEBServiceFeeEn?): EBItemInfo? {
            // abs() accepts the discount as either negative or positive. For example, -3.5 and 3.5
            // both become 3.5 and show as a minus 3.50 line.
            val discount: BigDecimal? = ebServiceFeeEn?.serviceFeeDiscount?.abs()
            val discountDesc: String? = if (discount.isOverThan0()) "- \uffe5${discount.safeStringPoint2()}" else ""
            // A null fee object or a zero discount gives null, so the caller adds no row.
            return if (discount.isOverThan0()) {
                EBItemInfo(6).also {
                    it.uiRightDesc = discountDesc
                }
            } else null
        }
    }
}
