/*
 * Fallback case: success opens the order-success page after a delay, and cancel reopens order
 * detail; both then dismiss the host rather than finishing it.
 */
package com.weltavan.niumowang.order.orderpay.payresult

import com.weltavan.module.ktx.delayOnUiThread
import com.weltavan.module.Lux
import com.weltavan.module.route.info.PayRequestEn
import com.weltavan.module.route.react.MF2ReactUtil
import com.weltavan.module.third.react.OrderDetailIntent

/**
 * 默认
 */
internal class PayUICaseDefault : AbsPayUICase() {

    override fun handlePaySuccess(hostCallback: IPayResultHostCallback?, payRequest: PayRequestEn?) {
        // Both steps are queued through delayOnUiThread with 100L instead of running inline, and
        // the success page is requested before the dismissal.
        delayOnUiThread(100L) {
            MF2ReactUtil.gotoOrderSuccess(Lux.appContext, payRequest?.orderId)
            hostCallback?.dismissAllowingStateLoss()
        }
    }

    override fun handlePayCancel(hostCallback: IPayResultHostCallback?, payRequest: PayRequestEn?) {
        // The activity is passed even when null, with false as the flag, where the create-order
        // case passes true.
        OrderDetailIntent.launchOrderDetailWithClearTop(hostCallback?.getActivity(), payRequest?.orderId, false)
        hostCallback?.dismissAllowingStateLoss()
    }
}
