/*
 * One row of a multi-type list: the view type given to the base class picks which provider binds
 * it, and only the field that provider reads needs to be set, for example showEn for
 * SHOW_MAIN_LIST_SHOW or showEndText for SEARCH_TYPE_END.
 */
package com.weltavan.niumowang.show.tabshowsingle.adapter.entity

import com.weltavan.module.api.entity.ShowV2En
import com.weltavan.module.commonui.multitype.BaseMultiItemInfo
import com.weltavan.niumowang.show.search.result.SearchResultRecommendWord

class HomeShowMultiItemEn(viewItemType: Int, spanSize: Int) : BaseMultiItemInfo(viewItemType, spanSize) {

    companion object {
        /**
         * These values must stay distinct, because each provider claims one as its itemViewType.
         */
        const val SHOW_MAIN_LIST_SHOW = 0
        const val SEARCH_TYPE_RECOMMEND_WORD = 1
        const val SEARCH_TYPE_END = 2

        const val SHOW_MAIN_LIST_FILTER = 10
        const val SHOW_MAIN_LIST_FOOTER = 11

        const val SEARCH_TYPE_RECOMMEND_TITLE = 20
        const val SEARCH_TYPE_RECOMMEND_ITEM = 21
    }

    var showEn: ShowV2En? = null

    var recommendWord: SearchResultRecommendWord? = null

    //主页筛选tag列表 数据
    var filterInfo: FilterSimpleInfoEn? = null

    //主页列表的 尾部描述
    var tabShowFooterEn: TabShowFooterEn? = null

    //搜索演出尾部描述
    var showEndText: String? = null

    //搜索推荐演出
    var recommendShowEn: ShowV2En? = null

}
