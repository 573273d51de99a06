/*
 * Chooses and runs the post-payment UI reaction for the screen that started a payment.
 * findCaseByFrom builds a new case on each call and uses PayUICaseDefault for null or unlisted
 * sources. Callers call handlePayCancel directly. Successes go through handlePaySuccessV2, which
 * drops repeats before calling the subclass's handlePaySuccess.
 */
package com.weltavan.niumowang.order.orderpay.payresult

import com.weltavan.module.api.apiconst.PaymentFromEnum
import com.weltavan.module.route.info.PayRequestEn
import com.weltavan.module.utils.LLogUtils

/**
 * Handles the UI after a payment result, depending on where the payment was started.
 */
internal abstract class AbsPayUICase {

    abstract fun handlePayCancel(hostCallback: IPayResultHostCallback?, payRequest: PayRequestEn?)

    protected abstract fun handlePaySuccess(hostCallback: IPayResultHostCallback?, payRequest: PayRequestEn?)

    // Ignores a success callback that arrives within 2 seconds of the previous one
    fun handlePaySuccessV2(hostCallback: IPayResultHostCallback?, payRequest: PayRequestEn?) {
        val currentTime = System.currentTimeMillis()
        // Because lastSuccessTime starts at -1, the first gap is larger than the clock value, so
        // the first success always passes.
        val speed = currentTime - lastSuccessTime
        LLogUtils.e("handlePaySuccessV2: ${hostCallback?.getActivity()?.javaClass?.simpleName}, $payRequest, $speed")

        // Rejected calls leave lastSuccessTime unchanged, so calls at 0, 1500 and 2100 ms handle
        // only the first and the third.
        if(speed < 2000) return
        lastSuccessTime = currentTime

        handlePaySuccess(hostCallback, payRequest)
    }

    companion object {

        /**
         * Kept in the companion so every instance shares it, since each lookup creates a new case.
         */
        private var lastSuccessTime = -1L

        fun findCaseByFrom(fromEnum: PaymentFromEnum?): AbsPayUICase {
            return when (fromEnum) {
                PaymentFromEnum.H5 -> PayUICaseH5()
                PaymentFromEnum.ORDER_LOCK -> PayUICaseOrderLock()
                PaymentFromEnum.ORDER_DETAIL -> PayUICaseOrderDetail()
                PaymentFromEnum.ORDER_LIST -> PayUICaseOrderList()
                PaymentFromEnum.CREATE_ORDER -> PayUICaseOrderCreate()
                PaymentFromEnum.CREATE_GRAP_TICKET_ORDER -> PayUICaseGrabCreate()
                PaymentFromEnum.GRAP_TICKET_ORDER_LIST -> PayUICaseGrabList()
                PaymentFromEnum.GRAP_TICKET_ORDER_DETAIL -> PayUICaseGrabDetail()
                else -> PayUICaseDefault()
            }
        }
    }
}
