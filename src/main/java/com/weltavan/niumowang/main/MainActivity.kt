/*
 * Hosts the main screen: a view pager of tab fragments driven by a bottom tab bar, plus a
 * container laid over it for a guide page or a loading ad. Tab clicks flow from the bottom bar's
 * listener into displayFragmentByTag, which finds the tab in MainTabManager's current array and
 * moves the pager to that index; repeated taps on the selected tab go to the adapter's primary
 * fragment. MainFloatHelper decides which overlay to show, and each close path calls its
 * doL2Action. New intents switch tabs by TAB_TYPE and pass router data into tab fragments, while
 * EventBus events update badges and scroll-top buttons.
 */
package com.weltavan.niumowang.main

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View

import androidx.fragment.app.Fragment

import com.bytedance.ads.convert.BDConvert
import com.chenenyu.router.Router
import com.chenenyu.router.annotation.Route
import com.weltavan.android.libview.NMWViewPager
import com.weltavan.android.securitylib.SecuritySDK
import com.weltavan.module.MFAccountService
import com.weltavan.module.base.MFV2Activity
import com.weltavan.module.ktx.delayOnUiThread
import com.weltavan.module.ktx.visibleOrGone
import com.weltavan.module.manager.sp.SettingPreference
import com.weltavan.module.network.convert.MFNetCookies
import com.weltavan.module.route.info.MainTabSearchInfo
import com.weltavan.module.strata.maintab.IScrollTopOrRefreshView
import com.weltavan.module.strata.maintab.MainTabInfo
import com.weltavan.module.strata.maintab.MainTabManager
import com.weltavan.module.third.track.MFTrackUtils
import com.weltavan.module.utils.LLogUtils
import com.weltavan.module.utils.compat.DeviceCompatUtil
import com.weltavan.module.view.toast.LuxToast
import com.weltavan.niumowang.R
import com.weltavan.niumowang.app.MTLApplication
import com.weltavan.niumowang.app.common.message.ScrollTopMessage
import com.weltavan.niumowang.app.common.message.UnfinishedOrderCountMessage
import com.weltavan.niumowang.app.entity.CalendarEn
import com.weltavan.niumowang.app.entity.api.BannerEn
import com.weltavan.niumowang.app.track.NMWAppTrackHelper
import com.weltavan.niumowang.databinding.ActivityMainViewpagerBinding
import com.weltavan.niumowang.home.tabmain.HomeV2Fragment
import com.weltavan.niumowang.home.view.ui.GuidePageFragment
import com.weltavan.niumowang.home.view.ui.LoadingAdFragment.AbstractLoadingAdFragment
import com.weltavan.niumowang.main.adapter.MainViewPagerAdapter
import com.weltavan.niumowang.main.helper.MTLOpenAppHelper
import com.weltavan.niumowang.main.helper.MainFloatHelper
import com.weltavan.niumowang.message.message.MessageTabFragment
import com.weltavan.niumowang.show.tabshow.ShowHomeInitEn
import com.weltavan.niumowang.show.tabshow.ShowHomeV2Fragment
import com.weltavan.niumowang.widget.BottomTabViewGroup
import com.weltavan.module.network.downloadfile.DownloadConfigImpl
import com.weltavan.niumowang.app.NMWAppHelper
import com.reyun.solar.engine.SolarEngineManager

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Registered with the router under app_main, and acts as the listener for the guide page, the
 * loading ad fragment and the message tab's unread count, so each of them calls back into this
 * activity.
 */
