/*
 * Holds the mutable query state for the show list: show type, keyword, site city, paging, sorting,
 * one selected tag, a date range and a city filter list. Callers set fields, call checkReqChange
 * with the previous request to learn whether the list, the tags or both need reloading, then build
 * the next request with buildReqForShowList. fillFilterParams copies the same state, plus names
 * not sent in the request, into a JSON object. forceRefresh is a one-shot flag that checkReqChange
 * clears when it acts on it.
 */
package com.weltavan.niumowang.show.tabshowsingle.filterparam

import com.weltavan.android.libview.calendar.YearMonthDay
import com.weltavan.module.api.entity.CommonCityEn
import com.weltavan.module.manager.location.SitePureManager
import com.weltavan.module.utils.LLogUtils
import com.weltavan.module.utils.MFStringUtils
import com.weltavan.module.utils.TimeMillisUtils
import com.weltavan.niumowang.app.entity.api.ShowFilterType
import com.weltavan.niumowang.show.common.data.api.entityreq.ShowTabReqEn
import org.json.JSONException
import org.json.JSONObject

class HomeShowSingleParams {

    var showType: String? = null
        private set
    private var showTypeName: String? = null  // 发给后台的showTypeName
    private var showTypeDisplayName: String? = null    // 给数据分析的参数
    private var cityId: String? = null
    private var cityName: String? = null
    private var offset = 0
    /**
     * Page size sent with each request, 10 unless changed.
     */
    private var length = HOME_SHOW_LENGTH
    private var sorting: String? = null
    private var searchKeyword: String? = null
    var searchKeywordFrom: String? = null
        private set
    /**
     * Holds at most one tag, taken from the single ShowFilterType given to setSelectTags.
     */
    private var tagIds: String? = null
    private var tagNames: String? = null
    private var selectFromCard: Boolean = false  // 用于数据分析参数 来源区分
    private var beginDateTime: String? = null
    private var endDateTime: String? = null
    private var showCityList: List<String>? = null

    private var forceRefresh = false
    private var needRefreshTag = false
    /**
     * Both refresh flags are recomputed from scratch on every checkReqChange call.
     */
    private var needRefreshList = false

    fun setOffset(start: Int) {
        offset = start
    }

    fun setForceRefresh() {
        forceRefresh = true
    }

    fun isForceRefresh(): Boolean {
        return forceRefresh
    }

    private fun resetForceRefresh() {
        forceRefresh = false
    }

    /**
     * 设定当前展示的演出类型
     * @param pShowType 演出类型
     * @param pShowTypeName 发给后台的名字
     * @param pTypeText 发给数据分析的名字
     */
    fun setShowType(pShowType: String?, pShowTypeName: String?, pTypeText: String?) {
        showType = pShowType
        showTypeName = pShowTypeName
        showTypeDisplayName = pTypeText
    }

    /**
     * 设定关键词搜索
     * @param pWord 关键词
     * @param pChannelFrom 关键词来源
     */
    fun setKeyword(pWord: String?, pChannelFrom: String?) {
        searchKeyword = pWord
        searchKeywordFrom = pChannelFrom
    }

    /**
     * 设定演出列表的城市信息 取当前站点城市
     */
    fun setCityId() {
        // City id and name are read from the current site at call time and stay fixed until this
        // is called again.
        cityId = SitePureManager.instance.getCurrentSiteEn().siteCityOID
        cityName = SitePureManager.instance.getCurrentSiteEn().siteCityName
    }

    /**
     * 设定标签
     * @param pTagEn 选定的标签
     */
    fun setSelectTags(pTagEn: ShowFilterType?) {
        tagIds = pTagEn?.tagId
        tagNames = pTagEn?.tagName
        // A null tag clears the id, the name and the card-source flag together.
        selectFromCard = if (pTagEn != null) pTagEn.selectFromCard else false
    }

    fun checkTagIdThenReturnType(pTagId: String?): ShowFilterType? {
        // Returns a fresh ShowFilterType only when the given id equals the stored one and both
        // stored id and name are non-empty. For example, with tagIds "12", passing "12" returns a
        // tag built from "12" and tagNames, while passing null returns null even if tagIds is
        // null.
        if (pTagId != tagIds || tagIds.isNullOrEmpty() || tagNames.isNullOrEmpty()) return null
        return ShowFilterType(pTagId, tagNames)
    }

    /**
     * 设定筛选出的信息
     * @param pSorting 演出列表排序方式
     * @param pDateTimes 筛选的日期 取首尾作为起止日期
     * @param pShowCityList 城市列表
     */
    fun setFilterData(pSorting: String?, pDateTimes: List<YearMonthDay>?, pShowCityList: List<CommonCityEn>?) {
        val begin = TimeMillisUtils.yearMonthDayToDay(pDateTimes?.getOrNull(0))
        // Only the first and last dates are used: a one-date list gives the same begin and end,
        // and for an empty or null list both lookups give null.
        val end = TimeMillisUtils.yearMonthDayToDay(pDateTimes?.getOrNull(pDateTimes.size - 1))
        // Null city ids become empty strings, so the list keeps one entry per city.
        val mShowCityList: ArrayList<String>? = pShowCityList?.map { it.cityId ?: "" } as ArrayList<String>?
        sorting = pSorting
        beginDateTime = begin
        endDateTime = end
        showCityList = mShowCityList
    }

