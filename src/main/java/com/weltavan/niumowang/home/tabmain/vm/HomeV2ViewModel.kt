/*
 * Holds the home tab's state and turns server and cached data into the lists the screen observes.
 * loadInitData shows floors and recommended shows cached per city, then requests fresh ones. Every
 * reply or failure rebuilds the whole list through initMultiData. That rebuild merges static
 * floors, the logged-in user's dynamic ORDER floor and the recommendation block into
 * homeListLiveData, and publishes the category floor separately. loadMoreRecommend pages further
 * shows, using the count already held as the offset, and emits only the new page on
 * homeMoreListLiveData. Hot keywords and dialog banners load independently. Site changes arrive
 * through a helper that receives onResume/onPause, and requests on httpNet are cancelled when the
 * model is cleared.
 */
package com.weltavan.niumowang.home.tabmain.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.weltavan.module.MFAccountService
import com.weltavan.module.api.api.CommonShowApi
import com.weltavan.module.api.entity.ShowV2En
import com.weltavan.module.manager.location.SitePureManager
import com.weltavan.module.manager.location.helper.SiteChangedHelper
import com.weltavan.module.manager.sp.SettingPreference
import com.weltavan.module.network.MFHttpNet
import com.weltavan.module.network.callback.MFRespListener
import com.weltavan.niumowang.app.entity.api.BannerEn
import com.weltavan.niumowang.app.entity.api.KeywordEn
import com.weltavan.niumowang.app.entity.api.SiteEn
import com.weltavan.niumowang.home.common.data.api.HomeApi
import com.weltavan.niumowang.home.common.data.entity.HomeBannerEn
import com.weltavan.niumowang.home.common.data.entity.HomeFloorEn
import com.weltavan.niumowang.home.db.common.HomeDbStrategy
import com.weltavan.niumowang.home.db.service.impl.DataServiceImpl
import com.weltavan.niumowang.home.tabmain.adapter.HomeItemInfo

class HomeV2ViewModel : ViewModel() {

    companion object {
        /**
         * Page size for both the first recommendation request and every later page. For example,
         * after 20 shows are held, the next page is requested at offset 20.
         */
        const val RECOMMEND_LENGTH = 20
    }

    /**
     * Filled only by the site-change listener in init; the requestSiteBy* methods hand their
     * results to the caller's listener instead.
     */
    val siteLiveData: MutableLiveData<SiteEn?> = MutableLiveData()

    val keywordEnLiveData: MutableLiveData<KeywordEn?> = MutableLiveData()

    val dialogBannerLiveData: MutableLiveData<List<BannerEn>?> = MutableLiveData()

    /**
     * 分类 数据
     */
    val categoryLiveData: MutableLiveData<HomeItemInfo?> = MutableLiveData()

    /**
     * Replaced as a whole on every rebuild, never patched.
     */
    val homeListLiveData: MutableLiveData<List<HomeItemInfo>?> = MutableLiveData()

    /**
     * Carries only the newly loaded page, and an empty list when the switch is off or the request
     * fails.
     */
    val homeMoreListLiveData: MutableLiveData<List<HomeItemInfo>?> = MutableLiveData()

    /**
     * All requests share this instance so that onCleared can cancel them together.
     */
    private val httpNet: MFHttpNet = MFHttpNet(null)

    @JvmField
    val dataService: DataServiceImpl = DataServiceImpl()
    /**
     * Created in init and driven by onResume/onPause below.
     */
    private var siteChangeHelper: SiteChangedHelper? = null


    /**
     * Null means no floors are held yet; loadInitData uses this to read the cache. If the cache
     * returns null, the cache is read again on the next call.
     */
    private var staticHomeFloorList: List<HomeFloorEn>? = null
    /**
     * Set only while logged in; it supplies the content for static ORDER floors.
     */
    private var dynamicHomeFloorList: List<HomeFloorEn>? = null

    /**
     * 推荐
     */
    private var recommendShowList: MutableList<ShowV2En>? = null

