/*
 * Single callback that starts a new search from a keyword and tab info.
 */
package com.weltavan.niumowang.show.search.listener

import com.weltavan.module.route.info.MainTabSearchInfo

interface OnSearchActionCallback {
    /**
     * 重新设置数据，新的搜索
     */
    fun doSearch(keyword: String?, searchInfo: MainTabSearchInfo)
}
