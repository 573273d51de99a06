/*
 * Hosts the home tab. It inflates the binding, wires a horizontal category list and a multi-type
 * feed to HomeV2ViewModel, and redraws both from the view model's LiveData. Control runs from
 * onViewCreated through padding, views, click handlers, observers and the initial loads; after
 * that, pull-to-refresh, load-more and site changes call back into the view model. Location tries
 * GPS first and falls back to IP, may update the current city and may offer a city switch dialog.
 * Scroll position is shared with other screens through EventBus ScrollTopMessage posts,
 * deduplicated by currentTabState. Logged-in users are checked for agreement updates whenever the
 * tab becomes visible.
 */
package com.weltavan.niumowang.home.tabmain

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.chenenyu.router.Router
import com.weltavan.module.api.api.CommonUserApi
import com.weltavan.module.api.entity.AgreementUpdateEn
import com.weltavan.module.base.MFV2Fragment
import com.weltavan.module.ktx.dp2px
import com.weltavan.module.ktx.toFragmentActivity
import com.weltavan.module.manager.AppLifecycleManager
import com.weltavan.module.manager.cache.GlobalCacheManager
import com.weltavan.module.manager.location.LocationSwitchDialog
import com.weltavan.module.manager.location.SitePureManager
import com.weltavan.module.manager.locationmap.MFMapHelper
import com.weltavan.module.manager.sp.SettingPermissionPreference
import com.weltavan.module.manager.sp.SitePreference
import com.weltavan.module.network.MFHttpNet
import com.weltavan.module.network.callback.MFRespListener
import com.weltavan.module.permission.MFPermission
import com.weltavan.module.strata.maintab.IMainTabIdCallback
import com.weltavan.module.strata.maintab.IScrollTopOrRefreshView
import com.weltavan.module.strata.maintab.MainTabManager
import com.weltavan.module.third.recyclerview.scroll2Top
import com.weltavan.module.utils.LLogUtils
import com.weltavan.module.utils.lux.LuxStatusBarHelper
import com.weltavan.niumowang.app.NMWAppManager
import com.weltavan.niumowang.app.common.message.ScrollTopMessage
import com.weltavan.niumowang.app.entity.api.SiteEn
import com.weltavan.niumowang.app.helper.ResourceHelper
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum
import com.weltavan.niumowang.app.util.NMWViewHelper
import com.weltavan.niumowang.home.common.dialog.UserAgreementUpdateDialog
import com.weltavan.niumowang.home.common.helper.HomeFloorExposeImpl
import com.weltavan.niumowang.home.common.helper.HomeTrackImpl
import com.weltavan.niumowang.home.databinding.HomeFragmentV2Binding
import com.weltavan.niumowang.home.tabmain.adapter.CategoryAdapter
import com.weltavan.niumowang.home.tabmain.adapter.HomeItemInfo
import com.weltavan.niumowang.home.tabmain.adapter.HomeMultiItemAdapter
import com.weltavan.niumowang.home.tabmain.decoration.HomeSpaceItemDecoration
import com.weltavan.niumowang.home.tabmain.helper.HomeTabHelperUtils
import com.weltavan.niumowang.home.tabmain.view.HomeCustomLoadMoreView
import com.weltavan.niumowang.home.tabmain.view.HomeSearchTitleView
import com.weltavan.niumowang.home.tabmain.vm.HomeV2ViewModel

import org.greenrobot.eventbus.EventBus

