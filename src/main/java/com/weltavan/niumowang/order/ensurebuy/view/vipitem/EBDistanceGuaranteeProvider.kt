/*
 * Builds and binds distance-guarantee rows. buildItem makes an item only when
 * EnsureInsureDataHelper accepts the right for the selected insurance and family. The item holds
 * the ticket count, the total fee and the tag link. convertChild then shows the tag, which opens
 * that link, and replaces the description with the count text. findTargetItemInfo finds, in a
 * built list, the row that matches the selected insurance level.
 */
package com.weltavan.niumowang.order.ensurebuy.view.vipitem

import com.chenenyu.router.Router
import com.weltavan.module.api.apiconst.VipLevelEnum
import com.weltavan.module.api.apiconst.VipRightEnum
import com.weltavan.module.ktx.visibleOrGone
import com.weltavan.module.network.HtmlV2Url
import com.weltavan.niumowang.order.common.data.entity.EnsureBuyMemberRightEn
import com.weltavan.niumowang.order.common.data.entity.GuaranteeDistanceLevelEn
import com.weltavan.niumowang.order.common.data.entity.OrderAudienceFamilyEn
import com.weltavan.niumowang.order.databinding.OrderEnsureBuyVipViewRightsItemBinding
import com.weltavan.niumowang.order.ensurebuy.helper.EnsureInsureDataHelper

class EBDistanceGuaranteeProvider : AbsEBProvider() {
    override val itemViewType: Int
        get() {
        return EBItemInfo.TYPE_DISTANCE_GUARANTEE
    }

    override fun convertChild(
        itemBinding: OrderEnsureBuyVipViewRightsItemBinding,
        item: EBItemInfo
    ) {
        itemBinding.rightNameTag.visibleOrGone(true)
        // The tag hidden by the base class is shown here. A click routes to "home_web_vip" with
        // the URL stored by buildItem.
        itemBinding.rightNameTag.setOnClickListener {
            val context = itemBinding.root.context
            Router.build("home_web_vip")
                .with("data:url", item.guaranteeTagUrl)
                .go(context);
        }
        // Replaces the rightValueDesc text set by the base class with the count text, for example
        // "3份".
        itemBinding.rightDesc.text = item.uiRightDesc
    }

    companion object {
        /**
         * For a selectInsure named "PLUS" or "NORMAL", this returns the first item whose right
         * name equals the matching VipRightEnum nameKey. It returns null for a null list, a null
         * selectInsure, any other name, or when no item matches.
         */
        fun findTargetItemInfo(
            dataList: List<EBItemInfo>?,
            selectInsure: GuaranteeDistanceLevelEn?
        ): EBItemInfo? {
            when {
                selectInsure?.name == "PLUS" -> {
                    return dataList?.find { it.rightEn?.name == VipRightEnum.DISTANCE_GUARANTEE_PLUS.nameKey }
                }

                selectInsure?.name == "NORMAL" -> {
                    return dataList?.find { it.rightEn?.name == VipRightEnum.DISTANCE_GUARANTEE_NORMAL.nameKey }
                }

                else -> return null
            }
        }

        fun buildItem(
            rightEn: EnsureBuyMemberRightEn?,
            vipLevelEnum: VipLevelEnum?,
            selectInsure: GuaranteeDistanceLevelEn?,
            selectAudienceSize: Int,
            familyEn: OrderAudienceFamilyEn?
        ): EBItemInfo? {
            val isRightInsureMatch =
                EnsureInsureDataHelper.isRightInsureMatch(rightEn, selectInsure, familyEn)
            return if (isRightInsureMatch) {
                EBItemInfo(EBItemInfo.TYPE_DISTANCE_GUARANTEE).apply {
                    // 距离保障权益，uiDesc设置成购票份数，如3份
                    uiRightDesc = "${selectAudienceSize}份"
                    guaranteeRightSize = selectAudienceSize

                    // Fee = unit price × ticket count. For example, 5.00 and 3 tickets give 15.00.
                    // The fee is null when selectInsure or its unitPrice is null.
                    guaranteeDiscountAmount =
                        selectInsure?.unitPrice?.multiply(selectAudienceSize.toBigDecimal())

                    // 距离保障标签的跳转链接
                    guaranteeTagUrl = HtmlV2Url.getVipDistanceRightInfo(
                        vipLevelEnum?.nameKey,
                        rightEn?.name
                    )
                }
            } else null
        }
    }
}
