/*
 * Drives the user's "mine" tab screen: it inflates the view binding, obtains a MineViewModel,
 * wires click handlers that route to other screens, and observes the view model's LiveData to fill
 * in counts, points, VIP level and profile text. Data flows one way. onFragmentVisible and the
 * login and logout callbacks call loadNewData, which asks the view model to fetch, and the
 * observers registered in initObservers redraw the views when values arrive. Several refresh
 * helpers read the latest LiveData values directly, so they show whatever was last fetched.
 * binding and viewModel are assigned in onCreateView, so every later step reaches them through
 * safe calls.
 */
package com.weltavan.niumowang.user.tabmine

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import com.chenenyu.router.Router
import com.weltavan.module.MFAccountService
import com.weltavan.module.MFModuleManager
import com.weltavan.module.base.MFV2Fragment
import com.weltavan.module.ktx.visibleOrGone
import com.weltavan.module.manager.property.PropertyManager
import com.weltavan.module.manager.sp.SettingPreference
import com.weltavan.module.permission.MFPermission
import com.weltavan.module.strata.account.IUserChangedListener
import com.weltavan.module.strata.maintab.IMainTabIdCallback
import com.weltavan.module.strata.maintab.IScrollTopOrRefreshView
import com.weltavan.module.strata.maintab.MainTabManager
import com.weltavan.module.third.m7.CustomerInfo
import com.weltavan.module.utils.compat.SystemIntentCompatUtil
import com.weltavan.module.utils.lux.LuxStatusBarHelper
import com.weltavan.module.utils.lux.res2Drawable
import com.weltavan.module.view.toast.LuxToast
import com.weltavan.niumowang.app.entity.VipEnum
import com.weltavan.niumowang.app.entity.api.CurrentPrimeEn
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum
import com.weltavan.niumowang.user.R
import com.weltavan.niumowang.user.databinding.UserFragmentMineBinding
import com.weltavan.niumowang.user.helper.UserTrackHelper
import com.weltavan.niumowang.user.setting.SettingActivity
import com.weltavan.niumowang.user.tabmine.vm.MineViewModel

import kotlin.jvm.JvmStatic

/**
 * Acts as a main tab page: IMainTabIdCallback supplies the tab name and tracking screen, and
 * IScrollTopOrRefreshView lets the tab bar ask this page to return to the top.
 */
class MineV2Fragment : MFV2Fragment(), IMainTabIdCallback, IScrollTopOrRefreshView {

    /**
     * Nullable because it only exists after onCreateView; each access uses a safe call, so a call
     * arriving before inflation does nothing.
     */
    private var binding: UserFragmentMineBinding? = null
    private var viewModel: MineViewModel? = null
    /**
     * Kept for the whole fragment: performClick is called on it after a login, and it is torn down
     * in onDestroy.
     */
    private val clickHelper = MineClickHelper()

