package com.weltavan.niumowang.user.tabmine.adapter

import android.view.View
import com.weltavan.niumowang.app.entity.api.OperationEn
import com.weltavan.niumowang.app.entity.api.OrderEn

/**
 * Taps on a recent order of the mine tab: one of its operation buttons, or the order itself.
 */
interface OrderCallback {
    fun onOperateClicked(view: View, order: OrderEn?, operateEn: OperationEn?)

    fun onItem(view: View, orderOID: String?)
}
