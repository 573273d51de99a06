/*
 * Builds the row for the full service-fee refund right, view type 1. Tapping its tag opens the
 * right's web page through the router. A row is built only when the service fee left after the
 * discount is positive. With the new switch on, the audience family must also include the buyer.
 */
package com.weltavan.niumowang.order.ensurebuy.view.vipitem

import com.chenenyu.router.Router
import com.weltavan.module.api.apiconst.VipLevelEnum
import com.weltavan.module.ktx.isOverThan0
import com.weltavan.module.ktx.visibleOrGone
import com.weltavan.module.network.HtmlV2Url
import com.weltavan.niumowang.order.common.data.entity.EnsureBuyMemberRightEn
import com.weltavan.niumowang.order.common.data.entity.OrderAudienceFamilyEn
import com.weltavan.niumowang.order.common.data.entity.OrderEBServiceFeeEn
import com.weltavan.niumowang.order.databinding.OrderEnsureBuyVipViewRightsItemBinding
import java.math.BigDecimal

/**
 * 退票全退服务费
 */
class EBRefundAllServiceFeeProvider : AbsEBProvider() {

    override val itemViewType: Int
        get() = 1

    /**
     * The link is stored on the item in buildItem, so each row opens its own URL.
     */
    override fun convertChild(itemBinding: OrderEnsureBuyVipViewRightsItemBinding, item: EBItemInfo) {
        itemBinding.rightNameTag.visibleOrGone(true)
        itemBinding.rightNameTag.setOnClickListener {
            val context = itemBinding.root.context
            Router.build("home_web_vip")
                    .with("data:url", item.refundAllServiceFeeUrl)
                    .go(context)
        }
        itemBinding.rightDesc.text = item.uiRightDesc
    }

    companion object {
        fun buildItem(rightEn: EnsureBuyMemberRightEn?, vipLevelEnum: VipLevelEnum?, ebServiceFeeEn: OrderEBServiceFeeEn?, familyEn: OrderAudienceFamilyEn?, newRefundMemberRightSwitch: Boolean): EBItemInfo? {
            // With the switch on, a missing family or one without containSelf hides the row before
            // any fee math.
            if (newRefundMemberRightSwitch && (familyEn == null || !familyEn.containSelf)) {
                return null
            }
            val serviceFee = ebServiceFeeEn?.serviceFee ?: BigDecimal.ZERO
            // abs() makes the discount subtract as a positive amount whatever its sign.
            val discount = ebServiceFeeEn?.serviceFeeDiscount?.abs() ?: BigDecimal.ZERO
            // Example: fee 20 and discount -5 leave 15, which builds the row. Fee 5 and discount 5
            // leave 0, which gives null.
            val refundAllServiceFee = serviceFee.subtract(discount)
            val rightDesc: String? = if (refundAllServiceFee.isOverThan0()) "自身原因退票可享平台服务费全退" else ""
            return if (refundAllServiceFee.isOverThan0()) {
                EBItemInfo(1).also {
                    it.uiRightDesc = rightDesc
                    // A null level or right passes nulls to the URL builder.
                    it.refundAllServiceFeeUrl = HtmlV2Url.getVipDistanceRightInfo(vipLevelEnum?.nameKey, rightEn?.name)
                }
            } else null
        }
    }

}
