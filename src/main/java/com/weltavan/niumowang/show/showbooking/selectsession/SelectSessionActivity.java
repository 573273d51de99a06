/*
 * Lets the user pick a show date and then a session, and shows the bottom action area that fits
 * the chosen session. The presenter loads the data and pushes it back through the
 * SelectSessionView callbacks. notifyShowSessionChange refills sessionList and the adapter, then
 * runs selectSession. selectSession stores the session in the presenter and switches among the
 * confirm, reminder, purchase and disabled-button areas. SelectSessionViewModel handles the sale
 * reminder: its two LiveData streams update the reminder button when a status query or a set
 * request finishes. Date picks from SessionDateSelector go back to the presenter through
 * calendarListener.
 */
package com.weltavan.niumowang.show.showbooking.selectsession;

import com.weltavan.module.view.toast.LuxToast;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chenenyu.router.annotation.Route;
import com.weltavan.android.libview.calendar.YearMonthDay;
import com.weltavan.module.utils.lux.LuxStatusBarHelper;
import com.weltavan.niumowang.app.base.NMWActivity;
import com.weltavan.niumowang.app.entity.api.ShowEn;
import com.weltavan.niumowang.app.entity.api.ShowSessionDate;
import com.weltavan.niumowang.app.entity.api.ShowSessionEn;
import com.weltavan.niumowang.app.entity.internal.IOrderItemPost;
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum;
import com.weltavan.niumowang.show.R;
import com.weltavan.niumowang.show.common.helper.ShowTrackHelper;
import com.weltavan.module.api.entity.ShowSessionV2En;
import com.weltavan.niumowang.show.common.helper.ShowSessionEnConverter;
import com.weltavan.niumowang.show.common.helper.track.ShowPickSessionTrackImpl;
import com.weltavan.niumowang.show.showbooking.selectsession.adapter.ShowSessionSelectorAdapter;
import com.weltavan.niumowang.show.showbooking.selectsession.view.SelectSessionOperateBottomLayout;
import com.weltavan.niumowang.show.showbooking.selectsession.wrapper.SessionDateSelector;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

@Route("show_select_session")
public class SelectSessionActivity extends NMWActivity<SelectSessionPresenter> implements SelectSessionView {

    private LinearLayout dateLayout;
    private SessionDateSelector selectorWrapper;

    /**
     * Holds the ShowSessionEn originals behind the adapter's converted rows; only
     * notifyShowSessionChange replaces its content.
     */
    private final List<ShowSessionEn> sessionList = new ArrayList<>();
    private final ShowSessionSelectorAdapter sessionAdapter = new ShowSessionSelectorAdapter();

    private View pendingOperateLayout;
    private View confirmOperateLayout;
    private SelectSessionOperateBottomLayout bottomLayout;
    private TextView disableButton;
    private TextView pendingButton;

    private SelectSessionViewModel viewModel;

    /**
     * The session is looked up by position in sessionList instead of using the converted item, so
     * selectSession gets the ShowSessionEn form that the presenter works with.
     */
    private void onSessionItemClick(RecyclerView.ViewHolder holder, ShowSessionV2En item, int position) {
        selectSession(sessionList.get(position));
    }

    private void onSessionChildClick(BaseQuickAdapter adapter, View view, int position) {
        ShowSessionEn item = sessionList.get(position);
        if (view.getId() == R.id.tv_session_note_tag) {
            viewModel.showServiceNoteInfoDialog(this, getSupportFragmentManager(), item.getServiceNoteTags());
            // 【购买页】排期页面，点击贩售时间说明弹窗的“退改规则”
            ShowPickSessionTrackImpl.INSTANCE.clickRefundRules(nmwPresenter.getShowEn(), ShowSessionEnConverter.toV2(item));
        }
    }

    /**
     * 切换开售提醒、购买操作区域及不可购买按钮的显示状态
     */
    private void setOperateLayoutVisibility(boolean bookPending, boolean bookNormal) {
        // Resulting states: (true,false) shows only the reminder area, (false,true) shows only the
        // purchase area, (false,false) shows only the disabled button, and (true,true) shows all
        // three.
        pendingOperateLayout.setVisibility(bookPending ? View.VISIBLE : View.GONE);
        bottomLayout.setVisibility(bookNormal ? View.VISIBLE : View.GONE);
        if (bookPending) {
            disableButton.setVisibility(bookNormal ? View.VISIBLE : View.GONE);
        } else {
            disableButton.setVisibility(bookNormal ? View.GONE : View.VISIBLE);
        }
    }

