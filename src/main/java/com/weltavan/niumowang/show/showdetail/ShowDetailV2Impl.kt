/*
 * Runs the show detail screen for its activity. It ties view-model LiveData to the layout, fills
 * the page from a loaded ShowEn, wires clicks and routes buy, registration and login flows.
 * Callers first pass in the activity, binding, view model and presenter with init. initView then
 * builds the scroll anchor helper, which initShow, the observers and the scroll callback reach
 * only through safe calls, so anchor updates are silently skipped until it exists. loadNewData
 * stores the show id and asks the view model for tours and rules; results come back through the
 * observers set up in initObserver. Actions that need a login launch the login route with a
 * request code and are replayed in onActivityResult once the login returns OK.
 */
package com.weltavan.niumowang.show.showdetail

import com.weltavan.module.ktx.dp2px
import com.weltavan.module.ktx.visibleOrGone
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.weltavan.module.Lux
import com.weltavan.module.manager.sp.SettingPreference
import com.weltavan.module.view.toast.LuxToast
import com.chenenyu.router.Router
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks
import com.github.ksoichiro.android.observablescrollview.ScrollState
import com.weltavan.module.api.entity.ShowApRules
import com.weltavan.module.api.entity.ShowEnKt
import com.weltavan.module.network.HtmlV2Url
import com.weltavan.module.route.info.SelectSeatInitInfo
import com.weltavan.module.route.info.SelectSessionInitInfo
import com.weltavan.niumowang.show.common.helper.ShowSessionEnConverter
import com.weltavan.module.commonui.dialog.CommonServiceEnsureDialog
import com.weltavan.module.commonui.dialog.noun.NounDescDataUtil
import com.weltavan.module.third.glide.MFImageLoaderNew
import com.weltavan.module.utils.SpanUtils
import com.weltavan.module.utils.iconfont.DinFontUtil
import com.weltavan.module.utils.lux.LuxStatusBarHelper
import com.weltavan.niumowang.app.MTLApplication
import com.weltavan.niumowang.app.NMWAppManager
import com.weltavan.niumowang.app.entity.api.ShowEn
import com.weltavan.niumowang.app.entity.api.TourShowEn
import com.weltavan.niumowang.app.entity.internal.BaseOrderItem
import com.weltavan.niumowang.app.helper.PriceHelper
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum
import com.weltavan.niumowang.show.R
import com.weltavan.niumowang.show.common.data.api.entity.ShowBuyTipInfoEn
import com.weltavan.niumowang.show.common.helper.ShowTrackHelper
import com.weltavan.niumowang.show.common.helper.track.ShowDetailTrackImpl
import com.weltavan.niumowang.show.databinding.ShowActivityShowDetailBinding
import com.weltavan.niumowang.show.showbooking.selectseat.SelectSeatActivity
import com.weltavan.niumowang.show.showdetail.helper.ScrollGestureHelper
import com.weltavan.niumowang.show.showdetail.dialog.ShowGrabHintDialog
import com.weltavan.niumowang.show.showdetail.helper.ShowDetailUIHelper
import com.weltavan.niumowang.show.showdetail.vm.ShowDetailViewModel
import com.weltavan.niumowang.show.showdetail.widget.ShowDetailNextOperateView
import jp.wasabeef.glide.transformations.BlurTransformation

class ShowDetailV2Impl {
    companion object {
        /**
         * Three distinct request codes let onActivityResult tell which action started the login,
         * so it can resume that action after the login succeeds.
         */
        private const val REQUEST_CODE_OUT_STOCK_LOGIN = 257
        private const val REQUEST_CODE_APPOINTMENT_LOGIN = 258
        private const val REQUEST_CODE_SESSION_LOGIN = 259
    }

    /**
     * Id of the show being displayed, set by loadNewData and passed to the tour row so it can tell
     * the current show apart from the others.
     */
    private var showOid: String? = null
    /**
     * Last show handed to initShow; click handlers, tip refreshes and tracking all read it, so
     * they act on whatever show was loaded most recently.
     */
    private var show: ShowEn? = null

