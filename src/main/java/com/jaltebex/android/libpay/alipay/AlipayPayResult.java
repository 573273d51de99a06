/*
 * Parses an Alipay result string of key={value} fields separated by semicolons into status, result
 * and memo. Null or empty input leaves all three null.
 */
package com.jaltebex.android.libpay.alipay;

import android.text.TextUtils;

/**
 * 支付宝支付结果
 * 
 */
public class AlipayPayResult {
	/**
	 * 支付成功码
	 */
	protected static final String PAY_SUCCESS = "9000";
	/**
	 * 短暂确认码,可重复查询
	 */
	protected static final String PAY_COMFRIMING = "8000";

	private String resultStatus;

	public String getResultStatus() {
		return resultStatus;
	}

	private String result;

	public String getResult() {
		return result;
	}

	private String memo;

	public AlipayPayResult(String rawResult) {

		if (TextUtils.isEmpty(rawResult)) {
			return;
		}

		String[] resultParams = rawResult.split(";");
		for (String resultParam : resultParams) {
			if (resultParam.startsWith("resultStatus")) {
				resultStatus = gatValue(resultParam, "resultStatus");
			}
			if (resultParam.startsWith("result")) {
				result = gatValue(resultParam, "result");
			}
			if (resultParam.startsWith("memo")) {
				memo = gatValue(resultParam, "memo");
			}
		}
	}

	private String gatValue(String content, String key) {
		// Takes the text after key={ up to the last closing brace, e.g. memo={ok} gives ok.
		String prefix = key + "={";
		return content.substring(content.indexOf(prefix) + prefix.length(),
				content.lastIndexOf("}"));
	}

}
