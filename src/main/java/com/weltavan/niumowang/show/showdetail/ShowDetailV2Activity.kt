/*
 * Shows one show's detail page. onCreate reads a show id from the launching intent and gives it to
 * ShowDetailViewModel. It then sets up views, click handlers and LiveData observers, and only
 * after that does loadNewData start the fetches. The show that arrives on showEnSuccessLiveData
 * drives the rest of the page: it fills the header, venue, coupon, status and bottom action views,
 * starts the follow-up requests for coupons, tips and FAQ, and runs the overseas check-in.
 * Handlers read the current show back through getNowShowEn, so they always act on the show loaded
 * most recently, including after a tour item switches the id. Scroll events go to
 * ScrollGestureHelper to sync the anchor tabs and to fade and shrink the header, while EventBus
 * messages and login results re-run loads or resume the interrupted action.
 */
package com.weltavan.niumowang.show.showdetail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager
import com.chenenyu.router.Router
import com.chenenyu.router.annotation.Route
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks
import com.github.ksoichiro.android.observablescrollview.ScrollState
import com.weltavan.android.libthree.share.ShareEnum
import com.weltavan.module.Lux
import com.weltavan.module.MFAccountService
import com.weltavan.module.api.entity.ShowEnKt
import com.weltavan.module.api.entity.ShowSessionV2En
import com.weltavan.module.base.MFV2Activity
import com.weltavan.module.commonui.dialog.CommonServiceEnsureDialog
import com.weltavan.module.commonui.dialog.noun.NounDescDataUtil
import com.weltavan.module.ktx.dp2px
import com.weltavan.module.ktx.visibleOrGone
import com.weltavan.module.manager.sp.SettingPreference
import com.weltavan.module.network.HtmlV2Url
import com.weltavan.module.route.info.MapV2Info
import com.weltavan.module.route.info.SelectSeatInitInfo
import com.weltavan.module.route.info.SelectSessionInitInfo
import com.weltavan.module.third.glide.MFImageLoaderNew
import com.weltavan.module.utils.SpanUtils
import com.weltavan.module.utils.UrlStringUtils
import com.weltavan.module.utils.UrlStringUtils.isHttpUrl
import com.weltavan.module.utils.iconfont.DinFontUtil
import com.weltavan.module.utils.lux.LuxStatusBarHelper
import com.weltavan.module.view.toast.LuxToast
import com.weltavan.niumowang.app.MTLApplication
import com.weltavan.niumowang.app.NMWAppManager
import com.weltavan.niumowang.app.base.dialog.NMWShareDialog
import com.weltavan.niumowang.app.common.message.CouponReceiveMessage
import com.weltavan.niumowang.app.common.message.JsBridgeMesssage
import com.weltavan.niumowang.app.entity.api.ShowEn
import com.weltavan.niumowang.app.entity.api.ShowFAQEn
import com.weltavan.niumowang.app.event.MessageEvent
import com.weltavan.niumowang.app.helper.NMWShareHelper
import com.weltavan.niumowang.app.helper.PriceHelper
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum
import com.weltavan.niumowang.app.util.DialogUtil
import com.weltavan.niumowang.app.widgets.ShowPosterShareDialog
import com.weltavan.niumowang.show.R
import com.weltavan.niumowang.show.common.data.api.entity.ShowBuyTipInfoEn
import com.weltavan.niumowang.show.common.helper.ShowTrackHelper
import com.weltavan.niumowang.show.common.helper.track.ShowDetailTrackImpl
import com.weltavan.niumowang.show.databinding.ShowActivityShowDetailBinding
import com.weltavan.niumowang.show.showbooking.selectseat.SelectSeatActivity
import com.weltavan.niumowang.show.showdetail.adapter.RecommendBriefAdapter
import com.weltavan.niumowang.show.showdetail.adapter.ShowApRuleTagAdapter
import com.weltavan.niumowang.show.showdetail.adapter.ShowRecommendItemInfo
import com.weltavan.niumowang.show.showdetail.dialog.ShowDetailOverseaAuthDialog
import com.weltavan.niumowang.show.showdetail.dialog.ShowFAQDialog
import com.weltavan.niumowang.show.showdetail.dialog.ShowPromotionInfoDialog
import com.weltavan.niumowang.show.showdetail.helper.ScrollGestureHelper
import com.weltavan.niumowang.show.showdetail.helper.ShowDetailShareUtil
import com.weltavan.niumowang.show.showdetail.helper.ShowDetailUIHelper
import com.weltavan.niumowang.show.showdetail.vm.ShowDetailViewModel
import com.weltavan.niumowang.show.showdetail.widget.ShowDetailBriefView
import com.weltavan.niumowang.show.showdetail.widget.ShowDetailCouponView
import com.weltavan.niumowang.show.showdetail.widget.ShowDetailFAQView
import com.weltavan.niumowang.show.showdetail.widget.ShowDetailNextOperateView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import jp.wasabeef.glide.transformations.BlurTransformation
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import java.util.ArrayList

