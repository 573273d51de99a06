/*
 * Builds and sends the show, search, coupon, review and seat-plan requests. Each method resolves a
 * path through ApiV2Url.getApiUrl and fills a parameter map. It then hands the URL, any body and
 * the caller's listener to the given MFHttpNet using GET, POST JSON, PUT, multipart or getPure,
 * chosen per endpoint. The object keeps no state between calls, but it reads NMWAppManager's
 * loginUserId, the location city or SitePureManager's current site each time a request is built.
 * Results arrive only through the listener, so a null httpNet means nothing is sent and the
 * listener is never called.
 */
package com.weltavan.niumowang.show.common.data.api

import android.util.Log
import com.weltavan.module.Lux
import com.weltavan.module.MFAccountService
import com.weltavan.module.api.entity.SelectSeatPickTicketDataEn
import com.weltavan.module.api.entity.ShowApRules
import com.weltavan.module.api.entity.ShowEnKt
import com.weltavan.module.api.entity.ShowSessionV2En
import com.weltavan.module.manager.location.SitePureManager
import com.weltavan.module.manager.locationmap.MFMapHelper
import com.weltavan.module.manager.sp.SettingPermissionPreference
import com.weltavan.module.network.ApiV2Url
import com.weltavan.module.network.MFHttpNet
import com.weltavan.module.network.callback.MFRespListener
import com.weltavan.module.permission.MFPermission
import com.weltavan.module.third.gson.GsonUtil
import com.weltavan.module.utils.LLogUtils
import com.weltavan.module.utils.UrlStringUtils
import com.weltavan.niumowang.app.NMWAppManager
import com.weltavan.niumowang.app.entity.api.SeatPlanEn
import com.weltavan.niumowang.app.entity.api.ShowEn
import com.weltavan.niumowang.app.entity.api.ShowFAQEn
import com.weltavan.niumowang.app.entity.api.ShowFilterTypeInfo
import com.weltavan.niumowang.app.entity.api.ShowUserComment
import com.weltavan.niumowang.app.entity.api.TourShowEn
import com.weltavan.niumowang.show.common.data.api.entity.SearchAssociateShowEn
import com.weltavan.niumowang.show.common.data.api.entity.SearchIndexEn
import com.weltavan.niumowang.show.common.data.api.entity.SearchResultEn
import com.weltavan.niumowang.show.common.data.api.entity.SeatPlansEn
import com.weltavan.niumowang.show.common.data.api.entity.SelectSeatPickSettingEn
import com.weltavan.niumowang.show.common.data.api.entity.ShowBuyTipInfoEn
import com.weltavan.niumowang.show.common.data.api.entity.ShowDetailCouponEn
import com.weltavan.niumowang.show.common.data.api.entity.ShowFilterCityEn
import com.weltavan.niumowang.show.common.data.api.entity.ShowMtsAuthStatementEn
import com.weltavan.niumowang.show.common.data.api.entity.ShowSessionNumEn
import com.weltavan.niumowang.show.common.data.api.entity.ShowTabMultiEn
import com.weltavan.niumowang.show.common.data.api.entityreq.ShowTabReqEn

object ShowApi {
    const val _DEBUG = true

    fun getReservation(
        httpNet: MFHttpNet?,
        showId: String?,
        showSessionOID: String?,
        listener: MFRespListener<Boolean>?
    ) {
        // The user id and showId are placed into the path by String.format. A null argument prints
        // as the text null, so callers should pass both.
        val queryUrl = ApiV2Url.getApiUrl(
            String.format("/showapi/client/%s/show/v2/%s/reservation", NMWAppManager.get().loginUserId, showId)
        )
        // The map's value type is non-null Any, so a missing session id is stored as an empty
        // string rather than null. These params go to wrapParams with the URL and are not sent as
        // a request body.
        val params = LinkedHashMap<String, Any>().apply {
            put("showSessionOID", showSessionOID ?: "")
        }
        httpNet?.get<Boolean>(UrlStringUtils.wrapParams(queryUrl, params), listener)
    }

