/*
 * Callbacks through which show list rows report a search, a show tap, a tag tap, and removal of
 * one filter tag or of all of them.
 */
package com.weltavan.niumowang.show.tabshowsingle.adapter

import com.weltavan.module.api.entity.ShowV2En
import com.weltavan.niumowang.app.entity.api.ShowFilterType
import com.weltavan.niumowang.show.tabshowsingle.adapter.entity.FilterTagEn

interface OnShowV2MultiClickListener {

    fun doSearch(keyword: String?)

    fun onMainShowEnItemClick(showEn: ShowV2En?)

    fun onMainShowEnItemTagClick(filterTag: ShowFilterType)

    fun onFilterDelItem(item: FilterTagEn?)

    fun onFilterDelAll()


}
