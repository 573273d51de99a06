/*
 * Event carrying an unfinished-order count, set by the constructor and read through its getter.
 */
package com.weltavan.niumowang.app.common.message;

@SuppressWarnings("unused")
public class UnfinishedOrderCountMessage {
	/** 未完成订单数量 */
	private int unfinishedCount;

	public UnfinishedOrderCountMessage(int unfinishedCount) {
		this.unfinishedCount = unfinishedCount;
	}

	public int getUnfinishedCount() {
		return unfinishedCount;
	}
}
