/*
 * Builds and sends the show-side HTTP requests: each function resolves a path through
 * ApiV2Url.getApiUrl, places its parameters either in the path, in the query through
 * UrlStringUtils.wrapParams, or in a JSON body, and hands the result type to the caller's
 * MFRespListener via MFHttpNet. The object keeps no state of its own; siteHotShow is the only
 * function that reads outside data, the current site from SitePureManager. Every call goes through
 * httpNet?., so a null httpNet sends nothing and the listener is never called.
 */
package com.weltavan.module.api.api

import android.util.ArrayMap

import com.weltavan.module.api.entity.NotePropertiesItem
import com.weltavan.module.api.entity.ShowApRuleSession
import com.weltavan.module.api.entity.ShowSessionV2En
import com.weltavan.module.api.entity.ShowTicketDetailEn
import com.weltavan.module.api.entity.ShowV2En
import com.weltavan.module.manager.location.SitePureManager
import com.weltavan.module.network.ApiV2Url
import com.weltavan.module.network.MFHttpNet
import com.weltavan.module.network.callback.MFRespListener
import com.weltavan.module.utils.UrlStringUtils
import com.weltavan.niumowang.app.entity.api.BannerEn
import com.weltavan.niumowang.app.entity.api.OrderEn
import com.weltavan.niumowang.app.entity.api.SiteEn

import java.util.ArrayList

object CommonShowApi {

  fun getLoading(httpNet: MFHttpNet?, siteOID: String?, siteCityOID: String?, listener: MFRespListener<BannerEn>?) {
    // siteOID is formatted into the path, so a null siteOID becomes the literal text "null" there;
    // supportVideo is always sent as 1 and siteCityOID goes in the query.
    val requestUrl = ApiV2Url.getApiUrl(String.format("/showapi/pub/site/%s/app/loading", siteOID))
    val map = ArrayMap<String, Any?>().apply {
      put("supportVideo", 1)
      put("siteCityOID", siteCityOID)
    }
    val wrapRequestUrl = UrlStringUtils.wrapParams(requestUrl, map)
    httpNet?.get(wrapRequestUrl, listener)
  }

  /**
   * 如果是预约销售的场次，需要返回预约销售信息
   */
  fun showApRulesSession(httpNet: MFHttpNet?, sessionId: String?, orderType: String?, callback: MFRespListener<ShowApRuleSession>?) {
    // Both values sit in the path and nothing else is sent, so this GET has no query or body.
    val requestUrl = ApiV2Url.getApiUrl(String.format("/showapi/pub/v1/show_ap_rules/%s/stock_order_type/%s", sessionId, orderType))
    httpNet?.get(requestUrl, callback)
  }

  /**
   * 查询已售预约单详情
   */
  fun showApRulesSessionForSold(httpNet: MFHttpNet?, orderId: String?, apOrderId: String?, callback: MFRespListener<ShowApRuleSession>?) {
    val requestUrl = ApiV2Url.getApiUrl("/buyerapi/buyer/show_ap_rule/v1/find_by_ap_order_id")
    // Unlike showApRulesSession, which returns the same ShowApRuleSession type, this lookup POSTs
    // its two ids as a JSON body.
    val body = ArrayMap<String, Any?>().apply {
      put("orderId", orderId)
      put("apOrderId", apOrderId)
    }
    httpNet?.postJson(requestUrl, body, callback)
  }

  /**
   * 获取场次备注
   */
  fun getNoteProperties(httpNet: MFHttpNet?, sessionId: String?, callback: MFRespListener<Map<String, NotePropertiesItem>>?) {
    // The response is parsed as a map keyed by String, and sessionId is the only query parameter.
    var requestUrl = ApiV2Url.getApiUrl("/mtl_recommendapi/pub/home/v1/note_properties")
    val params = ArrayMap<String, Any?>().apply {
      put("sessionId", sessionId)
    }
    requestUrl = UrlStringUtils.wrapParams(requestUrl, params)
    httpNet?.get(requestUrl, callback)
  }

