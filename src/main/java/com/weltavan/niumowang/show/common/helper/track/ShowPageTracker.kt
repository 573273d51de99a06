/*
 * Sends the show list's click and filter-result events to MFTrackUtils.track, each with fromPage
 * "show_list". There are two clickShow overloads, one for each filter class. The tabshowsingle
 * ShowFilterParam adds its own fields through attachTrackParams, while the entity.internal form
 * has its type, sorting and price range copied key by key.
 */
package com.weltavan.niumowang.show.common.helper.track

import com.weltavan.module.third.track.MFTrackUtils
import com.weltavan.niumowang.app.entity.api.ShowEn
import com.weltavan.niumowang.show.tabshowsingle.filterparam.ShowFilterParam

import org.json.JSONObject

/**
 * The show home's events for the old tab pages, whose list items are ShowEn and whose filter is a
 * ShowFilterParam (page and city events go through ShowHomeTrackImpl).
 */
object ShowPageTracker {

    //点击演出
    fun clickShow(showEn: ShowEn?, param: ShowFilterParam?) {
        runCatching {
            val jsonObject = JSONObject()
            jsonObject.put("fromPage", "show_list")
            // City and name are joined with "|"; a string template renders null as "null", so a
            // null showEn gives "null|null".
            jsonObject.put("showName", "${showEn?.showCityCompat}|${showEn?.showName}")
            jsonObject.put("showOID", showEn?.showOID)
            // A null filter adds nothing, so the event carries only the show's fields.
            param?.attachTrackParams(jsonObject)
            MFTrackUtils.track("click_show", jsonObject)
        }
    }

    //点击演出 (the old list pages' filter form)
    fun clickShow(showEn: ShowEn?, param: com.weltavan.niumowang.show.entity.internal.ShowFilterParam?) {
        runCatching {
            val jsonObject = JSONObject()
            jsonObject.put("fromPage", "show_list")
            jsonObject.put("showName", "${showEn?.showCityCompat}|${showEn?.showName}")
            jsonObject.put("showOID", showEn?.showOID)
            // Null filter fields are left out, because org.json's put removes a key when its value
            // is null.
            jsonObject.put("showType", param?.type)
            jsonObject.put("sorting", param?.sorting)
            jsonObject.put("minPrice", param?.minPrice)
            jsonObject.put("maxPrice", param?.maxPrice)
            MFTrackUtils.track("click_show", jsonObject)
        }
    }

    //演出列表筛选结果
    fun showListFilterResult(param: ShowFilterParam?, showCount: Int) {
        runCatching {
            val jsonObject = JSONObject()
            jsonObject.put("fromPage", "show_list")
            param?.attachTrackParams(jsonObject)
            // showCount is put after attachTrackParams, so it replaces any showCount key the
            // filter may have added.
            jsonObject.put("showCount", showCount)
            MFTrackUtils.track("show_list_filter_result", jsonObject)
        }
    }
}
