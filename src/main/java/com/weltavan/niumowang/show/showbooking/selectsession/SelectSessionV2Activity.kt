/*
 * Shows the sessions of a show so the user can pick one and go on to booking, a sale reminder, a
 * session change or an overseas flow. onCreate wires everything, then loadNewData asks the view
 * model for sessions. Each sessionListLiveData emission runs refreshUIPage, which fills the list
 * either from a calendar date or from the flat list. refreshUISessionList picks a default session,
 * and refreshBottomUiState then sets the bottom bar and may start reservation or ticket-number
 * requests, whose LiveData observers update the bar again. The selected session lives in the
 * adapter, and the adapter, bottom view and intent helper read the selection, ticket count and
 * adjacent-seat flag back through ISelectSessionDataProvider.
 */
package com.weltavan.niumowang.show.showbooking.selectsession

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.applog.tracker.Tracker
import com.chenenyu.router.annotation.Route
import com.weltavan.android.libview.NMWLoadingProgressBar
import com.weltavan.android.libview.calendar.YearMonthDay
import com.weltavan.module.MFAccountService
import com.weltavan.module.api.entity.ShowSessionV2En
import com.weltavan.module.base.MFV2Activity
import com.weltavan.module.commonui.dialog.noun.NounDescDataUtil
import com.weltavan.module.ktx.visibleOrGone
import com.weltavan.module.route.info.SelectSessionInitInfo
import com.weltavan.module.utils.LLogUtils
import com.weltavan.module.view.listener.OnRecycleItemClickListener
import com.weltavan.module.view.toast.LuxToast
import com.weltavan.niumowang.app.entity.api.ShowEn
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum
import com.weltavan.niumowang.show.common.helper.ShowTrackHelper
import com.weltavan.niumowang.show.common.helper.track.ShowPickSessionTrackImpl
import com.weltavan.niumowang.show.databinding.ShowSelectSessionActivityBinding
import com.weltavan.niumowang.show.showbooking.selectsession.adapter.ShowSessionSelectorAdapter
import com.weltavan.niumowang.show.showbooking.selectsession.helper.ISelectSessionDataProvider
import com.weltavan.niumowang.show.showbooking.selectsession.helper.SelectSessionHelper
import com.weltavan.niumowang.show.showbooking.selectsession.helper.SelectSessionIntentHelper
import com.weltavan.niumowang.show.showbooking.selectsession.helperui.SelectSessionCalendarHelper
import com.weltavan.niumowang.show.showbooking.selectsession.vm.SelectSessionViewModel
import com.weltavan.niumowang.show.showbooking.selectsession.widget.SelectSessionBottomView
import mf.common.res.R

@Route(value = ["show_select_session"])
class SelectSessionV2Activity : MFV2Activity(), ISelectSessionDataProvider {
    /**
     * Set in onCreate. Every later use goes through ?., so a call made while it is null does
     * nothing.
     */
    private var viewModel: SelectSessionViewModel? = null
    private var binding: ShowSelectSessionActivityBinding? = null

    /**
     * Holds the selected session, which currentShowSessionEn returns, so every reader of the
     * selection goes through it.
     */
    private val sessionAdapter = ShowSessionSelectorAdapter()
    /**
     * Owns the month/day toggle; refreshDateVisible reads isMonthVisible from it to choose which
     * views to show.
     */
    private val calendarHelper = SelectSessionCalendarHelper()

