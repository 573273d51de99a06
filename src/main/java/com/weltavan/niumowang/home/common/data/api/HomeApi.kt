/*
 * Builds request URLs for home-screen data and sends them through the caller's MFHttpNet: static
 * and dynamic floors, the top banner, search keywords and the city list. The floor and keyword
 * methods pass the caller's listener straight to get. bannerApp and loadCities wrap it in an inner
 * listener that reshapes the response before forwarding success or failure. When httpNet is null,
 * no request is made and the listener is never called.
 */
package com.weltavan.niumowang.home.common.data.api

import android.util.ArrayMap
import com.google.gson.Gson
import com.weltavan.module.api.entity.SiteSelectResultDataEn
import com.weltavan.module.api.entity.SiteSelectResultEn
import com.weltavan.module.network.ApiV2Url
import com.weltavan.module.network.MFHttpNet
import com.weltavan.module.network.callback.MFRespBaseEnListener
import com.weltavan.module.network.callback.MFRespListener
import com.weltavan.module.network.convert.MFResponseEn
import com.weltavan.module.utils.UrlStringUtils
import com.weltavan.niumowang.app.entity.api.BannerEn
import com.weltavan.niumowang.app.entity.api.KeywordEn
import com.weltavan.niumowang.app.entity.api.SiteEn
import com.weltavan.niumowang.home.common.data.entity.HomeBannerEn
import com.weltavan.niumowang.home.common.data.entity.HomeFloorEn
import org.json.JSONObject

object HomeApi {
    //获取推荐首页静态内容
    fun <T> siteStaticHomeFloor(
        httpNet: MFHttpNet?, siteCityID: String?,
        listener: MFRespListener<T>?,
    ) {
        val url = ApiV2Url.getApiUrl("/mtl_recommendapi/pub/home/v1/static_floor")
        val params: MutableMap<String, String> = ArrayMap()
        // The params map holds only non-null strings, so a null city ID is sent as an empty cityId
        // value rather than being left out.
        var li = (if (siteCityID != null) siteCityID else "")
        params.put("cityId", li)
        // wrapParams combines the base URL with the query map to produce the final request URL.
        var resultUrl = UrlStringUtils.wrapParams(url, params)
        httpNet?.get(resultUrl, listener)
    }

    //获取推荐首页动态内容
    fun siteDynamicHomeFloor(
        httpNet: MFHttpNet?, siteCityID: String?,
        listener: MFRespListener<ArrayList<HomeFloorEn>>?,
    ) {
        val url = ApiV2Url.getApiUrl("/mtl_recommendapi/pub/home/v1/dynamic_floor")
        val params: MutableMap<String, String> = ArrayMap()
        var li = (if (siteCityID != null) siteCityID else "")
        params.put("cityId", li)
        var resultUrl = UrlStringUtils.wrapParams(url, params)
        httpNet?.get(resultUrl, listener)
    }

    /** 获取首页顶部轮播 */
    fun bannerApp(
        httpNet: MFHttpNet?,
        siteEn: SiteEn?,
        listener: MFRespListener<HomeBannerEn>?
    ) {
        // The site OID is placed in the path segment, while the city goes in the query below.
        val url = ApiV2Url.getApiUrl(
            String.format(
                "/showapi/pub/site/%s/banner/app",
                siteEn?.siteOID
            )
        )
        val params: MutableMap<String, String> = ArrayMap()
        params["version"] = "V2"
        // An empty string is used when either siteEn or its city OID is null, so the siteCityOID
        // key is still sent.
        params["siteCityOID"] = if (siteEn != null && siteEn.siteCityOID != null)  siteEn.siteCityOID!!  else ""
        val resultUrl = UrlStringUtils.wrapParams(url, params)
        // The typed list passed as t is ignored, so the one-argument onSuccess is left empty. The
        // two-argument override reads the raw response instead, because the banner payload is an
        // object holding several lists, not one list.
        httpNet?.get(resultUrl, object : MFRespBaseEnListener<List<BannerEn?>?>() {
            override fun onSuccess(t: List<BannerEn?>?) {}
            override fun onSuccess(baseEn: MFResponseEn?, t: List<BannerEn?>?) {
                super.onSuccess(baseEn, t)
                // The result object is turned back into a JSON string and parsed by Gson, so its
                // keys fill the matching HomeBannerEn fields.
                val json = baseEn?.result as JSONObject
                val en = Gson().fromJson(json.toString(), HomeBannerEn::class.java)
                listener?.onSuccess(en)
            }

            // Failures reach the caller with the same status, reason and error.
            override fun onFailure(statusCode: Int, reason: String?, error: Throwable?) {
                super.onFailure(statusCode, reason, error)
                listener?.onFailure(statusCode, reason, error)
            }

        })
    }

    /** 获取搜索框热词 */
    fun topKeywords(
        httpNet: MFHttpNet?,
        siteCityOID: String?,
        listener: MFRespListener<List<KeywordEn>>?
    ) {
        val url = ApiV2Url.getApiUrl("/userdataapi/pub/v1/top/keywords")
        val params: MutableMap<String, String> = ArrayMap()
        var li = (if (siteCityOID != null) siteCityOID else "")
        // The parameter is siteCityOID, but it is sent under the cityId key.
        params.put("cityId", li)
        val resultUrl = UrlStringUtils.wrapParams(url, params)
        httpNet?.get(resultUrl, listener)
    }

    /** 获取城市列表 */
    fun loadCities(httpNet: MFHttpNet?, listener: MFRespListener<SiteSelectResultDataEn>?) {
        val url = ApiV2Url.getApiUrl("/showapi/cities")
        // The response is parsed as the SiteSelectResultEn wrapper, and only its result field is
        // passed to the caller.
        httpNet?.getPure(url, object : MFRespListener<SiteSelectResultEn>() {
            override fun onSuccess(t: SiteSelectResultEn?) {
                listener?.onSuccess(t?.result)
            }

            override fun onFailure(statusCode: Int, reason: String?, error: Throwable?) {
                super.onFailure(statusCode, reason, error)
                listener?.onFailure(statusCode, reason, error)
            }
        })
    }
}
