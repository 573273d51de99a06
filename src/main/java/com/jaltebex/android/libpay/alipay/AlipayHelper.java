/*
 * Runs an Alipay payment on a new thread and hands the raw result to an AlipayHandler bound to the
 * activity's main looper. Set the listener before calling payment so the handler can report the
 * result; destory drops queued messages and clears the activity.
 */
package com.jaltebex.android.libpay.alipay;

import android.app.Activity;
import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.weltavan.android.libpay.utils.LibPayLog;

public class AlipayHelper {
	private Activity activity;
	public static final String TAG = "AlipayHelper";

	protected static final int SDK_PAY_FLAG = 1;
	protected static final int SDK_CHECK_FLAG = 2;

	public AlipayHelper(Activity activity) {
		this.activity = activity;
		alipayHandler = new AlipayHandler(activity.getMainLooper());
	}

	final AlipayHandler alipayHandler;

	/**
	 * 支付
	 */
	public void payment(final String payInfo) {

		// activity is null after destory, so a payment requested then does nothing.
		if (activity == null) {
			LibPayLog.e(TAG, "activity is null ,so abort");
			return;
		}

		Runnable payRunnable = new Runnable() {

			@Override
			public void run() {
				// 构造PayTask 对象
				PayTask alipay = new PayTask(activity);
				// The call runs on the worker thread; the result is sent to the handler rather
				// than used here.
				String result = alipay.pay(payInfo, false);

				Message msg = new Message();
				msg.what = SDK_PAY_FLAG;
				msg.obj = result;
				alipayHandler.sendMessage(msg);
			}
		};

		// 必须异步调用
		Thread payThread = new Thread(payRunnable);
		payThread.start();
	}

	public void destory() {
		if (alipayHandler != null) {
			// Only messages still queued are removed; a pay thread already running can still post
			// afterwards.
			alipayHandler.removeMessages(SDK_PAY_FLAG);
			alipayHandler.removeMessages(SDK_CHECK_FLAG);
		}
		activity = null;
	}

	/**
	 * 设置支付结果输出监听器
	 * 
	 * @param iPayResultListener
	 */
	public void setOnPayResultListener(
			IAlipayPayResultListener iPayResultListener) {
		this.alipayHandler.iPayResultListener = iPayResultListener;
	}
}