    companion object {
        @JvmStatic
        fun newInstance(): MineV2Fragment {
            return MineV2Fragment()
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = UserFragmentMineBinding.inflate(inflater, container, false)
        viewModel = ViewModelProvider(this).get(MineViewModel::class.java)
        // The non-null assertion holds because binding was assigned two lines above.
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        LuxStatusBarHelper.viewTopPaddingStatusBar(binding?.mineMainLayout)

        // Views and click handlers are set up before observers, so the first LiveData emission
        // lands on views that already have their listeners.
        initView()
        initViewClick()
        initObservers()
    }

    private fun initView() {
        binding?.pointImage?.load("https://cdn.ticketapp.example/image/front_end/common/points-title.png")
    }

    private fun initViewClick() {
        // Registered under a fixed key. A login reloads data and then calls
        // clickHelper.performClick(). A logout only reloads, which in loadNewData resets the view
        // model through logoutPostValue.
        MFAccountService.registerLoginListener("MineV2Fragment", object : IUserChangedListener {
            override fun onLogin(loginOID: String?) {
                loadNewData()
                clickHelper.performClick()
            }

            override fun onLogout(loginOID: String?) {
                loadNewData()
            }
        })

        // isNeedLogin = false overrides bindClick's default of true for the settings button.
        binding?.mineSettingBtn?.bindClick(isNeedLogin = false) {
            UserTrackHelper.trackClickUserService(activity, MTLScreenTrackEnum.SETTING.screenName, MTLScreenTrackEnum.SETTING.screenUrl)
            SettingActivity.launch(context)
        }
        // Uses a plain listener instead of bindClick because it branches on login state itself:
        // logged-in users go to user info, others go to the login flow, each with its own
        // tracking.
        binding?.userLoginLayout?.setOnClickListener {
            if (MFAccountService.isLogin()) {
                UserTrackHelper.trackClickUserService(activity, MTLScreenTrackEnum.USER_INFO.screenName, MTLScreenTrackEnum.USER_INFO.screenUrl)
                Router.build("user_info").go(activity)
            } else {
                UserTrackHelper.trackClickUserService(activity, "个人资料", "user_login")
                MFAccountService.gotoLogin(activity)
            }
        }

        binding?.integralLayout?.bindClick { // 积分
            Router.build("app_react").with("module", MTLScreenTrackEnum.AWARD_POINT_DETAIL_URL.screenUrl).go(context)
            UserTrackHelper.trackClickUserService(activity, MTLScreenTrackEnum.AWARD_POINT_DETAIL_URL.screenName, MTLScreenTrackEnum.AWARD_POINT_DETAIL_URL.screenUrl)
        }
        // Delegates to integralLayout.performClick, so tapping the expiry notice runs the same
        // routing, tracking and needLogin setting as the points entry.
        binding?.minePointLayout?.setOnClickListener {
            // 点击积分提示区域同样进入积分页
            binding?.integralLayout?.performClick()
        }
        // The order card exposes its own listener setters, so MineClickListener is built directly
        // here with needLogin = true instead of going through bindClick.
        binding?.mineOrderCardView?.setOnNormalClickListener(object :
            MineClickHelper.MineClickListener(needLogin = true) { // 我的演出
            override fun onBindClick(view: View?) {
                UserTrackHelper.trackClickMineOrderProcess(context, "全部")
                Router.build("order_list").go(context)
            }
        })
        binding?.mineOrderCardView?.setOnOverseaClickListener(object :
            MineClickHelper.MineClickListener(needLogin = true) {
            override fun onBindClick(view: View?) {
                // Reads the last cached value rather than fetching. If no overseas order info has
                // arrived yet, or its URL is null or empty, only a toast is shown.
                val url = viewModel?.overseaOrderInfoLiveData?.value?.orderListUrl
                if (url.isNullOrEmpty()) {
                    LuxToast.showToast("暂无国际订单！！")
                    return
                }
                Router.build("home_web_oversea").with("data:url", url).go(activity)
            }
        })

        binding?.flVip?.bindClick {
            // 会员中心
            UserTrackHelper.trackClickMemberShip("mine")
            Router.build("membership").go(context)
        }

        binding?.myAudienceManager?.bindClick {
            // 观演人管理
            Router.build("app_react").with("module", "user_audience_list").go(context)
        }
        binding?.myAddressManager?.bindClick { // 地址管理
            UserTrackHelper.trackClickUserService(context, MTLScreenTrackEnum.ADDRESS_LIST.screenName, MTLScreenTrackEnum.ADDRESS_LIST.screenUrl)
            Router.build("address_list").go(context)
        }
        binding?.myFavour?.bindClick {
            // 我的收藏
            UserTrackHelper.trackClickUserService(activity, MTLScreenTrackEnum.SHOW_LIST_FAVOR.screenName, MTLScreenTrackEnum.SHOW_LIST_FAVOR.screenUrl)
            Router.build("show_favor_list").go(activity)
        }
        binding?.myCoupon?.bindClick {
            // 优惠券
            val couponCount = viewModel?.userInfoLiveData?.value?.couponCount ?: 0
            UserTrackHelper.trackClickUserServiceWithQty(MTLScreenTrackEnum.COUPON_LIST.screenName, MTLScreenTrackEnum.COUPON_LIST.screenUrl, couponCount)
            Router.build("coupon_list").go(activity)
        }
        binding?.myTransferOrder?.bindClick {
            // 转让
            UserTrackHelper.trackClickUserService(activity, MTLScreenTrackEnum.TRANSFER_ORDER_LIST.screenName, MTLScreenTrackEnum.TRANSFER_ORDER_LIST.screenUrl)
            Router.build("transfer_order_list").go(activity)
        }
        binding?.question?.bindClick(isNeedLogin = false) {
            // 常见疑问
            UserTrackHelper.trackClickUserService(activity, MTLScreenTrackEnum.QUESTION.screenName, MTLScreenTrackEnum.QUESTION.screenUrl)
            Router.build("other_question").go(activity)
        }
        binding?.onlineService?.bindClick {
            // 在线客服
            UserTrackHelper.trackOnlineCustomer(context, "mine")
            MFModuleManager.launchCustomer(context, CustomerInfo.newByNull())
            UserTrackHelper.trackClickUserService(context, MTLScreenTrackEnum.ONLINE_CUSTOMER.screenName, MTLScreenTrackEnum.ONLINE_CUSTOMER.screenUrl)
        }
        // Persists the dismissal, so refreshNotifyView hides the banner now and on every later
        // visit.
        binding?.ivNotifyClose?.bindClick(isNeedLogin = false) {
            // 开启通知，关闭按钮
            SettingPreference.getInstance().setNotifyMineClose(true)
            refreshNotifyView()
        }


    }

    private fun initObservers() {
        //个人信息
        viewModel?.userInfoLiveData?.observe(viewLifecycleOwner) {
            // Example: a couponCount of 3 shows the count text, while 0 or missing data clears the
            // label. Transfer visibility is rechecked here because it depends on this same user
            // info.
            val couponCount = it?.couponCount ?: 0
            binding?.couponTv?.text = if (couponCount > 0) "${couponCount}张可以使用" else ""
            refreshTransferView()
        }

        // 积分
        viewModel?.userPointLiveData?.observe(viewLifecycleOwner) {
            // Null point data shows 0.
            val confirmedPoint = it?.getTotalDiff() ?: 0
            binding?.mineIntegralTv?.text = confirmedPoint.toString()
            // One flag drives the layout, the triangle and the text together, so the notice never
            // shows partially. A null or empty notice hides all three.
            val hasExpiryNotice = !it?.pointExpiryNotice.isNullOrEmpty()
            // 积分过期Notice
            binding?.minePointLayout?.visibleOrGone(hasExpiryNotice)
            binding?.minePointTriangle?.visibleOrGone(hasExpiryNotice)
            binding?.minePointText?.visibleOrGone(hasExpiryNotice)
            binding?.minePointText?.text = it?.pointExpiryNotice
        }

        // 地址个数
        viewModel?.userAddressLiveData?.observe(viewLifecycleOwner) {
            // Login is checked first, so a stale address list after logout leaves the label empty
            // instead of prompting the user to add an address.
            if (!MFAccountService.isLogin()) {
                binding?.mineAddressTv?.text = ""
                return@observe
            }
            if (it.isNullOrEmpty()) {
                binding?.mineAddressTv?.text = "你还没有添加地址!"
            } else {
                binding?.mineAddressTv?.text = ""
            }
        }

        // 国际订单
        viewModel?.overseaOrderInfoLiveData?.observe(viewLifecycleOwner) {
            // Passes the overseas order count, or 0 when absent, so the card can switch its state.
            binding?.mineOrderCardView?.refreshCardState(it?.orderCount ?: 0)
        }
        // 当前等级
        viewModel?.currentPrimeLiveData?.observe(viewLifecycleOwner) {
            refreshCurrentPrime(it)
        }

        // 用户详细信息
        viewModel?.userDetailInfoLiveData?.observe(viewLifecycleOwner) {
            // The emitted value itself is ignored; refreshUserInfoView reads
            // userDetailInfoLiveData.value again.
            refreshUserInfoView()
        }
    }

    private fun refreshCurrentPrime(primeEn: CurrentPrimeEn?) {
        // levelName is a VipEnum. A missing level or NONE_VIP hides the VIP row and skips all
        // styling below.
        val primeVipEn = primeEn?.primeLevel?.levelName
        if (primeVipEn == null || primeVipEn == VipEnum.NONE_VIP) {
            binding?.flVip?.visibleOrGone(false)
            return
        }
        binding?.flVip?.visibleOrGone(true)
        //处理vip 层级
        binding?.flVip?.setBackgroundResource(primeVipEn.bgHalfRadius)
        binding?.tvVipName?.setTextColor(Color.WHITE)
        binding?.ivVip?.setImageResource(R.drawable.user_vip_light)
        binding?.tvVipRight?.setCompoundDrawablesWithIntrinsicBounds(
            null, null, res2Drawable(R.drawable.user_vip_next_light), null
        )
        binding?.tvVipRight?.setTextColor(Color.WHITE)
        binding?.tvVipName?.text = primeEn?.primeLevel?.levelDesc
        binding?.tvVipRight?.text = primeEn?.primeCenterTip

    }

    /**
     * Fetches run only when the user is logged in. Each fetch is a separate call, and each
     * observer redraws its own part independently. When logged out, logoutPostValue resets the
     * view model instead.
     */
    private fun loadNewData() {
        if (MFAccountService.isLogin()) {
            viewModel?.fetchClientInfo()
            viewModel?.fetchUserPoint()
            viewModel?.fetchUserAddress()
            viewModel?.fetchOrderInfo()
            viewModel?.fetchCurrentPrime()
            viewModel?.fetchUserDetailInfo(MFAccountService.getLoginUserId())
        } else {
            viewModel?.logoutPostValue()
        }
    }

    /**
     * Runs whenever the tab becomes visible: local views first redraw from cached state, then
     * fresh data is requested.
     */
    override fun onFragmentVisible() {
        super.onFragmentVisible()
        refreshIfOnVisible()
        loadNewData()
    }

    override fun onResume() {
        super.onResume()
        // The unfinished order count is refreshed on every resume, separately from the
        // visibility-driven loadNewData.
        viewModel?.fetchUnfinishedOrderCount()
    }

    private fun refreshIfOnVisible() {
        refreshUserInfoView()
        refreshNotifyView()
        refreshTransferView()
        // The online service entry is shown only when PropertyManager reports support for it.
        binding?.onlineService?.visibleOrGone(
            PropertyManager.getInstance().supportOnlineCustomerService()
        )
    }

    /**
     * 展示用户信息
     */
    private fun refreshUserInfoView() {
        // The logged-out state uses a placeholder avatar and login prompt text, whatever cached
        // detail info exists.
        if (!MFAccountService.isLogin()) {
            binding?.avatar?.load(R.drawable.user_avatar_no)
            binding?.username?.text = "点击登录"
            binding?.userNotifyTv?.text = "无需注册，快捷登录"
        } else {
            val loginUser = MFAccountService.getLoginUserEn()
            binding?.avatar?.load(loginUser?.faviconUrl)
            binding?.username?.text = loginUser?.getUserNameCompat()
            val userInfo = viewModel?.userDetailInfoLiveData?.value
            // The edit hint appears only when detail info has loaded with completed == true; null
            // or false leaves it empty.
            binding?.userNotifyTv?.text = if (userInfo?.completed == true) "查看并编辑个人资料" else ""
        }
    }

    private fun refreshNotifyView() {
        val open = MFPermission.canNotification(context)
        // The banner is hidden when notifications are already allowed or the user has dismissed
        // it. Otherwise the button listener is set again on each refresh, replacing the previous
        // one.
        if (open || SettingPreference.getInstance().getNotifyMineClose()) {
            binding?.notificationLayout?.visibleOrGone(false)
        } else {
            binding?.notificationLayout?.visibleOrGone(true)
            binding?.openNotificationBtn?.setOnClickListener {  // 开启通知
                SystemIntentCompatUtil.openNotification(context)
            }
        }
    }

    private fun refreshTransferView() {
        val userInfoEn = viewModel?.userInfoLiveData?.value
        // Visible only when logged in and the cached user info has hasTransferOrder == true; null
        // info counts as false.
        binding?.myTransferOrder?.visibleOrGone(MFAccountService.isLogin() && (userInfoEn?.hasTransferOrder == true))
    }

    override fun onDestroy() {
        super.onDestroy()
        // clickHelper lives with the fragment rather than its view, so it is cleaned up here and
        // not in a view teardown.
        clickHelper.onDestroy()
    }

    override fun getSelfTabName(): String {
        return MainTabManager.TAB_MINE.tabName
    }

    override fun getScreenEnum(): MTLScreenTrackEnum {
        return MTLScreenTrackEnum.MINE
    }

    override fun showTopContentOrRefresh(isScrollTopNow: Boolean) {
        // isScrollTopNow is not read. The page scrolls up and records tracking only when it is
        // already scrolled down, so a tap at the top does nothing.
        val scrollView = this.binding?.scrollView ?: return
        if (scrollView.scrollY > 0) {
            scrollView.scrollTo(0, 0)
            MainTabManager.trackClickBackTop(MainTabManager.TAB_MINE, 0)
        }
    }

    /**
     * Wraps the lambda in a MineClickListener built with isNeedLogin, which defaults to true. It
     * skips a null view and returns the receiver so calls can be chained.
     */
    private fun View?.bindClick(
        isNeedLogin: Boolean = true, clickListener: () -> Unit
    ): View? {
        this?.setOnClickListener(object : MineClickHelper.MineClickListener(isNeedLogin) {
            override fun onBindClick(view: View?) {
                clickListener()
            }
        })
        return this
    }
}