    fun setReservation(
        httpNet: MFHttpNet?,
        showId: String?,
        showSessionOID: String?,
        listener: MFRespListener<String>?) {
        // This uses the same client path family as getReservation, but without the v2 segment, and
        // POSTs where that method GETs.
        val queryUrl = ApiV2Url.getApiUrl(
            String.format("/showapi/client/%s/show/%s/reservation", NMWAppManager.get().loginUserId, showId)
        )
        // These three fields go to wrapParams with the URL, and postJson gets a null body. The
        // fixed name and the encrypted phone from MFAccountService are sent with every
        // reservation.
        val params = LinkedHashMap<String, Any>().apply {
            put("name", "android")
            put("encryptedCellphone", MFAccountService.getEncryptCellphone())
            put("showSessionOID", showSessionOID ?: "")
        }
        httpNet?.postJson(UrlStringUtils.wrapParams(queryUrl, params), null, listener)
    }

    fun showApRules(httpNet: MFHttpNet?,showId: String?,callback: MFRespListener<ShowApRules>?) {
        val queryUrl = ApiV2Url.getApiUrl(String.format("/showapi/pub/v1/show_ap_rules/%s", showId))
        httpNet?.get<ShowApRules>(queryUrl, callback)
    }

    /**
     * The format string ends in "?", and that trailing character is part of the URL passed to
     * wrapParams.
     */
    fun fetchShowDetail(httpNet: MFHttpNet?,showId: String?, callback: MFRespListener<ShowEnKt?>?) {
        var queryUrl = ApiV2Url.getApiUrl(String.format("/showapi/pub/show/%s?", showId))
        // Values here may be null, because locationCityOID is put as read from NMWAppManager
        // without a fallback.
        val params = LinkedHashMap<String, Any?>().apply {
            put("supportPromotion", "1")
            put("locationCityOID", NMWAppManager.get().locationCityOID)
        }
        queryUrl = UrlStringUtils.wrapParams(queryUrl, params)
        // The latitude-bearing header map is used only when GPS permission is granted and
        // MFMapHelper holds a location. In every other case the plain ApiV2Url.headerMap goes out.
        // The second flag comes from the user's location-info setting.
        val headerMap: Map<String, String> = if (MFPermission.isPermissionGPSGranted(Lux.appContext) && !MFMapHelper.instance.isLocationEmpty()) {
            ApiV2Url.getHeaderMapWithLat(true, SettingPermissionPreference.getInstance().isLocationShowInfoEnable())
        }else{
        ApiV2Url.headerMap
        }
        httpNet?.getWithHeader<ShowEnKt?>(queryUrl, headerMap, callback)
    }

    fun showTipsDescription(
        httpNet: MFHttpNet?,
        showId: String?,
        callback: MFRespListener<List<ShowBuyTipInfoEn>>?) {
        val queryUrl = ApiV2Url.getApiUrl("/showapi/pub/show/v1/get_service_notes")
        val params = LinkedHashMap<String, Any?>().apply {
            put("showOID", showId)
        }
        // The show id is sent in the JSON body under showOID, not in the path as the other show
        // calls do.
        httpNet?.postJson(queryUrl, params, callback)
    }

    fun updateFavour(
        httpNet: MFHttpNet?,
        tagId: String?,
        status: Boolean,
        callback: MFRespListener<Boolean>?
    ) {
        val queryUrl = ApiV2Url.getApiUrl("/mtl_recommendapi/pub/star_tour/v1/update_favour")
        // linkedMapOf keeps tagId before favour in the body. The favour value is the raw status
        // flag, so true and false share this one endpoint.
        val params = linkedMapOf<String, Any?>("tagId" to tagId, "favour" to status)
        httpNet?.postJson<Boolean>(queryUrl, params, callback)
    }

