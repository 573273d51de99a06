/*
 * Hosts a seat-picking screen that shows a web seat map or a static image, seat-plan chips and a
 * paged ticket list for one show session. Taps on views, callbacks from the web page and results
 * of the session picker all go to the view model or the web view helper. Live data from the view
 * model then flows back into the observers, which redraw the card, plan views and ticket list. The
 * view model owns the request state, so the getters at the bottom read ticket count, adjacency and
 * the current session from it instead of keeping copies. `init(intent)` must run before anything
 * reads `initInfo`.
 */
package com.weltavan.niumowang.show.showbooking.selectseat

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle

import androidx.lifecycle.ViewModelProvider

import com.chenenyu.router.Router
import com.jakewharton.rxbinding4.view.clicks
import com.weltavan.module.api.entity.SelectSeatPickTicketEn
import com.weltavan.module.api.entity.ShowSessionV2En
import com.weltavan.module.base.MFV2Activity
import com.weltavan.module.ktx.delayOnUiThread
import com.weltavan.module.ktx.visibleOrGone
import com.weltavan.module.network.MFHttpNet
import com.weltavan.module.route.info.EnsureBuyPostInfo
import com.weltavan.module.route.info.SelectSeatInitInfo
import com.weltavan.module.route.info.SelectSessionInitInfo
import com.weltavan.module.route.info.SelectSessionReloadInfo
import com.weltavan.module.utils.LLogUtils
import com.weltavan.module.utils.lux.res2Color
import com.weltavan.module.utils.lux.LuxStatusBarHelper
import com.weltavan.module.view.toast.LuxToast
import com.weltavan.niumowang.app.entity.api.ShowEn
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum
import com.weltavan.niumowang.app.util.DialogUtil
import com.weltavan.niumowang.show.common.data.api.entity.SeatPlanV2En
import com.weltavan.niumowang.show.common.data.api.entityreq.TicketSortTypeEnum
import com.weltavan.niumowang.show.common.helper.ShowTrackHelper
import com.weltavan.niumowang.show.common.helper.track.ShowSelectSeatTrackImpl
import com.weltavan.niumowang.show.databinding.ShowActivitySelectSeatBinding
import com.weltavan.niumowang.show.showbooking.selectseat.dialog.SelectTicketConfirmDialog
import com.weltavan.niumowang.show.showbooking.selectseat.helper.ISelectSeatProvider
import com.weltavan.niumowang.show.showbooking.selectseat.helper.SelectSeatViewHelper
import com.weltavan.niumowang.show.showbooking.selectseat.view.SelectSeatCardView
import com.weltavan.niumowang.show.showbooking.selectseat.view.SelectSeatFilterView
import com.weltavan.niumowang.show.showbooking.selectseat.view.SelectSeatPlanExpandView
import com.weltavan.niumowang.show.showbooking.selectseat.view.SelectSeatTicketListView
import com.weltavan.niumowang.show.showbooking.selectseat.vm.SelectSeatViewModel
import com.weltavan.niumowang.show.showbooking.selectseat.webhelper.SelectSeatJsListener

import io.reactivex.rxjava3.disposables.Disposable

/**
 * Activity for one seat-picking session; also serves as the `ISelectSeatProvider` the card view
 * reads its state from through `updateByInitPost(this)`.
 */
class SelectSeatActivity : MFV2Activity(), ISelectSeatProvider {

    private var viewModel: SelectSeatViewModel? = null
    private var viewBinding: ShowActivitySelectSeatBinding? = null
    private val httpNet = MFHttpNet(null)
    private val viewHelper = SelectSeatViewHelper()
    /**
     * Set while the session picker is open so a second tap cannot launch it twice; cleared in
     * `onResume` when the picker returns.
     */
    private var isSessionSelecting = false
    /**
     * True until the first plan list after launch or after a session change has been shown, so the
     * card scrolls to the focused plan only once per session.
     */
    private var needAutoSeatPlanScroll = true
    /**
     * Pending delayed check scheduled after the web page loads; kept so a newer load can cancel it
     * and `onDestroy` can drop it.
     */
    private var webReadyDispose: Disposable? = null

