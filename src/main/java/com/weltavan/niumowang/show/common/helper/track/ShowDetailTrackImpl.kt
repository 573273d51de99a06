/*
 * Builds analytics events for the show detail page. Each method fills a fresh JSONObject with the
 * show's identifiers plus fields for that event, then passes it with a fixed event name to
 * MFTrackUtils.track. The methods share no state and need no call order, and each caller passes
 * the nullable show and any extra item it has. Every body runs inside runCatching and discards the
 * result, so an exception while building or sending the payload is dropped and never reaches the
 * caller. org.json's put removes a key when given null, so absent values leave their keys out
 * instead of sending JSON nulls.
 */
package com.weltavan.niumowang.show.common.helper.track

import android.content.Context

import com.weltavan.module.Lux
import com.weltavan.module.third.track.MFTrackUtils
import com.weltavan.module.utils.MFStringUtils
import com.weltavan.niumowang.app.entity.api.ShowEn
import com.weltavan.niumowang.app.entity.api.TourShowEn

import org.json.JSONObject

object ShowDetailTrackImpl {
    /**
     * 演出详情页浏览
     */
    // 演出详情页浏览
    fun displayPage(showEn: ShowEn?) {
        runCatching {
            val jsonObject = JSONObject()
            jsonObject.put("page", "show_detail")
            jsonObject.put("showOID", showEn?.showOID ?: null)
            // The string template turns a missing part into the text "null": a show with no city
            // name and the name "Swan Lake" gives "null|Swan Lake".
            jsonObject.put("showName", "${showEn?.cityName ?: null}|${showEn?.showName ?: null}")
            MFTrackUtils.track("display_page", jsonObject)
        }
    }

    /**
     * 演出详情页浏览结束
     */
    // 演出详情页浏览结束
    fun hidePage(showEn: ShowEn?) {
        runCatching {
            val jsonObject = JSONObject()
            jsonObject.put("page", "show_detail")
            jsonObject.put("showOID", showEn?.showOID ?: null)
            // This value has no city prefix, so it differs from the showName that displayPage
            // sends for the same show.
            jsonObject.put("showName", showEn?.showName ?: null)
            MFTrackUtils.track("hide_page", jsonObject)
        }
    }

    /**
     * 点击演出保障
     */
    // 点击演出保障
    fun clickShowGuarantee(showEn: ShowEn?, guaranteeList: List<String?>?) {
        runCatching {
            val jsonObject = JSONObject()
            jsonObject.put("fromPage", "show_detail")
            jsonObject.put("showOID", showEn?.showOID ?: null)
            jsonObject.put("showName", showEn?.showName ?: null)
            // Both showType keys are left out when either the show or its showType is null, and
            // the !! is reached only after that check.
            jsonObject.put("showType", if(showEn == null || showEn.showType == null) null else showEn.showType!!.code)
            jsonObject.put("showType_displayName", if(showEn == null || showEn.showType == null) null else showEn.showType!!.displayName)
            // MFStringUtils flattens the guarantee labels into one string before sending, and a
            // null result from it leaves the message key out.
            jsonObject.put("message", MFStringUtils.stringList2StringCommaNull(guaranteeList))
            MFTrackUtils.track("click_show_guarantee", jsonObject)
        }
    }

