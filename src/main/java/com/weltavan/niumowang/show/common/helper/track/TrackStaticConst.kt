/*
 * Holds compile-time Chinese label strings for show entrances: search suggestions, tour,
 * favourites list, show list, related list.
 */
package com.weltavan.niumowang.show.common.helper.track

object TrackStaticConst {
    const val SHOW_ENTRANCE_SEARCH_LENOVO = "搜索联想"
    const val SHOW_ENTRANCE_TOUR = "巡演"
    const val SHOW_ENTRANCE_FAVOUR_LIST = "收藏列表"
    const val SHOW_ENTRANCE_LIST = "演出列表"
    const val SHOW_ENTRANCE_RELATE_LIST = "相关列表"
}