    init {
        siteChangeHelper = SiteChangedHelper("HomeV2ViewModel")
        // Any site change reported by the helper is pushed straight to siteLiveData.
        siteChangeHelper?.setOnChangedListener { siteEn: SiteEn? ->
            siteLiveData.value = siteEn
        }
    }

    //通过定位经纬度请求城市
    fun requestSiteByGps(longitude: String?, latitude: String?, listener: MFRespListener<SiteEn>?) {
        CommonShowApi.siteCity(httpNet, longitude, latitude, listener)
    }

    //通过IP请求城市
    fun requestSiteByIP(listener: MFRespListener<SiteEn>?) {
        // Same endpoint as requestSiteByGps, called with both coordinates null.
        CommonShowApi.siteCity(httpNet, null, null, listener)
    }

    /**
     * On success, publishes the first server keyword; on failure, publishes the first cached
     * keyword for the same city. An empty or null list publishes null.
     */
    fun loadInitHotKeywords() {
        val siteCityID = SitePureManager.instance.getCurrentSiteEn().siteCityOID
        HomeApi.topKeywords(httpNet, siteCityID, object : MFRespListener<List<KeywordEn>>() {
            override fun onSuccess(t: List<KeywordEn>?) {
                // The cache write depends only on the strategy check, so a null or empty reply can
                // also be stored here.
                if (HomeDbStrategy.needTopKeywordsUpdate(siteCityID)) {
                    dataService.setHotKeyWord(siteCityID, t)
                }
                keywordEnLiveData.setValue(if (t != null && t.isNotEmpty()) t[0] else null)
            }

            override fun onFailure(statusCode: Int, reason: String?, error: Throwable?) {
                super.onFailure(statusCode, reason, error)
                val hotKeyword = dataService.getHotKeyword(siteCityID)
                keywordEnLiveData.setValue(if (hotKeyword != null && hotKeyword.isNotEmpty()) hotKeyword[0] else null)
            }
        })
    }

    fun loadInitDialog() {
        val currentSiteEn = SitePureManager.instance.getCurrentSiteEn()
        HomeApi.bannerApp(httpNet, currentSiteEn, object : MFRespListener<HomeBannerEn>() {
            override fun onSuccess(t: HomeBannerEn?) {
                // A null reply publishes null; otherwise null entries are dropped from the dialogs
                // list.
                dialogBannerLiveData.setValue(if (t == null) null else t.dialogs?.filterNotNull())
            }
        })
    }

    fun loadInitData() {
        val siteCityID = SitePureManager.instance.getCurrentSiteEn().siteCityOID
        // The cache is read only while no floors are held, and rendering it before the network
        // calls lets cached content show first.
        if (staticHomeFloorList == null) {
            staticHomeFloorList = dataService.getHomeFloorList(siteCityID)
            recommendShowList = dataService.getRecommendShowList(siteCityID)
            initMultiData()
        }
        // Floor and recommendation requests run side by side. Each callback rebuilds with whatever
        // the other has stored so far, so arrival order does not matter.
        HomeApi.siteStaticHomeFloor(httpNet, siteCityID, object : MFRespListener<ArrayList<HomeFloorEn>>() {
            override fun onSuccess(t: ArrayList<HomeFloorEn>?) {
                // A null or empty reply replaces the floors on screen but is never written to the
                // cache.
                staticHomeFloorList = t
                initMultiData()

                if (!t.isNullOrEmpty() &&
                    HomeDbStrategy.needHomeFloorUpdate(siteCityID)
                ) {
                    dataService.setHomeFloorList(siteCityID, t)
                }
            }

            override fun onFailure(statusCode: Int, reason: String?, error: Throwable?) {
                super.onFailure(statusCode, reason, error)
                // Failure keeps the existing (possibly cached) lists and still rebuilds.
                initMultiData()
            }

        })
        // The first page always starts at offset 0 and replaces, rather than extends, the held
        // recommendations.
        CommonShowApi.siteHotShow(
            httpNet, 0, RECOMMEND_LENGTH,
            object : MFRespListener<ArrayList<ShowV2En>>() {
                override fun onSuccess(t: ArrayList<ShowV2En>?) {
                    recommendShowList = t
                    initMultiData()


                    if (!t.isNullOrEmpty() &&
                        HomeDbStrategy.needRecommendShowUpdate(siteCityID)
                    ) {
                        dataService.setRecommendShowList(siteCityID, t)
                    }
                }

                override fun onFailure(statusCode: Int, reason: String?, error: Throwable?) {
                    super.onFailure(statusCode, reason, error)
                    initMultiData()
                }

            }
        )
    }

