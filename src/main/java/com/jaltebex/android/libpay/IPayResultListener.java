/*
 * Callback for a payment channel's integer result and check messages.
 */
package com.jaltebex.android.libpay;

/**
 * 支付结果监听器
 */
public interface IPayResultListener {

	public void onResult(String payChannel, int result);

	public void checkMessage(String msg);
}
