/*
 * Bundles what a search request sent to the main tab carries: a source tag in from, an optional
 * search text, and at most one preset filter (tag, city or show type). The constructor is private,
 * so each instance comes from a companion factory, and each factory fills exactly one kind of
 * field. searchWords is the only mutable field and can be filled in after creation.
 */
package com.weltavan.module.route.info

import com.weltavan.niumowang.app.entity.api.ShowFilterType

import java.io.Serializable

data class MainTabSearchInfo private constructor(val from: String,
                             var searchWords: String? = null,
                             val tagType: ShowFilterType? = null,
                             val cityId: String? = null,
                             val cityName: String? = null,
                             val showTypeName: String? = null) : Serializable {

    companion object {
        const val SEARCH_FROM_DEFAULT = "default" //默认搜索词
        const val SEARCH_FROM_INPUT = "input" //搜索框输入
        const val SEARCH_FROM_HOT = "hot" //热门搜索
        const val SEARCH_FROM_HISTORY = "history" //搜索历史
        const val SEARCH_FROM_SHOW_TAG = "showTag" //演出标签
        const val SEARCH_FROM_INIT = "init" //初始化
        const val SEARCH_FROM_RECOMMEND_WORD = "recommendWord" //推荐搜索词（大家都在搜）
        /**
         * These three source tags are private, so only the matching factories below set them.
         */
        private const val SEARCH_FROM_SHOW_TYPE = "SHOW_TYPE"
        private const val SEARCH_FROM_CITY = "CITY"
        private const val SEARCH_FROM_TAG = "TAG"

        /**
         * A null source becomes an empty string, so from is never null. No filter field is set
         * here.
         */
        fun instanceByWord(form: String?): MainTabSearchInfo = MainTabSearchInfo(form?:"")
        fun instanceByShowType(showTypeName: String?) = MainTabSearchInfo(SEARCH_FROM_SHOW_TYPE, showTypeName = showTypeName)
        fun instanceByCity(cityId: String?, cityName: String?) = MainTabSearchInfo(SEARCH_FROM_CITY, cityId = cityId, cityName = cityName)
        /**
         * A ShowFilterType is built even when both tagId and tagName are null.
         */
        fun instanceByTag(tagId: String?, tagName: String?) = MainTabSearchInfo(SEARCH_FROM_TAG, tagType = ShowFilterType(tagId, tagName))
    }

    /**
     * This has the same effect as assigning searchWords directly, since the property is a public
     * var.
     */
    fun setSearchWordsData(words: String?) {
        this.searchWords = words
    }
}