    private var anchorHelper: ScrollGestureHelper? = null
    /**
     * Text of the buy button last pressed in openBuyFlow, kept so that a purchase interrupted by
     * login can be replayed with the same button name.
     */
    private var selectedButtonName: String? = null

    private var activity: ShowDetailActivity? = null
    private var tourLoader: ShowDetailPresenter? = null
    private var binding: ShowActivityShowDetailBinding? = null
    private var viewModel: ShowDetailViewModel? = null

    /**
     * Labels of the purchase rules currently on screen, rebuilt on each rules update and sent with
     * the service-guarantee click tracking.
     */
    private val refundLabels: ArrayList<String?> = ArrayList()
    private val serviceRuleHelper: ShowDetailUIHelper = ShowDetailUIHelper()

    /**
     * Only stores the references; every other method reads them through safe calls, so nothing
     * happens until this has been called.
     */
    fun init(
        activity: ShowDetailActivity?,
        binding: ShowActivityShowDetailBinding?,
        vm: ShowDetailViewModel?,
        tourLoader: ShowDetailPresenter?
    ) {
        this.activity = activity
        this.tourLoader = tourLoader
        this.binding = binding
        viewModel = vm
    }

    /**
     * Returns early when no activity is set, because it serves as the lifecycle owner for every
     * observer registered below.
     */
    fun initObserver() {
        val owner = activity ?: return
        // An empty or null tour list hides the tour row and tells the anchor helper to drop its
        // tour view. A non-empty list shows the row, fills it with the list and the current show
        // id, and fetches the follow state only for a logged-in user.
        viewModel?.tourShowListLiveData?.observe(owner) { list: List<TourShowEn>? ->
            if (list.isNullOrEmpty()) {
                anchorHelper?.setTourViewVisible(false)
                binding?.tourRowLayout?.let { it.visibleOrGone(false) }
            } else {
                anchorHelper?.setTourViewVisible(true)
                binding?.tourRowLayout?.let { it.visibleOrGone(true) }
                binding?.tourRowLayout?.setDataList(list, showOid)
                if (NMWAppManager.get().isHasLogined) {
                    viewModel?.findFavour()
                }
            }
        }
        // A null follow state is treated as not followed.
        viewModel?.tourShowFavourStateLiveData?.observe(owner) { state: Boolean? ->
            binding?.tourRowLayout?.updateFollowState(state ?: false)
        }

        // Each rules update first hides all five rule labels and clears refundLabels, so flags
        // that were set by an earlier update do not stay visible. Then each flag that is true
        // shows its label with the matching app-property title.
        viewModel?.apRuleLiveData?.observe(owner) { rules: ShowApRules? ->
            binding?.showDetailRefundView?.setRefundText(rules)

            refundLabels.clear()
            listOf(R.id.conditionRefund, R.id.noRefundTv, R.id.realName, R.id.supportTransfer, R.id.supportChange).forEach { id ->
                binding?.root?.findViewById<View>(id)?.visibility = View.GONE
            }

            // Every true flag adds its title to refundLabels in a fixed order: conditional refund,
            // no refund, real name, transfer, change ticket. With only real name and transfer set,
            // the list holds those two titles in that order.
            val appProperties = NMWAppManager.get().properties
            if (rules?.conditionRefund() == true) {
                binding?.root?.findViewById<TextView>(R.id.conditionRefund)?.let { v ->
                    v.visibility = View.VISIBLE
                    v.text = appProperties.supportConditionRefundTitle
                }
                refundLabels.add(appProperties.supportConditionRefundTitle)
            }
            if (rules?.noSupportRefund() == true) {
                binding?.root?.findViewById<TextView>(R.id.noRefundTv)?.let { v ->
                    v.visibility = View.VISIBLE
                    v.text = appProperties.notSupportRefundTitle
                }
                refundLabels.add(appProperties.notSupportRefundTitle)
            }
            if (rules?.supportRealName == true) {
                binding?.root?.findViewById<TextView>(R.id.realName)?.let { v ->
                    v.visibility = View.VISIBLE
                    v.text = appProperties.supportRealNameTitle
                }
                refundLabels.add(appProperties.supportRealNameTitle)
            }
            if (rules?.supportTransfer == true) {
                binding?.root?.findViewById<TextView>(R.id.supportTransfer)?.let { v ->
                    v.visibility = View.VISIBLE
                    v.text = appProperties.supportTransferTitle
                }
                refundLabels.add(appProperties.supportTransferTitle)
            }
            if (rules?.supportChangeTicket == true) {
                binding?.root?.findViewById<TextView>(R.id.supportChange)?.let { v ->
                    v.visibility = View.VISIBLE
                    v.text = appProperties.supportChangeTicketTitle
                }
                refundLabels.add(appProperties.supportChangeTicketTitle)
            }
        }
        viewModel?.tipsDescriptionLiveData?.observe(owner) { showBuyTipInfoEns: List<ShowBuyTipInfoEn>? ->
            // Tips shown in the top area are left out of the notice view
            val filteredList = if (showBuyTipInfoEns != null) {
                showBuyTipInfoEns.filterNot { it.isShowInTop() }
            } else {
                null
            }
            // Passes the show's seat plan URL along with the tips, so the notice view refreshes
            // from the show loaded by initShow.
            binding?.showDetailNoticeView?.refreshTipInfos(filteredList, show?.seatPlanURL)
        }
        // Results of the checks that initShow starts for the out-of-stock and appointment states
        // arrive here and update the bottom bar.
        viewModel?.outStockLiveData?.observe(owner) { state: Boolean? ->
            binding?.nextOperateView?.refreshOutStockState(state)
        }
        viewModel?.appointmentLiveData?.observe(owner) { state: Boolean? ->
            binding?.nextOperateView?.refreshAppointmentState(state)
        }
    }

