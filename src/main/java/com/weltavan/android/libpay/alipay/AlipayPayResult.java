/*
 * Wraps the result map returned by the Alipay SDK's payV2, copying its resultStatus, result and
 * memo entries into fields. AlipayHandler compares resultStatus with PAY_SUCCESS and
 * PAY_COMFRIMING.
 */
package com.weltavan.android.libpay.alipay;

import android.text.TextUtils;

import java.util.Map;

/**
 * 支付宝支付同步回调结果
 * 
 */
public class AlipayPayResult {
	protected static final String PAY_SUCCESS = "9000";
	protected static final String PAY_COMFRIMING = "8000";
	private String resultStatus;
	private String result;
	private String memo;

	public AlipayPayResult(Map<String, String> rawResult) {
		// A null map leaves all three fields null, which AlipayHandler reports as a failed
		// payment; unrecognised keys are ignored.
		if (rawResult == null)
			return;

		for (String key : rawResult.keySet()) {
			if (TextUtils.equals(key, "resultStatus")) {
				resultStatus = rawResult.get(key);
			} else if (TextUtils.equals(key, "result")) {
				result = rawResult.get(key);
			} else if (TextUtils.equals(key, "memo")) {
				memo = rawResult.get(key);
			}
		}
	}

	@Override
	public String toString() {
		return "resultStatus={" + resultStatus + "};memo={" + memo
				+ "};result={" + result + "}";
	}

	private String gatValue(String content, String key) {
		String prefix = key + "={";
		return content.substring(content.indexOf(prefix) + prefix.length(),
				content.lastIndexOf("}"));
	}

	/**
	 * @return the resultStatus
	 */
	public String getResultStatus() {
		return resultStatus;
	}

	/**
	 * @return the result
	 */
	public String getResult() {
		return result;
	}

	public String getMemo() {
		return memo;
	}
}