    fun findShowListByShowId(
        httpNet: MFHttpNet?,
        showId: String?,
        callback: MFRespListener<List<TourShowEn>>?
    ) {
        val queryUrl =
            ApiV2Url.getApiUrl("/mtl_recommendapi/pub/star_tour/v1/find_show_list_by_show_id")
        val params = LinkedHashMap<String, Any?>().apply {
            put("showId", showId)
        }
        httpNet?.get<List<TourShowEn>>(UrlStringUtils.wrapParams(queryUrl, params), callback)
    }

    fun findFavour(
        httpNet: MFHttpNet?,
        tagId: String?,
        callback: MFRespListener<Boolean>?
    ) {
        val queryUrl = ApiV2Url.getApiUrl("/mtl_recommendapi/pub/star_tour/v1/find_favour")
        val params = LinkedHashMap<String, Any?>().apply {
            // A null tagId becomes an empty string, so the request always carries a tagId
            // parameter.
            put("tagId", tagId ?: "")
        }
        httpNet?.get<Boolean>(UrlStringUtils.wrapParams(queryUrl, params), callback)
    }

    fun outStockRegister(httpNet: MFHttpNet?,showOID: String?, listener: MFRespListener<Any>?) {
        val queryUrl = ApiV2Url.getApiUrl(
            String.format("/showapi/client/%s/show/%s/oos", NMWAppManager.get().loginUserId, showOID)
        )
        // The body matches setReservation's fields minus the session, and it goes as multipart
        // rather than JSON.
        val params = LinkedHashMap<String, Any>().apply {
            put("name", "android")
            put("encryptedCellphone", MFAccountService.getEncryptCellphone())
        }
        httpNet?.postMultipart(queryUrl, params, listener)
    }

    /**
     * This method shares its URL with outStockRegister. A GET here reads the registration state as
     * a Boolean, while the POST there creates it.
     */
    fun checkOutStockRegister(httpNet: MFHttpNet?,showOID: String?, listener: MFRespListener<Boolean>?) {
        val queryUrl = ApiV2Url.getApiUrl(
            String.format("/showapi/client/%s/show/%s/oos", NMWAppManager.get().loginUserId, showOID)
        )
        httpNet?.get<Boolean>(queryUrl, listener)
    }

    fun favourShowList(
        httpNet: MFHttpNet?,
        offset: Int?,
        length: Int?,
        callback: MFRespListener<ArrayList<ShowEn>?>?
    ) {
        val queryUrl = ApiV2Url.getApiUrl("/mtl_recommendapi/pub/show/v1/favour_show")
        // Null paging values fall back to 0 for both offset and length. searchResultList, by
        // contrast, defaults length to 10.
        val params = LinkedHashMap<String, Any>().apply {
            put("offset", offset ?: 0)
            put("length", length ?: 0)
        }
        httpNet?.get<ArrayList<ShowEn>?>(UrlStringUtils.wrapParams(queryUrl, params), callback)
    }

    fun cancelFavour(
        httpNet: MFHttpNet?,
        showOID: String?, callback: MFRespListener<Boolean>?
    ) {
        // The path puts showOID before the user id, the reverse of the other client paths in this
        // object. The PUT carries a null body.
        val queryUrl = ApiV2Url.getApiUrl(
            String.format("/showapi/show/%s/client/%s/favour", showOID, NMWAppManager.get().loginUserId)
        )
        httpNet?.put<Boolean>(queryUrl, null, callback)
    }

    fun searchIndex(httpNet: MFHttpNet?, callback: MFRespListener<SearchIndexEn?>?) {
        val queryUrl = ApiV2Url.getApiUrl("/buyerapi/buyer/v1/search/index")
        val params = LinkedHashMap<String, Any>().apply {
            // The city comes from SitePureManager's current site at call time, so switching site
            // changes the results of the next call.
            put("cityId", SitePureManager.instance.getCurrentSiteEn().siteCityOID)
        }
        httpNet?.get<SearchIndexEn?>(UrlStringUtils.wrapParams(queryUrl, params), callback)
    }

