/*
 * Order-creation case: both outcomes finish the host activity instead of dismissing it. Success
 * first opens the order-success page, and cancel first reopens order detail.
 */
package com.weltavan.niumowang.order.orderpay.payresult

import com.weltavan.module.Lux
import com.weltavan.module.route.info.PayRequestEn
import com.weltavan.module.route.react.MF2ReactUtil
import com.weltavan.module.third.react.OrderDetailIntent

/**
 * 下单
 */
internal class PayUICaseOrderCreate : AbsPayUICase() {

    override fun handlePaySuccess(hostCallback: IPayResultHostCallback?, payRequest: PayRequestEn?) {
        MF2ReactUtil.gotoOrderSuccess(Lux.appContext, payRequest?.orderId)
        hostCallback?.getActivity()?.finish()
    }

    override fun handlePayCancel(hostCallback: IPayResultHostCallback?, payRequest: PayRequestEn?) {
        // Without an activity, cancel does nothing at all: it neither launches order detail nor
        // finishes anything.
        hostCallback?.getActivity()?.let {
            OrderDetailIntent.launchOrderDetailWithClearTop(it, payRequest?.orderId,true)
            hostCallback?.getActivity()?.finish()
        }
    }

}
