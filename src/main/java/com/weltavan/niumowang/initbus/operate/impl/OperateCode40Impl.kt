/*
 * A click on the order detail screen opens the address list in selection mode, and its result
 * comes back under request code 103. The list click has an empty body.
 */
package com.weltavan.niumowang.initbus.operate.impl

import android.view.View

import com.chenenyu.router.Router
import com.weltavan.module.strata.operate.OperateImplCallback
import com.weltavan.module.strata.operate.OperateV2Case
import com.weltavan.niumowang.app.entity.api.OperationEn
import com.weltavan.niumowang.app.entity.api.OrderEn

class OperateCode40Impl : OperateImplCallback() {
    override fun doOrderDetailClick(
        clickView: View?,
        operationEn: OperationEn,
        ovc: OperateV2Case,
        orderEn: OrderEn?
    ) {
        // A missing view leaves no Context to navigate with, so the method returns before routing.
        val context = clickView?.context ?: return
        Router.build("address_list")
            .with("addressIsSelect", true)
            .requestCode(103)
            .go(context)
    }

    override fun doOrderListClick(
        clickView: View?,
        operationEn: OperationEn,
        ovc: OperateV2Case,
        orderEn: OrderEn?
    ) {
    }
}
