/*
 * Drives the screen where the user picks a seat plan for a show session and then sees the sellers
 * offering that plan. onCreate reads the init info through the view model, then asks for the plan
 * list and the session detail. The view model publishes its results through LiveData, and the
 * on…Changed callbacks render them. Each new plan list clears the old selection and picks a
 * default plan, and that pick triggers a seller request whose result fills the seller list. The
 * ticket count and adjacent-seat flag are activity fields that feed every request; confirming the
 * count dialog or picking another session reloads the plans.
 */
package com.weltavan.niumowang.show.showbooking.selectseatplan

import com.weltavan.module.utils.lux.res2Color
import com.weltavan.module.ktx.dp2px
import com.weltavan.module.ktx.visibleOrGone
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager
import com.beloo.widget.chipslayoutmanager.SpacingItemDecoration
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chenenyu.router.Router
import com.chenenyu.router.annotation.Route
import com.weltavan.module.api.entity.SeatPlanV2En
import com.weltavan.module.api.entity.ShowSessionV2En
import com.weltavan.module.base.MFV2Activity
import com.weltavan.module.route.info.SelectPlanInitInfo
import com.weltavan.module.route.info.SelectSessionInitInfo
import com.weltavan.module.utils.LLogServiceUtil
import com.weltavan.module.utils.SpanUtils
import com.weltavan.niumowang.app.entity.api.ShowSessionEn
import com.weltavan.niumowang.show.R
import com.weltavan.niumowang.show.common.data.api.entity.SeatPlanSellerEn
import com.weltavan.niumowang.show.common.helper.ShowTrackHelper
import com.weltavan.niumowang.show.common.helper.track.SeatPlanTracker
import com.weltavan.niumowang.show.databinding.ShowActivitySelectSeatPlanBinding
import com.weltavan.niumowang.show.showbooking.common.ModifyTicketCountDialog
import com.weltavan.niumowang.show.showbooking.common.SelectTicketFootView
import com.weltavan.niumowang.show.showbooking.selectseatplan.adapter.SeatPlanAdapter
import com.weltavan.niumowang.show.showbooking.selectseatplan.adapter.SeatPlanSellerAdapter
import com.weltavan.niumowang.show.showbooking.selectseatplan.contract.SeatPlanNavigator
import com.weltavan.niumowang.show.showbooking.selectseatplan.contract.SeatPlanView
import com.weltavan.niumowang.show.showbooking.selectseatplan.vm.SelectSeatPlanViewModel
import com.weltavan.module.third.gson.GsonUtil
import com.weltavan.module.third.recyclerview.decorationDivider
import com.weltavan.module.third.swiperefreshlayout.initCustomView
import com.weltavan.module.view.toast.LuxToast

/**
 * Registered under this route name for Router. The activity passes itself to SeatPlanNavigator and
 * SeatPlanTracker, and the SeatPlanView getters below expose its current plan, count, adjacency
 * and session.
 */
@Route("show_select_ticket")
class SelectSeatPlanActivity : MFV2Activity(), SeatPlanView {
    companion object {
        /**
         * Request code for the session picker launched in onSessionNameClick. onActivityResult
         * matches it to reset the expand arrow and to read the chosen session.
         */
        const val REQUEST_SELECT_SESSION = 100
    }

    /**
     * Assigned in onCreate. Every access uses a safe call, so a call that runs before binding is
     * set does nothing instead of throwing.
     */
    private var binding: ShowActivitySelectSeatPlanBinding? = null
    private var viewModel: SelectSeatPlanViewModel? = null
    /**
     * Session from the init info or from the session picker. Its showOID and showSessionOID are
     * passed to the count dialog.
     */
    private var showSession: ShowSessionEn? = null
    /**
     * Passed into every plan and seller request. Only the init info and the count dialog's confirm
     * handler change it.
     */
    private var adjacentSeat = false
    /**
     * Kept so showTicketCountDialog can skip opening a new dialog while this one is still showing.
     */
    private var ticketCountDialog: ModifyTicketCountDialog? = null
    /**
     * Its selectSeatPlan property is the only place the current selection is stored.
     */
    private val seatPlanAdapter = SeatPlanAdapter()
    /**
     * Filled only by onSellerEnsChanged and emptied each time a new plan list arrives.
     */
    internal val sellerAdapter = SeatPlanSellerAdapter()
    /**
     * True only until the first plan list has been tracked, so displayElementSeatPlan can tell the
     * first display apart from reloads.
     */
    private var firstLoad = true
    /**
     * Raw count chosen by the user, 1 by default. getCurrentTicketCount may return a different
     * number once a plan is selected.
     */
    private var ticketCount = 1
    private val navigator = SeatPlanNavigator()

