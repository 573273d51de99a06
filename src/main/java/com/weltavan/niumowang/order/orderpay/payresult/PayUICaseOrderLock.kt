/*
 * Seat-lock case, which finishes the host activity in both outcomes and never calls dismiss.
 */
package com.weltavan.niumowang.order.orderpay.payresult

import com.weltavan.module.ktx.delayOnUiThread
import com.weltavan.module.Lux
import com.weltavan.module.route.info.PayRequestEn
import com.weltavan.module.route.react.MF2ReactUtil

/**
 * 锁座
 */
internal class PayUICaseOrderLock : AbsPayUICase() {

    override fun handlePaySuccess(hostCallback: IPayResultHostCallback?, payRequest: PayRequestEn?) {
        // Success queues the page opening and the finish through delayOnUiThread with 100L, while
        // cancel finishes at once without opening any page.
        delayOnUiThread(100L) {
            MF2ReactUtil.gotoOrderSuccess(Lux.appContext, payRequest?.orderId)
            hostCallback?.getActivity()?.finish()
        }
    }

    override fun handlePayCancel(hostCallback: IPayResultHostCallback?, payRequest: PayRequestEn?) {
        hostCallback?.getActivity()?.finish()
    }

}
