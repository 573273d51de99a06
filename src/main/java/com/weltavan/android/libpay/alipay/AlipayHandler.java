/*
 * Runs on the looper it is given and turns the Alipay SDK result map carried in a Message into a
 * callback on the listener that AlipayHelper stores in its package-private field. Pay results map
 * resultStatus to LibPay codes. Auth results pass their result text to checkMessage. Any other
 * message code is reported as failure.
 */
package com.weltavan.android.libpay.alipay;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.weltavan.android.libpay.LibPay;
import com.jaltebex.android.libpay.alipay.IAlipayPayResultListener;
import com.weltavan.android.libpay.utils.LibPayLog;

import java.util.Map;

class AlipayHandler extends Handler {
    public static final String TAG = "AlipayHandler";
    IAlipayPayResultListener iPayResultListener;

    public AlipayHandler() {
        super();
    }

    public AlipayHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Without a listener the result is discarded with only a log line, so the listener must be
        // set before the payment completes.
        if (iPayResultListener == null) {
            LibPayLog.e(TAG, "iPayResultListener is null ,so abort ");
            return;
        }
        switch (msg.what) {
            case AlipayHelper.SDK_PAY_FLAG: {
                @SuppressWarnings("unchecked")
                AlipayPayResult payResult = new AlipayPayResult((Map<String, String>) msg.obj);
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, AlipayPayResult.PAY_SUCCESS)) {
                    iPayResultListener.onResult("Alipay", LibPay.PAY_SUCCESS);
                } else {
                    if (TextUtils.equals(resultStatus, AlipayPayResult.PAY_COMFRIMING)) {
                        iPayResultListener.onResult("Alipay", LibPay.PAY_CONFIRMING);
                    } else {
                        indicate400PayStatus();
                    }
                }
                break;
            }
            case AlipayHelper.SDK_AUTH_FLAG: {
                @SuppressWarnings("unchecked")
                AliAuthResult authResult = new AliAuthResult((Map<String, String>) msg.obj, true);
                String resultInfo = authResult.getResult();
                iPayResultListener.checkMessage(resultInfo);
                break;
            }
            default:
                indicate400PayStatus();
                break;
        }
    }

    private void indicate400PayStatus() {
        iPayResultListener.onResult("Alipay",
                LibPay.PAY_FAILURE);
    }
}
