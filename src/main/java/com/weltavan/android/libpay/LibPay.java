/*
 * Acts as the entry point for payments. A caller creates LibPay, calls initAlipay or initWeixin to
 * create the matching helper, then passes an Options naming the source to invokePayment.
 * invokePayment routes the prepared payload to that helper. Alipay results come back
 * asynchronously through the listener set with setAlipayResultListener, reported as the
 * PAY_SUCCESS, PAY_CONFIRMING or PAY_FAILURE codes.
 */
package com.weltavan.android.libpay;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.weltavan.android.libpay.alipay.AlipayHelper;
import com.jaltebex.android.libpay.alipay.IAlipayPayResultListener;
import com.weltavan.android.libpay.utils.LibPayLog;
import com.weltavan.android.libpay.weixin.WeixinHelper;

import org.json.JSONObject;

public class LibPay {

    public static final String TAG = "LibPay";

    public static class Options {
        /**
         * Package-private and final, fixed by the constructor; invokePayment compares it
         * case-sensitively against "Alipay" and "weixin".
         */
        final String libPaySource;
        public String alipayData;
        public JSONObject weixinData;

        public Options(String libPaySource) {
            this.libPaySource = libPaySource;
        }
    }

    /**
     * Result codes handed to the Alipay listener by AlipayHandler: 200 for success, 300 while
     * still being confirmed, 400 for failure.
     */
    public static final int PAY_SUCCESS = 200;
    public static final int PAY_CONFIRMING = 300;
    public static final int PAY_FAILURE = 400;

    AlipayHelper alipayHelper = null;
    WeixinHelper weixinHelper = null;

    /**
     * Only forwards to an existing helper, so it must be called after initAlipay. Before that, the
     * listener is dropped without notice, and a later initAlipay creates a helper without it.
     */
    public void setAlipayResultListener(IAlipayPayResultListener iPayResultListener) {
        if (alipayHelper != null) {
            alipayHelper.setOnPayResultListener(iPayResultListener);
        }
    }

    public void invokePayment(Options options) throws Exception {
        if (options == null) {
            LibPayLog.e(TAG,"options must not empty");
            throw new Exception("please first invoke initAlipay");
        }
        if (options.libPaySource == null) {
            LibPayLog.e(TAG,"libPaySource must has valid pay source");
            throw new Exception("libPaySource must has valid pay source");
        }



        // TextUtils.equals is exact, so "alipay" or "Weixin" fall through to the
        // unsupported-source exception.
        if (TextUtils.equals(options.libPaySource, "Alipay")) {
            if (alipayHelper == null) {
                LibPayLog.e(TAG,"please first invoke initAlipay");
                throw new Exception("please first invoke initAlipay");
            }
            alipayHelper.payment(options.alipayData);
        } else if (TextUtils.equals(options.libPaySource, "weixin")) {
            if (weixinHelper == null) {
                LibPayLog.e(TAG,"please first invoke initWeixin");
                throw new Exception("please first invoke initWeixin");
            }
            weixinHelper.payment(options.weixinData);
        } else {
            LibPayLog.e(TAG,"now not support libpaysource. source=" + options.libPaySource );
            throw new Exception("now not support libpaysource. source=" + options.libPaySource);
        }
    }

    public void initWeixin(Context context,String appid, String partnerId) {
        weixinHelper = new WeixinHelper(context,appid, partnerId);
    }

    public void initAlipay(Activity activity) {
        alipayHelper = new AlipayHelper(activity);
    }

    /**
     * Clears only the Alipay helper's pending messages and Activity reference; the Weixin helper
     * is left untouched.
     */
    public final void onDestory() {
        if (alipayHelper != null) {
            alipayHelper.destory();
        }
    }
}
