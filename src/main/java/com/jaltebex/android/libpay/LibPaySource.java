package com.jaltebex.android.libpay;

/**
 * 支付配置
 */
public class LibPaySource {
	/**
	 * 微信支付
	 */
	public static final String WEIXIN = "weixin";
	/**
	 * 支付宝支付
	 */
	public static final String ALIPAY = "Alipay";

}
