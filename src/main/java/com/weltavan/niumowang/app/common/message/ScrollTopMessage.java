/*
 * Event holding a scroll-to-top action and the tag of the tab it concerns, both fixed at
 * construction and read through getters.
 */
package com.weltavan.niumowang.app.common.message;

/** * 跳转到顶部的提示信息 */
@SuppressWarnings("unused")
public class ScrollTopMessage {

	public static final int SHOW_SCROLL_TOP_BTN_ANIM = 1;
	public static final int RESET_SCROLL_TOP_BTN = 2;

	/** 提示信息 */
	private int action;
	/** 当前Fragment的Tag */
	private String tabTag;

	public ScrollTopMessage(int action,String tabTag) {
		this.action = action;
		this.tabTag = tabTag;
	}

	public int getAction() {
		return action;
	}

	public String getTabTag() {
		return tabTag;
	}
}
