/*
 * Routes the pay result for one grab-ticket case to the next screen. On success it waits briefly,
 * opens the order-success page and then finishes the host activity. On cancel it opens the
 * grab-ticket order detail and finishes the activity at once.
 */
package com.weltavan.niumowang.order.orderpay.payresult

import com.weltavan.module.Lux
import com.weltavan.module.ktx.delayOnUiThread
import com.weltavan.module.route.info.PayRequestEn
import com.weltavan.module.route.react.MF2ReactUtil
import com.weltavan.module.third.react.OrderDetailIntent

internal class PayUICaseGrabCreate : AbsPayUICase() {
    override fun handlePaySuccess(hostCallback: IPayResultHostCallback?, payRequest: PayRequestEn?) {
        // The success page is opened with the app context, not the activity; a null payRequest
        // passes a null order id.
        delayOnUiThread(100) {
            MF2ReactUtil.gotoOrderSuccess(Lux.appContext, payRequest?.orderId)
            hostCallback?.getActivity()?.finish()
        }
    }

    override fun handlePayCancel(hostCallback: IPayResultHostCallback?, payRequest: PayRequestEn?) {
        OrderDetailIntent.toGrabTicketOrderDetail(hostCallback?.getActivity(), payRequest?.orderId)
        // With a null hostCallback both screens still open but nothing is finished.
        hostCallback?.getActivity()?.finish()
    }
}