    override fun getCurrentSeatPlan(): SeatPlanV2En? {
        return seatPlanAdapter.selectSeatPlan
    }

    /**
     * Asks the selected plan's getRealTicketNum to adjust the raw count. With no selection the raw
     * count is returned unchanged, e.g. 3 stays 3.
     */
    override fun getCurrentTicketCount(): Int {
        val seatPlanEn = getCurrentSeatPlan()
        return seatPlanEn?.getRealTicketNum(ticketCount) ?: ticketCount
    }

    override fun getCurrentAdjacentSeat(): Boolean {
        return adjacentSeat
    }

    /**
     * Prefers the loaded session detail and otherwise falls back to the view model's
     * cacheAndGetSessionEn. This lets a session id exist before the detail request returns.
     */
    override fun getCurrentSessionEn(): ShowSessionV2En? {
        return viewModel?.sessionDetailLiveData?.value ?: viewModel?.cacheAndGetSessionEn()
    }

    /**
     * The spinner stays on until onSeatPlanEnsChanged turns it off. Count and adjacency are read
     * when the call runs, so values just confirmed in the dialog are used.
     */
    private fun loadSeatPlans(sessionId: String?) {
        binding?.pullRefreshLayout?.isRefreshing = true
        val ticketCount = getCurrentTicketCount()
        val adjacentSeat = getCurrentAdjacentSeat()
        viewModel?.getSeatPlanList(sessionId, ticketCount, adjacentSeat)
    }

    private fun loadSessionDetail(sessionOID: String?) {
        viewModel?.fetchSessionDetail(sessionOID)
    }

    /**
     * The selection is set before the seller request, so the getters read during that request and
     * in onSellerEnsChanged already return the new plan.
     */
    private fun selectSeatPlan(seatPlanEn: SeatPlanV2En, scrollToPosition: Boolean) {
        ShowTrackHelper.trackClickSeatPlan(getShowEn(), getCurrentSessionEn(), seatPlanEn, scrollToPosition)
        seatPlanAdapter.selectSeatPlan = seatPlanEn
        viewModel?.getSeatPlanSellerInfo(seatPlanEn, getCurrentTicketCount(), getCurrentAdjacentSeat())
    }

    @SuppressLint("SetTextI18n")
    private fun resetTicketCount() {
        ticketCount = 1
        binding?.tvSelectNum?.text = "${ticketCount}张"
        showTicketCountDialog(false)
    }

    /**
     * When no plan qualifies, nothing is selected, the pick-seat tips appear and the count dialog
     * opens.
     */
    private fun selectDefaultSeatPlan(seatPlans: List<SeatPlanV2En>?, currentOID: String?) {
        val seatPlan = findAvailableSeatPlan(seatPlans, currentOID)
        if (seatPlan != null) {
            selectSeatPlan(seatPlan, false)
            setPickSeatTipsVisible(false)
        } else {
            setPickSeatTipsVisible(true)
            showTicketCountDialog(true)
        }
    }

