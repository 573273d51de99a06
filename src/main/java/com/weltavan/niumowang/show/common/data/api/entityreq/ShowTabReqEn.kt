/*
 * Holds the paging and filter state of a show list request and turns it into request parameter
 * maps. Both map builders add only non-empty optional values, and both finish with appendCommonReq
 * for city, show type, date range and city list. compareWithParent checks fields against an
 * earlier request in a fixed order and names the first one that differs, or returns null when none
 * does.
 */
package com.weltavan.niumowang.show.common.data.api.entityreq

import java.io.Serializable

data class ShowTabReqEn(
    /**
     * 是否需要项目分类菜单
     */
    val needShowTypeOption: Boolean,
    // 需要城市筛选项
    val needCityOption: Boolean,
    val needTagOption: Boolean,

    // 搜索
    val keyword: String? = null,
    val offset: Int,
    val length: Int,
    val sorting: String? = null,                    // TicketSortTypeEnum
    val tagIds: String? = null,

    // 城市
    val cityId: String? = null,
    // 项目分类
    val showTypeName: String? = null,
    // 日历组件
    val beginDateTime: String? = null,
    val endDateTime: String? = null,
    val showCityList: List<String>? = null,
) : Serializable {

    fun isKeywordEmpty(): Boolean {
        return keyword.isNullOrEmpty()
    }

    /**
     * 比较 pReqEn 和 this。
     *
     * 返回不同的原因
     */
    fun compareWithParent(pReqEn: ShowTabReqEn): String? {
        // Only the first difference is reported: if both city and keyword changed, the result is
        // "diff: city …". Keyword and show type go through normalising helpers; sorting, dates and
        // tagIds are compared as they are, so null and "" count as different there.
        if (cityId != pReqEn.cityId) {
            return "diff: city $cityId"
        }

        if (isSearchWordDiff(keyword, pReqEn.keyword)) {
            return "diff: keyword $keyword"
        }

        if (isShowTypeNameDiff(showTypeName, pReqEn.showTypeName)) {
            return "diff: showTypeName $showTypeName"
        }

        if (sorting != pReqEn.sorting) {
            return "diff: sorting $sorting"
        }

        if (beginDateTime != pReqEn.beginDateTime || endDateTime != pReqEn.endDateTime) {
            return "diff: dateTime $beginDateTime - $endDateTime"
        }

        if (isIdListDiff(showCityList, pReqEn.showCityList)) {
            return "diff: showCityList ${showCityList?.toTypedArray()?.contentToString()}"
        }

        if (tagIds != pReqEn.tagIds) {
            return "diff: tagIds $tagIds"
        }
        return null
    }

    /**
     * True when any of the date ends, city list or tags is non-empty; keyword, sorting, cityId and
     * show type do not count here.
     */
    fun hasSecondFilter() =
        !(beginDateTime.isNullOrEmpty() && endDateTime.isNullOrEmpty() &&
                showCityList.isNullOrEmpty() && tagIds.isNullOrEmpty())

    fun buildReqMapForShowList(): Map<String, Any> {
        return mutableMapOf<String, Any>().apply {
            // 上拉加载，首次请求提交
            put("offset", offset)
            put("length", length)
            // ui是否需要项目分类菜单
            put("needShowTypeOption", needShowTypeOption)
            // ui是否需要城市筛选项
            put("needCityOption", needCityOption)
            // ui是否需要标签列表筛选项
            put("needTagOption", needTagOption)
            // 搜索关键字
            if (!keyword.isNullOrEmpty()) {
                put("keyword", keyword)
            }
            // 项目排序
            if (!sorting.isNullOrEmpty()) {
                put("sorting", sorting)
            }

            if (!tagIds.isNullOrEmpty()) {
                // The tagIds string is sent under the singular key "tagId".
                put("tagId", tagIds)
            }
            appendCommonReq()
        }
    }

    fun buildReqMapForTag(): Map<String, Any> {
        // The tag request carries only the keyword and the common fields, with no paging, sorting,
        // option flags or tags.
        return mutableMapOf<String, Any>().apply {
            // 搜索关键字
            if (!keyword.isNullOrEmpty()) {
                put("keyword", keyword)
            }
            appendCommonReq()
        }
    }

    private fun MutableMap<String, Any>.appendCommonReq() {
        if (!cityId.isNullOrEmpty()) { // 项目城市
            put("cityId", cityId)
        }
        // 项目分类
        if (!showTypeName.isNullOrEmpty()) {
            put("showType", showTypeName)
        }

        // 时间段
        if (!beginDateTime.isNullOrEmpty() && !endDateTime.isNullOrEmpty()) {
            put("beginDateTime", beginDateTime)
            put("endDateTime", endDateTime)
        }
        // 城市Id
        if (!showCityList.isNullOrEmpty()) {
            put("showCityList", showCityList)
        }

    }

    companion object {
        /**
         * 判断搜索关键字是否不同
         */
        fun isSearchWordDiff(thisWords: String?, lastWords: String?): Boolean {
            // Null and empty are mapped to null, so a cleared keyword ("") matches an absent one.
            val last = if (lastWords.isNullOrEmpty()) null else lastWords
            val current = if (thisWords.isNullOrEmpty()) null else thisWords
            return last != current
        }

        /**
         * 判断项目分类是否不同，空值与 "All" 视为相同
         */
        fun isShowTypeNameDiff(thisName: String?, lastName: String?): Boolean {
            // "All" is treated like no value: null against "All" gives false, and "All" against
            // "Music" gives true.
            val last = if (lastName.isNullOrEmpty() || lastName == "All") null else lastName
            val current = if (thisName.isNullOrEmpty() || thisName == "All") null else thisName
            return last != current
        }

        fun isIdListDiff(firstList: List<String>?, secondList: List<String>?): Boolean {
            val firstSize = firstList?.size ?: 0
            // Sizes are compared first, with null counted as size 0, so null and an empty list are
            // equal.
            if (firstSize != (secondList?.size ?: 0)) {
                return true
            }
            if (firstSize == 0) {
                return false
            }
            // Longer lists are compared as sorted copies, so order is ignored: ["2","1"] and
            // ["1","2"] give false. Duplicates still count, since the sizes must match.
            return if (firstSize == 1) {
                firstList?.getOrNull(0) != secondList?.getOrNull(0)
            } else {
                firstList?.sorted() != secondList?.sorted()
            }
        }
    }
}
