/*
 * Builds analytics events for the show list page. Each method creates a fresh JSONObject tagged
 * with "show_list" and passes it with a fixed event name to MFTrackUtils.track. No state is shared
 * between calls, and runCatching discards any exception from building or sending.
 */
package com.weltavan.niumowang.show.common.helper.track

import android.content.Context

import com.weltavan.module.Lux
import com.weltavan.module.api.entity.ShowV2En
import com.weltavan.module.third.track.MFTrackUtils
import com.weltavan.niumowang.show.tabshowsingle.filterparam.HomeShowSingleParams

import org.json.JSONObject

object ShowHomeTrackImpl{

    //首页的浏览
    fun displayPage() {
        runCatching {
            val jsonObject = JSONObject()
            jsonObject.put("page", "show_list")
            MFTrackUtils.track("display_page", jsonObject)
        }
    }

    //首页浏览结束
    fun hidePage() {
        runCatching {
            val jsonObject = JSONObject()
            jsonObject.put("page", "show_list")
            MFTrackUtils.track("hide_page", jsonObject)
        }
    }

    //点击城市
    fun clickCityChange() {
        runCatching {
            val jsonObject = JSONObject()
            jsonObject.put("fromPage", "show_list")
            MFTrackUtils.track("click_city_change", jsonObject)
        }
    }

    //点击搜索框
    fun clickSearchShowBox() {
        runCatching {
            val jsonObject = JSONObject()
            jsonObject.put("fromPage", "show_list")
            MFTrackUtils.track("click_search_show_box", jsonObject)
        }
    }

    //点击演出
    fun clickShow(showEn: ShowV2En?, param: HomeShowSingleParams?) {
        runCatching {
            val jsonObject = JSONObject()
            jsonObject.put("fromPage", "show_list")
            // A missing city or name appears as the text "null" in the joined value, for example
            // "null|Concert". Other null fields are dropped as keys by org.json.
            jsonObject.put("showName", "${showEn?.showCity ?: null}|${showEn?.showName ?: null}")
            jsonObject.put("showOID", showEn?.showId ?: null)
            jsonObject.put("itemSortType", showEn?.itemSortType ?: null)
            // This runs after the show fields, so any key the params object writes under the same
            // name replaces them. A null param adds no filter fields.
            param?.fillFilterParams(jsonObject)
            MFTrackUtils.track("click_show", jsonObject)
        }
    }

    //演出列表筛选结果
    fun showListFilterResult(param: HomeShowSingleParams?, showCount: Int) {
        runCatching {
            val jsonObject = JSONObject()
            jsonObject.put("fromPage", "show_list")
            param?.fillFilterParams(jsonObject)
            // This is put after the filter fields, so the sent showCount is the caller's count
            // even if fillFilterParams wrote that key.
            jsonObject.put("showCount", showCount)
            MFTrackUtils.track("show_list_filter_result", jsonObject)
        }
    }

    private fun defaultContext(): Context {
        return Lux.appContext
    }
}