    /**
     * Stores the show, then fills the header, top info, service rules, notice area, bottom bar and
     * status area from it.
     */
    fun initShow(showEn: ShowEn?) {
        show = showEn
        anchorHelper?.setShow(showEn)

        // A null poster URL passes a null Uri, so the header load still runs with no image source.
        loadHeaderPicture(showEn?.posterNormalUrl?.let { Uri.parse(it) })

        binding?.showTopInfoView?.initShowBaseInfo(showEn as? ShowEnKt)
        serviceRuleHelper.startServiceRuleBlinking(activity, showEn, binding?.serverLayout)

        // Buy tips are fetched only when the show asks for a description; otherwise the notice
        // view shows the limitation value, or 0 when there is no show.
        if (showEn?.isShowDescription == true) {
            viewModel?.showTipsDescription()
        } else {
            binding?.showDetailNoticeView?.refreshNoticeContent(showEn?.limitation ?: 0)
        }

        binding?.nextOperateView?.let { it.visibleOrGone(true) }
        binding?.nextOperateView?.setShowEn(showEn)

        // The view status is read back from the bottom bar after setShowEn, so the bar decides the
        // state. Here that state starts a registration check and picks the status text.
        val showStatus = binding?.nextOperateView?.viewStatus
        when (showStatus) {
            ShowDetailNextOperateView.VIEW_OUT_STOCK -> {
                viewModel?.checkOutStockRegisterStatus(showEn)
            }

            ShowDetailNextOperateView.VIEW_APPOINTMENT -> {
                viewModel?.checkAppointmentStatus(showEn)
            }
        }

        // Receives the same status, so the top status area always matches the bottom bar.
        updateShowStatus(showEn, showStatus)
    }

    /**
     * Must run before any scroll or anchor work, since initAnchors is the only place the anchor
     * helper is created.
     */
    fun initView() {
        LuxStatusBarHelper.viewTopPaddingStatusBar(binding?.titleBar)
        val serviceBackground = NMWAppManager.get().properties.serviceEnsureContentUrl
        // Only starts loading the service-guarantee background; no result is handled here.
        MFImageLoaderNew.loadDrawable(serviceBackground, false).subscribe()

        initAnchors()
    }

