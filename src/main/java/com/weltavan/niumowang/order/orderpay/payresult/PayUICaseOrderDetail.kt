/*
 * Order-detail case: success opens the order-success page through the application context and
 * dismisses the host. Cancel relaunches order detail with clear-top and false, then dismisses.
 */
package com.weltavan.niumowang.order.orderpay.payresult

import com.weltavan.module.Lux
import com.weltavan.module.route.info.PayRequestEn
import com.weltavan.module.route.react.MF2ReactUtil
import com.weltavan.module.third.react.OrderDetailIntent

/**
 * 订单详情页面
 */
internal class PayUICaseOrderDetail : AbsPayUICase() {

    override fun handlePaySuccess(hostCallback: IPayResultHostCallback?, payRequest: PayRequestEn?) {
        MF2ReactUtil.gotoOrderSuccess(Lux.appContext, payRequest?.orderId)
        hostCallback?.dismissAllowingStateLoss()
    }

    override fun handlePayCancel(hostCallback: IPayResultHostCallback?, payRequest: PayRequestEn?) {
        // Both steps sit inside the null check, so without an activity the host is left
        // undismissed.
        hostCallback?.getActivity()?.let {
            OrderDetailIntent.launchOrderDetailWithClearTop(it, payRequest?.orderId, false)
            hostCallback?.dismissAllowingStateLoss()
        }
    }

}
