/*
 * Carries a payment outcome, which is the payment type (possibly null) and a success flag, as an
 * event object.
 */
package com.weltavan.module.third.eventbus.app

import com.weltavan.module.api.apiconst.PaymentTypeEnum

class PayResultEvent(val payType: PaymentTypeEnum?, val isPaySuccess: Boolean) {
    companion object {
        const val PAY_RESULT_SUCCESS = true
        const val PAY_RESULT_FAIL = false
    }

    override fun toString(): String {
        return "from:$payType"
    }
}