    /**
     * The hint appears only when a selected plan has a unit code of 2. It multiplies the effective
     * count by unitQty, e.g. a count of 3 and a unitQty of 2 read "实际出3套（共6张）".
     */
    private fun updateSellerHint() {
        val currentSeatPlan = getCurrentSeatPlan()
        if (currentSeatPlan == null) {
            binding?.tvSellerHint?.visibility = View.GONE
            return
        }
        val seatPlanUnit = currentSeatPlan.seatPlanUnit
        if (seatPlanUnit != null && seatPlanUnit.code == 2) {
            binding?.tvSellerHint?.visibility = View.VISIBLE
            val currentTicketCount = getCurrentTicketCount()
            val currentSeatPlanUnitQty = currentSeatPlan.unitQty
            val builder = SpanUtils()
            builder.append("实际出").setForegroundColor(ContextCompat.getColor(this, R.color.color_000000))
            builder.append("${currentTicketCount}套").setForegroundColor(ContextCompat.getColor(this, R.color.AppMainColor))
            builder.append("（共${currentTicketCount * currentSeatPlanUnitQty}张）").setForegroundColor(ContextCompat.getColor(this, R.color.color_000000))
            binding?.tvSellerHint?.text = builder.create()
        } else {
            binding?.tvSellerHint?.visibility = View.GONE
        }
    }

    /**
     * Returns early while the previous dialog is still showing. Each call builds a fresh dialog
     * from the raw count. The limit falls back to 99 when no session is available.
     */
    internal fun showTicketCountDialog(autoExpand: Boolean) {
        if (ticketCountDialog?.dialog?.isShowing == true) {
            return
        }
        ticketCountDialog = ModifyTicketCountDialog.newInstance(showSession?.showOID, showSession?.showSessionOID, ticketCount, getCurrentSessionEn()?.limitation ?: 99, getCurrentAdjacentSeat())
        ticketCountDialog?.setOnConfirmClickListener(object : ModifyTicketCountDialog.OnConfirmClickListener {
            override fun onConfirmClick(ticketCount: Int, isAdjacentSeat: Boolean) {
                // Both values are stored before loadSeatPlans runs, because loadSeatPlans reads
                // them through the getters.
                adjacentSeat = isAdjacentSeat
                this@SelectSeatPlanActivity.ticketCount = ticketCount
                binding?.tvSelectNum?.text = "${ticketCount}张"
                loadSeatPlans(getCurrentSessionId())
                SeatPlanTracker.clickChangeCount(this@SelectSeatPlanActivity)
                //切换数量
            }
        })
        ticketCountDialog?.setOnDismissListener(object : ModifyTicketCountDialog.OnDismissListener {
            override fun onDismiss() {
                // Clears the expand arrow that is set just before the dialog is shown.
                binding?.ivSelectNumExpand?.isSelected = false
            }
        })
        binding?.ivSelectNumExpand?.isSelected = true
        ticketCountDialog?.show(supportFragmentManager)
    }

    private fun setPickSeatTipsVisible(visible: Boolean) {
        binding?.pickSeatTips.visibleOrGone(visible)
        binding?.tipsArron.visibleOrGone(visible)
    }

    // 优先：当前方案 > 连座可用方案（仅连座时） > 任一可用方案
    private fun findAvailableSeatPlan(seatPlans: List<SeatPlanV2En>?, currentOID: String?): SeatPlanV2En? {
        // Example: the previous OID is no longer available and the plans are [A available, B
        // available and adjacent]. With adjacency on, B is returned; with it off, A is returned. A
        // null list, or one with no available plan, gives null.
        var availableSeatPlan = seatPlans?.firstOrNull { it.seatPlanOID == currentOID && it.available }
        if (availableSeatPlan != null) {
            return availableSeatPlan
        }
        val adjacentSeat = getCurrentAdjacentSeat()
        availableSeatPlan = seatPlans?.firstOrNull { it.available && it.adjacentSeatAvailable }
        // The adjacent candidate is always computed, but it is returned only when adjacency is on.
        if (adjacentSeat && availableSeatPlan != null) {
            return availableSeatPlan
        }
        return seatPlans?.firstOrNull { it.available }
    }

    private fun getCurrentSessionId(): String? = getCurrentSessionEn()?.sessionId

    private fun getShowEn() = getInitInfo()?.showEn

