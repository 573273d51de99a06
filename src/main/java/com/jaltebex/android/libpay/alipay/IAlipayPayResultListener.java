/*
 * Receives AlipayHandler's 200, 300 or 400 codes and check messages.
 */
package com.jaltebex.android.libpay.alipay;

/**
 * 支付宝支付结果监听接口
 * 
 */
public interface IAlipayPayResultListener {

	public void onResult(String payChannel, int result);

	public void checkMessage(String msg);
}