@Route("show_detail", interceptors = ["DetailRouteInterceptor"])
class ShowDetailV2Activity : MFV2Activity() {
    /**
     * Set in onCreate before any other setup; every view access goes through a safe call on it.
     */
    private var binding: ShowActivityShowDetailBinding? = null
    /**
     * Holds the label of the last bottom-bar button pressed; both jump2SelectSession and
     * handleOverseaClick write it before navigating.
     */
    private var jump2SelectSessionButtonName: String? = null
    /**
     * Created on the first share click and reused for later shares.
     */
    internal var shareHelper: NMWShareHelper? = null
    /**
     * Built once on the first share click; its listener reads the current show when a share target
     * is picked, not when the dialog was built.
     */
    private var shareDialog: NMWShareDialog? = null
    /**
     * Self reference assigned in onCreate; Router calls, tracking calls and dialogs receive it as
     * their context or fragment host.
     */
    private var activity: FragmentActivity? = null

    private val uiHelper: ShowDetailUIHelper = ShowDetailUIHelper()
    private val recommendBriefAdapter = RecommendBriefAdapter()
    private val apRuleTagAdapter = ShowApRuleTagAdapter()
    /**
     * Built in initObservableScroll; the safe calls make scroll and layout callbacks that arrive
     * before it exists do nothing.
     */
    private var scrollGestureHelper: ScrollGestureHelper? = null
    internal var viewModel: ShowDetailViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ShowActivityShowDetailBinding.inflate(layoutInflater)
        // Scoped to this activity through ViewModelProvider, so the same instance survives
        // configuration changes.
        viewModel = ViewModelProvider(this)[ShowDetailViewModel::class.java]
        activity = this
        setContentView(binding?.root)
        // The @Subscribe methods below only receive events while registered; onDestroy
        // unregisters.
        EventBus.getDefault().register(this)
        // "showOID" wins; "showId" is read only when the first extra is null or empty, and if both
        // are missing a null id is passed on.
        var showId = this.intent?.getStringExtra("showOID")
        if (showId.isNullOrEmpty()) {
            showId = this.intent?.getStringExtra("showId")
        }
        // The id must be set before loadNewData, because the view-model fetches work on the
        // current id.
        viewModel?.resetShowId(showId)
        // initView creates scrollGestureHelper before initViewClick installs the scroll callbacks
        // that use it, and observers are attached before loadNewData starts the requests.
        initView()
        initViewClick()
        initObservers()
        loadNewData()
    }

    override fun afterSetContentView() {
        super.afterSetContentView()
        // Adds the status bar height as top padding so the title bar sits below the status bar.
        LuxStatusBarHelper.viewTopPaddingStatusBar(binding?.titleBar)
    }

    private fun initView() {
        binding?.relateRecyclerView?.apply {
            // Nested scrolling is off so this list moves with the outer scrollView instead of
            // scrolling on its own.
            isNestedScrollingEnabled = false
            layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            adapter = recommendBriefAdapter
        }
        binding?.showApRuleTagRecycler?.apply {
            isNestedScrollingEnabled = false
            // Chips layout lays the rule tags out horizontally, one after another.
            layoutManager = ChipsLayoutManager.newBuilder(this@ShowDetailV2Activity)
                .setOrientation(ChipsLayoutManager.HORIZONTAL).build()
            adapter = apRuleTagAdapter
        }
        // Starts loading the service-guarantee image; subscribe() with no handlers only triggers
        // the load and ignores the result.
        MFImageLoaderNew.loadDrawable(NMWAppManager.get().properties.serviceEnsureContentUrl, false).subscribe()
        initObservableScroll()
    }

    private fun initObservableScroll() {
        // Local non-null copy shadows the field, so the rest of the method can use it without safe
        // calls.
        val binding = binding ?: return
        // Each anchor pairs a tab view with its content section, indexed 0 to 3 in tab order:
        // introduction, details, notice and recommendations.
        scrollGestureHelper = ScrollGestureHelper(binding.scrollView, binding.showDetailAnchorPointLayout).apply {
            addAnchorView(binding.showDetailIntroductionTv, binding.showDetailIntroductionLl, 0)
        }
        scrollGestureHelper?.addAnchorView(binding.showDetailDetailsTv, binding.anchorSecond, 1)
        scrollGestureHelper?.addAnchorView(binding.showNoticeTitleTv, binding.anchorThird, 2)
        scrollGestureHelper?.addAnchorView(binding.showDetailRecommendTv, binding.showDetailRecommendLl, 3)

        // One setting hides or shows both the recommendation tab and its section.
        val recommendSwitchEnable = SettingPreference.getInstance().getRecommendSwitchEnable()
        binding.showDetailRecommendLayout?.visibleOrGone(recommendSwitchEnable)
        binding.showDetailRecommendLl?.visibleOrGone(recommendSwitchEnable)
    }

    private fun initViewClick() {
        // Runs after every layout pass, so the anchor layout height is re-synced whenever content
        // such as the brief web view changes size.
        binding?.scrollView?.viewTreeObserver?.addOnGlobalLayoutListener {
            scrollGestureHelper?.syncAnchorLayoutHeight()
        }
        binding?.scrollView?.setScrollViewCallbacks(object : ObservableScrollViewCallbacks {
            override fun onScrollChanged(scrollY: Int, firstScroll: Boolean, dragging: Boolean) {
                // Each scroll step updates the active anchor tab, then the fade of the header
                // info, then the blurred header height.
                scrollGestureHelper?.syncAnchorState(scrollY)
                setBackgroundAlpha(scrollY)
                setBlurImageHeight(scrollY)
            }

            override fun onDownMotionEvent() {}
            override fun onUpOrCancelMotionEvent(scrollState: ScrollState?) {}
        })

        binding?.showDetailBack?.setOnClickListener {
            activity?.onBackPressed()
        }

        binding?.shareIv?.setOnClickListener {
            handleShareClick()
        }

        binding?.lookMapLayout?.setOnClickListener {
            // The map screen gets a MapV2Info built from the show that is currently loaded.
            Router.build("show_venue_map")
                .with("map_v2_info", MapV2Info.getByShowEn(getNowShowEn()))
                .go(activity)
            ShowTrackHelper.trackClickShowDetailMapLocation(activity, getNowShowEn())
        }
        binding?.showTopInfoView?.setOnPosterClickListener {
            val posterUrl = getNowShowEn()?.posterURL
            // Without a poster URL the tap does nothing.
            if (posterUrl == null) return@setOnPosterClickListener
            val imageList = ArrayList<String>()
            imageList.add(posterUrl)
            val bundle = Bundle()
            // The image viewer receives a one-item list holding only the poster.
            bundle.putStringArrayList("imageList", imageList)
            Router.build("app_view_image").with(bundle).go(activity)
            ShowTrackHelper.trackClickImage(MTLScreenTrackEnum.SHOW_DETAIL.screenUrl, posterUrl)
        }

        //巡演相关点击
        binding?.tourRowLayout?.setOnFollowClickListener {
            // Following requires login; the user is sent to login and the follow is not retried
            // after they return.
            if (!MFAccountService.isLogin()) {
                MFAccountService.gotoLogin(activity)
                return@setOnFollowClickListener
            }
            // The view's current follow state is flipped. Tracking fires only when following
            // (false to true) and passes the first tour entry, or null for an empty list.
            val followState = binding?.tourRowLayout?.isFollowState() ?: false
            viewModel?.updateFavour(!followState)
            if (!followState) {
                val nextEn = viewModel?.tourShowListLiveData?.value?.getOrNull(0)
                ShowDetailTrackImpl.clickTourFollow(getNowShowEn(), nextEn)
            }
        }
        binding?.tourRowLayout?.setOnTourClickListener {
            // Unlike a recommended show, a tour item reloads this same activity: the id is reset
            // and every fetch runs again.
            ShowTrackHelper.registerShowEntranceProperties(
                MTLApplication.getInstance(),
                "巡演"
            )
            ShowDetailTrackImpl.clickTourShow(getNowShowEn(), it)
            viewModel?.resetShowId(it?.showId)
            loadNewData()
        }
        binding?.showApRuleTagRecycler?.setPerformClickView(binding?.serverLayout)
        binding?.serverLayout?.setOnClickListener {
            // The dialog gets the view model's noun list, while tracking uses the names of the
            // tags currently in the adapter.
            NounDescDataUtil.showServiceGuaranteeDialog(activity, viewModel?.getShowDetailNounDescItemList())
            val nounDescList = apRuleTagAdapter.data.map { it.name }
            ShowDetailTrackImpl.clickShowGuarantee(getNowShowEn(), nounDescList)
        }

        binding?.guaranteeView?.setOnGirdleNormalClickListener {
            CommonServiceEnsureDialog.show(activity?.supportFragmentManager)
        }
        binding?.guaranteeView?.setOnGirdleOverseaClickListener {
            // The overseas guarantee link may be null; it is passed to the web route as it is.
            val url = getNowShowEn()?.mtsShowVersionInfo?.entranceGuaranteeLink
            Router.build("home_web_oversea")
                .with("data:url", url)
                .with("data:allowBack", true)
                .go(activity)
        }
        binding?.couponView?.setOnCouponClickListener(object : ShowDetailCouponView.OnCouponClickListener {
            override fun onVipClick() {
                ShowTrackHelper.trackClickVipHint(Lux.appContext, getNowShowEn())
            }

            override fun onCouponClick() {
                // Opens the coupon page for the current show id.
                Router.build("other_coupon_show_support")
                    .with("showOID", getNowShowOID())
                    .go(activity)
                ShowTrackHelper.trackClickShowDetailCouponsInfo(activity, getNowShowEn())
            }

            override fun onPromotionClick(lijianText: String?, manjianText: String?) {
                val showPromotionInfoDialog = ShowPromotionInfoDialog()
                showPromotionInfoDialog.show(activity?.supportFragmentManager, lijianText, manjianText)
            }

            override fun onActiveClick() {
                // The marketing page opens only when isHttpUrl accepts the URL; otherwise the
                // click has no effect.
                if (getNowShowEn()?.marketingUrl.isHttpUrl()) {
                    Router.build("home_web")
                        .with("data:url", getNowShowEn()?.marketingUrl)
                        .with("data:supportshare", false)
                        .go(activity)
                }
            }

        })

        binding?.showDetailBriefView?.setOnBriefCallback(object : ShowDetailBriefView.OnBriefCallback {
            override fun onSwitchStateChanged(isExtend: Boolean) {
                // Both tracking calls record whether the brief was expanded or collapsed.
                ShowTrackHelper.trackClickShowDetailContentMore(activity, getNowShowEn(), isExtend)
                ShowTrackHelper.trackClickShowDetailExpandContent(activity, getNowShowEn(), isExtend)
            }

        })
        binding?.showDetailFAQView?.setFAQItemCallback(object : ShowDetailFAQView.FAQCallback {
            override fun onFAQClick(faqEn: ShowFAQEn?) {
                // A null FAQ item is ignored, so neither tracking nor the dialog happens.
                if (faqEn == null) return
                //点击常见提问埋点
                ShowTrackHelper.trackClickShowDetailFAQ(
                    Lux.appContext, getNowShowEn(), faqEn.name,
                    faqEn.content
                )
                ShowFAQDialog.getInstance(faqEn).show(activity?.supportFragmentManager)
            }
        })
        //相关推荐
        recommendBriefAdapter.setOnItemClickListener { _, _, position ->
            val recommendItemInfo =
                recommendBriefAdapter.getItemOrNull(position) as? ShowRecommendItemInfo ?: return@setOnItemClickListener
            // Items without a show entity are ignored.
            if (recommendItemInfo.showEn == null) return@setOnItemClickListener
            ShowTrackHelper.registerShowEntranceProperties(this, "相关列表")
            // Opens a new show_detail page through the router, stacking a new activity, unlike the
            // tour click, which reloads this one.
            Router.build("show_detail").with("showOID", recommendItemInfo.showEn?.showId).go(this)
            ShowTrackHelper.trackClickShowDetailRecommendShow(this, recommendItemInfo.showEn, position);
        }

        binding?.nextOperateView?.setOnDetailBottomClickListener(object : ShowDetailNextOperateView.OnDetailBottomClickListener {
            // View-price, seat-pick and random-pick all take the same path; only the clicked
            // button's text differs.
            override fun onViewPriceClick(clickView: TextView?) {
                jump2SelectSession(activity, getNowShowEn(), clickView?.text?.toString())
            }

            override fun onSeatPickClick(clickView: TextView?) {
                jump2SelectSession(activity, getNowShowEn(), clickView?.text?.toString())
            }

            override fun onRandomPickClick(clickView: TextView?) {
                jump2SelectSession(activity, getNowShowEn(), clickView?.text?.toString())
            }

            //海外购买
            override fun onOverseaBuyClick(clickView: TextView?) {
                // Overseas buying goes to the overseas seat or session flow instead of the normal
                // session selection.
                handleOverseaClick(getNowShowEn(), clickView?.text?.toString())
            }

            //取消演出
            override fun onCancelShowClick(clickView: TextView?) {

            }

            //缺票登记
            override fun onOutStockRegister(clickView: TextView?) {
                doOutStockRegister()
            }

            //开售提醒
            override fun onAppointmentRegister(clickView: TextView?) {
                doAppointmentRegister()
            }

        })
    }

    /**
     * Not logged in: login starts with this request code, and onActivityResult calls this method
     * again on RESULT_OK, so the registration resumes after login.
     */
    private fun doOutStockRegister() {
        if (!MFAccountService.isLogin()) {
            MFAccountService.gotoLogin(activity, RESULT_FOR_OUT_STOCK_REGISTER)
            return
        }
        getNowShowEn().let {
            // The view model gets the current show and the fragment manager and performs the
            // registration.
            viewModel?.outStockRegister(activity?.supportFragmentManager, it)
            ShowDetailTrackImpl.clickSessionSelector(it, "缺票登记")
        }
    }

    /**
     * Same login-then-resume pattern as doOutStockRegister, with its own request code.
     */
    private fun doAppointmentRegister() {
        if (!MFAccountService.isLogin()) {
            MFAccountService.gotoLogin(activity, RESULT_FOR_APPOINTMENT_REGISTER)
            return
        }
        getNowShowEn().let {
            viewModel?.appointmentRegister(activity?.supportFragmentManager, it)
            ShowDetailTrackImpl.clickSessionSelector(it, "开售提醒")
        }
    }

    /**
     * A null context or show shows a re-entry toast and stops.
     */
    private fun jump2SelectSession(context: Context?, showEn: ShowEn?, buttonName: String?) {
        if (context == null || showEn == null) {
            LuxToast.showToast(R.string.toast_error_reentry)
            return
        }
        jump2SelectSessionButtonName = buttonName
        ShowDetailTrackImpl.clickSessionSelector(showEn, buttonName)
        // When the show has exactly one session, the session picker is skipped and seat selection
        // opens straight away. Otherwise the session page opens with no overseas seat URL.
        val onlyOneShowSession = showEn.onlyOneShowSession
        if (onlyOneShowSession == null) {
            Router.build("show_select_session")
                .with("select:session:data", SelectSessionInitInfo.newInstanceByShowEn(showEn, null)).go(context)
        } else {
            val info = SelectSeatInitInfo.newInstance(showEn, onlyOneShowSession, 1, true, true)
            // Seat selection launches from the activity field, not from the context argument.
            SelectSeatActivity.launch(activity, info)
        }
    }

    /**
     * Runs only for overseas shows, those with mtsShowVersionInfo. If the user is not logged in,
     * the first call from a load sends them to login. When called again after the login result, a
     * user who is still logged out closes the page, so an overseas show cannot be viewed without
     * login. A logged-in user triggers fetchAuthStatement, and its result is handled by the
     * authStatementLiveData observer.
     */
    private fun handleOverseaCheckIn(fromInit: Boolean) {
        if (getNowShowEn()?.mtsShowVersionInfo == null) return
        if (!MFAccountService.isLogin()) {
            if (fromInit) {
                MFAccountService.gotoLogin(activity, RESULT_FOR_OVERSEA_CHECK_IN)
            } else {
                this.finish()
            }
            return
        }
        viewModel?.fetchAuthStatement()
    }

    private fun handleOverseaClick(showEn: ShowEn?, buttonName: String?) {
        // Records and tracks the button the same way jump2SelectSession does before leaving the
        // page.
        jump2SelectSessionButtonName = buttonName;
        ShowDetailTrackImpl.clickSessionSelector(showEn, buttonName)
        jump2OverseaPage()
    }

    /**
     * Overseas version of jump2SelectSession. With several sessions, the session page gets the
     * overseas seat order URL. With exactly one session, a seat URL is built from that URL, the
     * show OID and the session id, and opened in the overseas web page. With no current show,
     * nothing happens.
     */
    private fun jump2OverseaPage() {
        val nowShowEn: ShowEn? = getNowShowEn()
        if (nowShowEn == null) return
        val mtsSeatOrderUrl: String? = nowShowEn.mtsShowVersionInfo?.mtsSeatOrderUrl
        val onlyOneShowSession: ShowSessionV2En? = nowShowEn.onlyOneShowSession
        if (onlyOneShowSession == null) {
            Router.build("show_select_session").with(
                "select:session:data",
                SelectSessionInitInfo.newInstanceByShowEn(nowShowEn, mtsSeatOrderUrl)
            ).go(this)
        } else {
            val seatUrl = HtmlV2Url.getOverseaSeat(mtsSeatOrderUrl, nowShowEn.showOID, onlyOneShowSession.sessionId)
            Router.build("home_web_oversea").with("data:url", seatUrl).go(this)
        }
    }

    private fun setBackgroundAlpha(scrollY: Int) {
        val helper = scrollGestureHelper ?: return
        // alpha = (offset − scrollY) / offset, floored at 0. With offset 400: scrollY 0 gives 1,
        // 100 gives 0.75, 400 gives 0, and 600 gives −0.5, which is clamped to 0.
        val alpha = ((helper.anchorVisibleOffset - scrollY) * 1f / helper.anchorVisibleOffset).coerceAtLeast(0f)
        // The same alpha is applied to every header info view so they fade together.
        binding?.showTopInfoView?.setViewAlpha(alpha)
        binding?.tourRowLayout?.alpha = alpha
        binding?.showStatusLayout?.alpha = alpha
        binding?.price?.alpha = alpha
        binding?.discountTv?.alpha = alpha
        binding?.showTime?.alpha = alpha
    }

    private fun setBlurImageHeight(scrollY: Int) {
        val helper = scrollGestureHelper ?: return
        // height = topMaxHeight + 70dp − min(scrollY, 70dp). With topMaxHeight 600px and 70dp =
        // 210px: scrollY 0 gives 810, 100 gives 710, and 300 or more gives 600, so the header
        // shrinks by at most 70dp.
        val height = helper.topMaxHeight + 70.dp2px - scrollY.coerceAtMost(70.dp2px)
        val layoutParams = binding?.headerPictureView?.layoutParams
        layoutParams?.height = height
        // The layout params are assigned back so the new height is laid out.
        binding?.headerPictureView?.setLayoutParams(layoutParams)
    }

    private fun initObservers() {
        // Each successful load, including one after a tour switch, refills the views, starts the
        // dependent requests and re-runs the overseas check-in.
        viewModel?.showEnSuccessLiveData?.observe(this) {
            initByShowEn(it)
            requestAfterInitByShowEn(it)
            handleOverseaCheckIn(true)
        }
        viewModel?.showEnFailureLiveData?.observe(this) {
            // Failure code 556 shows the limit dialog with the message; any other code shows only
            // a toast.
            if (it?.first == 556) {
                DialogUtil.showLimitDialog(this, it?.second, null)
            } else {
                LuxToast.showToast(it?.second)
            }
        }

        // The tour list decides both the row's visibility and whether the scroll helper counts the
        // tour view; follow state is queried only for a logged-in user.
        viewModel?.tourShowListLiveData?.observe(this) { tourList ->
            if (tourList.isNullOrEmpty()) {
                scrollGestureHelper?.setTourViewVisible(false)
                binding?.tourRowLayout?.visibleOrGone(false)
            } else {
                scrollGestureHelper?.setTourViewVisible(true)
                binding?.tourRowLayout?.visibleOrGone(true)
                // The row receives the current show id along with the list.
                binding?.tourRowLayout?.setDataList(tourList, getNowShowOID())
                if (MFAccountService.isLogin()) {
                    viewModel?.findFavour()
                }
            }
        }

        viewModel?.availableCouponLiveData?.observe(this) { couponList ->
            binding?.couponView?.initByCouponEn(getNowShowEn(), couponList)
        }
        viewModel?.tourShowFavourStateLiveData?.observe(this) {
            // A null follow state counts as not following.
            binding?.tourRowLayout?.updateFollowState(it ?: false)
        }
        viewModel?.apRuleLiveData?.observe(this) {
            binding?.showDetailRefundView?.setRefundText(it)
        }
        viewModel?.tipsDescriptionLiveData?.observe(this) {
            // Top tags need both isShowInTop and showInBanner; a null list clears the adapter.
            // Tips marked isShowInUnder go to the notice section.
            val showTipsEns = it?.filter { showTip -> showTip.isShowInTop() && showTip.showInBanner } ?: emptyList()
            apRuleTagAdapter.setNewInstance(showTipsEns.toMutableList())

            val noticeViewTips = it?.filter { tip -> tip.isShowInUnder() }
            initNoticeView(noticeViewTips)
        }
        viewModel?.showFaqListLiveData?.observe(this) {
            // The FAQ section is hidden for a null or empty list.
            binding?.showDetailFAQView?.visibleOrGone(!it.isNullOrEmpty())
            binding?.showDetailFAQView?.setFAQList(it)
        }
        viewModel?.relateShowLiveData?.observe(this) {
            // The header and the list hide together when there are no related shows.
            binding?.showRelateLayout?.visibleOrGone(!it.isNullOrEmpty())
            binding?.relateRecyclerView?.visibleOrGone(!it.isNullOrEmpty())
            recommendBriefAdapter.setNewInstance(it)
        }
        viewModel?.outStockLiveData?.observe(this) {
            binding?.nextOperateView?.refreshOutStockState(it)
        }
        viewModel?.appointmentLiveData?.observe(this) {
            binding?.nextOperateView?.refreshAppointmentState(it)
        }
        viewModel?.authStatementLiveData?.observe(this) {
            // The dialog appears only when the statement has content; AuthDialogCallback receives
            // this activity.
            if (it?.content.isNullOrEmpty()) return@observe
            // the statement was not accepted, leave the page
            val fragment = ShowDetailOverseaAuthDialog.newInstance(it, AuthDialogCallback(this))
            fragment?.show(supportFragmentManager)
        }
    }

    /**
     * Four independent requests on the current id. Coupons, tips and FAQ are not fetched here;
     * they wait for the show detail in requestAfterInitByShowEn.
     */
    private fun loadNewData() {
        viewModel?.fetchShowDetail()
        viewModel?.fetchRelateShow()
        viewModel?.findShowListByShowId()
        viewModel?.showApRules()
    }

    private fun initByShowEn(showEn: ShowEnKt?) {
        scrollGestureHelper?.setShow(showEn)
        // The normal poster is blurred into the header background.
        loadGlassPicture(showEn?.posterNormalUrl)
        binding?.showTopInfoView?.initShowBaseInfo(showEn)
        binding?.showTime?.text = showEn?.showTime
        binding?.couponView?.initByShowEn(showEn)
        initMapIconView(showEn)
        binding?.guaranteeView?.initByShowEn(showEn)
        binding?.showStatusTv?.visibleOrGone(showEn?.isPreSale == true)
        // The presale notice text is always set, but it is visible only when isPreSale is true.
        binding?.showStatusTv?.text = "本产品为预售产品，需等节目正式开票后由商家为您配票"
        uiHelper.startServiceRuleBlinking(activity, showEn, binding?.serverLayout)
        binding?.showDetailBriefView?.loadContentWeb(showEn?.content)
        binding?.nextOperateView?.visibleOrGone(true)
        // setShowEn must run before viewStatus is read, because that status picks both the status
        // query and the status-bar text below.
        binding?.nextOperateView?.setShowEn(showEn)
        val operateStatus = binding?.nextOperateView?.viewStatus
        when (operateStatus) {
            // Only the out-of-stock and appointment states query the user's existing registration;
            // other states skip it.
            ShowDetailNextOperateView.VIEW_OUT_STOCK -> {// 缺票登记（缺货登记），查询缺票登记结果
                viewModel?.checkOutStockRegisterStatus(showEn)
            }
            ShowDetailNextOperateView.VIEW_APPOINTMENT -> {//开售提醒，查询开售提醒结果
                viewModel?.checkAppointmentStatus(showEn)
            }
        }
        initStatusLayoutByOperate(showEn, operateStatus)
        ShowTrackHelper.trackShowDetail(activity, showEn)
        ShowDetailTrackImpl.displayPage(showEn)
    }

    private fun requestAfterInitByShowEn(showEn: ShowEn?) {
        val isLogin = MFAccountService.isLogin()
        // Coupons load for logged-out users, and for logged-in users only when isSupportCoupon is
        // true. A logged-in user on a show with the flag false or null gets no coupon request.
        if (!isLogin || showEn?.isSupportCoupon == true) {
            viewModel?.fetchAvailableCoupon(showEn?.showOID)
        }
        viewModel?.showTipsDescription()
        viewModel?.fetchFaqTags(showEn?.showOID)
    }

    private fun initNoticeView(showTipsList: List<ShowBuyTipInfoEn>?) {
        val nowShowEn = getNowShowEn()
        // The notice is hidden with no show, when isShowDescription is false, or for overseas
        // shows; a null isShowDescription still shows it.
        if (nowShowEn == null
            || nowShowEn.isShowDescription == false
            || getNowShowEn()?.mtsShowVersionInfo != null
        ) {
            binding?.showDetailNoticeView?.visibleOrGone(false)
            return
        }
        binding?.showDetailNoticeView?.visibleOrGone(true)
        binding?.showDetailNoticeView?.refreshNoticeContent(nowShowEn.limitation)
        binding?.showDetailNoticeView?.refreshTipInfos(showTipsList, getNowShowEn()?.seatPlanURL)
    }

    private fun initMapIconView(showEn: ShowEn?) {
        binding?.venue?.text = showEn?.venueName
        binding?.venueAddress?.text = showEn?.venueAddress
        // Null map or distance flags count as false, so those views hide.
        binding?.lookMapLayout?.visibleOrGone(showEn?.isSupportLookMap ?: false)
        binding?.venueDistance?.visibleOrGone(showEn?.isShowDistance ?: false)
        binding?.venueDistance?.text = showEn?.getRelativePointDistance()
    }

    private fun loadGlassPicture(uri: String?) {
        // Glide blur with radius 25 and sampling 20, applied before loading the poster.
        binding?.headerPictureView?.transformation(BlurTransformation(25, 20))?.load(uri)
    }

    private fun initStatusLayoutByOperate(showEn: ShowEn?, operateStatus: Int?) {
        // Defaults: status bar shown, price and discount hidden. Each branch then sets the status
        // text and a click that tracks it and opens the matching explanation.
        binding?.showStatusLayout?.visibleOrGone(true)
        binding?.price?.visibleOrGone(false)
        binding?.discountTv?.visibleOrGone(false)
        when (operateStatus) {
            ShowDetailNextOperateView.VIEW_OUT_STOCK -> {
                binding?.showDetailStatusTv?.text = "本节目暂时缺票"
                binding?.showStatusLayout?.setOnClickListener { view ->
                    val tips = binding?.showDetailStatusTv?.text?.toString()
                    ShowTrackHelper.trackClickShowStatus(Lux.appContext, showEn, tips)
                    NounDescDataUtil.showOutStockTips(activity)
                }
            }
            // Appointment and view-price states share the not-yet-on-sale text and tips.
            ShowDetailNextOperateView.VIEW_APPOINTMENT,
            ShowDetailNextOperateView.VIEW_VIEW_PRICE -> {
                binding?.showDetailStatusTv?.text = "本节目暂未开售"
                binding?.showStatusLayout?.setOnClickListener { view ->
                    val tips = binding?.showDetailStatusTv?.text?.toString()
                    ShowTrackHelper.trackClickShowStatus(Lux.appContext, showEn, tips)
                    NounDescDataUtil.showAppointmentTips(activity)
                }
            }
            ShowDetailNextOperateView.VIEW_CANCEL_SHOW -> {
                binding?.showDetailStatusTv?.text = "本节目已取消"
                binding?.showStatusLayout?.setOnClickListener { view ->
                    val tips = binding?.showDetailStatusTv?.text?.toString()
                    ShowTrackHelper.trackClickShowStatus(Lux.appContext, showEn, tips)
                    NounDescDataUtil.showCancelShowTips(activity)
                }
            }
            else -> {
                binding?.showStatusLayout?.visibleOrGone(false)
                // Price shows only when minPrice is above 0; a null price counts as 0 and hides
                // it.
                val hasMinPrice = (showEn?.minPrice ?: 0f) > 0f
                binding?.price?.visibleOrGone(hasMinPrice)
                // Builds a small "¥", the formatted price in bold at size 22, then a small suffix.
                binding?.price?.text = SpanUtils().append("¥")
                    .setFontSize(10, true)
                    .append(PriceHelper.getFormatPrice(showEn?.minPrice ?: 0f).toString())
                    .setBold()
                    .setFontSize(22, true)
                    .append("起").setFontSize(10, true)
                    .create()
                DinFontUtil.setBoldFont(binding?.discountTv)
                // The discount label hides when the discount string is null or empty.
                binding?.discountTv?.visibleOrGone(!showEn?.discountStr.isNullOrEmpty())
                binding?.discountTv?.text = showEn?.discountStr
            }
        }
    }

    private fun getNowShowOID() = viewModel?.getNowShowId()
    /**
     * Latest successful show from the LiveData; null until the first load succeeds.
     */
    private fun getNowShowEn(): ShowEnKt? = viewModel?.showEnSuccessLiveData?.value

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(message: MessageEvent?) {
        // Any MessageEvent reloads all four data sources.
        loadNewData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(message: JsBridgeMesssage) {
        // Only bridge messages whose target equals 287 reload the page.
        if (message.to == 287) {
            loadNewData()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveCoupon(message: CouponReceiveMessage?) {
        // After a coupon is received, the available coupons are fetched again for the current show
        // id.
        viewModel?.fetchAvailableCoupon(this.getNowShowOID())
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // 保存webview的内容
        getNowShowEn()?.let {
            // Nothing is saved when the content is null or empty.
            if (it.content.isNullOrEmpty()) return@let
            outState.putString(BUNDLE_WEBVIEW_CONTENT, it.content)
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        // Loads the saved brief content back into the brief web view; the content is null if
        // nothing was saved.
        val content = savedInstanceState.getString(BUNDLE_WEBVIEW_CONTENT)
        binding?.showDetailBriefView?.loadContentWeb(content)
    }

    override fun onPause() {
        super.onPause()
        // Records that the page was hidden, for the show that is currently loaded.
        ShowDetailTrackImpl.hidePage(getNowShowEn())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Register actions resume only when login returned RESULT_OK. The overseas check-in
        // ignores the result code and re-checks login itself, closing the page if the user is
        // still logged out.
        if (RESULT_FOR_OUT_STOCK_REGISTER == requestCode && resultCode == RESULT_OK) {
            doOutStockRegister()
        } else if (RESULT_FOR_APPOINTMENT_REGISTER == requestCode && resultCode == RESULT_OK) {
            doAppointmentRegister()
        } else if (RESULT_FOR_OVERSEA_CHECK_IN == requestCode) {
            handleOverseaCheckIn(false)
        }
        // Every result is forwarded to the share helper, whichever branch above ran.
        NMWShareHelper.tencentOnActivityResultData(this, requestCode, resultCode, data)
    }

    private fun handleShareClick() {
        val showEn = getNowShowEn()
        // Helper and dialog are built lazily once; later clicks only re-show the dialog with the
        // current show.
        if (shareHelper == null) {
            shareHelper = NMWShareHelper(activity)
        }
        if (shareDialog == null) {
            shareDialog = NMWShareDialog()
            shareDialog?.setOnShareListener { shareEnum ->
                val shareShowEn = getNowShowEn()
                when (shareEnum) {
                    ShareEnum.WEIXIN -> {
                        // WeChat shares a mini program when a mini-program id is configured, and a
                        // web page otherwise.
                        if (NMWAppManager.get().getWeixinMiniProgramID().isNullOrEmpty()) {
                            ShowDetailShareUtil.buildShareWebpageMessage(shareShowEn) {
                                shareHelper?.share(shareEnum, it)
                            }
                        } else {
                            ShowDetailShareUtil.buildShareMiniProgramMessage(shareShowEn) {
                                shareHelper?.share(shareEnum, it)
                            }
                        }
                        ShowTrackHelper.trackShare(activity)
                    }
                    ShareEnum.POSTER -> {
                        // A local poster dialog shadows the shareDialog field; the field itself is
                        // left unchanged.
                        val shareDialog = ShowPosterShareDialog()
                        shareDialog.show(supportFragmentManager, "ShowPosterShareDialog", shareShowEn)
                        ShowTrackHelper.trackClickSharePoster(activity, shareShowEn?.posterURL)
                    }
                    else -> {
                        ShowDetailShareUtil.buildShareWebpageMessage(shareShowEn) {
                            shareHelper?.share(shareEnum, it)
                        }
                        ShowTrackHelper.trackShare(activity)
                    }
                }
            }
        }
        shareDialog?.showWithShareShowDetail(activity?.supportFragmentManager, showEn)
        ShowDetailTrackImpl.clickShare(showEn)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }

    override fun appendTrackParam(properties: JSONObject) {
        super.appendTrackParam(properties)
        // runCatching discards any exception from the puts. With org.json, putting a null value
        // removes that key instead of storing it.
        runCatching {
            val nowShowEn = getNowShowEn()
            properties.put("showOID", nowShowEn?.showOID)
            properties.put("showName", nowShowEn?.showName)
            properties.put("showType_code", nowShowEn?.showType?.code)
            properties.put("view_name", "show_detail")
        }
    }

    override fun getScreenEnum(): MTLScreenTrackEnum? {
        return MTLScreenTrackEnum.SHOW_DETAIL
    }

    companion object {
        /**
         * Distinct request codes let onActivityResult tell which interrupted action to resume.
         */
        private const val RESULT_FOR_OUT_STOCK_REGISTER = 257
        private const val RESULT_FOR_APPOINTMENT_REGISTER = 258
        private const val RESULT_FOR_OVERSEA_CHECK_IN = 261
        /**
         * Bundle key for the brief content saved in onSaveInstanceState.
         */
        private val BUNDLE_WEBVIEW_CONTENT = "bundleWebviewContent"
    }
}
