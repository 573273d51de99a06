/*
 * Runs an Alipay payment. payment calls the SDK's blocking PayTask.payV2 on a new background
 * thread, then posts the result map back to the Activity's main-looper AlipayHandler, which
 * notifies the registered listener. destory clears the Activity so results arriving later are
 * dropped.
 */
package com.weltavan.android.libpay.alipay;

import android.app.Activity;
import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.jaltebex.android.libpay.alipay.IAlipayPayResultListener;
import com.weltavan.android.libpay.utils.LibPayLog;

import java.util.Map;

public class AlipayHelper {

    public static final String TAG = "AlipayHelper";
    private Activity activity;
    /**
     * 支付宝支付业务
     */
    protected static final int SDK_PAY_FLAG = 1;
    protected static final int SDK_AUTH_FLAG = 2;

    final AlipayHandler alipayHandler;

    public AlipayHelper(Activity activity) {
        this.activity = activity;
        // Binding to the main looper makes the posted dispatch, and therefore the listener, run on
        // the UI thread, whichever thread produced the result.
        alipayHandler = new AlipayHandler(activity.getMainLooper());

    }

    public void payment(final String payInfo) throws Exception {
        if (activity == null) {
            LibPayLog.e(TAG, "activity is null ,so abort");
            throw new Exception("activity is null ,so abort");
        }
        final Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                Map<String, String> result = alipay.payV2(payInfo, true);
                final Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                alipayHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Re-checked on the main thread because destory may have run while the
                        // payment was in progress; in that case the result is not dispatched.
                        if (activity != null) {
                            alipayHandler.dispatchMessage(msg);
                        }
                    }
                });
            }
        };
        // 在后台线程中调用支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    public void destory() {
        if (alipayHandler != null) {
            alipayHandler.removeMessages(SDK_PAY_FLAG);
            alipayHandler.removeMessages(SDK_AUTH_FLAG);
        }
        activity = null;
    }

    public void setOnPayResultListener(IAlipayPayResultListener iPayResultListener) {
        alipayHandler.iPayResultListener = iPayResultListener;
    }
}