    //region ******************* viewClick **************** 
    fun initViewClick() {
        // Every layout pass re-syncs the anchor layout height, so anchor targets stay right as
        // sections load and change size.
        binding?.scrollView?.viewTreeObserver?.addOnGlobalLayoutListener {
            anchorHelper?.syncAnchorLayoutHeight()
        }
        binding?.scrollView?.setScrollViewCallbacks(object : ObservableScrollViewCallbacks {
            override fun onScrollChanged(scrollY: Int, firstScroll: Boolean, dragging: Boolean) {
                anchorHelper?.syncAnchorState(scrollY)

                val show = anchorHelper ?: return
                // The header fades as the page scrolls. With anchorVisibleOffset 400, a scrollY of
                // 100 gives 0.75, and a scrollY of 500 gives -0.25, which is clamped to 0.
                val alphaValue = maxOf(
                    0F,
                    (show.anchorVisibleOffset - scrollY) * 1.0f / show.anchorVisibleOffset
                )

                binding?.showTopInfoView?.setViewAlpha(alphaValue)
                binding?.tourRowLayout?.let { v ->
                    v.alpha = alphaValue
                }
                binding?.showStatusLayout?.alpha = alphaValue
                binding?.price?.alpha = alphaValue
                binding?.discountTv?.alpha = alphaValue
                binding?.showTime?.alpha = alphaValue

                // The header image shrinks by up to 70dp of scroll. With topMaxHeight 500px and
                // 70dp equal to 210px, a scrollY of 100 gives 610px, and any scrollY of 210 or
                // more gives 500px.
                val imageHeight = ((anchorHelper?.topMaxHeight ?: 0) + 70.dp2px) -
                    minOf(scrollY, 70.dp2px)
                val layoutParams = binding?.headerPictureView?.layoutParams
                layoutParams?.height = imageHeight
                binding?.headerPictureView?.layoutParams = layoutParams
            }

            override fun onDownMotionEvent() {}
            override fun onUpOrCancelMotionEvent(scrollState: ScrollState?) {}
        })

        binding?.showDetailBack?.setOnClickListener {
            activity?.onBackPressed()
        }
        binding?.showTopInfoView?.setOnPosterClickListener {
            // Does nothing when the show has no poster URL; otherwise opens the image viewer with
            // a one-item list.
            val posterURL = show?.posterURL ?: return@setOnPosterClickListener
            val items = ArrayList<String>()
            items.add(posterURL)

            val bundle = Bundle().apply { putStringArrayList("imageList", items) }
            Router.build("app_view_image").with(bundle).go(activity)
            ShowTrackHelper.trackClickImage(MTLScreenTrackEnum.SHOW_DETAIL.screenUrl, posterURL)
        }
        binding?.tourRowLayout?.setOnFollowClickListener {
            // Logged-out users go to login with no request code, so the follow action is not
            // resumed after login returns.
            if (!NMWAppManager.get().isHasLogined) {
                Router.build("user_login").go(activity)
                return@setOnFollowClickListener
            }
            val followState = binding?.tourRowLayout?.isFollowState() ?: false
            // Toggles the follow state based on what the tour row currently shows.
            viewModel?.updateFavour(!followState)
        }

        // Clicking a tour entry reloads this same screen for the clicked show, by pointing the
        // presenter at that show's id and loading again.
        binding?.tourRowLayout?.setOnTourClickListener { currentShow: TourShowEn? ->
            ShowTrackHelper.registerShowEntranceProperties(MTLApplication.getInstance(), "巡演")
            ShowDetailTrackImpl.clickTourShow(show, currentShow)
            tourLoader?.showOID = currentShow?.showId
            tourLoader?.loadingData()
        }
        binding?.serverLayout?.setOnClickListener {
            // Opens the guarantee dialog with the view model's noun descriptions and tracks the
            // click together with the rule labels now on screen.
            val shopWindowNouns = viewModel?.getShowDetailNounDescItemList()
            NounDescDataUtil.showServiceGuaranteeDialog(activity, shopWindowNouns)
            ShowDetailTrackImpl.clickShowGuarantee(show, refundLabels)
        }
        binding?.root?.findViewById<View>(R.id.girdleImageView)?.setOnClickListener {
            CommonServiceEnsureDialog.show(activity?.supportFragmentManager)
        }
        binding?.nextOperateView?.setOnDetailBottomClickListener(object : ShowDetailNextOperateView.OnDetailBottomClickListener {
            override fun onSeatPickClick(clickView: TextView?) {
                show?.localOrderDecision = "RANDOM"
                val buttonName = clickView?.text?.toString()
                openBuyFlow(activity, show, buttonName)
            }

            override fun onRandomPickClick(clickView: TextView?) {
                show?.localOrderDecision = "RANDOM"
                val buttonName = clickView?.text?.toString()
                openBuyFlow(activity, show, buttonName)
            }

            fun onGrabDaiPaiClick(clickView: TextView?) {
                show?.localOrderDecision = "DAIPAI"
                val buttonName = clickView?.text?.toString()
                showGrabDialogThenJump(buttonName)
            }

            fun onGrabVirtualClick(clickView: TextView?) {
                show?.localOrderDecision = "VIRTUAL"
                val buttonName = clickView?.text?.toString()
                openPickTicket(activity, show, buttonName)
            }

            override fun onOutStockRegister(clickView: TextView?) {
                registerOutStock()
            }

            override fun onAppointmentRegister(clickView: TextView?) {
                registerAppointment()
            }

            // Shares openBuyFlow with the pick buttons but leaves localOrderDecision unchanged.
            override fun onViewPriceClick(clickView: TextView?) {
                val buttonName = clickView?.text?.toString()
                openBuyFlow(activity, show, buttonName)
            }

            override fun onCancelShowClick(clickView: TextView?) {
            }

            // Several sessions open the session picker with the oversea seat URL; one session opens
            // the oversea seat page directly.
            override fun onOverseaBuyClick(clickView: TextView?) {
                ShowDetailTrackImpl.clickSessionSelector(show, clickView?.text?.toString())
                val seatOrderUrl = show?.mtsShowVersionInfo?.mtsSeatOrderUrl
                val onlyOne = show?.onlyOneShowSession
                if (onlyOne == null) {
                    Router.build("show_select_session")
                        .with("select:session:data", SelectSessionInitInfo.newInstanceByShowEn(show, seatOrderUrl)).go(activity)
                } else {
                    val seatUrl = HtmlV2Url.getOverseaSeat(seatOrderUrl, show?.showOID, onlyOne.sessionId)
                    Router.build("home_web_oversea").with("data:url", seatUrl).go(activity)
                }
            }
        })
    }