    private void selectSession(ShowSessionEn sessionEn) {
        // A null selection leaves only the disabled button visible; ensureSession is not called,
        // so the presenter keeps its previous session.
        if (sessionEn == null) {
            setOperateLayoutVisibility(false, false);
            return;
        }
        // The session is stored in the presenter first, because the bottom-layout callbacks and
        // onPendingClick later read it back through getShowSessionEn.
        nmwPresenter.ensureSession(sessionEn);
        // In modify mode the confirm layout replaces the other areas, and the pending and
        // availability checks below do not apply.
        if (nmwPresenter.isModifySession()) {
            disPlayConfirmOperateLayout(nmwPresenter.isModifySession());
            // 选择排期。埋点：【购买页】点击选择演出排期
            ShowPickSessionTrackImpl.INSTANCE.clickSessionSelector(nmwPresenter.getShowEn(), ShowSessionEnConverter.toV2(sessionEn));
            return;
        }

        // The status match ignores case, so "pending" and "PENDING" both take this branch; the
        // reservation query answers through the pending-get LiveData, which sets the reminder
        // button's text.
        if ("Pending".equalsIgnoreCase(sessionEn.sessionStatus)) {
            viewModel.requestGetReservation(sessionEn);
            setOperateLayoutVisibility(true, false);
            // 选择排期。埋点：【购买页】点击选择演出排期
            ShowPickSessionTrackImpl.INSTANCE.clickSessionSelector(nmwPresenter.getShowEn(), ShowSessionEnConverter.toV2(sessionEn));
        } else if (!sessionEn.isAvailable()) {
            // An unavailable session leaves only the disabled button and sends no tracking event.
            setOperateLayoutVisibility(false, false);
        } else {
            setOperateLayoutVisibility(false, true);
            ShowSessionV2En sessionV2En = ShowSessionEnConverter.toV2(sessionEn);
            // 选择排期。埋点：【购买页】点击选择演出排期
            ShowPickSessionTrackImpl.INSTANCE.clickSessionSelector(nmwPresenter.getShowEn(), sessionV2En);
            // 展示卡片。展示【选座方案】tab
            ShowPickSessionTrackImpl.INSTANCE.displayElementSessionSeatPlan(nmwPresenter.getShowEn(), sessionV2En);
        }
    }

    private void observeLiveData() {
        // Observing with this activity as owner delivers results only while it is at least
        // started, and removes the observers when it is destroyed.
        viewModel.getPendingGetLiveData().observe(this, this::onPendingGetChanged);
        viewModel.getPendingSetLiveData().observe(this, this::onPendingSetChanged);
    }

    private void bindClickListeners() {
        // 标题区域Close按钮点击
        findViewById(R.id.close_btn).setOnClickListener(this::onCloseClick);

        // Each purchase callback tracks the click with the presenter's current session before
        // handing control to the presenter; count changes are forwarded without tracking.
        bottomLayout.setOnBottomClickListener(new SelectSessionOperateBottomLayout.OnBottomClickListener() {
            @Override
            public void gotoSelectSeatPlan(String buttonName) {
                ShowPickSessionTrackImpl.INSTANCE
                        .clickFinalButton(nmwPresenter.getShowEn(), ShowSessionEnConverter.toV2(nmwPresenter.getShowSessionEn()), buttonName);
                nmwPresenter.next(false);
            }

            @Override
            public void gotoSelectSeat(String buttonName) {
                ShowPickSessionTrackImpl.INSTANCE
                        .clickFinalButton(nmwPresenter.getShowEn(), ShowSessionEnConverter.toV2(nmwPresenter.getShowSessionEn()), buttonName);
                nmwPresenter.next(true);
            }

            @Override
            public void onCountChange(int count) {
                nmwPresenter.countChange(count);
            }

            @Override
            public void gotoOverseaSeat(@Nullable String buttonName) {
                ShowPickSessionTrackImpl.INSTANCE
                        .clickFinalButton(nmwPresenter.getShowEn(), ShowSessionEnConverter.toV2(nmwPresenter.getShowSessionEn()), buttonName);
                nmwPresenter.gotoOverseaSeat();
            }
        });


        pendingButton.setOnClickListener(this::onPendingClick);
        confirmOperateLayout.setOnClickListener(this::onConfirmClick);
    }