    fun searchAssociateHints(
        httpNet: MFHttpNet?,
        keyword: String?,
        listener: MFRespListener<ArrayList<SearchAssociateShowEn>?>) {
        val queryUrl = ApiV2Url.getApiUrl("/mtl_recommendapi/pub/search/v4/search/keywords/hints")
        // The keyword is put even when null. The city and keyword travel in the JSON body, not the
        // query string.
        val params = LinkedHashMap<String, Any?>().apply {
            put("cityId", SitePureManager.instance.getCurrentSiteEn().siteCityOID)
            put("keyword", keyword)
        }
        httpNet?.postJson<ArrayList<SearchAssociateShowEn>?>(queryUrl, params, listener)
    }

    fun searchResultList(
        httpNet: MFHttpNet?, keyword: String?, offset: Int?, length: Int?, listener: MFRespListener<SearchResultEn?>?
    ) {
        val queryUrl = ApiV2Url.getApiUrl("/mtl_recommendapi/pub/search/v3/search")
        // For example, offset null and length null send offset 0 and length 10.
        val params = LinkedHashMap<String, Any?>().apply {
            put("cityId", SitePureManager.instance.getCurrentSiteEn().siteCityOID)
            put("keyword", keyword)
            put("offset", offset ?: 0)
            put("length", length ?: 10)
        }
        httpNet?.postJson<SearchResultEn?>(queryUrl, params, listener)
    }

    fun findSeatPickTicket(
        httpNet: MFHttpNet?,
        reqMap: Map<String, Any?>?,
        listener: MFRespListener<SelectSeatPickTicketDataEn>?) {
        val queryUrl = ApiV2Url.getApiUrl("/showapi/pub/show_session/v2/find_tickets")
        // The caller builds the whole request map, and it is posted unchanged.
        httpNet?.postJson(queryUrl, reqMap, listener)
    }

    fun fetchMainShowListV4(
        httpNet: MFHttpNet?,
        reqEn: ShowTabReqEn?,
        listener: MFRespListener<ShowTabMultiEn>?
    ) {
        // needShowTypeOption must be exactly true to log Main. A null reqEn or a null flag logs
        // Single.
        val categoryDesc = if (reqEn?.needShowTypeOption == true) "Main" else "Single"
        // The NullPointerException is only created, never thrown. Log.getStackTraceString turns it
        // into the current call stack so the log shows who triggered the refresh.
        LLogUtils.v("fetchMainShowListV4 ${categoryDesc}刷新；${GsonUtil.toJson(reqEn)}\n ${Log.getStackTraceString(
            NullPointerException()
        )}")
        // A null reqEn or a non-empty keyword selects by_keyword, and only an empty keyword on a
        // present reqEn selects find_show_list. With reqEn null the body below is also null.
        val queryUrl = if (reqEn == null || !reqEn.isKeywordEmpty()) {
            ApiV2Url.getApiUrl("/mtl_recommendapi/pub/search/v4/show/by_keyword")
        } else {
            ApiV2Url.getApiUrl("/mtl_recommendapi/pub/search/v4/find_show_list")
        }