    @SuppressLint("SetTextI18n")
    private fun observeViewModel() {
        // Each callback runs with the current value when the lifecycle becomes active and again on
        // every later update.
        viewModel?.initInfoLiveData?.observe(this, ::onInitInfoChanged)
        viewModel?.seatPlanEnsLiveData?.observe(this, ::onSeatPlanEnsChanged)
        viewModel?.seatPlanUrlLiveData?.observe(this, ::onSeatPlanUrlChanged)
        viewModel?.seatPlanSellerEnsLiveData?.observe(this, ::onSellerEnsChanged)
        viewModel?.sessionDetailLiveData?.observe(this, ::onSessionDetailChanged)
    }

    private fun onInitInfoChanged(seatPlanInitInfo: SelectPlanInitInfo?) {
        // Shows the effective count. The dialog's confirm handler shows the raw count instead.
        binding?.tvSelectNum?.text = "${getCurrentTicketCount()}张"
        // The notice is shown only when show info exists and the show is not permanent.
        binding?.randomSeatNotifyTv.visibleOrGone(getShowEn() != null && !getShowEn()!!.isPermanent)
    }

    private fun onSeatPlanEnsChanged(seatPlanEns: List<SeatPlanV2En>?) {
        binding?.pullRefreshLayout?.isRefreshing = false
        // Read before the selection is cleared below, so selectDefaultSeatPlan can keep the same
        // plan across reloads.
        val currentSeatPlanOID = getCurrentSeatPlan()?.seatPlanOID
        // Step 1: 清空数据
        seatPlanAdapter.selectSeatPlan = null
        binding?.tvSellerTitle?.visibility = View.GONE
        binding?.tvSellerHint?.visibility = View.GONE
        binding?.rvSeller?.visibility = View.GONE
        // Emptying the sellers here keeps an old seller list from showing under a new plan list.
        // Sellers reappear only through onSellerEnsChanged.
        sellerAdapter.setNewInstance(null)

        // Step 2: 设置数据
        binding?.seatPlanTitleRl?.visibility = View.VISIBLE
        seatPlanAdapter.setList(seatPlanEns)

        // Step 3: 选座位方案
        selectDefaultSeatPlan(seatPlanEns, currentSeatPlanOID)

        // Step 4：统计数据
        val availableCount = seatPlanEns?.count { it.available } ?: 0
        // A null list counts as 0 available plans.
        SeatPlanTracker.displayElementSeatPlan(this, availableCount, firstLoad)
        firstLoad = false
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        // The spot shadow colour setter exists only from API 28 onward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            binding?.cardView?.setOutlineSpotShadowColor(res2Color(R.color.color_AAAAAA))
        }

        binding?.pullRefreshLayout?.initCustomView()