    private void initCalendar() {
        RecyclerView sessionRecyclerView = findViewById(R.id.rv_show_time);
        // The adapter holds the rows of sessionList (as ShowSessionV2En, same order), so positions
        // in the adapter index sessionList.
        sessionAdapter.setNewInstance(ShowSessionEnConverter.toV2List(sessionList));
        sessionAdapter.setOnRecycleItemClickListener(this::onSessionItemClick);
        // Child clicks fire only for ids registered here, so the note tag is the only child view
        // that reaches onSessionChildClick.
        sessionAdapter.addChildClickViewIds(R.id.tv_session_note_tag);
        sessionAdapter.setOnItemChildClickListener(this::onSessionChildClick);
        sessionRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        sessionRecyclerView.setAdapter(sessionAdapter);

        dateLayout = findViewById(R.id.selectDateLayout);

        ViewStub calendarViewStub = findViewById(R.id.calendarViewStub);
        TextView selectDayTitleTv = findViewById(R.id.selectDayTitleTv);
        RecyclerView dayRecyclerView = findViewById(R.id.dayRecyclerView);
        RecyclerView calendarRecyclerView = findViewById(R.id.calendarRecyclerView);
        View calendarFooter = findViewById(R.id.calendarFooter);

        // calendarListener is an instance field set at construction, so it is already non-null
        // when passed here.
        selectorWrapper = new SessionDateSelector(this, selectDayTitleTv, dayRecyclerView, calendarRecyclerView, calendarFooter, calendarViewStub, calendarListener);
    }

    private void onPendingGetChanged(Boolean result) {
        // true means no reminder is set yet, so the button stays enabled to set one; false shows
        // it as already set and disables it.
        if (result) {
            pendingButton.setText("开售提醒");
            pendingButton.setEnabled(true);
        } else {
            pendingButton.setText("已设置提醒");
            pendingButton.setEnabled(false);
        }
    }

