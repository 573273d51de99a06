/*
 * Binds TYPE_DEFAULT rows. convertChild is empty, so these rows show only what
 * AbsEBProvider.convert sets.
 */
package com.weltavan.niumowang.order.ensurebuy.view.vipitem

import com.weltavan.niumowang.order.databinding.OrderEnsureBuyVipViewRightsItemBinding

class EBDefaultProvider: AbsEBProvider() {
    override val itemViewType: Int
        get() {
        return EBItemInfo.TYPE_DEFAULT
    }

    override fun convertChild(
        itemBinding: OrderEnsureBuyVipViewRightsItemBinding,
        item: EBItemInfo
    ) {
    }
}