        binding?.rvSeatPlan?.let {
            it.layoutManager = ChipsLayoutManager.newBuilder(this).setOrientation(ChipsLayoutManager.HORIZONTAL).build()
            // Gaps of 12 dp and 9 dp, converted to pixels, between the wrapping seat-plan chips.
            it.addItemDecoration(SpacingItemDecoration(12.dp2px, 9.dp2px))
            it.adapter = seatPlanAdapter
        }
        binding?.rvSeller?.let {
            it.layoutManager = LinearLayoutManager(this)
            it.decorationDivider(LinearLayoutManager.VERTICAL, R.color.color_EAEAEB)
            it.adapter = sellerAdapter
        }
    }

    private fun onSeatPlanUrlChanged(url: String?) {
        binding?.seatPlanPhotoLayout?.let { it.visibleOrGone(!url.isNullOrEmpty()) }
        binding?.seatPlanPhoto?.load(url)
    }

    private fun onSellerEnsChanged(it: ArrayList<SeatPlanSellerEn>?) {
        binding?.tvSellerTitle?.visibility = View.VISIBLE
        binding?.rvSeller?.visibility = View.VISIBLE
        updateSellerHint()
        // The previous empty view and footer are removed first, so only the branches below decide
        // what appears under the new list.
        sellerAdapter.removeEmptyView()
        sellerAdapter.removeAllFooterView()
        sellerAdapter.setNewInstance(it)
        val sellerSize = it?.size ?: 0
        // For an empty result with adjacency on, the view model's checkTicketLength returns a
        // total through its callback. Since sellerSize is 0 here, any total above 0 shows a footer
        // that reopens the count dialog; a total of 0 shows the plain empty view.
        if (sellerSize == 0 && getCurrentAdjacentSeat()) {
            viewModel?.checkTicketLength(getCurrentSeatPlan(), getCurrentTicketCount()) { totalQuantity ->
                if (totalQuantity > sellerSize) {
                    val footView = SelectTicketFootView(this, null)
                    footView.setClearMsgAndBtn("暂无保证连座票品，修改可查看不保证连座票品", "查看不保证连座票品")
                    footView.setClearListener { showTicketCountDialog(false) }
                    sellerAdapter.setFooterView(footView)
                } else {
                    sellerAdapter.setEmptyView(R.layout.show_item_empty_seller)
                }
            }
        } else if (sellerSize == 0) {
            sellerAdapter.setEmptyView(R.layout.show_item_empty_seller)
        }
        // Tracked only when at least one seller came back.
        if (!it.isNullOrEmpty()) {
            SeatPlanTracker.displayElementSeatList(this, it.size)
        }
    }

    private fun onSessionDetailChanged(sessionEn: ShowSessionV2En?) {
        // 展示数据
        SeatPlanTracker.displayPage(sessionEn)
        binding?.tvShowSessionName?.text = sessionEn?.sessionName
        binding?.tvShowName?.text = "${sessionEn?.cityName}站｜${sessionEn?.showName}"
        // 处理尾票倒计时
        binding?.tailTicketLayout?.startTailTicketCountdown(sessionEn)
    }

    private fun setupListeners() {
        binding?.ivSelectSeatPlanBack?.setOnClickListener { finish() }
        binding?.pullRefreshLayout?.setOnRefreshListener { onRefresh() }
        binding?.showSessionNameLl?.setOnClickListener { onSessionNameClick() }
        binding?.showTicketCountLl?.setOnClickListener { showTicketCountDialog(false) }
        seatPlanAdapter.setOnItemClickListener { _, _, position -> onSeatPlanItemClick(position) }
        // BaseQuickAdapter fires the child click listener only for view ids registered here.
        sellerAdapter.addChildClickViewIds(R.id.tvSeatPlanBuy, R.id.tvSeatPlanNoteTag)
        sellerAdapter.setOnItemChildClickListener { adapter, view, position -> onSellerChildClick(adapter, view, position) }
        binding?.seatPlanPhotoOpen?.setOnClickListener { onSeatPictureClick() }
    }

    /**
     * Pull-to-refresh reloads both the plans and the session detail for the current session id.
     */
    private fun onRefresh() {
        val sessionId = getCurrentSessionId()
        loadSeatPlans(sessionId)
        loadSessionDetail(sessionId)
    }

    private fun onSessionNameClick() {
        // The arrow set here is cleared in onActivityResult for this request code, whatever the
        // result.
        binding?.ivSelectSessionExpand?.isSelected = true
        val initInfo = SelectSessionInitInfo.newInstanceBySelect(getShowEn(), getCurrentSessionId(), ticketCount, false)
        Router.build("show_select_session").requestCode(REQUEST_SELECT_SESSION).with("select:session:data", initInfo).go(this)
    }

    private fun onSeatPlanItemClick(position: Int) {
        // Clicks on a missing item or an unavailable plan are ignored. Clicking the plan that is
        // already selected only tracks the click and does not fetch sellers again.
        val seatPlanEn = seatPlanAdapter.getItemOrNull(position) ?: return
        if (!seatPlanEn.available) {
            return
        }
        val currentSeatPlan = getCurrentSeatPlan()
        if (currentSeatPlan?.seatPlanOID != seatPlanEn.seatPlanOID) {
            // 选中座位方案
            selectSeatPlan(seatPlanEn, true)
        } else {
            // 已选中，仅埋点
            ShowTrackHelper.trackClickSeatPlan(getShowEn(), getCurrentSessionEn(), seatPlanEn, true)
        }
    }

    private fun onSellerChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // This listener is attached only to sellerAdapter, whose items are SeatPlanSellerEn.
        val seatPlanSellerEn = adapter.getItem(position) as SeatPlanSellerEn
        when (view.id) {
            R.id.tvSeatPlanBuy -> {
                navigator.gotoBuy(this, this, seatPlanSellerEn)
                SeatPlanTracker.clickChooseTicket(this, seatPlanSellerEn.ticketId)
            }

            R.id.tvSeatPlanNoteTag -> {
                viewModel?.showServiceNoteInfoDialog(supportFragmentManager, getCurrentSessionId(), seatPlanSellerEn.serviceNoteTags, seatPlanSellerEn.ticketForm)
                SeatPlanTracker.clickSeatPlanRule(getCurrentSessionEn(), getCurrentSeatPlan(), seatPlanSellerEn)
            }
        }
    }

    private fun onSeatPictureClick() {
        val showEn = getShowEn()
        // Uses the latest seat map URL held by the LiveData, which can be null.
        val currentSeatMapUrl = viewModel?.seatPlanUrlLiveData?.value
        navigator.gotoViewPicture(this, showEn, currentSeatMapUrl)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_SELECT_SESSION) {
            binding?.ivSelectSessionExpand?.isSelected = false
        }

        if (requestCode == REQUEST_SELECT_SESSION && resultCode == Activity.RESULT_OK) {
            // The session comes from the "session" extra. A missing extra or one of another type
            // gives null, so nothing is reloaded, but the change-session tracking still runs.
            val sessionEn: ShowSessionEn? = data?.getSerializableExtra("session") as? ShowSessionEn
            // 第一步：检查票数
            if (sessionEn != null) {
                // Example: a limitation of 4 with a count of 6 shows the toast and resets the
                // count to 1 before the reload, so the reload uses 1.
                if (sessionEn.limitation < ticketCount) {
                    LuxToast.showToast("该场次最多可购买${sessionEn.limitation}张，请重新选择数量")
                    resetTicketCount()
                }
                // Cleared before the reload, so onSeatPlanEnsChanged captures no previous OID and
                // picks by adjacency and availability alone.
                seatPlanAdapter.selectSeatPlan = null
                showSession = sessionEn
                // Taken from the picked session itself, because getCurrentSessionId reads the
                // session detail, which still holds the previous session until loadSessionDetail
                // returns.
                val sessionId = showSession?.showSessionOID
                // 改变sessionId
                loadSeatPlans(sessionId)
                loadSessionDetail(sessionId)
            }
            // 切换场次
            SeatPlanTracker.clickChangeSession(getCurrentSessionEn())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 初始化binding
        binding = ShowActivitySelectSeatPlanBinding.inflate(layoutInflater)
        // Scoped to this activity, so the same view model is returned after a configuration
        // change.
        viewModel = ViewModelProvider(this)[SelectSeatPlanViewModel::class.java]
        setContentView(binding!!.root)

        // 初始化数据
        viewModel?.init(intent)
        val initInfo = getInitInfo()
        showSession = initInfo?.showSessionEn
        ticketCount = initInfo?.count ?: 1
        adjacentSeat = initInfo?.isAdjacentSeat ?: false
        // 初始化view
        initView()
        setupListeners()
        observeViewModel()
        val sessionId = getCurrentSessionId()
        // An empty id is only logged. Loading still goes ahead with that id.
        if (sessionId.isNullOrEmpty()) {
            LLogServiceUtil.trackError("[SelectSeatPlan]id为空, a=${GsonUtil.toJson(initInfo?.showSessionEn)}")
            LLogServiceUtil.trackError("[SelectSeatPlan]id为空, b=${GsonUtil.toJson(getCurrentSessionEn())}")
        }
        // 初始化网络
        loadSeatPlans(sessionId)
        loadSessionDetail(sessionId)
        // 按需自动弹出修改数量弹窗
        if (initInfo?.autoShowModifyTicketCountDialog == true) {
            showTicketCountDialog(true)
        }
    }

    override fun onDestroy() {
        // 埋点 隐藏页面
        SeatPlanTracker.hidePage(getCurrentSessionEn())
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Returns null until the view model holds init info.
     */
    override fun getInitInfo(): SelectPlanInitInfo? {
        return viewModel?.initInfoLiveData?.value
    }
}
