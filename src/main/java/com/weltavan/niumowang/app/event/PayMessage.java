/*
 * Value object carrying which payment type finished and whether it succeeded. The two boolean
 * constants give readable names for the constructor's second argument.
 */
package com.weltavan.niumowang.app.event;

import com.weltavan.android.utility.utils.app.LogUtils;
import com.weltavan.module.api.apiconst.PaymentTypeEnum;

public class PayMessage {
    public static final boolean PAY_RESULT_SUCCESS = true;
    public static final boolean PAY_RESULT_FAIL = false;

    PaymentTypeEnum payType;
    boolean isPaySuccess;


    public PayMessage(PaymentTypeEnum payType, boolean isPaySuccess) {
        this.payType = payType;
        this.isPaySuccess = isPaySuccess;
        // Logs the creation time in milliseconds under the "Payment" tag each time a message is
        // built.
        LogUtils.d("Payment",  "PayMessage:" + System.currentTimeMillis());
    }

    public PaymentTypeEnum getPayType() {
        return payType;
    }

    public boolean isPaySuccess() {
        return isPaySuccess;
    }

    @Override
    public String toString() {
        return "from:" + payType;
    }
}