class HomeV2Fragment : MFV2Fragment(), IMainTabIdCallback,
    IScrollTopOrRefreshView {
    /**
     * Created in onViewCreated; until then every viewModel?. call in this class does nothing.
     */
    private var viewModel: HomeV2ViewModel? = null
    private var viewBinding: HomeFragmentV2Binding? = null

    private val categoryAdapter = CategoryAdapter()
    private val multiItemAdapter = HomeMultiItemAdapter()
    /**
     * Kept so checkAndShowProtocolDialog can tell whether an agreement dialog is already on
     * screen.
     */
    private var protocolDialog: UserAgreementUpdateDialog? = null
    /**
     * True from the moment an agreement check request is sent until its success or failure
     * callback runs, so repeated visibility changes do not start overlapping requests.
     */
    private var isProtocolRequesting = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        viewBinding = HomeFragmentV2Binding.inflate(inflater, container, false)
        return viewBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        NMWViewHelper.updateStatusBarStyleWithTopTransparent(activity, 18, false)

        // The view model must exist before the init steps below, because each reaches it through
        // the nullable field and would otherwise skip its calls silently. Observers are registered
        // before initData starts the loads.
        viewModel = ViewModelProvider(this)[HomeV2ViewModel::class.java]
        initPadding()
        initView()
        initViewClick()
        initObserver()
        initData()
    }

    private fun initData() {
        val siteEn = SitePureManager.instance.getCurrentSiteEn()
        // Shows the stored site's city at once; the siteLiveData observer replaces it when the
        // site changes.
        viewBinding?.homeSearch?.setLocationText(siteEn.siteCityName)
        LLogUtils.v("initData $siteEn")

        viewModel?.loadInitHotKeywords()
        viewModel?.loadInitDialog()
        viewModel?.loadInitData()

        // Location starts after the loads, so the feed first loads for the stored site.
        initIfGuideOver()
        viewBinding?.homeLocation?.initVisible()
    }

    private fun initPadding() {
        // Moves the search bar content below the status bar by using the bar's height as top
        // padding, keeping the other paddings.
        val statusBarHeight = LuxStatusBarHelper.getStatusBarHeight(context)
        viewBinding?.homeSearch?.apply {
            setPadding(paddingLeft, statusBarHeight, paddingRight, paddingBottom)
        }

        viewBinding?.homeRefresh?.layoutParams.let {
            if (it is ViewGroup.MarginLayoutParams) {
                viewBinding?.homeRefresh?.layoutParams = it
            }
        }
    }

    private fun initView() {
        viewBinding?.homeRefresh?.apply {
            // The refresh spinner travels from 0 to 64dp below the top of the layout.
            setProgressViewOffset(false, 0, 64.dp2px) // dp
            ResourceHelper.setSwipeRefreshLayoutColors(this)
        }

        viewBinding?.categoryRecycler?.apply {
            layoutManager = LinearLayoutManager(this@HomeV2Fragment.context, RecyclerView.HORIZONTAL, false)
            adapter = categoryAdapter
        }

        viewBinding?.homeRecycler?.adapter = multiItemAdapter
        viewBinding?.homeRecycler?.apply {
            adapter = multiItemAdapter
            // The layout manager comes from the adapter; the scroll listener and scrollToRecommend
            // act only when it is a StaggeredGridLayoutManager.
            layoutManager = HomeMultiItemAdapter.buildLayoutManager()
            addItemDecoration(HomeSpaceItemDecoration())
        }
        multiItemAdapter.loadMoreModule.loadMoreView = HomeCustomLoadMoreView()

        HomeTabHelperUtils.setActivityGary(viewBinding?.root)

        GlobalCacheManager.instance.preCacheSeat10()
    }

    private fun initViewClick() {
        viewBinding?.homeSearch?.setOnTitleCallback(object : HomeSearchTitleView.OnHomeTitleCallback {
            override fun onLocationClicked() {
                Router.build("city_chose")
                    .go(context)
                HomeTrackImpl.clickCityChange()
            }

            override fun onSearchClicked(searchText: String?) {
                Router.build("show_search")
                    .with("keywordHint", searchText.orEmpty())
                    .go(context)
                HomeTrackImpl.clickSearchShowBox()
            }
        })
        viewBinding?.homeLocation?.setOnLocationOpenClickListener {
            requestLocationPermission()
        }
        // Pull-to-refresh reloads both the initial data and the dynamic content; the spinner is
        // turned off by the homeListLiveData observer, not here.
        viewBinding?.homeRefresh?.setOnRefreshListener {
            viewModel?.loadInitData()
            viewModel?.refreshDynamic()
        }

        // Each load-more request is answered through homeMoreListLiveData, which decides whether
        // further pages may be requested.
        multiItemAdapter.loadMoreModule.setOnLoadMoreListener {
            viewModel?.loadMoreRecommend()
        }
        multiItemAdapter.onRefreshDynamicListener = {
            viewModel?.refreshDynamic()
        }
        viewBinding?.homeRecycler?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Checks only when scrolling stops, reading the first visible position of every
                // span and judging by span 0. A floor item there posts message 2, a recommend item
                // posts message 1, and any other item leaves the state as it is. currentTabState
                // makes each message post only on a change, so settling on floors twice in a row
                // posts once.
                if (RecyclerView.SCROLL_STATE_IDLE == newState) {
                    val staggeredGridLayoutManager = recyclerView.layoutManager
                    if (staggeredGridLayoutManager is StaggeredGridLayoutManager) {
                        val gridLayout = staggeredGridLayoutManager as StaggeredGridLayoutManager?
                        val firstVisibleItemPositions = IntArray(gridLayout!!.spanCount)
                        gridLayout.findFirstVisibleItemPositions(firstVisibleItemPositions)
                        val item =
                            multiItemAdapter.getItemOrNull(firstVisibleItemPositions[0]) as HomeItemInfo?
                        if (item?.homeFloorEn != null) {
                            if (currentTabState == null || currentTabState != TAB_STATE_INIT) {
                                EventBus.getDefault()
                                    .post(ScrollTopMessage(2, getSelfTabName()))
                                currentTabState = TAB_STATE_INIT
                            }
                        } else if ((item?.recommendShowEn) != null) {
                            if (currentTabState == null || currentTabState != TAB_STATE_SCROLL_TOP) {
                                EventBus.getDefault().post(
                                    ScrollTopMessage(
                                        1,
                                        getSelfTabName()
                                    )
                                )
                                currentTabState = TAB_STATE_SCROLL_TOP
                            }
                        }
                    }
                }
            }
        })
    }

    private fun initObserver() {
        // A site change updates the city label and reloads the feed for that site.
        viewModel?.siteLiveData?.observe(viewLifecycleOwner) {
            viewBinding?.homeSearch?.setLocationText(it?.siteCityName)

            viewModel?.loadInitData()
            viewModel?.refreshDynamic()
        }

        viewModel?.keywordEnLiveData?.observe(viewLifecycleOwner) {
            viewBinding?.homeSearch?.setSearchText(it?.keyword)
        }

        viewModel?.dialogBannerLiveData?.observe(viewLifecycleOwner) {
            HomeTabHelperUtils.checkBannerDialog(childFragmentManager, it)
        }

        viewModel?.categoryLiveData?.observe(viewLifecycleOwner) {
            categoryAdapter.setHomeItemInfo(it)
        }

        // Replaces the whole list, records where the first recommend item sits for
        // scrollToRecommend, and ends a pull-to-refresh. indexOfFirst gives -1 when no item has
        // type 3, and a null list leaves recommendIndex null.
        viewModel?.homeListLiveData?.observe(viewLifecycleOwner) {
            // 3 is the recommend item view type
            recommendIndex = it?.indexOfFirst { item -> item.viewItemType == 3 }
            multiItemAdapter.setList(it)
            viewBinding?.homeRefresh?.isRefreshing = false
        }
        viewModel?.homeMoreListLiveData?.observe(viewLifecycleOwner) {
            if (it != null) {
                multiItemAdapter.addData(it)
            }

            // Pages of 20 or more items leave load-more open, while a shorter or null page ends
            // it; for example, 20 items call loadMoreComplete and 12 items call
            // loadMoreEnd(false).
            if (it != null && it.size >= 20) {
                multiItemAdapter.loadMoreModule.loadMoreComplete()
            } else {
                multiItemAdapter.loadMoreModule.loadMoreEnd(false)
            }
        }
    }

    /////权限获取相关
    private fun requestLocationPermission() {
        // Once permission is granted, the open-location prompt is hidden and a GPS fix is started;
        // a refusal leaves the prompt shown.
        MFPermission.openRationaleOnce()
        MFPermission.requestLocation(activity) { isSuccess: Boolean ->
            if (isSuccess) {
                viewBinding?.homeLocation?.updateVisible(false)
                doGpsLocation()
            }
        }
    }

    /**
     * Adapter position used by scrollToRecommend; null until homeListLiveData first delivers a
     * list.
     */
    private var recommendIndex: Int? = null

    private fun initIfGuideOver() {
        val isDeny = MainTabManager.isGuidePageShowing
        LLogUtils.v("initIfGuideOver isPermissionDeny = $isDeny")
        // Skips automatic location while the guide page is showing. Afterwards it locates only
        // when GPS permission is already granted, so no permission prompt appears from here.
        if (isDeny) return

        val isOpenGps = MFPermission.isPermissionGPSGranted(context)
        if (isOpenGps) {
            doGpsLocation()
        }
    }

    //首页获取当前位置
    private fun doGpsLocation() {
        // A user setting can turn off home-page location entirely, which also stops the IP
        // fallback, since that is only reached from here.
        if (!SettingPermissionPreference.getInstance().isLocationHomeEnable()) {
            return
        }
        MFMapHelper.instance.startGPSLocation(object : MFMapHelper.OnLocationResultListener {
            override fun onLocationSuccess(longitude: String?, latitude: String?) {
                // Resolves the coordinates to a site. The stored site is filled only if empty, the
                // current city may be updated, and then a switch dialog may be offered; the IP
                // path in doIpLocation never offers that dialog.
                viewModel?.requestSiteByGps(longitude, latitude,
                    object : MFRespListener<SiteEn>() {
                        override fun onSuccess(t: SiteEn?) {
                            SitePureManager.instance.updateSiteEnIfSPEmpty(t)
                            handleInvalidSite(t)
                            showSwitchLocationDialog()
                        }
                    })
            }

            override fun onLocationFailure() {
                doIpLocation()
            }
        })
    }

    private fun doIpLocation() {
        viewModel?.requestSiteByIP(object : MFRespListener<SiteEn>() {
            override fun onSuccess(t: SiteEn?) {
                SitePureManager.instance.updateSiteEnIfSPEmpty(t)
                handleInvalidSite(t)
            }
        })
    }

    private fun handleInvalidSite(t: SiteEn?) {
        if (t == null) return
        // 604800000 ms is 7 × 24 × 3600 × 1000, or seven days. Within that time after
        // locationChangeLastTime, the located city does not overwrite the current one.
        if (System.currentTimeMillis() - SitePreference.getInstance().locationChangeLastTime < 604800000L) {
            LLogUtils.v("手动地址置空: 7天内")
            return
        }
        // Both the id and the name of the located city are needed before the current city is
        // changed.
        if (t.locationCityOID.isNullOrEmpty() || t.locationCityName.isNullOrEmpty()) {
            return
        }

        SitePureManager.instance.updateCurrentCityInfo(t.locationCityOID, t.locationCityName)
    }


    /**
     * 定位城市与当前城市不同时提示切换
     */
    private fun showSwitchLocationDialog() {
        val currentSiteEn = SitePureManager.instance.getCurrentSiteEn()
        // isLocationNotInCurSite gates the dialog, so nothing shows when the located city matches
        // the current site.
        if (!currentSiteEn.isLocationNotInCurSite) {
            LLogUtils.v("地址切换: 地址相同") //判断异地
            return
        }
        // The time is taken before the dialog is shown, so a refusal records when the dialog
        // appeared rather than when it was dismissed. That value then blocks the dialog for seven
        // days through the check below.
        val currentTimeMillis = System.currentTimeMillis()

        if (currentTimeMillis - SitePreference.getInstance().homeLocationSwitchTime < 604800000L) {
            LLogUtils.v("地址切换: 7天内，拒绝过")
            return
        }
        if (currentSiteEn.isLocationNotInCurSite) {
            LocationSwitchDialog.newInstance(
                currentSiteEn.locationCityName,
                currentSiteEn.siteCityName
            ) {
                // Accepting switches the current city to the located one; refusing stores the time
                // for the seven-day block.
                if (it) {
                    SitePureManager.instance.updateCurrentCityInfo(
                        currentSiteEn.locationCityOID,
                        currentSiteEn.locationCityName
                    )
                } else {
                    //切换拒绝记录
                    SitePreference.getInstance().homeLocationSwitchTime = currentTimeMillis
                }
            }.show(childFragmentManager)
        }
    }

    override fun onResume() {
        super.onResume()
        // Dynamic content is refreshed on every resume, in addition to pull-to-refresh and site
        // changes.
        viewModel?.refreshDynamic()
        viewModel?.onResume()
    }

    override fun onFragmentVisible() {
        super.onFragmentVisible()
        HomeTrackImpl.displayPage()
        // Visibility, not onResume, triggers the agreement check, so returning to this tab checks
        // again unless a dialog is already up or a request is in flight.
        checkAndShowProtocolDialog()
    }

    override fun onPause() {
        super.onPause()
        viewModel?.onPause()
    }

    override fun onFragmentInvisible() {
        super.onFragmentInvisible()
        HomeFloorExposeImpl.recordPageExit()
        HomeTrackImpl.hidePage()
    }

    override fun getSelfTabName(): String {
        return MainTabManager.TAB_HOME.tabName
    }

    override fun getScreenEnum(): MTLScreenTrackEnum = MTLScreenTrackEnum.HOME

    ////顶部滚动到热卖
    private var currentTabState: Int? = null
    /**
     * Called through IScrollTopOrRefreshView. True scrolls to the top and posts message 2 with
     * TAB_STATE_INIT; false jumps to the recommend section and posts message 1 with
     * TAB_STATE_SCROLL_TOP. Setting currentTabState here keeps the scroll listener from posting
     * the same message again when the scroll settles.
     */
    override fun showTopContentOrRefresh(isScrollTopNow: Boolean) {
        if (isScrollTopNow) {
            scrollToTop()
            EventBus.getDefault()
                .post(ScrollTopMessage(2, getSelfTabName()))
            currentTabState = TAB_STATE_INIT
        } else {
            scrollToRecommend()
            EventBus.getDefault()
                .post(ScrollTopMessage(1, getSelfTabName()))
            currentTabState = TAB_STATE_SCROLL_TOP
        }
    }

    private fun scrollToTop() {
        viewBinding?.homeRecycler.scroll2Top()
    }

    private fun scrollToRecommend() {
        val staggeredGridLayoutManager = viewBinding?.homeRecycler?.layoutManager
        if (staggeredGridLayoutManager is StaggeredGridLayoutManager) {
            // Position 8 is used when recommendIndex is null. scrollToPositionWithOffset with
            // offset 0 places that item at the top edge instead of merely bringing it into view.
            viewBinding?.homeRecycler?.scrollToPosition(recommendIndex ?: 8)
            staggeredGridLayoutManager.scrollToPositionWithOffset(recommendIndex ?: 8, 0)
        }
    }

    /**
     * Public, unlike the other helpers. It starts at most one request at a time, only for
     * logged-in users and never while the guide page shows, and passes no completion listener.
     */
    fun checkAndShowProtocolDialog() {
        val isDeny = MainTabManager.isGuidePageShowing
        LLogUtils.v("checkAndShowProtocolDialog, pageShowing = $isDeny")
        if (isDeny) return

        if (protocolDialog?.dialog?.isShowing == true || isProtocolRequesting) {
            return
        }
        if (NMWAppManager.get().isHasLogined) {
            isProtocolRequesting = true
            checkAndShowProtocolDialogInner(context, null)
        }
    }

    /**
     * Asks the server which agreements need consent. A non-empty list with a reachable
     * supportFragmentManager from the hosting activity opens the dialog; an empty or null list, a
     * missing activity, or a failure invokes listener instead. Both paths clear
     * isProtocolRequesting.
     */
    private fun checkAndShowProtocolDialogInner(
        context: Context?,
        listener: (() -> Unit)?,
    ) {
        val httpNet = MFHttpNet()
        CommonUserApi.fetchPrivacyAgreementExist(
            httpNet,
            object : MFRespListener<ArrayList<AgreementUpdateEn>>() {
                override fun onSuccess(t: ArrayList<AgreementUpdateEn>?) {
                    isProtocolRequesting = false
                    val fragmentActivity = context.toFragmentActivity()
                    val supportFragmentManager = fragmentActivity?.supportFragmentManager
                    if (!t.isNullOrEmpty() && supportFragmentManager != null) {
                        showProtocolDialog(httpNet, supportFragmentManager, t)
                    } else {
                        listener?.invoke()
                    }
                }

                override fun onFailure(statusCode: Int, reason: String?, error: Throwable?) {
                    isProtocolRequesting = false
                    super.onFailure(statusCode, reason, error)
                    listener?.invoke()
                }
            },
        )
    }

    private fun showProtocolDialog(
        httpNet: MFHttpNet,
        fragmentManager: FragmentManager,
        t: ArrayList<AgreementUpdateEn>,
    ) {
        // Cancelling the agreement dialog exits the whole app. Confirming sends the ids of every
        // listed agreement, with a null id sent as an empty string, through the same MFHttpNet
        // used for the check and with no response listener.
        protocolDialog = UserAgreementUpdateDialog.newInstance(t,
            object : UserAgreementUpdateDialog.OnResultCallback {
                override fun onCancel(dialogFragment: DialogFragment?) {
                    AppLifecycleManager.getInstance().exitApp()
                }

                override fun onConfirm(dialogFragment: DialogFragment?) {
                    val ids = ArrayList<String>(t.size)
                    for (en in t) {
                        ids.add(en.agreementId ?: "")
                    }
                    CommonUserApi.postPrivacyAgree(
                        httpNet,
                        ids,
                        null
                    )
                }
            })
        protocolDialog?.show(fragmentManager)
    }

    companion object {
        /**
         * Values held in currentTabState; INIT pairs with ScrollTopMessage 2 and SCROLL_TOP with
         * message 1.
         */
        private const val TAB_STATE_INIT = 0
        private const val TAB_STATE_SCROLL_TOP = 1

        @JvmStatic
        fun newInstance(): HomeV2Fragment = HomeV2Fragment()
    }
}
