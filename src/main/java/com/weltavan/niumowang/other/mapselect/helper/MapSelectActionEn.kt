/*
 * Records the last user action and turns it into two decisions: whether a new search is needed,
 * and how its result should be applied. Each updateIf method sets the flags for one kind of event.
 * checkParams reports and consumes the change flags, and toResultEn copies the result flags into a
 * MapSelectActionResultEn.
 */
package com.weltavan.niumowang.other.mapselect.helper

import com.weltavan.module.utils.LLogUtils

class MapSelectActionEn(
    private var isLatLngChange: Boolean = false,
    private var isKeywordChange: Boolean = false,
    var searchKeyword: String? = null,
    private var resultNeedSelect: Boolean = false,
    private var resultNeedUpdateMap: Boolean = false,
) {
    /**
     * 监听地图点击事件
     */
    fun updateIfMapClick() {
        isLatLngChange = true
        isKeywordChange = true
        searchKeyword = ""
        resultNeedSelect = true
        resultNeedUpdateMap = true
    }

    fun updateIfLocationChange() {
        isLatLngChange = true
        isKeywordChange = true
        searchKeyword = ""
        resultNeedSelect = true
        resultNeedUpdateMap = true
    }

    /**
     * 监听输入框文字变化
     */
    fun updateIfKeywordChange(keyword: String?) {
        // If the same text is typed again, isKeywordChange stays false, so no search runs unless a
        // point change is still pending. Results from typing neither select a row nor move the
        // map.
        isKeywordChange = searchKeyword != keyword
        searchKeyword = keyword
        resultNeedSelect = false
        resultNeedUpdateMap = false
    }

    fun updateIfEditAction(keyword: String?, needResetLocation: Boolean) {
        isLatLngChange = needResetLocation
        isKeywordChange = true
        searchKeyword = keyword
        resultNeedSelect = true
        resultNeedUpdateMap = true
    }

    /**
     * 清空输入框
     */
    fun updateIfEditClear() {
        isKeywordChange = true
        searchKeyword = ""
        resultNeedSelect = true
        resultNeedUpdateMap = true
    }

    /**
     * The keyword is left as it was, so the first search uses whatever keyword is already set.
     */
    fun updateIfPageInit() {
        isLatLngChange = true
        resultNeedSelect = true
        resultNeedUpdateMap = true
    }

    fun checkParams(): Boolean {
        val needRefresh = isLatLngChange || isKeywordChange
        if (needRefresh) {
            LLogUtils.v("needRefresh isLatLngChange = $isLatLngChange, isKeywordChange = $isKeywordChange, keyword = $searchKeyword")
            // The flags are consumed here, so a second call returns false until another update
            // sets them.
            isLatLngChange = false
            isKeywordChange = false
        }
        return needRefresh
    }

    fun toResultEn(resultEn: MapSelectActionResultEn?) {
        resultEn?.needSelect = resultNeedSelect
        resultEn?.needUpdateMap = resultNeedUpdateMap
    }
}
