/*
 * Reports the payment outcome back to the web page as a JsBridgeMesssage posted on the default
 * EventBus, then dismisses the host.
 */
package com.weltavan.niumowang.order.orderpay.payresult

import com.weltavan.module.route.info.PayRequestEn
import com.weltavan.niumowang.app.common.message.JsBridgeMesssage

import org.greenrobot.eventbus.EventBus

/**
 * H5页面
 */
internal class PayUICaseH5 : AbsPayUICase() {

    override fun handlePaySuccess(hostCallback: IPayResultHostCallback?, payRequest: PayRequestEn?) {
        // Both outcomes use the same code 285, and the boolean separates success (true) from
        // cancel (false).
        val message = JsBridgeMesssage(285, true);
        EventBus.getDefault().post(message)
        hostCallback?.dismissAllowingStateLoss()
    }

    override fun handlePayCancel(hostCallback: IPayResultHostCallback?, payRequest: PayRequestEn?) {
        val message = JsBridgeMesssage(285, false)
        // Only the cancel message carries the transactionId, stored as argv1.
        message.argv1 = payRequest?.transactionId
        EventBus.getDefault().post(message)
        hostCallback?.dismissAllowingStateLoss()
    }

}
