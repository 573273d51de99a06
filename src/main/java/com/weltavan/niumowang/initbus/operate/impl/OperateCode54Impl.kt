/*
 * Opens the express tracking detail route for an order from both the list and the detail, passing
 * the express company code, its display name and the tracking number as extras.
 */
package com.weltavan.niumowang.initbus.operate.impl

import android.view.View
import com.chenenyu.router.Router
import com.weltavan.module.strata.operate.OperateImplCallback
import com.weltavan.module.strata.operate.OperateV2Case
import com.weltavan.niumowang.app.entity.api.OperationEn
import com.weltavan.niumowang.app.entity.api.OrderEn

/**
 * 查看物流单号
 *
 */
class OperateCode54Impl : OperateImplCallback() {

    override fun doOrderListClick(clickView: View?, operationEn: OperationEn, ovc: OperateV2Case, orderEn: OrderEn?) {
        doClickInner(clickView, orderEn, operationEn, ovc);
    }

    override fun doOrderDetailClick(clickView: View?, operationEn: OperationEn, ovc: OperateV2Case, orderEn: OrderEn?) {
        doClickInner(clickView, orderEn, operationEn, ovc)
    }

    private fun doClickInner(clickView: View?, orderEn: OrderEn?, operationEn: OperationEn?, ovc: OperateV2Case?) {
        // Nothing is checked first: a null order, express entry or view context is handed to the
        // router as null values.
        Router.build("order_express_detail")
                .with("express:com", orderEn?.express?.text)
                .with("express:name", orderEn?.express?.displayName)
                .with("express:no", orderEn?.expressNo)
                .go(clickView?.context)
    }
}