    /**
     * 点击系列巡回演出
     */
    // 点击系列巡回演出
    fun clickTourShow(showEn: ShowEn?, subItemBean: TourShowEn?) {
        runCatching {
            val jsonObject = JSONObject()
            jsonObject.put("fromPage", "show_detail")
            jsonObject.put("showOID", showEn?.showOID ?: null)
            jsonObject.put("showName", showEn?.showName ?: null)
            jsonObject.put("showType", if(showEn == null || showEn.showType == null) null else showEn.showType!!.code)
            jsonObject.put("showType_displayName", if(showEn == null || showEn.showType == null) null else showEn.showType!!.displayName)
            // The keys differ from the TourShowEn properties: subItemId holds showId, title holds
            // cityName, desc holds firstShowTime and status holds statusDisplayName. Each key is
            // left out when subItemBean or that property is null.
            jsonObject.put("subItemId", subItemBean?.showId ?: null)
            jsonObject.put("title", subItemBean?.cityName ?: null)
            jsonObject.put("navigateUrl", subItemBean?.navigateUrl ?: null)
            jsonObject.put("isDefault", subItemBean?.isDefault ?: null)
            jsonObject.put("desc", subItemBean?.firstShowTime ?: null)
            jsonObject.put("status", subItemBean?.statusDisplayName ?: null)
            jsonObject.put("index", subItemBean?.index ?: null)
            MFTrackUtils.track("click_tour_show", jsonObject)
        }
    }

    /**
     * 点击系列巡回演出下的关注
     */
    // 点击系列巡回演出下的关注
    fun clickTourFollow(showEn: ShowEn?, subItemBean: TourShowEn?) {
        runCatching {
            val jsonObject = JSONObject()
            jsonObject.put("fromPage", "show_detail")
            jsonObject.put("showOID", showEn?.showOID ?: null)
            jsonObject.put("showName", showEn?.showName ?: null)
            // tourId is taken from the sub-item's tagId, not its showId.
            jsonObject.put("tourId", subItemBean?.tagId ?: null)
            MFTrackUtils.track("click_tour_follow", jsonObject)
        }
    }

    /**
     * 点击 分享
     */
    // 点击 分享
    fun clickShare(showEn: ShowEn?) {
        runCatching {
            val jsonObject = JSONObject()
            jsonObject.put("fromPage", "show_detail")
            jsonObject.put("showOID", showEn?.showOID ?: null)
            jsonObject.put("showName", showEn?.showName ?: null)
            jsonObject.put("showType", if(showEn == null || showEn.showType == null) null else showEn.showType!!.code)
            jsonObject.put("showType_displayName", if(showEn == null || showEn.showType == null) null else showEn.showType!!.displayName)
            MFTrackUtils.track("click_share", jsonObject)
        }
    }

    /**
     * 点击 选座购票/抢购/选时间按钮
     */
    // 点击 选座购票/抢购/选时间按钮
    fun clickSessionSelector(showEn: ShowEn?, buttonName: String?) {
        runCatching {
            val jsonObject = JSONObject()
            jsonObject.put("fromPage", "show_detail")
            jsonObject.put("showOID", showEn?.showOID ?: null)
            jsonObject.put("showName", showEn?.showName ?: null)
            // saleType is the name of showStatusWrap and is left out when the show or the wrapper
            // is null.
            jsonObject.put("saleType", if(showEn == null || showEn.showStatusWrap == null) null else showEn.showStatusWrap!!.name)
            jsonObject.put("minPrice", if(showEn == null) null else showEn.minPrice)
            // snapUp is always false from this method, and the event goes out as click_buy rather
            // than under a session-selector name.
            jsonObject.put("snapUp", false)
            // buttonName is sent as given, so a null label leaves the key out.
            jsonObject.put("buttonName", buttonName)
            MFTrackUtils.track("click_buy", jsonObject)
        }
    }

    /**
     * 抢票须知弹窗中选择抢票方式
     */
    fun clickSnapUpNotice(showEn: ShowEn?, selectMode: String?) {
        runCatching {
            val jsonObject = JSONObject()
            jsonObject.put("fromPage", "show_detail")
            jsonObject.put("showOID", showEn?.showOID ?: null)
            jsonObject.put("showName", showEn?.showName ?: null)
            // selectMode is sent as given, and this event carries no showType fields.
            jsonObject.put("selectMode", selectMode)
            MFTrackUtils.track("click_snapup_notice", jsonObject)
        }
    }

    private fun defaultContext(): Context {
        return Lux.appContext
    }
}