    @Throws(JSONException::class)
    fun fillFilterParams(jsonObject: JSONObject?) {
        // A null object is left alone with no error.
        if (jsonObject == null) return
        jsonObject.put("cityId", cityId)
        jsonObject.put("cityName", cityName)
        //演出类型
        jsonObject.put("showType", showType)
        jsonObject.put("showType_displayName", showTypeDisplayName)
        //演出列表排序
        jsonObject.put("sortType", sorting)
        //筛选日期
        jsonObject.put("startDate", beginDateTime)
        jsonObject.put("endDate", endDateTime)
        //演出列表标签
        jsonObject.put("tagIds", tagIds)
        jsonObject.put("tagNames", tagNames)
        //是否卡片来源
        jsonObject.put("showFrom", if (selectFromCard) 1 else 0)
        //筛选的城市列表
        jsonObject.put("venueIds", MFStringUtils.stringList2StringCommaNull(showCityList))
        //筛选的唯一城市是否为当前城市
        if (showCityList?.size == 1) {
            jsonObject.put("choosed", showCityList?.getOrNull(0) == cityId)
        }
    }

    fun isNeedRefreshTag(): Boolean {
        return needRefreshTag
    }

    fun isNeedRefreshList(): Boolean {
        return needRefreshList
    }

    fun checkReqChange(lastReqEn: ShowTabReqEn?) {
        needRefreshList = false
        needRefreshTag = false
        // With no previous request both refresh flags are set, but forceRefresh is not cleared on
        // this path.
        if (lastReqEn == null) {
            LLogUtils.v("checkReqChange lastReqEn is null")
            needRefreshList = true
            needRefreshTag = true
            return
        }
        val diffMsg = compareWithLastReq(lastReqEn)
        // A forced refresh, or any change in city, keyword, show type, dates or city list, reloads
        // both the list and the tags.
        if (forceRefresh || !diffMsg.isNullOrEmpty()) {
            LLogUtils.v("checkReqChange $forceRefresh $diffMsg")
            resetForceRefresh()
            needRefreshList = true
            needRefreshTag = true
        } else {
            // Otherwise only a tag or sort change reloads the list, and the tags stay as they are.
            // For example, the same city and dates with tagIds "3" against a previous "5" sets
            // only needRefreshList. Offset and length are not compared.
            if (tagIds == lastReqEn.tagIds && sorting == lastReqEn.sorting) {
                LLogUtils.v("checkReqChange nothing")
            } else {
                LLogUtils.v("checkReqChange tag refresh")
                resetForceRefresh()
                needRefreshList = true
            }
        }
    }

    /**
     * 对比请求参数 保证 列表接口和标签接口同时刷新 所以只要某个参数有变化 两个接口都刷新
     * @param pReqEn 上一次请求的参数
     */
    private fun compareWithLastReq(pReqEn: ShowTabReqEn): String? {
        // Checks fields in a fixed order and returns a message for the first difference, or null
        // when none differs. The message is only logged.
        if (cityId != pReqEn.cityId) {
            return "diff: city $cityId"
        }
        if (ShowTabReqEn.isSearchWordDiff(searchKeyword, pReqEn.keyword)) {
            return "diff: searchKeyword $searchKeyword"
        }
        if (ShowTabReqEn.isShowTypeNameDiff(showTypeName, pReqEn.showTypeName)) {
            return "diff: showTypeName $showTypeName"
        }
        if (beginDateTime != pReqEn.beginDateTime || endDateTime != pReqEn.endDateTime) {
            return "diff: dateTime $beginDateTime - $endDateTime"
        }
        if (ShowTabReqEn.isIdListDiff(showCityList, pReqEn.showCityList)) {
            return "diff: showCityList ${showCityList?.toTypedArray()}"
        }
        return null
    }

    /**
     * Builds a snapshot of the current fields, with needTagOption passed through. Keyword source,
     * display name, city name, tag names and the card-source flag are not part of the request.
     */
    fun buildReqForShowList(needTagOption: Boolean): ShowTabReqEn {
        return ShowTabReqEn(
            false,
            false,
            needTagOption,
            searchKeyword,
            offset,
            length,
            sorting,
            tagIds,
            cityId,
            showTypeName,
            beginDateTime,
            endDateTime,
            showCityList,
        )
    }

    companion object {
        /**
         * 首页演出列表请求数量
         */
        const val HOME_SHOW_LENGTH = 10

        /**
         * 预先请求的演出数量
         */
        const val HOME_SHOW_PRE_NUMBER = 5
    }
}
