/*
 * Holds the state of a show tab screen. It loads the tab list for a request and the city filter
 * list, and publishes each result, or null on failure, through LiveData. loadInit stores its
 * request, and later loadCityList calls reuse that request's keyword together with the current
 * site city and the show type to build a cache key. A site-change helper pushes changed sites into
 * siteLiveData, and the owning screen must forward onResume and onPause to it. onCleared cancels
 * requests on the shared httpNet and destroys the helper.
 */
package com.weltavan.niumowang.show.tabshow.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.weltavan.module.manager.location.SitePureManager
import com.weltavan.module.manager.location.helper.SiteChangedHelper
import com.weltavan.module.network.MFHttpNet
import com.weltavan.module.network.callback.MFRespListener
import com.weltavan.niumowang.app.entity.api.SiteEn
import com.weltavan.niumowang.show.common.data.api.ShowApi
import com.weltavan.niumowang.show.common.data.api.entity.ShowFilterCityEn
import com.weltavan.niumowang.show.common.data.api.entity.ShowTabMultiEn
import com.weltavan.niumowang.show.common.data.api.entityreq.ShowTabReqEn

class ShowHomeV2ViewModel : ViewModel() {
    private val httpNet = MFHttpNet(null)

    /**
     * Set by loadInit before its fetch starts. loadCityList reads the keyword from it, so calling
     * loadCityList first gives a null keyword, which appears as "null" in the cache key.
     */
    var lastReqEn: ShowTabReqEn? = null

    val siteLiveData = MutableLiveData<SiteEn>()
    private var siteChangeHelper: SiteChangedHelper? = SiteChangedHelper("ShowHomeV2ViewModel")

    init {
        // Forwards every changed site to siteLiveData for the screen to observe.
        siteChangeHelper?.setOnChangedListener {
            siteLiveData.value = it
        }
    }

    val tabMultiLiveData = MutableLiveData<ShowTabMultiEn?>()
    fun loadInit(thisReqEn: ShowTabReqEn, searchWordsFrom: String?) {
        this.lastReqEn = thisReqEn
        ShowApi.fetchMainShowListV4(httpNet, thisReqEn, object : MFRespListener<ShowTabMultiEn>() {
            override fun onFailure(statusCode: Int, reason: String?, error: Throwable?) {
                super.onFailure(statusCode, reason, error)
                // Failure posts null, so observers always get a callback, but they cannot tell a
                // failure from a successful null body.
                tabMultiLiveData.value = null
            }

            override fun onSuccess(t: ShowTabMultiEn?) {
                tabMultiLiveData.value = t
            }
        })
    }

    private var lastFilterCacheId: String? = null
    val filterCityLiveData = MutableLiveData<ShowFilterCityEn?>()
    fun loadCityList(showType: String?) {
        val keywordFrom = this.lastReqEn?.keyword
        val siteCityOid = SitePureManager.instance.getCurrentSiteEn().siteCityOID
        // Example: keyword "abc", site city "101" and show type "1" give "abc-101-1". A null part
        // is written as "null".
        val thisFilterCacheId = "$keywordFrom-$siteCityOid-$showType"
        // Same query with a non-empty cached result: skip reloading
        if (thisFilterCacheId == lastFilterCacheId && !filterCityLiveData.value?.allCity.isNullOrEmpty()) {
            return
        }
        // Stored before the request ends. If the request fails, the value becomes null, so the
        // empty-result check above lets the same key reload on the next call.
        lastFilterCacheId = thisFilterCacheId
        ShowApi.fetchCityList(
            httpNet,
            keywordFrom,
            showType,
            siteCityOid,
            object : MFRespListener<ShowFilterCityEn?>() {
                override fun onFailure(statusCode: Int, reason: String?, error: Throwable?) {
                    super.onFailure(statusCode, reason, error)
                    filterCityLiveData.value = null
                }

                override fun onSuccess(t: ShowFilterCityEn?) {
                    filterCityLiveData.value = t
                }
            })
    }

    fun onResume() {
        siteChangeHelper?.onResume()
    }

    fun onPause() {
        siteChangeHelper?.onPause()
    }

    override fun onCleared() {
        super.onCleared()
        // Both loaders issue requests through this one httpNet, so a single cancelAll covers them.
        httpNet.cancelAll()
        siteChangeHelper?.onDestroy()
    }
}
