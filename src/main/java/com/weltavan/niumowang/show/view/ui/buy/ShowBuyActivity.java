/*
 * Runs a ticket-picking screen. The presenter loads sessions and dates and calls back through the
 * ShowBuyView methods to fill the session chips, the day calendar and the seat-plan list. A
 * session choice goes through selectSession, which picks one bottom state: the sale-reminder
 * panel, nothing, or the operate bar, with seat plans reloaded on a tap. Reservation reads and
 * writes go through a ViewModel whose two LiveData streams drive the reminder button. The
 * callbacks use views and the calendar controller that initView assigns, and observeLiveData needs
 * the ViewModel that init creates.
 */
package com.weltavan.niumowang.show.view.ui.buy;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.beloo.widget.chipslayoutmanager.SpacingItemDecoration;
import com.chenenyu.router.annotation.Route;
import com.weltavan.android.libview.calendar.YearMonthDay;
import com.weltavan.module.utils.lux.LuxStatusBarHelper;
import com.weltavan.niumowang.app.base.NMWActivity;
import com.weltavan.niumowang.app.entity.api.SeatPlanEn;
import com.weltavan.niumowang.app.entity.api.ShowSessionEn;
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum;
import com.weltavan.niumowang.show.R;
import com.weltavan.niumowang.show.common.helper.ShowTrackHelper;
import com.weltavan.niumowang.show.view.ShowBuyView;
import com.weltavan.niumowang.show.view.calendar.DayCalendarController;
import com.weltavan.niumowang.show.showbuy.vm.ShowBuyPresenter;
import com.weltavan.niumowang.show.presenter.ShowBuyViewModel;
import com.weltavan.niumowang.show.presenter.adapter.ShowSessionSelectorUnseatAdapter;
import com.weltavan.niumowang.show.presenter.viewwrapper.ShowBuyOperateBottomLayout;

import java.util.ArrayList;
import java.util.List;

import com.weltavan.module.view.listener.OnRecycleItemClickListener;
import com.weltavan.module.view.toast.LuxToast;

@Route("show_pick_ticket")
public class ShowBuyActivity extends NMWActivity<ShowBuyPresenter> implements ShowBuyView {

    /**
     * Assigned in initSessionViews, so initBuyDayList only works after initView has run.
     */
    private DayCalendarController calendarController;

    /**
     * The list the session adapter is bound to; notifyShowTime refills this same instance instead
     * of swapping in the presenter's list.
     */
    private final List<ShowSessionEn> sessionList = new ArrayList<>();
    /**
     * Holds the selected session as well as the rows; the pending button sends whatever
     * getSelectData returns at click time.
     */
    private final ShowSessionSelectorUnseatAdapter sessionAdapter = new ShowSessionSelectorUnseatAdapter();
    private ShowBuyOperateBottomLayout operateLayout;
    private View pendingLayout;
    private TextView pendingButton;
    private View lookSeatButton;
    private RecyclerView seatPlanRecycler;
    private View seatPlanContainer;