    //endregion

    fun loadNewData(showOID: String?) {
        // Storing the id before the view-model requests matters, because the tour-list observer
        // reads showOid when the results arrive.
        showOid = showOID
        viewModel?.resetShowId(showOID)
        viewModel?.findShowListByShowId()
        viewModel?.showApRules()
    }



    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled or failed logins are ignored; only an OK result replays the action that asked
        // for the login.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            REQUEST_CODE_OUT_STOCK_LOGIN -> registerOutStock()
            REQUEST_CODE_APPOINTMENT_LOGIN -> registerAppointment()
            // Replays the single-session purchase with the button name saved before the login.
            REQUEST_CODE_SESSION_LOGIN -> {
                openBuyFlow(activity, show, selectedButtonName)
            }
        }
    }

    /**
     * Loads the poster into the header view through a blur transformation.
     */
    private fun loadHeaderPicture(posterNormalUri: Uri?) {
        binding?.headerPictureView
            ?.transformation(BlurTransformation(25, 20))
            ?.load(posterNormalUri)
    }

    private fun initAnchors() {
        val theBinding = binding ?: return

        // Registers four anchors, each pairing a tab title with its section and an index from 0 to
        // 3, so tab taps and scroll position map to one another.
        anchorHelper = ScrollGestureHelper(theBinding.scrollView, theBinding.showDetailAnchorPointLayout).also { helper ->
            helper.addAnchorView(theBinding.showDetailIntroductionTv, theBinding.showDetailIntroductionLl, 0)
            helper.addAnchorView(theBinding.showDetailDetailsTv, theBinding.anchorSecond, 1)
            helper.addAnchorView(theBinding.showNoticeTitleTv, theBinding.anchorThird, 2)
            helper.addAnchorView(theBinding.showDetailRecommendTv, theBinding.showDetailRecommendLl, 3)
        }

        // The recommend section and its anchor target are shown only when the recommend setting is
        // enabled.
        val enabled = SettingPreference.getInstance().getRecommendSwitchEnable()
        theBinding.showDetailRecommendLayout?.let { it.visibleOrGone(enabled) }
        theBinding.showDetailRecommendLl?.let { it.visibleOrGone(enabled) }
    }

    private fun updateShowStatus(en: ShowEn?, showStatus: Int?) {
        // Starts from the status-area layout, with price and discount hidden. Each known state
        // fills in the status text; the else branch switches to the price layout instead.
        binding?.showStatusLayout?.let { it.visibleOrGone(true) }
        binding?.price?.let { it.visibleOrGone(false) }
        binding?.discountTv?.let { it.visibleOrGone(false) }

        when (showStatus) {
            ShowDetailNextOperateView.VIEW_OUT_STOCK -> {
                // In each status case, tapping the area tracks the text it currently shows and
                // then opens the tips for that state.
                binding?.showDetailStatusTv?.text = "本节目暂时缺票"
                binding?.showStatusLayout?.setOnClickListener { v ->
                    val statusStr = binding?.showDetailStatusTv?.text?.toString()
                    ShowTrackHelper.trackClickShowStatus(Lux.appContext, en, statusStr)
                    NounDescDataUtil.showOutStockTips(activity)
                }
            }

            // The appointment and view-price states share the same status text and tips.
            ShowDetailNextOperateView.VIEW_APPOINTMENT, ShowDetailNextOperateView.VIEW_VIEW_PRICE -> {
                binding?.showDetailStatusTv?.text = "本节目暂未开售"
                binding?.showStatusLayout?.setOnClickListener { v ->
                    val statusStr = binding?.showDetailStatusTv?.text?.toString()
                    ShowTrackHelper.trackClickShowStatus(Lux.appContext, en, statusStr)
                    NounDescDataUtil.showAppointmentTips(activity)
                }
            }

            ShowDetailNextOperateView.VIEW_CANCEL_SHOW -> {
                binding?.showDetailStatusTv?.text = "本节目已取消"
                binding?.showStatusLayout?.setOnClickListener { v ->
                    val statusStr = binding?.showDetailStatusTv?.text?.toString()
                    ShowTrackHelper.trackClickShowStatus(Lux.appContext, en, statusStr)
                    NounDescDataUtil.showCancelShowTips(activity)
                }
            }

            ShowDetailNextOperateView.VIEW_DAIPAI_ONLY -> {
                binding?.showDetailStatusTv?.text = "本节目抢票中"
                binding?.showStatusLayout?.setOnClickListener { v ->
                    val statusStr = binding?.showDetailStatusTv?.text?.toString()
                    ShowTrackHelper.trackClickShowStatus(Lux.appContext, en, statusStr)
                    NounDescDataUtil.showDaiPaiTips(activity)
                }
            }

            else -> {
                binding?.showStatusLayout?.let { it.visibleOrGone(false) }
                // A missing show or min price counts as 0, which hides the price; for example, 0F
                // hides it while 58F shows it.
                val minPrice = en?.minPrice ?: 0F
                binding?.price?.let { it.visibleOrGone(minPrice > 0) }

                // Builds the price as a small currency sign, a bold formatted amount at size 22,
                // and a small suffix at size 10.
                binding?.price?.text = SpanUtils()
                    .append("¥").setFontSize(10, true)
                    .append(PriceHelper.getFormatPrice(minPrice).toString()).setBold().setFontSize(22, true)
                    .append("起").setFontSize(10, true)
                    .create()

                DinFontUtil.setBoldFont(binding?.discountTv)
                // The discount label is shown only when the discount string is non-empty.
                binding?.discountTv?.let { it.visibleOrGone(!en?.discountStr.isNullOrEmpty()) }
                binding?.discountTv?.text = en?.discountStr
            }
        }
    }

    /**
     * Shows the grab hint dialog for the show's daipai flag; the dialog callback tracks the chosen
     * mode, if any, and then opens ticket picking.
     */
    private fun showGrabDialogThenJump(buttonName: String?) {
        val isDaipai = show?.isDaipai == true
        val popupWindow = ShowGrabHintDialog.newInstance(isDaipai) { selectMode ->
            if (!selectMode.isNullOrEmpty()) {
                ShowDetailTrackImpl.clickSnapUpNotice(show, selectMode)
            }
            // Runs even when no mode was chosen, so ticket picking opens either way.
            openPickTicket(activity, show, buttonName)
        }
        popupWindow?.show(activity?.supportFragmentManager)
    }

    /**
     * A logged-out user is sent to login with the appointment code and comes back here through
     * onActivityResult; a logged-in user registers through the view model and the click is
     * tracked.
     */
    private fun registerAppointment() {
        if (!NMWAppManager.get().isHasLogined) {
            Router.build("user_login").requestCode(REQUEST_CODE_APPOINTMENT_LOGIN).go(activity)
            return
        }
        viewModel?.appointmentRegister(activity?.supportFragmentManager, show)
        ShowDetailTrackImpl.clickSessionSelector(show, "开售提醒")
    }

    /**
     * Mirrors registerAppointment, using the out-of-stock code and the out-of-stock registration.
     */
    private fun registerOutStock() {
        if (!NMWAppManager.get().isHasLogined) {
            Router.build("user_login").requestCode(REQUEST_CODE_OUT_STOCK_LOGIN).go(activity)
            return
        }
        viewModel?.outStockRegister(activity?.supportFragmentManager, show)
        ShowDetailTrackImpl.clickSessionSelector(show, "缺票登记")
    }

    /**
     * A missing context or show shows a re-entry toast and stops before anything is recorded.
     */
    private fun openBuyFlow(context: Context?, en: ShowEn?, buttonName: String?) {
        if (context == null || en == null) {
            LuxToast.showToast(R.string.toast_error_reentry)
            return
        }
        // The button name is saved before the login check, so a replay from onActivityResult uses
        // the same name.
        selectedButtonName = buttonName
        ShowDetailTrackImpl.clickSessionSelector(en, buttonName)
        // With several sessions, the session picker opens without a login check. With exactly one
        // session, the user must be logged in before an order item is built.
        if (en.onlyOneShowSession == null) {
            Router.build("show_select_session").with("show:show", en).go(context)
        } else {
            if (!NMWAppManager.get().isHasLogined) {
                Router.build("user_login").requestCode(REQUEST_CODE_SESSION_LOGIN).go(context)
                return
            }
            // Builds the order item from the single session and asks the next page to open the
            // ticket-count dialog by itself.
            val buyItem = BaseOrderItem(en).apply {
                setShowSessionEn(ShowSessionEnConverter.fromV2(en.onlyOneShowSession))
                setAutoShowModifyTicketCountDialog(true)
            }
            // Sessions that support seat picking go straight to seat selection with the item's
            // count; all others go to ticket selection with the whole order item.
            if (en.onlyOneShowSession.supportSeatPicking) {
                SelectSeatActivity.launch(activity, SelectSeatInitInfo.newInstance(en, en.onlyOneShowSession, buyItem.count, false, true))
            } else {
                Router.build("show_select_ticket").with("ensure:buy:orderitem", buyItem).go(context)
            }
        }
    }

    /**
     * Returns silently, with no toast, when the context or show is missing; tracking runs only
     * after navigation has started.
     */
    private fun openPickTicket(context: Context?, en: ShowEn?, buttonName: String?) {
        if (context == null || en == null) return
        Router.build("show_pick_ticket").with("show:show", en).go(context)
        ShowDetailTrackImpl.clickSessionSelector(en, buttonName)
    }
}
