/*
 * Result click callbacks: open a show by OID, or search a keyword.
 */
package com.weltavan.niumowang.show.search.listener

interface OnSearchResultMultiClickListener {
    /**
     * 跳转详情
     */
    fun doJump2Show(showOID: String?)

    /**
     * 搜索
     */
    fun doSearch(keyword: String?, from: String?)
}
