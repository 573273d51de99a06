package com.weltavan.niumowang.order.ensurebuy.view.vipitem

import com.weltavan.niumowang.order.databinding.OrderEnsureBuyVipViewRightsItemBinding

class EBDefaultProvider: AbsEBProvider() {
    override fun getItemViewType(): Int {
        return EBItemInfo.TYPE_DEFAULT
    }

    /**
     * Default rows keep the base bindings as they are.
     */
    override fun convertChild(
        itemBinding: OrderEnsureBuyVipViewRightsItemBinding,
        item: EBItemInfo
    ) {
    }
}
