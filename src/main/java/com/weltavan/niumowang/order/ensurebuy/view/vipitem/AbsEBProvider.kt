/*
 * Binds one row of the membership-rights list. convert first resets the shared views from
 * item.rightEn: it shows the name, discount text and value text, hides the name tag and clears its
 * click listener. It then passes the same binding to convertChild, so each subclass starts from
 * these defaults and changes only what it needs.
 */
package com.weltavan.niumowang.order.ensurebuy.view.vipitem

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltavan.module.ktx.visibleOrGone
import com.weltavan.module.utils.lux.res2Color
import com.weltavan.niumowang.order.R
import com.weltavan.niumowang.order.common.data.entity.EnsureBuyMemberRightEn
import com.weltavan.niumowang.order.databinding.OrderEnsureBuyVipViewRightsItemBinding

abstract class AbsEBProvider: BaseItemProvider<EBItemInfo>() {

    override val layoutId: Int
        get() {
        return R.layout.order_ensure_buy_vip_view_rights_item
    }

    override fun convert(helper: BaseViewHolder, item: EBItemInfo) {
        val itemBinding = OrderEnsureBuyVipViewRightsItemBinding.bind(helper.itemView)
        // When rightEn is null, the three texts are set to null but their views still stay
        // visible.
        val rightEn: EnsureBuyMemberRightEn? = item.rightEn
        itemBinding.rightName.visibleOrGone(true)
        itemBinding.rightName.text = rightEn?.displayName
        itemBinding.rightNameTag.visibleOrGone(false)
        itemBinding.rightNameTag.setOnClickListener(null)

        itemBinding.rightDiscountDesc.visibleOrGone(true)
        itemBinding.rightDiscountDesc.text = rightEn?.discountDesc

        itemBinding.rightDesc.visibleOrGone(true)
        // The description color is set again on every bind, so each row of this type gets the same
        // color whatever it showed before.
        itemBinding.rightDesc.setTextColor(res2Color(mf.common.res.R.color.color_66646A))
        itemBinding.rightDesc.text = rightEn?.rightValueDesc

        // This runs last, so subclass changes win over the defaults above. For example, the
        // distance-guarantee row replaces rightValueDesc here.
        convertChild(itemBinding, item)
    }

    abstract fun convertChild(itemBinding: OrderEnsureBuyVipViewRightsItemBinding, item: EBItemInfo)
}