  /**
   * 热门推荐
   */
  fun siteHotShow(httpNet: MFHttpNet?, offset: Int, length: Int, listener: MFRespListener<ArrayList<ShowV2En>>?) {
    val requestUrl = ApiV2Url.getApiUrl("/mtl_recommendapi/pub/search/v1/hot_show")
    val params = ArrayMap<String, Any>()
    // The city comes from the currently selected site at call time, and a null siteCityOID is sent
    // as an empty string rather than left out.
    val cityId = SitePureManager.instance.getCurrentSiteEn().siteCityOID ?: ""
    params["cityId"] = cityId
    // Numbers travel as strings in the JSON body, so offset 20 and length 10 go out as "20" and
    // "10".
    params["offset"] = "" + offset
    params["length"] = "" + length
    httpNet?.postJson(requestUrl, params, listener)
  }

  fun siteCity(httpNet: MFHttpNet?, longitude: String?, latitude: String?, listener: MFRespListener<SiteEn>?) {
    var requestUrl = ApiV2Url.getApiUrl("/showapi/site_city")
    val params = ArrayMap<String, Any>()
    // Coordinates are sent only as a pair: longitude "116.4" with an empty latitude adds neither,
    // and the URL is wrapped with an empty map.
    if (!longitude.isNullOrEmpty() && !latitude.isNullOrEmpty()) {
      params["longitude"] = longitude
      params["latitude"] = latitude
    }
    requestUrl = UrlStringUtils.wrapParams(requestUrl, params)
    httpNet?.get(requestUrl, listener)
  }

  /**
   * 获取场次详情，场次
   */
  fun findSessionDetail(httpNet: MFHttpNet?, sessionId: String?, listener: MFRespListener<ShowSessionV2En>?) {
    var requestUrl = ApiV2Url.getApiUrl("/showapi/pub/show_session/v1/find_session_detail")
    val params = ArrayMap<String, Any>()
    // A null sessionId becomes "", so the sessionId key is always present in the query.
    params["sessionId"] = sessionId ?: ""
    requestUrl = UrlStringUtils.wrapParams(requestUrl, params)
    httpNet?.get(requestUrl, listener)
  }

  /**
   * 获取票张详情
   */
  fun findTicketDetail(httpNet: MFHttpNet?, ticketId: String?, listener: MFRespListener<ShowTicketDetailEn>?) {
    val requestUrl = ApiV2Url.getApiUrl("/showapi/pub/show/v1/find_show_ticket_by_ticket_id")
    val params = ArrayMap<String, Any>()
    // The ticket id goes in a JSON body under the key "id", and a null id is sent as "".
    params["id"] = ticketId ?: ""
    httpNet?.postJson(requestUrl, params, listener)
  }

  /**
   * 根据订单交易单号查询订单详情
   */
  fun getOrderDetailByTransaction(httpNet: MFHttpNet?, transactionId: String?, listener: MFRespListener<OrderEn>?) {
    val requestUrl = ApiV2Url.getApiUrl(String.format("/showapi/v1_2/orderWithItem/transaction/%s", transactionId))
    httpNet?.get(requestUrl, listener)
  }


  /**
   * The banner under the payment result: the site's ad for buyers who just paid for showId. Same
   * site segment and siteCityOID query as getLoading.
   */
  fun getPaySuccessBanner(httpNet: MFHttpNet?, siteOID: String?, siteCityOID: String?, showId: String?, listener: MFRespListener<BannerEn>?) {
    val requestUrl = ApiV2Url.getApiUrl(String.format("/showapi/pub/site/%s/app/pay_success_banner", siteOID))
    val map = ArrayMap<String, Any?>().apply {
      put("siteCityOID", siteCityOID)
      // The showId argument is sent under the key showOID.
      put("showOID", showId)
    }
    httpNet?.get(UrlStringUtils.wrapParams(requestUrl, map), listener)
  }
}