    private val intentHelper = SelectSessionIntentHelper()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ShowSelectSessionActivityBinding.inflate(layoutInflater)
        viewModel = ViewModelProvider(this).get(SelectSessionViewModel::class.java)
        setContentView(binding!!.root)
        // Must run before anything that reads initInfo, which returns the value this sets on
        // initInfoLiveData.
        viewModel?.init(intent)
        initView()
        initViewClick()
        initObservers()
        // loadNewData starts the refresh spinner, and switchContentState(true) then hides the
        // refresh layout behind the loading layout until the first session list arrives.
        loadNewData()
        switchContentState(true)
    }

    private fun initView() {
        NMWLoadingProgressBar.setIndeterminateDrawable(binding?.loadingProgressBar, R.color.color_FF1D41);

        // The adapter reads the current selection and init info back from this activity.
        sessionAdapter.setIDataProvider(this)

        binding?.sessionPickRv.also {
            it?.layoutManager = LinearLayoutManager(this)
            it?.adapter = sessionAdapter
        }

        binding?.sessionBottomView?.setIDataProvider(this)

        // Fades the backdrop to 0.5 alpha over 300 ms after a 300 ms delay.
        binding?.transparentBg?.animate()?.alpha(0.5f)?.setStartDelay(300)?.setDuration(300)?.start()
    }

    /**
     * 根据场次更新选票底部区域
     */
    private fun refreshBottomUiState(showSessionEn: ShowSessionV2En?) {
        // The checks run in a fixed order: null, overseas, Pending, unavailable, buyable. A
        // Pending session opened with an overseas host URL therefore shows the overseas state.
        if (showSessionEn == null) {
            binding?.sessionBottomView?.showDisableState()
            return
        }
        if (!initInfo?.overseaHostUrl.isNullOrEmpty()) {
            binding?.sessionBottomView?.showOverseaState()
            return
        }
        // Case-insensitive, so "pending" also matches.
        if ("Pending".equals(showSessionEn.sessionStatus, true)) {
            //预约该场次
            if (MFAccountService.isLogin()) {
                viewModel?.requestGetReservation(showSessionEn)
                binding?.sessionBottomView?.showPendingState(null, false)
            } else {
                // No request is made when logged out; onPendingClick sends the user to login
                // first.
                binding?.sessionBottomView?.showPendingState("开售提醒", true)
            }
            return
        }
        if (!showSessionEn.available) {
            //该场次售罄
            binding?.sessionBottomView?.showDisableState()
            return
        }
        //可以点击
        val modifySession = this.initInfo?.isModifySession ?: false
        // Treated as false when initInfo is null.
        if (modifySession) {
            binding?.sessionBottomView?.showModifyState()
        } else {
            binding?.sessionBottomView?.showNormalState()
        }
        //显示选座方案：埋点
        ShowPickSessionTrackImpl.displayElementSessionSeatPlan(getInitShowEn(), showSessionEn)

        //场次变更或第一次加载时，加载场次下支持的张数
        viewModel?.loadSupportTicketNum(showSessionEn.sessionId)
    }

    private fun initViewClick() {
        // finish() is overridden to drop the exit transition.
        binding?.sessionClose?.setOnClickListener {
            Tracker.onClick(it)
            finish()
            ShowTrackHelper.trackClickCloseShowBuyView(this)
        }
        // The spinner is cleared again in the sessionListLiveData observer.
        binding?.sessionRefreshLayout?.setOnRefreshListener { loadNewData() }
        //日历的处理
        calendarHelper.initView(binding?.sessionDayView, binding?.sessionMonthView)
        calendarHelper.setOnCalendarCallback(object : SelectSessionCalendarHelper.OnCalendarCallback {
            override fun onCalendarSelect(yearMonthDay: YearMonthDay?) {
                LLogUtils.v("onCalendarSelect: $yearMonthDay")
                // If no date matches, the list is set to null and no session is selected, so the
                // bottom bar goes to the disabled state.
                val sessionDate = viewModel?.findSessionDate(yearMonthDay)
                refreshUISessionList(sessionDate?.sessions, null)
                //埋点
                ShowPickSessionTrackImpl.clickDateSelector(getInitShowEn(), yearMonthDay, sessionDate?.sessions)
            }

            // Called when the helper switches between month and day view.
            override fun onCalendarStateChange() {
                refreshDateVisible()
            }
        })

        sessionAdapter.setOnRecycleItemClickListener(object : OnRecycleItemClickListener<ShowSessionV2En> {
            override fun onItemClick(viewHolder: RecyclerView.ViewHolder?, data: ShowSessionV2En?, position: Int) {
                //场次item被选择
                //1、刷新底部布局
                refreshBottomUiState(data)
                //2、埋点
                ShowPickSessionTrackImpl.clickSessionSelector(getInitShowEn(), data)
            }
        })

        // The child click listener below fires only for view ids registered here.
        sessionAdapter.addChildClickViewIds(com.weltavan.niumowang.show.R.id.tv_session_note_tag)

        sessionAdapter.setOnItemChildClickListener { adapter, view, position ->
            val data = adapter.getItem(position) as ShowSessionV2En
            if (view.id == com.weltavan.niumowang.show.R.id.tv_session_note_tag) {
                NounDescDataUtil.showApRulesWithRequest(viewModel?.httpNet, supportFragmentManager, data.serviceNoteTags, null, null, "购买须知")
                //埋点
                ShowPickSessionTrackImpl.clickRefundRules(getInitShowEn(), data)
            }
        }

        binding?.sessionBottomView?.setOnBottomClickListener(object : SelectSessionBottomView.OnBottomClickListener {
            override fun onModifySessionClick() {
                // Passes the adapter's selection plus the ticket count and adjacent-seat flag read
                // from the bottom view.
                intentHelper.confirmSessionModify(this@SelectSessionV2Activity, currentShowSessionEn, currentTicketCount, currentIsAdjacentSeat)
            }

            override fun onPendingClick() {
                // Login is checked again here because the user can log in or out after the bar was
                // drawn.
                if (!MFAccountService.isLogin()) {
                    MFAccountService.gotoLogin(this@SelectSessionV2Activity)
                    return
                }
                // Despite its name, this holds the whole selected session object, not an id.
                val sessionId = currentShowSessionEn
                //埋点
                ShowPickSessionTrackImpl.clickFinalButton(getInitShowEn(), sessionId, "开售提醒")
                //网络请求
                viewModel?.requestSetReservation(sessionId)
            }

            override fun gotoSelectSeatPlan(buttonName: String?) {
                //埋点
                ShowPickSessionTrackImpl.clickFinalButton(getInitShowEn(), currentShowSessionEn, buttonName)
                // Seat-plan and seat clicks both call gotoNext, and the helper reads the selection
                // back through this provider.
                intentHelper.gotoNext(this@SelectSessionV2Activity, this@SelectSessionV2Activity)
            }

            override fun gotoSelectSeat(buttonName: String?) {
                //埋点
                ShowPickSessionTrackImpl.clickFinalButton(getInitShowEn(), currentShowSessionEn, buttonName)
                intentHelper.gotoNext(this@SelectSessionV2Activity, this@SelectSessionV2Activity)
            }

            override fun gotoOverseaSeat(buttonName: String?) {
                //埋点
                ShowPickSessionTrackImpl.clickFinalButton(getInitShowEn(), currentShowSessionEn, buttonName)
                intentHelper.gotoOversea(this@SelectSessionV2Activity, this@SelectSessionV2Activity)
            }

        })
    }

    private fun initObservers() {
        // The observer body is empty; initInfo reads this LiveData's value directly instead.
        viewModel?.initInfoLiveData?.observe(this) {
        }
        // Runs on the first load and on every refresh: it stops the spinner, swaps out the loading
        // layout and rebuilds the page.
        viewModel?.sessionListLiveData?.observe(this) {
            binding?.sessionRefreshLayout?.isRefreshing = false
            switchContentState(false)
            refreshUIPage()

            //埋点 - 显示选票页
            ShowPickSessionTrackImpl.displayPage(getInitShowEn(), initInfo?.isModifySession)
        }
        viewModel?.sessionNumLiveData?.observe(this) {
            binding?.sessionBottomView?.refreshNormalData(currentShowSessionEn, it)
        }
        viewModel?.pendingGetLiveData?.observe(this) {
            if (it) {
                binding?.sessionBottomView?.showPendingState("开售提醒", true)
            } else {
                binding?.sessionBottomView?.showPendingState("已设置提醒", false)
            }
        }
        viewModel?.pendingSetLiveData?.observe(this) {
            if (it) {
                LuxToast.showToast("预约成功！我们将在有票后第一时间通知您")
                binding?.sessionBottomView?.showPendingState("已设置提醒", false)
            } else {
                LuxToast.showToast("抱歉，系统开小差了，过会再来试试吧")
            }
        }
    }

    /**
     * 刷新UI界面
     */
    private fun refreshUIPage() {
        // Falls back to false when the view model is missing.
        val needShowCalendar: Boolean = viewModel?.needShowCalendar() ?: false
        LLogUtils.v("needShowCalendar = $needShowCalendar")

        // Keeps the user's choice across a refresh. For example, if session A was selected before
        // a pull-to-refresh, A is looked up again. On the first load the adapter has no selection,
        // so the id from init info is used instead.
        var lastSessionId = sessionAdapter.getSelectData()?.sessionId
        if (lastSessionId == null) {
            lastSessionId = initInfo?.showSessionId
        }
        if (needShowCalendar) {
            refreshDateVisible()
            val sessionDates = viewModel?.sessionDateList
            // The helper picks which date to open from the date list and lastSessionId, and that
            // date's sessions fill the list.
            val defaultDate = SelectSessionHelper.findDefaultSessionDate(sessionDates, lastSessionId)
            val needCalendarSwitch = viewModel?.needShowCalendarSwitch()
            calendarHelper.initData(sessionDates, defaultDate, needCalendarSwitch)
            refreshUISessionList(defaultDate?.sessions, lastSessionId)
        } else {
            refreshDateVisible()
            // Reads the LiveData's current value rather than the value passed to the observer.
            val sessionList = viewModel?.sessionListLiveData?.value
            refreshUISessionList(sessionList, lastSessionId)
        }
    }

    private fun refreshUISessionList(sessionList: ArrayList<ShowSessionV2En>?, lastSessionId: String?) {
        // The default is worked out from the new list before it replaces the adapter's items, and
        // is then set as the selection.
        val defaultSessionEn = SelectSessionHelper.findDefaultSessionEn(sessionList, lastSessionId)
        //选票页面初始化
        sessionAdapter.setNewInstance(sessionList)
        sessionAdapter.setSelectData(defaultSessionEn)
        refreshBottomUiState(defaultSessionEn)

        //埋点
        if (sessionList != null && sessionList.isNotEmpty()) {
            ShowPickSessionTrackImpl.displayElementSession(getInitShowEn(), sessionList)
        }
        ShowPickSessionTrackImpl.clickSessionSelector(getInitShowEn(), defaultSessionEn)
    }

    /**
     * The date strip shows only when a calendar is needed. The month view and the day view, list
     * and bottom bar are never visible at the same time, and that toggle follows the calendar
     * helper even when the strip is hidden.
     */
    private fun refreshDateVisible() {
        val needShowCalendar: Boolean = viewModel?.needShowCalendar() ?: false
        binding?.sessionDateLayout?.visibleOrGone(needShowCalendar)
        val monthVisible = calendarHelper.isMonthVisible
        binding?.sessionMonthView?.visibleOrGone(monthVisible)
        binding?.sessionDayView?.visibleOrGone(!monthVisible)
        binding?.sessionPickRv?.visibleOrGone(!monthVisible)
        binding?.sessionBottomView?.visibleOrGone(!monthVisible)

        if (needShowCalendar) {
            if (monthVisible) {
                ShowPickSessionTrackImpl.displayElementCalendarAll(getInitShowEn())
            } else {
                ShowPickSessionTrackImpl.displayElementCalendar(getInitShowEn())
            }
        }
    }

    /**
     * The loading layout and the refresh layout are never visible at the same time.
     */
    private fun switchContentState(showProcess: Boolean) {
        binding?.sessionLoadingLayout.visibleOrGone(showProcess)
        binding?.sessionRefreshLayout.visibleOrGone(!showProcess)
    }

    private fun loadNewData() {
        binding?.sessionRefreshLayout?.isRefreshing = true
        viewModel?.loadShowSessions(this)
    }

    /**
     * Returns null until viewModel.init has set the LiveData, and also when the view model is
     * null.
     */
    override val initInfo: SelectSessionInitInfo?
        get() {
        return viewModel?.initInfoLiveData?.value
    }

    private fun getInitShowEn(): ShowEn? {
        return initInfo?.showEn
    }

    override val currentTicketCount: Int
        get() {
        // Falls back to 1 ticket when the bottom view is absent.
        return binding?.sessionBottomView?.getSelectNum() ?: 1
    }

    override val currentIsAdjacentSeat: Boolean
        get() {
        return binding?.sessionBottomView?.isAdjacentSeatOn() ?: false
    }

    override val currentShowSessionEn: ShowSessionV2En?
        get() {
        return sessionAdapter.getSelectData()
    }

    override fun getScreenEnum(): MTLScreenTrackEnum {
        return MTLScreenTrackEnum.SELECT_SESSION
    }

    override fun finish() {
        super.finish()
        // Passing 0, 0 removes the exit animation.
        overridePendingTransition(0, 0)
    }

    override fun onDestroy() {
        // Tracked before super.onDestroy so the view model still supplies the show.
        ShowPickSessionTrackImpl.hidePage(getInitShowEn())
        super.onDestroy()
    }

    companion object
}
