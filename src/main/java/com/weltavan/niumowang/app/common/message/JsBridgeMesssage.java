/*
 * EventBus message carrying a target code from the constants below, plus either a string in argv1
 * or a boolean resultOk; every constructor sets the target.
 */
package com.weltavan.niumowang.app.common.message;

/** * 用于通过EventBus，在app内部传递消息传递 */
@SuppressWarnings("unused")
public class JsBridgeMesssage {
	/**
	 * Base offset for the targets, which run from JS + 1 to JS + 6, so TO_SHARE is 256 + 25 + 2 =
	 * 283.
	 */
	private static final int JS = 256 + 25;
	/** 发送消息目标 跳转到订单支付 */
	public static final int TO_PAYMENT_ORDER_TRANSACTIONOID = JS + 1;
	/** 分享 */
	public static final int TO_SHARE = JS + 2;
	/** 分享结果返回 */
	public static final int SHARE_RESULT = JS + 3;
	/** 支付结果返回 */
	public static final int PAYMENT_RESULT = JS + 4;
	public static final int TO_INDEX = JS + 5;
	public static final int LOGIN_RESULT_OK = JS + 6;

	public static final boolean RESULT_OK = true;
	public static final boolean RESULT_FAIL = false;
	/** 发送消息目标 */
	private int to;
	/** 返回参数 */
	public String argv1, argv2, argv3, argv4;
	public boolean resultOk;

	public JsBridgeMesssage(int to, String argv1) {
		this.argv1 = argv1;
		this.to = to;
	}

	public JsBridgeMesssage(int to) {
		this(to, null);
	}

	/**
	 * Leaves every argv field null.
	 */
	public JsBridgeMesssage(int to, boolean resultOk) {
		this.resultOk = resultOk;
		this.to = to;
	}

	public int getTo() {
		return to;
	}
}