        httpNet?.postJson(queryUrl, reqEn?.buildReqMapForShowList(), listener)
    }

    fun fetchTagList(
        httpNet: MFHttpNet?,
        reqEn: ShowTabReqEn?,
        listener: MFRespListener<ShowFilterTypeInfo?>?
    ) {
        // The endpoint choice follows fetchMainShowListV4: the keyword route unless a present
        // reqEn has an empty keyword. The body comes from buildReqMapForTag instead.
        val queryUrl = if (reqEn == null || !reqEn.isKeywordEmpty()) {
            ApiV2Url.getApiUrl("/mtl_recommendapi/pub/search/v4/tag/by_keyword")
        } else {
            ApiV2Url.getApiUrl("/mtl_recommendapi/pub/search/v1/find_tag_list")
        }
        httpNet?.postJson(queryUrl, reqEn?.buildReqMapForTag(), listener)
    }

    fun fetchCityList(
        httpNet: MFHttpNet?,
        keyword: String?,
        showType: String?,
        cityId: String?,
        listener: MFRespListener<ShowFilterCityEn?>?
    ) {
        // The condition is the reverse of the show and tag methods: a null or empty keyword picks
        // find_city_list, and any keyword picks by_keyword.
        val queryUrl = if (keyword.isNullOrEmpty()) {
            ApiV2Url.getApiUrl("/mtl_recommendapi/pub/search/v1/find_city_list")
        } else {
            ApiV2Url.getApiUrl("/mtl_recommendapi/pub/search/v4/city/by_keyword")
        }
        val params = LinkedHashMap<String, Any?>().apply {
            // The keyword key is added only with the keyword route. showType and cityId are always
            // put, even when null.
            if (!keyword.isNullOrEmpty()) {
                put("keyword", keyword)
            }
            put("showType", showType)
            put("cityId", cityId)
        }
        httpNet?.postJson<ShowFilterCityEn?>(queryUrl, params, listener)
    }

    fun fetchFaqTags(
        httpNet: MFHttpNet?,
        showId: String?,
        listener: MFRespListener<ArrayList<ShowFAQEn>?>?
    ) {
        val queryUrl = ApiV2Url.getApiUrl(
            String.format("/showapi/pub/v1/shows/%s/faq_tags", showId)
        )
        val params = LinkedHashMap<String, Any>().apply {
            // The type is fixed, so this call only requests SHOW_FAQ tags for the show in the
            // path.
            put("type", "SHOW_FAQ")
        }
        httpNet?.get<ArrayList<ShowFAQEn>?>(UrlStringUtils.wrapParams(queryUrl, params), listener)
    }

    fun fetchAvailableCouponCount(
        httpNet: MFHttpNet?,
        showId: String?,
        listener: MFRespListener<ShowDetailCouponEn?>?
    ) {
        // The count is scoped to the logged-in user through the path, and the show is narrowed by
        // the showOID query parameter.
        val queryUrl = ApiV2Url.getApiUrl(
            String.format(
                "/couponapi/client/%s/availableCouponCount",
                NMWAppManager.get().loginUserId
            )
        )
        val params = LinkedHashMap<String, Any?>().apply {
            put("showOID", showId)
        }
        httpNet?.get<ShowDetailCouponEn?>(UrlStringUtils.wrapParams(queryUrl, params), listener)
    }

    fun fetchAuthStatement(
        httpNet: MFHttpNet?,
        showId: String?,
        listener: MFRespListener<ShowMtsAuthStatementEn?>?
    ) {
        val queryUrl = ApiV2Url.getApiUrl("/userapi/buyer/mts_show/v1/auth_statement")
        val params = LinkedHashMap<String, Any?>().apply {
            // The show id is sent under the key id, and confirmAuthStatement uses the same key.
            put("id", showId)
        }
        httpNet?.postJson<ShowMtsAuthStatementEn?>(queryUrl, params, listener)
    }

    fun confirmAuthStatement(
        httpNet: MFHttpNet?,
        showId: String?,
        noRemind: Boolean,
        listener: MFRespListener<Any?>?
    ) {
        val queryUrl = ApiV2Url.getApiUrl("/userapi/buyer/mts_show/v1/auth_statement/confirm")
        val params = LinkedHashMap<String, Any?>().apply {
            put("id", showId)
            // noRemind is a plain Boolean and is always included, so false is sent explicitly.
            put("noRemind", noRemind)
        }
        httpNet?.postJson<Any?>(queryUrl, params, listener)
    }

    fun couponShowList(
        httpNet: MFHttpNet?,
        couponOID: String?,
        reqMap: Map<String, Any?>?,
        listener: MFRespListener<ArrayList<ShowEn>?>?
    ){
        val queryUrl = ApiV2Url.getApiUrl(String.format("/couponapi/coupons/%s/shows", couponOID))
        // The caller's map, which may be null, is handed to wrapParams as is.
        httpNet?.get<ArrayList<ShowEn>?>(UrlStringUtils.wrapParams(queryUrl, reqMap), listener)
    }

    fun fetchShowBrief(
        httpNet: MFHttpNet?,
        showId: String?,
        listener: MFRespListener<ShowEn?>?
    ) {
        val queryUrl = ApiV2Url.getApiUrl(String.format("/showapi/pub/show_brief/%s", showId))
        httpNet?.get<ShowEn?>(queryUrl, listener)
    }

    fun fetchShowComment(
        httpNet: MFHttpNet?,
        commentOID: String?,
        listener: MFRespListener<ShowUserComment?>?
    ) {
        val queryUrl = ApiV2Url.getApiUrl(String.format("/userapi/pub/showComment/%s", commentOID))
        httpNet?.get<ShowUserComment?>(queryUrl, listener)
    }

    fun shareShowComment(
        httpNet: MFHttpNet?,
        commentOID: String?,
        listener: MFRespListener<Any?>?
    ) {
        val queryUrl = ApiV2Url.getApiUrl(String.format("/userapi/pub/showComment/%s/sharing", commentOID))
        // This is a POST with a null body; the comment id in the path is the only input.
        httpNet?.postJson<Any?>(queryUrl, null, listener)
    }

    fun loadShowSession(
        httpNet: MFHttpNet?,
        showId: String?,
        orderDecision: String?,
        listener: MFRespListener<ArrayList<ShowSessionV2En>?>?) {
        val queryUrl = ApiV2Url.getApiUrl(
            String.format("/showapi/pub/v3/show/%s/sessionone", showId)
        )
        // A HashMap is used here, so the order of these query parameters is not fixed as it is
        // with the LinkedHashMap calls.
        val params = HashMap<String, Any?>().apply {
            put("locationCityOID", NMWAppManager.get().locationCityOID)
            put("orderDecision", orderDecision)
        }
        httpNet?.get<ArrayList<ShowSessionV2En>?>(UrlStringUtils.wrapParams(queryUrl, params), listener)
    }

    fun findSaleTicketNumber(
        httpNet: MFHttpNet?,
        sessionId: String?,
        listener: MFRespListener<ShowSessionNumEn?>?
    ) {
        val queryUrl = ApiV2Url.getApiUrl("/showapi/pub/show_session/v1/find_sale_ticket_number")
        val params = HashMap<String, Any?>().apply {
            put("id", sessionId)
        }
        httpNet?.postJson<ShowSessionNumEn?>(queryUrl, params, listener)
    }

    fun findSeatPlanList(
        httpNet: MFHttpNet?,
        showSessionOID: String?,
        ticketNumber: Int?,
        adjacentSeat: Boolean,
        callback: MFRespListener<SeatPlansEn>?
    ) {
        val queryUrl = ApiV2Url.getApiUrl("/showapi/pub/show_sessions/v2/find_seat_plans")
        val params = LinkedHashMap<String, Any?>().apply {
            put("showSessionId", showSessionOID)
            // The site is read inside the builder, so the city reflects the current site at the
            // moment of the call.
            val currentSiteEn = SitePureManager.instance.getCurrentSiteEn()
            val cityId = currentSiteEn.locationCityOID
            // locationCityOID is added only when non-empty, so the key is absent rather than null
            // or blank.
            if (!cityId.isNullOrEmpty()) {
                put("locationCityOID", currentSiteEn.locationCityOID)
            }
            // orderDecision is fixed to RANDOM here, unlike loadShowSession where the caller
            // supplies it.
            put("orderDecision", "RANDOM")
            // ticketNumber is sent as text, and null becomes "0". For example, 2 goes out as "2".
            put("ticketNumber", (ticketNumber ?: 0).toString())
            put("adjacentSeat", adjacentSeat)
        }
        httpNet?.postJson<SeatPlansEn>(queryUrl, params, callback)
    }

    fun findSeatPickSetting(
        httpNet: MFHttpNet?,
        showSessionOID: String?,
        listener: MFRespListener<SelectSeatPickSettingEn?>?
    ) {
        val queryUrl = ApiV2Url.getApiUrl("/showapi/pub/show_session/v1/find_seat_picking_setting")
        val params = LinkedHashMap<String, Any?>().apply {
            // The session id is sent under id, as in findSaleTicketNumber.
            put("id", showSessionOID)
        }
        httpNet?.postJson<SelectSeatPickSettingEn?>(queryUrl, params, listener)
    }

    /**
     * Sessions of a show that take grab (agent) orders, for the grab entry. The response is read
     * whole, envelope included ({statusCode, comments, result: {data, seatPlanURL, token}}, see
     * GrabSessionResultEn), so it goes through getPure. The path follows loadShowSession's family.
     */
    fun <T> loadGrabSessionList(
        httpNet: MFHttpNet?,
        showId: String?,
        orderDecision: String?,
        listener: MFRespListener<T>?
    ) {
        val queryUrl = ApiV2Url.getApiUrl(String.format("/showapi/pub/v3/show/%s/grab_sessions", showId))
        // These params match loadShowSession's: the location city from NMWAppManager and the
        // caller's orderDecision.
        val params = HashMap<String, Any?>().apply {
            put("locationCityOID", NMWAppManager.get().locationCityOID)
            put("orderDecision", orderDecision)
        }
        httpNet?.getPure(UrlStringUtils.wrapParams(queryUrl, params), listener)
    }

    /**
     * Seat plans of a show that take grab (agent) orders.
     */
    fun loadGrabPlanList(
        httpNet: MFHttpNet?,
        showId: String?,
        orderDecision: String?,
        listener: MFRespListener<ArrayList<SeatPlanEn>>?
    ) {
        val queryUrl = ApiV2Url.getApiUrl(String.format("/showapi/pub/v3/show/%s/grab_seat_plans", showId))
        // This builds the same query as loadGrabSessionList but uses get instead of getPure, with
        // a typed list listener.
        val params = HashMap<String, Any?>().apply {
            put("locationCityOID", NMWAppManager.get().locationCityOID)
            put("orderDecision", orderDecision)
        }
        httpNet?.get(UrlStringUtils.wrapParams(queryUrl, params), listener)
    }

    /**
     * Publishes the user's review of a show (content, rating, showOID, orderOID, showCommentMedia).
     */
    fun commitShowComment(
        httpNet: MFHttpNet?,
        params: Map<String, Any?>?,
        listener: MFRespListener<Any>?
    ) {
        httpNet?.postJson(ApiV2Url.getApiUrl("/userapi/showComment"), params, listener)
    }

    /**
     * Edits an existing review (content, rating, showCommentMedia with the kept mediaurlOIDs).
     */
    fun updateShowComment(
        httpNet: MFHttpNet?,
        showCommentUUID: String?,
        params: Map<String, Any?>?,
        listener: MFRespListener<Any>?
    ) {
        val url = ApiV2Url.getApiUrl(String.format("/userapi/showComment/%s", showCommentUUID))
        // The review is chosen by the UUID in the path, and the edit goes as a PUT with the
        // caller's map as the body.
        httpNet?.put(url, params, listener)
    }

    /**
     * The review the user already wrote for an order, used to prefill the edit page.
     */
    fun loadOrderShowComment(
        httpNet: MFHttpNet?,
        orderOID: String?,
        listener: MFRespListener<ShowUserComment>?
    ) {
        // This is a GET keyed by order id, with no query parameters.
        val url = ApiV2Url.getApiUrl(String.format("/userapi/showComment/order/%s", orderOID))
        httpNet?.get(url, listener)
    }
}
