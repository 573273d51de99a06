/*
 * Turns Alipay messages posted to the looper it was built with into listener calls. A SDK_PAY_FLAG
 * message carries the raw pay string, which AlipayPayResult parses; its status maps to 200, 300 or
 * 400. A SDK_CHECK_FLAG message's string goes to checkMessage unchanged, and any other what value
 * reports 400. AlipayHelper sets the listener field, so a message handled before it is set is
 * logged and dropped.
 */
package com.jaltebex.android.libpay.alipay;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.jaltebex.android.libpay.LibPaySource;
import com.weltavan.android.libpay.utils.LibPayLog;

/**
 * 支付宝回调Handler
 * 
 */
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
		if (iPayResultListener == null) {
			LibPayLog.e(TAG, "iPayResultListener is null ,so abort ");
			return;
		}
		switch (msg.what) {
		case AlipayHelper.SDK_PAY_FLAG: {
			// A null or empty obj leaves the status null, which matches neither code and reports
			// 400.
			AlipayPayResult payResult = new AlipayPayResult((String) msg.obj);
			/**
			 * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
			 */
			String resultInfo = payResult.getResultStatus();
			// 判断resultStatus 为“9000”则代表支付成功，具体状态码代表含义可参考接口文档
			if (TextUtils.equals(resultInfo, AlipayPayResult.PAY_SUCCESS)) {
				iPayResultListener.onResult(LibPaySource.ALIPAY, 200);
			} else if (TextUtils.equals(resultInfo,
					AlipayPayResult.PAY_COMFRIMING)) {
				// “8000”代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
				iPayResultListener.onResult(LibPaySource.ALIPAY, 300);
			} else {
				// 判断resultStatus 为非“9000”则代表可能支付失败
				// 支付失败
				iPayResultListener.onResult(LibPaySource.ALIPAY, 400);

			}
			break;
		}
		case AlipayHelper.SDK_CHECK_FLAG: {
			iPayResultListener.checkMessage((String) msg.obj);
			break;
		}
		default:
			iPayResultListener.onResult(LibPaySource.ALIPAY, 400);
			break;
		}
	}

}