    override fun getScreenEnum(): MTLScreenTrackEnum = MTLScreenTrackEnum.SHOW_PICK_SEAT

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ShowActivitySelectSeatBinding.inflate(layoutInflater)
        // The view model must exist before `initInfo` is read, because that getter reads the view
        // model's live data.
        viewModel = ViewModelProvider(this).get(SelectSeatViewModel::class.java)
        viewHelper.initGesture(this, viewBinding)
        setContentView(viewBinding?.root)
        // Parses the launch intent into the view model; if no init info results, the screen backs
        // out before any listener or observer is attached.
        viewModel?.init(intent)
        if (initInfo == null) {
            onBackPressed()
            return
        }
        initView()
        initViewClick()
        initObserver()
        // Starts loading with the session id from the launch info; the other getters fall back to
        // a count of 1 and no adjacency until the view model has request state.
        loadInitData(initInfo?.getSessionId())
        ShowSelectSeatTrackImpl.displayPage(this.showEn, initInfo)
    }

    private fun initView() {
        LuxStatusBarHelper.viewTopPaddingStatusBar(viewBinding?.statusBar)
        viewHelper.gestureMoveToNormal()

        //设置图标的阴影颜色,android 9以上可以使用
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            viewBinding?.backSeatPickCard?.outlineSpotShadowColor =
                res2Color(mf.common.res.R.color.color_AAAAAA)
        }

        // 初始化WebView的配置
        viewHelper.initWebView(viewBinding?.webview)
        refreshSessionCardUI()

        // Resets the sort type on the filter view when the screen is built.
        viewBinding?.seatModeFilterLayout?.resetSortType()
        //根据配置做一些弹框显示
        if (initInfo?.autoShowModifyTicketCountDialog == true) {
            showModifyTicketCountDialog()
        }
    }

    private fun initViewClick() {
        //场次Card 点击事件
        viewBinding?.showSessionCardView?.setOnCardViewClickListener(object : SelectSeatCardView.OnCardViewClickListener {
            override fun onBackClick() {
                onBackPressed()
            }

            override fun onTicketCountClick() {
                showModifyTicketCountDialog()
            }

            // Shows the expanded plan panel and passes it the card's current plan id so both views
            // highlight the same plan.
            override fun onSeatPlanExpandClick() {
                ShowSelectSeatTrackImpl.showChooseSeatPlan(this@SelectSeatActivity)
                viewBinding?.seatPlanExpandView.visibleOrGone(true)
                val seatPlanId = viewBinding?.showSessionCardView?.getCurrentSeatPlanId()
                viewBinding?.seatPlanExpandView?.setCurrentSeatPlanId(seatPlanId)
            }

            override fun onSeatPlanSelected(planEn: SeatPlanV2En?, isCancel: Boolean) {
                viewHelper.handleSeatPlanClick(viewBinding?.webview, planEn?.seatPlanOID, isCancel)
            }
        })
        //SeatPlanExpand View 选中事件
        viewBinding?.seatPlanExpandView?.setOnExpandViewClickListener(object : SelectSeatPlanExpandView.OnExpandViewClickListener {
            override fun onSeatPlanSelected(planEn: SeatPlanV2En?, isCancel: Boolean) {
                ShowSelectSeatTrackImpl.clickSeatPlanFilter(this@SelectSeatActivity, planEn)
                viewHelper.handleSeatPlanClick(viewBinding?.webview, planEn?.seatPlanOID, isCancel)
                // Scrolls the card row to the chosen plan only for a real selection; a cancel or
                // an empty id leaves the row where it is.
                if (!planEn?.seatPlanOID.isNullOrEmpty() && !isCancel) {
                    viewBinding?.showSessionCardView?.scrollToTargetId(planEn?.seatPlanOID)
                }
            }

            override fun onCloseView() {
                viewBinding?.seatPlanExpandView.visibleOrGone(false)
            }
        })
        //点击事件
        viewBinding?.backSeatPickCard?.setOnClickListener {
            viewHelper.gestureMoveToNormal()
        }
        //初始化WebView的JS监听
        viewHelper.initSeatJsListener(object : SelectSeatJsListener {
            // Pages that are not in SVG mode ignore this callback. Any earlier pending check is
            // disposed first, so after several quick loads only the last one shows the "no
            // tickets" toast, 500 ms later.
            override fun pageLoaded(isTicketEnough: Boolean) {
                if (!showH5Svg()) {
                    return
                }
                viewHelper.gestureMoveToNormal()
                webReadyDispose?.dispose()
                webReadyDispose = delayOnUiThread(500L) {
                    handleTicketNotEnough(isTicketEnough)
                }
            }

            // Null zone ids are dropped before the list filter is updated; a null list passes on
            // as null.
            override fun seatSelectionUpdate(zoneIdList: List<String?>?) {
                val zoneIdsList = zoneIdList?.filterNotNull()
                //区域ID变化刷新列表筛选
                ShowTrackHelper.trackClickPickSeatPickAreaViewState(
                    this@SelectSeatActivity,
                    this@SelectSeatActivity.showEn,
                    viewModel?.seatReqEn,
                    false
                )
                viewModel?.listUpdateBySelectionUpdate(zoneIdsList)
                ShowTrackHelper.trackClickPriceBubble(
                    this@SelectSeatActivity,
                    this@SelectSeatActivity.showEn,
                    zoneIdsList
                )
            }

            override fun seatPlanSelectionUpdate(selectedPlanId: String?) {
                //Plan 选中Id变化刷新列表数据
                viewBinding?.showSessionCardView?.setSelectSeatPlanId(selectedPlanId)
                viewModel?.listUpdateByPlanId(selectedPlanId)
            }

            // When the web page clears every filter, the plan and zone filters are both reset to
            // null so the list goes back to unfiltered.
            override fun filterClear() {
                //筛选全部清空时刷新列表
                viewBinding?.showSessionCardView?.setSelectSeatPlanId(null)
                viewModel?.listUpdateByPlanId(null)
                viewModel?.listUpdateBySelectionUpdate(null)
            }

            // The web page asks for tickets here; passing `false` means nothing is reloaded unless
            // the view model reports a changed request.
            override fun fetchTickets() {
                //依赖Web 调用Load列表数据
                reloadTicketList(false)
            }
        })
        //选座列表，底部单张票布局回调
        viewBinding?.ticketListView?.setOnTicketCallback(object : SelectSeatTicketListView.OnTicketCallback {
            override fun onRefresh() {
                // Pull-to-refresh counts as a user request, so it always reloads.
                reloadTicketList(true)
            }

            override fun onLoadMore(offset: Int) {
                viewModel?.loadMoreTicketList(offset)
            }

            // The row tap opens a confirm dialog, and buying happens only from its confirm
            // callback; `onSeatBuyClick` below skips the dialog.
            override fun onSeatItemClick(item: SelectSeatPickTicketEn?) {
                if (item == null) return
                SelectTicketConfirmDialog.newInstance(
                    item,
                    this@SelectSeatActivity.currentSessionEn,
                    viewModel?.sessionSettingLiveData?.value,
                    currentTicketCount
                ) {
                    toEnsureBuy(item)
                }.show(supportFragmentManager)
                ShowSelectSeatTrackImpl.clickSeatPlanRule(this@SelectSeatActivity, item)
            }

            override fun onSeatBuyClick(item: SelectSeatPickTicketEn?) {
                if (item == null) return
                toEnsureBuy(item)
            }

            override fun onClearAdjacent() {
                showModifyTicketCountDialog()
            }

            override fun onClearFilterAll() {
                viewHelper.handleClearFilterClick(viewBinding?.webview)
            }
        })
        //底部布局，价格排序点击回调
        viewBinding?.seatModeFilterLayout?.setOnFilterUpdateListener(object : SelectSeatFilterView.OnFilterUpdateListener {
            // The sort is stored first so `reloadTicketList(false)` sees the changed request and
            // actually reloads.
            override fun onFilterPriceUpdate(sortType: TicketSortTypeEnum?) {
                viewModel?.listUpdateBySort(sortType)
                reloadTicketList(false)
                ShowTrackHelper.trackClickPickFilterType(
                    this@SelectSeatActivity,
                    this@SelectSeatActivity.showEn,
                    sortType?.name
                )
            }
        })
        //点击查看图片
        viewBinding?.seatImage?.clicks()
            ?.subscribe {
            gotoViewPicture(this@SelectSeatActivity, currentSessionEn?.staticImage)
        }?.let { it.addToComposite() }
    }

    private fun initObserver() {
        //场次详细数据变化回调，刷新SeatPlans，和手势处理
        viewModel?.sessionDetailLiveData?.observe(this@SelectSeatActivity, {
            val sessionEn = this@SelectSeatActivity.currentSessionEn
            reloadSeatPlanList()
            viewHelper.adjustGesture(viewBinding, sessionEn?.staticImage)
            viewBinding?.countDownView?.startTailTicketCountdown(sessionEn)
            if (showH5Svg()) {
                viewModel?.fetchSvgUrl(sessionEn?.sessionId)
            }
        })
        //座位区域信息回调
        viewModel?.planListLiveData?.observe(this@SelectSeatActivity, {
            viewHelper.adjustGesture(viewBinding, currentSessionEn?.staticImage)
            //刷新SeatPlan View
            viewBinding?.showSessionCardView?.updateByPlanList(it?.seatPlanList)
            viewBinding?.seatPlanExpandView?.updateByPlanList(it?.seatPlanList)
            if (!it?.focusSeatPlanOID.isNullOrEmpty() && needAutoSeatPlanScroll) {
                //有AutoSelectPlan
                viewBinding?.showSessionCardView?.scrollToTargetId(it?.focusSeatPlanOID)
            }
            // Cleared after every emission, even one without a focus plan, so later plan updates
            // do not move the row.
            needAutoSeatPlanScroll = false
        })
        //TicketList列表数据变化回调，刷新或追加列表数据，并设置截屏标记
        viewModel?.seatPickTicketListLiveData?.observe(this@SelectSeatActivity, {
            val sessionTicketList: ArrayList<SelectSeatPickTicketEn>? = it?.sessionTicketList
            var hasNoMoreData = true
            // A null or empty page, or one with fewer than 20 items, marks the end of the list.
            // For example, a page of 20 tickets lets more load, while a page of 7 stops paging.
            if (!sessionTicketList.isNullOrEmpty()) {
                hasNoMoreData = sessionTicketList.size < 20
            }
            // The request state decides between replacing the list (refresh) and appending a
            // loaded-more page.
            val isRefresh = viewModel?.seatReqEn?.isRefresh() ?: false
            val selectCount = currentTicketCount
            viewBinding?.ticketListView?.setSelectCount(selectCount)
            if (isRefresh) {
                val isFilterCondition = viewModel?.hasFilterCondition() ?: false
                viewBinding?.ticketListView?.setNewData(sessionTicketList, hasNoMoreData, isFilterCondition, currentAdjacentSeat, viewModel)
                viewBinding?.seatModeFilterLayout?.setFilterTitle(it?.adjacentSeatText)
            } else {
                viewBinding?.ticketListView?.appendNewData(sessionTicketList, hasNoMoreData)
            }
            ShowSelectSeatTrackImpl.displayElementSeatList(
                this,
                viewBinding?.ticketListView?.getItemCount() ?: 0,
                viewModel?.seatReqEn
            )
            // Screenshot flags are set from the tickets in the latest page.
            viewHelper.setScreenShotFlags(window, sessionTicketList)
        })
        //TicketList列表数据请求失败回调
        viewModel?.seatPickTicketFailureLiveData?.observe(this@SelectSeatActivity, {
            // Code 556 gets the limit dialog with the message; any other failure, including a null
            // pair, becomes a toast.
            if (it != null && it.first == 556) {
                //556 时显示限制弹框
                DialogUtil.showLimitDialog(this@SelectSeatActivity, it.second, null)
            } else {
                LuxToast.showToast(it?.second)
            }
        })
    }

    //票不够时弹出提示
    private fun handleTicketNotEnough(isTicketEnough: Boolean) {
        LLogUtils.v("appBridge handleTicketNotEnough isTicketEnough = $isTicketEnough")
        if (!isTicketEnough) {
            LuxToast.showToast("该场次当前选择数量下暂无可售票品")
        }
    }

    private fun showModifyTicketCountDialog() {
        //防止点击两次，Dialog显示两次
        if (isSessionSelecting) {
            return
        }
        // The flag and the card's "selecting" state are set before routing; both are undone in
        // `onResume`.
        isSessionSelecting = true
        viewBinding?.showSessionCardView?.setCountSelectState(true)
        val initInfo = SelectSessionInitInfo.newInstanceBySelect(
            showEn, this@SelectSeatActivity.currentSessionEn?.sessionId,
            currentTicketCount, currentAdjacentSeat
        )
        // Opened for a result with `REQUEST_SELECT_SESSION`, so `onActivityResult` picks up the
        // chosen session, count and adjacency.
        Router.build("show_select_session")
            .requestCode(REQUEST_SELECT_SESSION)
            .with("select:session:data", initInfo)
            .go(this)
    }

    /**
     * Builds the order info from the ticket, the show, the current session and the current count
     * and adjacency, then routes to order confirmation and tracks the click.
     */
    private fun toEnsureBuy(ticketEn: SelectSeatPickTicketEn?) {
        if (ticketEn == null) return
        val realTicketNum = ticketEn.getRealTicketNum(currentTicketCount)
        val ticketId = ticketEn.ticketId
        val showId = showEn?.showOID
        val showName: String? = showEn?.showName
        val sessionId = this@SelectSeatActivity.currentSessionEn?.sessionId
        val entity = EnsureBuyPostInfo.newInstance(
            currentAdjacentSeat, realTicketNum, ticketId, showId, sessionId, showName,
            this@SelectSeatActivity.currentSessionEn?.orderSeatPickingDisplayType
        )
        Router.build("order_confirm")
            .with("ensure:buy:orderitemv2", entity)
            .go(this)
        ShowSelectSeatTrackImpl.clickChooseTicket(
            this@SelectSeatActivity, ticketEn.ticketId,
            viewModel?.seatReqEn
        )
    }

    /**
     * Opens the image viewer with a single-image list; a null or empty URL does nothing.
     */
    private fun gotoViewPicture(context: Context, seatPlanUrl: String?) {
        if (seatPlanUrl.isNullOrEmpty()) return
        val imageList = ArrayList<String>()
        imageList.add(seatPlanUrl)
        val bundle = Bundle()
        bundle.putStringArrayList("imageList", imageList)
        Router.build("app_view_image")
            .with(bundle)
            .go(context)
    }

    /**
     * Runs on return from the session picker and clears the double-open guard together with the
     * card's selecting state.
     */
    override fun onResume() {
        super.onResume()
        viewBinding?.showSessionCardView?.setCountSelectState(false)
        this.isSessionSelecting = false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result from the session picker is handled; cancelled or other requests are
        // ignored.
        if (requestCode == REQUEST_SELECT_SESSION && resultCode == Activity.RESULT_OK) {
            var reloadInfo = data?.getSerializableExtra("select:session:data:reload") as SelectSessionReloadInfo?
            reloadInfo?.setLastShowSessionId(this@SelectSeatActivity.currentSessionEn?.sessionId)
            val sessionId = reloadInfo?.showSessionEn?.sessionId
            // Stops when there is no result, nothing changed, or the new session has no id.
            if (reloadInfo == null || isReloadSameWithBefore(reloadInfo) || sessionId.isNullOrEmpty()) {
                LLogUtils.v("reloadInfo 没有改动|id为空, $sessionId, ${reloadInfo?.ticketCount}, ${reloadInfo?.adjacentSeat}")
                return
            }
            // For a new session, the details are fetched first and the reload is applied in the
            // callback, so the current session already points at the new one. If only the count or
            // adjacency changed, the reload is applied at once and seat plans are requested again
            // for the new count.
            if (reloadInfo.hasSessionChanged()) {
                viewModel?.findSessionDetail(sessionId) {
                    handleReloadInfo(reloadInfo)
                }
            } else {
                handleReloadInfo(reloadInfo)
                reloadSeatPlanList()
            }
            ShowSelectSeatTrackImpl.clickChangeCount(this)
            ShowSelectSeatTrackImpl.clickChangeSession(this, reloadInfo.showSessionEn)
        }
    }

    /**
     * True only when a result exists, the session is unchanged, and the ticket count and adjacency
     * both match the current values. For example, the same session with a count changed from 2 to
     * 3 returns false, which triggers a reload.
     */
    private fun isReloadSameWithBefore(reloadInfo: SelectSessionReloadInfo?): Boolean {
        return (reloadInfo == null || !reloadInfo.hasSessionChanged()) &&
                (reloadInfo != null && reloadInfo.ticketCount == currentTicketCount &&
                        reloadInfo.adjacentSeat == currentAdjacentSeat)
    }

    /**
     * The view model takes the new values first, so the getters used below already return the new
     * count, adjacency and session.
     */
    private fun handleReloadInfo(reloadInfo: SelectSessionReloadInfo?) {
        reloadInfo ?: return
        viewModel?.reload(reloadInfo)
        refreshSessionCardUI()
        viewBinding?.seatPlanExpandView.visibleOrGone(false)
        // A new session clears the selected plan on the card and re-arms the one-time scroll to
        // the focused plan.
        if (reloadInfo.hasSessionChanged()) {
            viewBinding?.showSessionCardView?.setSelectSeatPlanId(null)
            needAutoSeatPlanScroll = true
        }
        val sessionId = currentSessionEn?.sessionId
        // In SVG mode a new session needs a fresh page and ticket list. Otherwise the change is
        // pushed into the loaded web view.
        if (showH5Svg() && reloadInfo.hasSessionChanged()) {
            loadH5WithSessionId(sessionId)
            reloadTicketList(false)
        } else {
            viewHelper.handleSessionCountAdjacentChange(
                viewBinding?.webview, sessionId,
                currentTicketCount, currentAdjacentSeat
            )
        }
    }

    private fun refreshSessionCardUI() {
        //SessionCard 显示
        LLogUtils.v("refreshSessionCardUI start")
        viewBinding?.showSessionCardView?.updateByInitPost(this)
    }

    private fun reloadSeatPlanList() {
        val sessionEn = currentSessionEn
        // Sessions that do not offer a plan option, or a missing session, clear the plan list
        // instead of requesting one.
        if (sessionEn == null || !sessionEn.displaySeatPlanOption) {
            viewModel?.clearSeatPlanList()
        } else {
            val sessionId = sessionEn.sessionId
            val ticketCount = currentTicketCount
            val adjacentSeat = currentAdjacentSeat
            viewModel?.findSeatPlanList(sessionId, ticketCount, adjacentSeat)
        }
    }

    /**
     * User requests always reload. Other callers reload only when the view model reports that the
     * request changed. The list is cleared and the refresh indicator is shown before the request
     * goes out.
     */
    private fun reloadTicketList(isUserReq: Boolean) {
        //用户请求都要执行
        //非用户请求 && 不需要reload时  直接返回
        if (!isUserReq && (viewModel == null || !viewModel!!.hadReqChange())) {
            LLogUtils.v("reloadTicketList filed, not req change")
            return
        }
        LLogUtils.e("reloadTicketList in", NullPointerException())
        viewBinding?.ticketListView?.setRefreshing(true)
        viewBinding?.ticketListView?.clearData()
        viewModel?.reloadTicketList()
    }

    /**
     * Loads the web page, requests session details with no callback, and forces a first ticket
     * load as a user request so it does not depend on a request change.
     */
    private fun loadInitData(sessionId: String?) {
        loadH5WithSessionId(sessionId)
        viewModel?.findSessionDetail(sessionId, null)
        reloadTicketList(true)
    }

    private fun loadH5WithSessionId(sessionId: String?) {
        viewHelper.loadSeatHtml5Url(
            viewBinding?.webview,
            showEn?.showOID, sessionId, currentTicketCount, currentAdjacentSeat
        )
    }

    /**
     * Cancels the pending delayed check, releases the helper and cancels outstanding HTTP calls
     * before the base class tears down.
     */
    override fun onDestroy() {
        webReadyDispose?.dispose()
        viewHelper.onDestroy()
        ShowSelectSeatTrackImpl.hidePage(this)
        httpNet.cancelAll()
        super.onDestroy()
    }

    ////////////////////////////////缓存数据/////////////////////////////////////

    private val showEn: ShowEn?
        get() = initInfo?.showEn

    /**
     * Backed by the view model's live data, so this is null until `init(intent)` has run.
     */
    override val initInfo: SelectSeatInitInfo?
        get() = viewModel?.initInfoLiveData?.value

    /**
     * Defaults to 1 ticket when no request state exists yet.
     */
    override val currentTicketCount: Int
        get() = viewModel?.seatReqEn?.ticketNumber ?: 1

    override val currentAdjacentSeat: Boolean
        get() = viewModel?.seatReqEn?.adjacentSeat ?: false

    override val currentSessionEn: ShowSessionV2En?
        get() = viewModel?.currentSessionEn

    //是否显示H5SVG展示
    override fun showH5Svg(): Boolean = currentSessionEn?.orderSeatPickingDisplayType == "SVG"

    //是否显示静态图展示
    override fun showStaticImage(): Boolean = currentSessionEn?.orderSeatPickingDisplayType == "IMAGE" && !currentSessionEn?.staticImage.isNullOrEmpty()

    companion object {

        // Request code shared by `showModifyTicketCountDialog` and `onActivityResult`.
        private const val REQUEST_SELECT_SESSION = 0x105

        @JvmStatic
        fun launch(context: Context?, initInfo: SelectSeatInitInfo?) {
            context ?: return
            val intent = Intent(context, SelectSeatActivity::class.java)
            intent.putExtra("select:seat:data", initInfo)
            context.startActivity(intent)
        }
    }
}