@Route("app_main")
class MainActivity : MFV2Activity(), GuidePageFragment.GuideFragmentListener,
        AbstractLoadingAdFragment.LoadingFragmentListener,
        MessageTabFragment.OnMessageCountListener {
    companion object {
        /**
         * Used by both overlays, which are each added to the same container id.
         */
        private const val GUIDE_PAGE_TAG = "guide_page_tag"
    }

    /**
     * Null until onCreate inflates the layout; every use goes through safe calls, so a callback
     * that arrives without a binding does nothing.
     */
    private var binding: ActivityMainViewpagerBinding? = null
    /**
     * Time in milliseconds of the last back press that onKeyDown handled; starting at 0 makes the
     * first press fall outside the 3000 ms window, so it only shows the toast.
     */
    private var lastPressBackTime: Long = 0
    private var guidePageFragment: GuidePageFragment? = null
    private var loadingAdFragment: AbstractLoadingAdFragment? = null
    private val floatHelper = MainFloatHelper()
    /**
     * Created once in initViewPager; its currentPrimaryItem is treated as the current tab for
     * scroll-to-top and for forwarding activity results.
     */
    private var viewPagerAdapter: MainViewPagerAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered before anything else so the subscriber methods below receive events for the
        // whole lifetime; onDestroy unregisters.
        EventBus.getDefault().register(this)
        val binding = ActivityMainViewpagerBinding.inflate(layoutInflater)
        this.binding = binding
        setContentView(binding.root)
        // Runs after setContentView so the tab bar and pager reached through binding are already
        // inflated.
        initView()
        MTLOpenAppHelper.handleAppLinksOrPushMessage(this, intent)
        SecuritySDK.validateAppSign(this)
        registerSensorSuperProperties()
        delayDownload()
        // The overlay listener is set before floatHelper.onCreate is called, so an overlay
        // requested during that call reaches showGuidePage or showLoadingAdPage.
        initFloatView()
    }

    private fun initView() {
        // Keeps up to six pages on each side of the current one alive, so switching tabs does not
        // rebuild their fragments.
        binding?.viewpager?.setOffscreenPageLimit(6)
        binding?.bottomView?.initData()
        binding?.bottomView?.setTabItemClickListener(object : BottomTabViewGroup.TabItemClickListener {
            // Only the IM tab tag can return true, and only while no account is logged in, after
            // the login screen has been opened; every other tag, including null, returns false.
            override fun onTabItemBlock(index: Int, tabTag: String?): Boolean {
                return when (tabTag) {
                    MainTabManager.TAB_IM.tabName -> {
                        if (!MFAccountService.isLogin()) {
                            MFAccountService.gotoLogin(this@MainActivity)
                            true
                        } else {
                            false
                        }
                    }
                    else -> false
                }
            }

            override fun onTabItemSelect(index: Int, tabTag: String) {
                displayFragmentByTag(tabTag)
            }

            // Called when the already selected tab is tapped again; isScrollTopNow is passed
            // through unchanged.
            override fun onCurrTabClick(index: Int, tabTag: String, isScrollTopNow: Boolean) {
                showTopContentOrRefresh(tabTag, isScrollTopNow)
            }
        })
        initViewPager()
    }

    private fun initViewPager() {
        // The adapter is built, attached and set to page 0 only once; later calls only resync
        // MainTabManager's current tab name with the pager position.
        if (viewPagerAdapter == null) {
            viewPagerAdapter = MainViewPagerAdapter(supportFragmentManager)
            binding?.viewpager?.adapter = viewPagerAdapter
            binding?.viewpager?.setCurrentItem(0, false)
        }
        // Falls back to index 0 when the pager is missing, and getOrNull turns an index past the
        // end of the tab array into a null tab name instead of an exception.
        val mainTabInfo: MainTabInfo? =
            MainTabManager.getNowTabArray().getOrNull(binding?.viewpager?.currentItem ?: 0)
        MainTabManager.setCurrentNmwFragment(mainTabInfo?.tabName)
    }

    private fun initFloatView() {
        floatHelper.setOnMainFloatListener(object: MainFloatHelper.OnMainFloatListener {
            override fun onGuidePageShow() {
                showGuidePage()
            }

            override fun onLoadingAdShow(adUrl: String?, adType: String?, bannerEn: BannerEn?) {
                // The listener receives nullable values but showLoadingAdPage takes non-null ones,
                // so each is asserted here and a null argument throws.
                showLoadingAdPage(adUrl!!, adType!!, bannerEn!!)
            }
        })
        floatHelper.onCreate(this, intent)
    }

    private fun showTopContentOrRefresh(tabTag: String, isScrollTopNow: Boolean) {
        (viewPagerAdapter?.currentPrimaryItem as? IScrollTopOrRefreshView)?.showTopContentOrRefresh(
            isScrollTopNow
        )
    }

    override fun onResume() {
        super.onResume()
        //注销触达推送的属性
        NMWAppTrackHelper.unregisterSuperProperty(MTLApplication.getInstance())
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replaces the stored intent so later calls to getIntent see this one rather than the
        // launch intent.
        setIntent(intent)
        // Each branch selects its tab on the bottom bar first, then fetches the pager fragment by
        // fixed index, 2 for messages and 1 for shows; an unknown or missing TAB_TYPE switches no
        // tab, but the link handling below still runs.
        when (intent?.getStringExtra("TAB_TYPE")) {
            "im_tab" -> {
                binding?.bottomView?.selectTabIM()
                val chatName = intent?.getStringExtra("autoJumpGroupId")
                // Null when that page's fragment is not added yet, in which case the auto-jump
                // check is skipped.
                val fragment = instantiateItem(2)
                (fragment as? MessageTabFragment)?.checkAutoJump(chatName)
            }
            "shows" -> {
                binding?.bottomView?.selectTabShow()
                val showType = intent?.getStringExtra("showType")
                val showSorting = intent?.getStringExtra("sorting")
                val fragment = instantiateItem(1)
                if (fragment is ShowHomeV2Fragment) {
                    val startTime = intent?.getStringExtra("startTime")
                    val endTime = intent?.getStringExtra("endTime")
                    CalendarEn.navigatorUrlParseToCalendarEn(startTime, endTime)
                    val mainInitEn = ShowHomeInitEn(showType = showType, sorting = showSorting)
                    fragment.refreshByRouter(mainInitEn)
                }
            }
            "shows_search_tab" -> {
                binding?.bottomView?.selectTabShow()
                // A missing extra leaves tabSearchInfo null, so every ShowHomeInitEn field built
                // from it is null too.
                val tabSearchInfo: MainTabSearchInfo? = intent?.getSerializableExtra("search_info") as MainTabSearchInfo?
                val fragment = instantiateItem(1)
                if (fragment is ShowHomeV2Fragment) {
                    val mainInitEn = ShowHomeInitEn(searchWordsFrom = tabSearchInfo?.from, searchWords = tabSearchInfo?.searchWords, showTypeName = tabSearchInfo?.showTypeName,
                        cityId = tabSearchInfo?.cityId, cityName = tabSearchInfo?.cityName, tagType = tabSearchInfo?.tagType)
                    fragment.refreshByRouter(mainInitEn)
                }
            }
            "home" -> {
                binding?.bottomView?.selectTabHome()
            }
            "mine" -> {
                binding?.bottomView?.selectTabMine()
                // The membership screen opens only when the flag is present and true; a missing
                // extra defaults to false.
                if (intent?.getBooleanExtra("membership", false) == true) {
                    Router.build("membership").go(this)
                }
            }
            else -> {}
        }
        LLogUtils.v("MainActivity onNewIntent")
        MTLOpenAppHelper.handleAppLinksOrPushMessage(this, intent)
    }

    /**
     * Returns null when the pager or adapter is missing, or when the fragment at position is not
     * yet added, so callers only call into attached fragments.
     */
    private fun instantiateItem(position: Int): Fragment? {
        val viewPager: NMWViewPager? = binding?.viewpager
        return if (viewPager == null) null else (viewPagerAdapter?.instantiateItem(viewPager, position) as Fragment?)?.let {
            if (it.isAdded) it else null
        }
    }

    private fun showGuidePage() {
        binding?.container?.visibleOrGone(true)
        guidePageFragment = GuidePageFragment()
        guidePageFragment?.onShow(supportFragmentManager, R.id.container, GUIDE_PAGE_TAG)
        // Set here and cleared in closeGuidePage; other code reads it through MainTabManager.
        MainTabManager.isGuidePageShowing = true
    }

    /**
     * Teardown runs only while the container is visible, but the showing flag is always cleared
     * and doL2Action always runs, so the next float step proceeds even if the page was already
     * gone; commitAllowingStateLoss lets the removal go through after state has been saved.
     */
    override fun closeGuidePage() {
        LLogUtils.v("MainFloatHelper closeGuidePage")
        if (binding?.container?.visibility == View.VISIBLE) {
            guidePageFragment?.let {
                if (it.isVisible) {
                    val transaction = supportFragmentManager.beginTransaction()
                    transaction.remove(it)
                    transaction.commitAllowingStateLoss()
                    guidePageFragment = null
                }
            }
            binding?.container?.visibility = View.GONE
        }
        MainTabManager.isGuidePageShowing = false
        floatHelper.doL2Action(this)
        //检查协议弹窗
        (this.getCurrentFragment() as? HomeV2Fragment)?.checkAndShowProtocolDialog()
    }

    private fun showLoadingAdPage(adUrl: String, adType: String, bannerEn: BannerEn) {
        binding?.container?.visibility = View.VISIBLE
        loadingAdFragment = AbstractLoadingAdFragment.newInstance(adUrl, adType, bannerEn)
        loadingAdFragment?.onShow(supportFragmentManager, R.id.container, GUIDE_PAGE_TAG)
    }

    override fun closeLoadingFragmentPage() {
        LLogUtils.v("MainFloatHelper closeLoadingFragmentPage")
        if (binding?.container?.visibility == View.VISIBLE) {
            loadingAdFragment?.let {
                // Unlike closeGuidePage, the removal is also skipped while the activity is
                // finishing.
                if (it.isVisible && !isFinishing) {
                    val transaction = supportFragmentManager.beginTransaction()
                    transaction.remove(it)
                    transaction.commitAllowingStateLoss()
                }
            }
            binding?.container?.visibility = View.GONE
        }
        // Called whether or not anything was removed, so the float flow continues after the ad.
        floatHelper.doL2Action(this)
    }

    override fun onMessageCountChange(count: Long) {
        binding?.bottomView?.setTabIMCount(count)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateOrderUnfinishedCountEvent(updateOrderUnfinishedCountEvent: UnfinishedOrderCountMessage) {
        // Shows the mine-tab dot when the unfinished count is positive; zero or a negative count
        // hides it.
        binding?.bottomView?.setTabMineNotifyVisible(updateOrderUnfinishedCountEvent.unfinishedCount > 0)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onScrollTopMessage(scrollTopMessage: ScrollTopMessage) {
        // Any action other than 1 or 2 is ignored.
        when (scrollTopMessage.action) {
            1 -> binding?.bottomView?.showScrollTopAnim(scrollTopMessage.tabTag)//滑动置顶按钮显示指定按钮动画
            2 -> binding?.bottomView?.resetScrollTopBtn(scrollTopMessage.tabTag)//复位按钮动画
            else -> {}
        }
    }

    /**
     * Linear search over the current tab array: the first tab whose name matches is tracked,
     * stored as current and shown without animation, then the method returns; an unknown tag
     * changes nothing.
     */
    private fun displayFragmentByTag(selectorTag: String) {
        MainTabManager.getNowTabArray().forEachIndexed { index, info ->
            if (info.tabName == selectorTag) {
                MainTabManager.trackClickTab(info)
                MainTabManager.setCurrentNmwFragment(info.tabName)
                binding?.viewpager?.setCurrentItem(index, false)
                return
            }
        }
    }

    /**
     * With the adapter present, a second back press within 3000 ms of the previous one leaves
     * through backDesktop, otherwise a toast asks for another press. For example, presses at 10000
     * and 12500 differ by 2500 and exit, while 10000 then 14000 differ by 4000 and only toast
     * again. Each press resets the timestamp and returns true to consume the event; other keys go
     * to the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (viewPagerAdapter == null){
                backDesktop()
            }

            viewPagerAdapter?.let {
                if (System.currentTimeMillis() - lastPressBackTime <= 3000) {
                    //3秒内再次按下返回键，退出
                    backDesktop()
                } else {
                    LuxToast.showToast("再按一次退出摩天轮票务")
                }
                lastPressBackTime = System.currentTimeMillis()
                return true
            }
            return super.onKeyDown(keyCode, event)
        }else {
            return super.onKeyDown(keyCode, event)
        }
    }

    /**
     * Runs the default back handling and then finishes the activity explicitly.
     */
    private fun backDesktop() {
        onBackPressed()
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The current tab fragment receives the result first, then MTLOpenAppHelper, so both see
        // every result.
        getCurrentFragment()?.onActivityResult(requestCode, resultCode, data)
        MTLOpenAppHelper.onActivityResult(this, requestCode, resultCode, data)
    }

    private fun getCurrentFragment(): Fragment? {
        return viewPagerAdapter?.currentPrimaryItem
    }

    override fun onDestroy() {
        // Unregistered before super.onDestroy so no event is delivered while the activity is being
        // torn down.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Registers fixed and device tracking properties first, then values from SolarEngineManager's
     * preset properties, and finally sends the launch event.
     */
    private fun registerSensorSuperProperties() {
        //注册神策公共属性
        MFTrackUtils.registerSensorDataSuperProperties("product","motianlun")
        MFTrackUtils.registerSensorDataSuperProperties("tsessionid",MFNetCookies.get().getTSessionId())
        MFTrackUtils.registerSensorDataSuperProperties("IMEI", DeviceCompatUtil.getImei(this))
        MFTrackUtils.registerSensorDataSuperProperties("IMSI", DeviceCompatUtil.getIMSI(this))
        MFTrackUtils.registerSensorDataSuperProperties("se_distinctId", SolarEngineManager.getInstance().distinctId)
        // A failure while reading the preset properties skips the remaining keys in this block,
        // but the launch event below is still sent.
        try {
            val presetProperties = SolarEngineManager.getInstance().presetProperties
            //神策事件关联
            MFTrackUtils.registerSensorDataSuperProperties("se_sessionId", presetProperties.getString("_session_id"))
            MFTrackUtils.registerSensorDataSuperProperties("androidId", presetProperties.getString("_android_id"))
            // The oaid property is added only when the recommendation switch in SettingPreference
            // is on.
            if(SettingPreference.getInstance().getRecommendSwitchEnable()){
                MFTrackUtils.registerSensorDataSuperProperties("mf_oaid", presetProperties.getString("_oaid"))
            }
        } catch (t: Throwable) { }
        //巨量引擎上报启动事件
        BDConvert.sendLaunchEvent(this);
    }

    /**
     * Waits 5000 ms, then on the UI thread requests location.json from the current environment's
     * location URL, keeping the download out of the startup path.
     */
    private fun delayDownload() {
        delayOnUiThread(5000) {
            DownloadConfigImpl().downloadConfig(NMWAppHelper.getAppEnvironment().locationUrl, "location.json", null, null)
        }
    }
}