    private void onPendingSetChanged(Boolean result) {
        // On failure only a toast appears and the button keeps its state, so the user can press it
        // again.
        if (result) {
            LuxToast.INSTANCE.showToast(getContext().getResources().getString(R.string.show_register_success_notice));
            pendingButton.setText("已设置提醒");
            pendingButton.setEnabled(false);
        } else {
            LuxToast.INSTANCE.showToast(R.string.result_no_response);
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void notifyShowSessionChange(List<ShowSessionEn> sessionEns, ShowSessionEn selectSessionEn) {
        // The final list is cleared and refilled in place, because the click handlers index into
        // this same object.
        sessionList.clear();
        sessionList.addAll(sessionEns);
        // The presenter, which gives the count and modify flag, is set before the data is replaced,
        // so the rebound rows use the new values.
        sessionAdapter.setIDataProvider(nmwPresenter);
        // The rows are replaced with fresh conversions before the selection is set on them;
        // selectSession then rebuilds the operate areas, and a null selection leaves only the
        // disabled button.
        sessionAdapter.setNewInstance(ShowSessionEnConverter.toV2List(sessionList));
        // 添加数据后set 选择的session
        sessionAdapter.setSelectData(ShowSessionEnConverter.toV2(selectSessionEn));
        // 重新设置变更后验证一下操作按钮
        selectSession(selectSessionEn);
    }

    @Override
    public void hideAndDisPlaySession(Boolean status) {
        RecyclerView rv_show_time = findViewById(R.id.rv_show_time);
        TextView tvTitle = findViewById(R.id.session_title);
        // INVISIBLE keeps the list and title occupying their space, so the views around them do
        // not shift while they are hidden.
        if (status) {
            rv_show_time.setVisibility(View.VISIBLE);
            tvTitle.setVisibility(View.VISIBLE);
        } else {
            rv_show_time.setVisibility(View.INVISIBLE);
            tvTitle.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onSessionChanged(@Nullable IOrderItemPost orderItem, String overseaHostUrl, boolean isEmpty) {
        // When isEmpty is true, the bottom layout is reset and orderItem is ignored, whatever its
        // value.
        if (isEmpty) {
            bottomLayout.resetViews();
        } else {
            bottomLayout.onBindData(orderItem, overseaHostUrl);
        }
    }

    @Override
    public void setDisplayCalendar(boolean isDisplayCalendar) {
        dateLayout.setVisibility(isDisplayCalendar ? View.VISIBLE : View.GONE);
    }

    @Override
    public void clearSessionChange() {
        // Passing null clears the highlighted row; all four operate views are hidden, unlike
        // setOperateLayoutVisibility(false, false), which leaves the disabled button showing.
        sessionAdapter.setSelectData(null);
        pendingOperateLayout.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.GONE);
        disableButton.setVisibility(View.GONE);
        confirmOperateLayout.setVisibility(View.GONE);
    }

    @Override
    public void disPlayConfirmOperateLayout(boolean isModifySession) {
        // Does nothing when false, so the current operate areas stay as they are.
        if (!isModifySession) return;
        pendingOperateLayout.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.GONE);
        disableButton.setVisibility(View.GONE);
        confirmOperateLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The findViewById lookups in initView and the other callbacks need this layout to be in
        // place.
        setContentView(R.layout.show_activity_select_session);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void init() {
        // Scoping the ViewModel to this activity keeps the same instance and its LiveData across
        // configuration changes.
        viewModel = new ViewModelProvider(SelectSessionActivity.this).get(SelectSessionViewModel.class);
    }

    @Override
    public void initView() {
        // initCalendar runs before the operate views below are looked up, and it uses none of
        // them.
        initCalendar();

        confirmOperateLayout = findViewById(R.id.confirmOperateLayout);
        pendingOperateLayout = findViewById(R.id.buyOperatePendingLayout);
        bottomLayout = findViewById(R.id.selectSessionOperateLayout);
        disableButton = findViewById(R.id.disableBth);
        pendingButton = findViewById(R.id.buyOperatePending);
        SwipeRefreshLayout swipeRefreshLayout = findViewById(R.id.pullrefreshLayout);
        nmwPresenter.initSwipeRefreshLayout(swipeRefreshLayout);
        // Listeners and observers are attached last, after every view field they touch has been
        // assigned.
        bindClickListeners();
        observeLiveData();
    }

    @Override
    public void initBuyDayList(ShowEn show, List<ShowSessionDate> sessionDates, ShowSessionDate selectSessionDate) {
        selectorWrapper.initDayList(show, sessionDates, selectSessionDate);
    }

    @Override
    public void initData() {
        // 读取Intent参数
        nmwPresenter.init(getIntent());
        // 网络数据加载
        nmwPresenter.loadingData();
    }

    @Override
    protected SelectSessionPresenter createPresenter() {
        return new SelectSessionPresenter(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        nmwPresenter.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void finish() {
        super.finish();
        // Zero for both animations removes the exit transition; it must run right after
        // super.finish() to take effect.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        LuxStatusBarHelper.INSTANCE.translucent(this, 0);
    }

    @Override
    protected MTLScreenTrackEnum getScreenEnum() {
        return MTLScreenTrackEnum.SELECT_SESSION;
    }

    @SensorsDataInstrumented
    private void onCloseClick(View view) {
        // The activity finishes before the close click is tracked; the tracking call still
        // receives this activity.
        finish();
        //[购买页]点击演出页面的关闭按钮埋点
        ShowTrackHelper.trackClickCloseShowBuyView(getActivity());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onPendingClick(View view) {
        // 点击开售提醒。埋点：【购买页】点击开售提醒
        ShowSessionEn pendingSession = nmwPresenter.getShowSessionEn();
        // The reminder targets the presenter's current session, stored earlier by ensureSession;
        // the result comes back through the pending-set LiveData.
        ShowPickSessionTrackImpl.INSTANCE.clickFinalButton(nmwPresenter.getShowEn(), ShowSessionEnConverter.toV2(pendingSession), "开售提醒");
        viewModel.requestSetReservation(pendingSession);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onConfirmClick(View view) {
        // This layout is shown only in modify mode, by disPlayConfirmOperateLayout, so this click
        // applies to a session picked in that mode.
        nmwPresenter.confirmSession();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 日期选择回调：选中日期时加载对应排期，隐藏日期列表时清空排期
     */
    SessionDateSelector.OnDateSelectListener calendarListener = new SessionDateSelector.OnDateSelectListener() {
        @Override
        public void selectDay(YearMonthDay date, boolean isClickSelect) {
            // 选择date
            nmwPresenter.loadingDataWithSelectedYearMonthDay(date, isClickSelect);
        }

        @Override
        public void hideSessionDateList() {
            // The list is hidden with INVISIBLE through hideAndDisPlaySession before the presenter
            // clears its session list UI.
            hideAndDisPlaySession(false);
            nmwPresenter.clearSessionListUI();
        }
    };
}