    fun refreshDynamic() {
        // Logged out: dynamic floors are dropped, and the list is rebuilt only if there were some,
        // which hides the ORDER floor. Otherwise no rebuild happens.
        if (!MFAccountService.isLogin()) {
            if (dynamicHomeFloorList != null && !dynamicHomeFloorList.isNullOrEmpty()) {
                dynamicHomeFloorList = null
                initMultiData()
            }
            return
        }
        val siteCityID = SitePureManager.instance.getCurrentSiteEn().siteCityOID
        // Only success is handled; a failure leaves the previous dynamic floors in place.
        HomeApi.siteDynamicHomeFloor(httpNet, siteCityID, object : MFRespListener<ArrayList<HomeFloorEn>>() {
            override fun onSuccess(t: ArrayList<HomeFloorEn>?) {
                dynamicHomeFloorList = t
                initMultiData()
            }
        })
    }


    fun loadMoreRecommend() {
        // With recommendations switched off, an empty page is emitted and no request is made.
        if (!SettingPreference.getInstance().getRecommendSwitchEnable()) {
            loadMoreRecommendView(null)
            return
        }
        val offset = if (recommendShowList == null) 0 else recommendShowList!!.size
        CommonShowApi.siteHotShow(
            httpNet, offset, RECOMMEND_LENGTH,
            object : MFRespListener<ArrayList<ShowV2En>>() {
                // The page is appended to the held list (created if missing), which moves the next
                // offset forward. It is shown only as a separate page, and appears in
                // homeListLiveData only on the next rebuild.
                override fun onSuccess(t: ArrayList<ShowV2En>?) {
                    (recommendShowList ?: ArrayList<ShowV2En>().also { recommendShowList = it })
                        .addAll(if (t == null) ArrayList<ShowV2En>() else t)
                    loadMoreRecommendView(t)
                }

                override fun onFailure(statusCode: Int, reason: String?, error: Throwable?) {
                    super.onFailure(statusCode, reason, error)
                    loadMoreRecommendView(null)
                }
            }
        )
    }


