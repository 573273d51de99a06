package com.weltavan.module.strata.maintab

/**
 * Callers pass true when the tap happens while already at the top.
 */
interface IScrollTopOrRefreshView {
    /**
     * 俩个功能，
     * 如果是在顶部点击，那么就是刷新内容
     * 如果是在非顶部点击，那么就是回到顶部内容，并在指定时间后刷新
     *
     * @param isScrollTopNow 是否是在顶部点击
     */
    fun showTopContentOrRefresh(isScrollTopNow: Boolean)
}
