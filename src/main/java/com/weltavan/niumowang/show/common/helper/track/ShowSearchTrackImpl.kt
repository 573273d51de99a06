/*
 * Reports user actions on the show search screens by building a small org.json JSONObject payload
 * and passing it, with an event name, to MFTrackUtils.track. The object holds no fields, so each
 * method stands alone and calls may come in any order. Paired display and hide methods mark when
 * the suggestion page and the result page appear and disappear. Every body runs inside
 * runCatching, so an exception while building or sending the payload is caught and dropped and
 * never reaches the caller.
 */
package com.weltavan.niumowang.show.common.helper.track

import com.weltavan.module.api.entity.ShowV2En
import com.weltavan.module.third.track.MFTrackUtils
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum
import com.weltavan.niumowang.show.common.data.api.entity.SearchAssociateShowEn
import com.weltavan.niumowang.show.common.data.api.entity.SearchHotActivityEn
import com.weltavan.niumowang.show.tabshowsingle.filterparam.HomeShowSingleParams
import org.json.JSONObject

object ShowSearchTrackImpl {

    /**
     * 联想词 display_page
     * */
    fun displayPage() {
        // The Result from runCatching is discarded, so a failure here is silent and the caller
        // cannot tell whether the event was sent.
        runCatching {
            val jsonObject = JSONObject().apply {
                put("page", "show_search_associative")
            }
            MFTrackUtils.track("display_page", jsonObject)
        }
    }

    //"hide_page"
    fun hidePage() {
        runCatching {
            val jsonObject = JSONObject().apply {
                put("page", "show_search_associative")
            }
            MFTrackUtils.track("hide_page", jsonObject)
        }
    }

    /**
     * 搜索结果页 display_page / hide_page
     * */
    fun displayPageSearch() {
        runCatching {
            MFTrackUtils.track("display_page", JSONObject().put("page", "show_search_result"))
        }
    }

    fun hidePageSearch() {
        runCatching {
            MFTrackUtils.track("hide_page", JSONObject().put("page", "show_search_result"))
        }
    }

    //查询列表-联想词
    //"fromPage", "hintType", "name"
    fun clickAssociateTag(showEn: SearchAssociateShowEn?) {
        runCatching {
            val jsonObject = JSONObject().apply {
                put("fromPage", "show_search")
                // With org.json, putting a null value removes the key, so a null showEn or a null
                // field leaves hintType or name out of the payload rather than writing a JSON
                // null.
                put("hintType", showEn?.hintType)
                put("name", showEn?.name)
            }
            MFTrackUtils.track("click_show", jsonObject)
        }
    }

    //"from", "showCount"
    fun searchShow(
        showSingleParams: HomeShowSingleParams?,
        from: String?,
        showCount: Int
    ) {
        runCatching {
            val jsonObject = JSONObject()
            // The filter params are written first and from and showCount are put afterwards, so if
            // fillFilterParams wrote either key these values replace it; a null params object
            // leaves only these two keys.
            showSingleParams?.fillFilterParams(jsonObject)
            jsonObject.apply {
                put("from", from)
                put("showCount", showCount)
            }
            MFTrackUtils.track("search_show", jsonObject)
        }
    }

    // 搜索结果页: the keyword searched instead of the tab's filter params
    fun searchShow(keyword: String?, from: String?, showCount: Int) {
        runCatching {
            val jsonObject = JSONObject().apply {
                put("keywords", keyword)
                put("from", from)
                put("showCount", showCount)
            }
            MFTrackUtils.track("search_show", jsonObject)
        }
    }

    //  查询列表-删除搜索记录
    fun trackClickDeleteSearch(history: String?) {
        runCatching {
            val jsonObject = JSONObject()
            jsonObject.put("keywords", history)
            MFTrackUtils.track("delete_history_keywords", jsonObject)
        }
    }

    //  查询列表-热搜活动
    fun trackClickHotActivity(activityEn: SearchHotActivityEn?) {
        runCatching {
            val jsonObject = JSONObject()
            jsonObject.put("name", activityEn?.name)
            jsonObject.put("url", activityEn?.url)
            // fromPage comes from the screen enum here, while clickAssociateTag writes the literal
            // show_search.
            jsonObject.put("fromPage", MTLScreenTrackEnum.SHOW_SEARCH.screenUrl)
            MFTrackUtils.track("click_hot_activity", jsonObject)
        }
    }

    // 查询列表-最近搜索
    fun trackClickRecent(showV2En: ShowV2En?) {
        runCatching {
            val jsonObject = JSONObject()
            jsonObject.put("showOID", showV2En?.showId)
            // Joins city and name with a pipe, e.g. city Shanghai and name Hamlet give
            // Shanghai|Hamlet; a null entity or field is interpolated as the text null, so this
            // key stays present even when showOID drops out.
            jsonObject.put("showName", "${showV2En?.showCity}|${showV2En?.showName}")
            jsonObject.put("fromPage", MTLScreenTrackEnum.SHOW_SEARCH.screenUrl)
            MFTrackUtils.track("click_recent_show", jsonObject)
        }
    }
}