    @Suppress("CheckResult")
    private fun initMultiData() {
        val homeItemInfos: MutableList<HomeItemInfo> = ArrayList()
        if (!staticHomeFloorList.isNullOrEmpty()) {

            for (i in staticHomeFloorList!!.indices) {
                val homeFloorEn = staticHomeFloorList!![i]
                var itemInfo: HomeItemInfo?
                if (homeFloorEn?.selectRoom == null) {
                    continue
                }
                // An ORDER floor only marks a position. Its content comes from the first dynamic
                // floor whose room is also ORDER, so it is skipped when logged out or when that
                // floor has no items. Three items choose type 15; one item chooses 14.
                if (homeFloorEn.selectRoom!!.type == "ORDER") {
                    val nextHomeFloorEn = if (dynamicHomeFloorList == null) null else dynamicHomeFloorList!!.find {
                        return@find it.selectRoom?.type == "ORDER"
                    }
                    val items = if (nextHomeFloorEn == null) null else nextHomeFloorEn.selectRoom?.items
                    if (items == null || items.isEmpty()) {
                        continue
                    }
                    itemInfo = if (items.size > 1) {
                        HomeItemInfo(15, 2)
                    } else {
                        HomeItemInfo(14, 2)
                    }
                    itemInfo.homeFloorEn = nextHomeFloorEn
                    itemInfo.itemIndex = i
                    homeItemInfos.add(itemInfo)
                } else {
                    // Non-ORDER floors must carry their own items.
                    val items = homeFloorEn.selectRoom!!.items
                    if (items == null || items.isEmpty()) {
                        continue
                    }
                    // The floor-type check is separate from the room-type switch below. A COMMON
                    // floor whose room is BANNER therefore yields two entries: 0, then 13.
                    if(homeFloorEn.type == "COMMON"){
                        itemInfo = HomeItemInfo(0, 2)
                        itemInfo.homeFloorEn = homeFloorEn
                        itemInfo.itemIndex = i
                        homeItemInfos.add(itemInfo)
                    }else if (homeFloorEn.type == "SUB_IMAGE") {
                        itemInfo = HomeItemInfo(2, 2)
                        itemInfo.homeFloorEn = homeFloorEn
                        itemInfo.itemIndex = i
                        homeItemInfos.add(itemInfo)
                    }
                    when (homeFloorEn.selectRoom!!.type) {
                        "BANNER" -> {
                            itemInfo = HomeItemInfo(13, 2)
                            itemInfo.homeFloorEn = homeFloorEn
                            itemInfo.itemIndex = i
                            homeItemInfos.add(itemInfo)
                        }

                        "CATEGORY" -> {
                            // The category floor is published on its own LiveData, not added to
                            // the list. If several floors are CATEGORY, the last one wins, and the
                            // value is never cleared when none appears.
                            itemInfo = HomeItemInfo(10, 2)
                            itemInfo.homeFloorEn = homeFloorEn
                            itemInfo.itemIndex = i
                            categoryLiveData.setValue(itemInfo)
                        }

                        "DISCOUNT_SHOW" -> {
                            itemInfo = HomeItemInfo(16, 2)
                            itemInfo.homeFloorEn = homeFloorEn
                            itemInfo.itemIndex = i
                            homeItemInfos.add(itemInfo)
                        }

                        "SHOW_TAG" -> {
                            itemInfo = HomeItemInfo(12, 2)
                            itemInfo.homeFloorEn = homeFloorEn
                            itemInfo.itemIndex = i
                            homeItemInfos.add(itemInfo)
                        }
                    }
                }
            }
        }
        // A header item (3) is followed by one item per show, with itemIndex counted within the
        // recommendation list. The block is added only when shows exist and the switch is on.
        if (!recommendShowList.isNullOrEmpty() && SettingPreference.getInstance().getRecommendSwitchEnable()) {
            homeItemInfos.add(HomeItemInfo(3, 2))
            for (i in recommendShowList!!.indices) {
                val itemInfo = HomeItemInfo(20, 1)
                itemInfo.recommendShowEn = recommendShowList!![i]
                itemInfo.itemIndex = i
                homeItemInfos.add(itemInfo)
            }
        }
        // Published even when empty, so observers always see the latest rebuild.
        homeListLiveData.value = homeItemInfos
    }

    private fun loadMoreRecommendView(showList: ArrayList<ShowV2En>?) {
        val homeItemInfos: MutableList<HomeItemInfo> = ArrayList()
        if (!showList.isNullOrEmpty()) {
            for (i in showList.indices) {
                // Page items get no itemIndex, unlike the recommendation items built in
                // initMultiData.
                val itemInfo = HomeItemInfo(20, 1)
                itemInfo.recommendShowEn = showList[i]
                homeItemInfos.add(itemInfo)
            }
        }
        homeMoreListLiveData.value = homeItemInfos
    }

    fun onResume() {
        siteChangeHelper?.onResume()
    }

    fun onPause() {
        siteChangeHelper?.onPause()
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels requests issued through httpNet, the instance every load in this model uses.
        httpNet.cancelAll()
    }


}