    /**
     * Scoped to this activity by ViewModelProvider, so it lives across configuration changes while
     * the views are rebuilt.
     */
    private ShowBuyViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.show_activity_buy);
    }

    @Override
    protected ShowBuyPresenter createPresenter() {
        return new ShowBuyPresenter(this);
    }


    @Override
    public void finish() {
        super.finish();
        // Called after super.finish() with zero for both animations, so the screen closes with no
        // exit transition.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so data is requested again each time the
        // screen returns to the front.
        nmwPresenter.loadingData();
    }

    @Override
    protected MTLScreenTrackEnum getScreenEnum() {
        return MTLScreenTrackEnum.SHOW_PICK_TICKET;
    }

    @Override
    public void init() {
        // Must exist before initView, because observeLiveData and the pending button's listener
        // both use it.
        viewModel = new ViewModelProvider(this).get(ShowBuyViewModel.class);
    }

    @Override
    public void initBuyDayList(List<ShowSessionEn> showSessionEnList, List<YearMonthDay> yearMonthDayList, YearMonthDay initYearMonthDay) {
        calendarController.initDayList(showSessionEnList, yearMonthDayList, initYearMonthDay);
    }

    @Override
    public void initData() {
        // The presenter takes its input from the Intent that opened this screen.
        nmwPresenter.init(this.getIntent());
    }

    @Override
    public void initView() {
        //初始化 场次view
        initSessionViews();

        // The two bottom panels that updateOperateVisibility switches between.
        pendingLayout = findViewById(R.id.buyOperatePendingLayout);
        operateLayout = findViewById(R.id.buyOperateLayout);
        pendingButton = findViewById(R.id.buyOperatePending);
        // The presenter fills the operate bar itself; this activity only toggles its visibility.
        nmwPresenter.initOperateLayout(operateLayout);

        lookSeatButton = findViewById(R.id.show_seat_photo_tv);
        nmwPresenter.initSwipeRefreshLayout(findViewById(R.id.pullrefreshLayout));

        // Finishes first and then tracks the close, passing this activity as the tracking context.
        findViewById(R.id.close_btn).setOnClickListener(v -> {
            ShowBuyActivity.this.finish();
            ShowTrackHelper.trackClickCloseShowBuyView(ShowBuyActivity.this.getActivity());
        });

        lookSeatButton.setOnClickListener(v -> nmwPresenter.lookShowSeatPicture());

        // Sends the session selected in the adapter at click time; the outcome comes back through
        // onReservationSetResult.
        pendingButton.setOnClickListener((v) -> viewModel.requestSetReservation(sessionAdapter.getSelectData()));

        // Registered after pendingButton is assigned, since both observers write to that button.
        observeLiveData();
    }

    /**
     * Both observers are bound to this activity's lifecycle, so values arrive only while it is
     * started and the observers are removed on destroy.
     */
    private void observeLiveData() {
        // Observe LiveData for getting reservation status
        viewModel.getPendingGetLiveData().observe(this, this::updateReminderButton);

        // Observe LiveData for setting reservation
        viewModel.getPendingSetLiveData().observe(this, this::onReservationSetResult);
    }

    private void initSessionViews() {
        //场次 session
        RecyclerView sessionRecycler = findViewById(R.id.rv_show_time);
        // Bound to the still-empty sessionList; rows appear once notifyShowTime fills it.
        sessionAdapter.setNewInstance(sessionList);
        sessionAdapter.setOnRecycleItemClickListener(new OnRecycleItemClickListener<ShowSessionEn>() {
            @Override
            public void onItemClick(@Nullable RecyclerView.ViewHolder holder, @Nullable ShowSessionEn showSessionEn, int position) {
                // A tap passes isClick as true, so an available session also reloads its seat
                // plans and records the click.
                selectSession(showSessionEn, true);
            }
        });
        ChipsLayoutManager chipsLayoutManager1 = ChipsLayoutManager.newBuilder(this)
                .setOrientation(1).build();
        int padding144Dp = getResources().getDimensionPixelOffset(R.dimen.MTLAppMainWindowPaddingHalf);
        // This one decoration instance is added to both lists, giving session chips and seat-plan
        // chips the same spacing.
        SpacingItemDecoration decoration = new SpacingItemDecoration(padding144Dp, getResources().getDimensionPixelOffset(R.dimen.MTLAppMainWindowPaddingHalf));
        sessionRecycler.addItemDecoration(decoration);
        sessionRecycler.setLayoutManager(chipsLayoutManager1);
        sessionRecycler.setAdapter(sessionAdapter);

        seatPlanContainer = findViewById(R.id.seatplanContainer);
        seatPlanRecycler = findViewById(R.id.showSeatplanRV);
        // A separate manager for the second list, since one LayoutManager cannot serve two
        // RecyclerViews.
        ChipsLayoutManager chipsLayoutManager2 = ChipsLayoutManager.newBuilder(this)
                .setOrientation(1).build();
        seatPlanRecycler.setLayoutManager(chipsLayoutManager2);
        seatPlanRecycler.addItemDecoration(decoration);

        ViewStub calendarViewStub = findViewById(R.id.calendarViewStub);
        TextView selectDayTitleTv = findViewById(R.id.selectDayTitleTv);
        RecyclerView dayRecyclerView = findViewById(R.id.dayRecyclerView);
        // A day change hands its refresh flag and the chosen day to the presenter, which reloads
        // sessions for that day.
        calendarController = new DayCalendarController(this, selectDayTitleTv, dayRecyclerView, calendarViewStub, (refresh, yearMonthDay) -> nmwPresenter.loadingDatasWithSelectedYearMonthDay(refresh, yearMonthDay));
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void notifyShowTime(List<ShowSessionEn> sessionList, ShowSessionEn defaultShowSession) {
        // Contents are copied into the field's own list, keeping the instance the adapter already
        // holds.
        this.sessionList.clear();
        this.sessionList.addAll(sessionList);
        sessionAdapter.setNewInstance(this.sessionList);
        // The default is marked before the redraw so its chip is drawn as selected.
        sessionAdapter.setSelectData(defaultShowSession);
        sessionAdapter.notifyDataSetChanged();
        // isClick is false here, so the default session sets the panels, and for a pending session
        // asks for its reservation, without reloading seat plans or tracking a click.
        selectSession(defaultShowSession, false);
    }

    /**
     * 根据场次的情况修改选片的操作界面
     *
     * @param sessionEn 场次
     * @param isClick   whether the seat plans are reloaded and the click is tracked
     */
    private void selectSession(ShowSessionEn sessionEn, boolean isClick) {
        // With no session both bottom panels are hidden.
        if (sessionEn == null) {
            updateOperateVisibility(false, false);
        } else {
            // Matches any letter case, so "PENDING" and "pending" both count; the reminder panel
            // shows, the reservation state is requested, and the seat plans are hidden through
            // refreshSeatplanView.
            if ("Pending".equalsIgnoreCase(sessionEn.sessionStatus)) {
                viewModel.requestGetReservation(sessionEn);
                updateOperateVisibility(true, false);
                refreshSeatplanView(sessionEn, new ArrayList<>());
            } else if (!sessionEn.isAvailable()) {
                // An unavailable session hides both panels; the seat-plan area is left as it was.
                updateOperateVisibility(false, false);
            } else {
                // Only an available session shows the operate bar; the seat-plan reload waits for
                // a real tap.
                updateOperateVisibility(false, true);
                if (isClick) {
                    nmwPresenter.reloadSeatplans(sessionEn);
                    //点击场次埋点
                    nmwPresenter.trackClickPickChooseSession(sessionEn, true);
                }
            }
        }
    }

    /**
     * True enables the button with the first label; false disables it with the label that a
     * successful reservation also sets.
     */
    private void updateReminderButton(Boolean isOnSale) {
        if (isOnSale) {
            pendingButton.setText("\u5f00\u552e\u63d0\u9192");
            pendingButton.setEnabled(true);
        } else {
            pendingButton.setText("\u5df2\u8bbe\u7f6e\u63d0\u9192");
            pendingButton.setEnabled(false);
        }
    }

    private void onReservationSetResult(Boolean success) {
        // Success sets the same disabled state as updateReminderButton's false branch; failure
        // only shows a toast and leaves the button enabled.
        if (success) {
            pendingButton.setText("\u5df2\u8bbe\u7f6e\u63d0\u9192");
            pendingButton.setEnabled(false);
        } else {
            LuxToast.INSTANCE.showToast(R.string.result_no_response);
        }
    }

    /**
     * 更新开售提醒栏以及底部操作栏的展示和隐藏
     *
     * @param showPending       show pending layout
     * @param showOperateLayout show operate layout
     */
    private void updateOperateVisibility(boolean showPending, boolean showOperateLayout) {
        // GONE rather than INVISIBLE, so a hidden panel takes no space; selectSession never passes
        // true for both.
        pendingLayout.setVisibility(showPending ? View.VISIBLE : View.GONE);
        operateLayout.setVisibility(showOperateLayout ? View.VISIBLE : View.GONE);
    }

    @Override
    public void refreshSeatplanView(ShowSessionEn showSession, List<SeatPlanEn> seatPlanEnList) {
        // Only the session status decides this; every status except pending shows the seat-plan
        // container.
        if ("Pending".equalsIgnoreCase(showSession.sessionStatus)) {
            seatPlanContainer.setVisibility(View.GONE);
        } else {
            seatPlanContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void displayLookSeatButtom() {
        // Nothing in this class hides the button again once shown.
        lookSeatButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void setRandomSeatNotifyVisible(boolean visibility) {
        // Looked up on each call instead of being kept in a field.
        findViewById(R.id.random_seat_notify_tv).setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setSeatplanAdapter(ShowSessionEn showSessionEn, RecyclerView.Adapter adapter) {
        // The seat-plan adapter is built by the presenter; this screen only attaches it.
        seatPlanRecycler.setAdapter(adapter);
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // Runs after the base setup, so the translucent status bar is applied last.
        LuxStatusBarHelper.INSTANCE.translucent(this, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is passed on to the presenter after the base class handles it.
        nmwPresenter.onActivityResult(requestCode, resultCode, data);
    }

}
