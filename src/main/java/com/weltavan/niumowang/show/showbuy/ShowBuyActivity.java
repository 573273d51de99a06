/*
 * Runs the ticket-picking screen for a show. The presenter reads the launch intent in initData and
 * reloads data on every onResume, then calls back through IShowBuyView to fill the day selector,
 * the session chips and the seat-plan list. A session chosen by a chip tap or pushed by the
 * presenter goes through updateBottomViewAndReload, which decides whether the bottom shows the buy
 * layout, the sale-reminder button or neither. Reminder reads and writes go through the ViewModel,
 * whose two LiveData results are observed here, so viewModel must already exist when initView
 * runs.
 */
package com.weltavan.niumowang.show.showbuy;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.beloo.widget.chipslayoutmanager.SpacingItemDecoration;
import com.bytedance.applog.tracker.Tracker;
import com.chenenyu.router.annotation.Route;
import com.weltavan.android.libview.calendar.YearMonthDay;
import com.weltavan.module.utils.lux.LuxStatusBarHelper;
import com.weltavan.module.view.listener.OnRecycleItemClickListener;
import com.weltavan.module.view.toast.LuxToast;
import com.weltavan.niumowang.app.base.NMWActivity;
import com.weltavan.niumowang.app.entity.api.SeatPlanEn;
import com.weltavan.niumowang.app.entity.api.ShowSessionGrabEn;
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum;
import com.weltavan.niumowang.show.R;
import com.weltavan.niumowang.show.common.helper.ShowTrackHelper;
import com.weltavan.niumowang.show.showbuy.adapter.ShowSessionSelectorUnseatAdapter;
import com.weltavan.niumowang.show.showbuy.view.ShowBuyDayWrapper;
import com.weltavan.niumowang.show.showbuy.view.ShowBuyOperateBottomLayout;
import com.weltavan.niumowang.show.showbuy.vm.IShowBuyView;
import com.weltavan.niumowang.show.showbuy.vm.ShowBuyPresenter;
import com.weltavan.niumowang.show.showbuy.vm.ShowBuyViewModel;

import java.util.ArrayList;
import java.util.List;

@Route(value = "show_pick_ticket")
public class ShowBuyActivity extends NMWActivity<ShowBuyPresenter> implements IShowBuyView {
    /**
     * Backing list for the session chips. The adapter is given this same instance, and
     * notifyShowTime refills it in place rather than replacing it.
     */
    private final List<ShowSessionGrabEn> sessionList = new ArrayList<>();
    /**
     * Created with the activity so initViews, notifyShowTime and the reminder button all share it.
     * Its current selection is the session sent when a reminder is requested.
     */
    private final ShowSessionSelectorUnseatAdapter sessionSelectorAdapter = new ShowSessionSelectorUnseatAdapter();


    /**
     * Holds the sale-reminder button. switchOperateMode shows it only for sessions whose status is
     * Pending.
     */
    private View operatePendingLayout;
    private ShowBuyOperateBottomLayout operateBottomLayout;
    private TextView buyOperatePending;

    private View seatplanContainer;
    private RecyclerView showSeatplanRV;
    private View seatPhotoView;
    /**
     * Created in initViews. initBuyDayList depends on it, so the presenter must not push day data
     * before initView has run.
     */
    private ShowBuyDayWrapper showBuyDayWrapper;
    private ShowBuyViewModel viewModel;

    @Override
    protected ShowBuyPresenter createPresenter() {
        return new ShowBuyPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.show_activity_buy);
    }

    @Override
    public void init() {
        viewModel = new ViewModelProvider(this).get(ShowBuyViewModel.class);
    }

    @Override
    public void initView() {
        // Must run before the presenter is wired up, because it creates showBuyDayWrapper and
        // gives the seat-plan list its layout manager before any presenter callback can reach
        // them.
        initViews();
        operatePendingLayout = findViewById(R.id.buyOperatePendingLayout);
        operateBottomLayout = (ShowBuyOperateBottomLayout) findViewById(R.id.buyOperateLayout);
        buyOperatePending = (TextView) findViewById(R.id.buyOperatePending);

        // The presenter drives the buy controls inside this layout. The activity only toggles its
        // visibility.
        nmwPresenter.initOperateLayout(operateBottomLayout);
        seatPhotoView = findViewById(R.id.show_seat_photo_tv);
        nmwPresenter.initSwipeRefreshLayout((SwipeRefreshLayout) findViewById(R.id.pullrefreshLayout));

        // Finishes first and tracks afterwards. The overridden finish() suppresses the exit
        // animation.
        findViewById(R.id.close_btn).setOnClickListener(v -> {
            Tracker.onClick(v);
            finish();
            ShowTrackHelper.trackClickCloseShowBuyView(getActivity());
        });
        seatPhotoView.setOnClickListener(v -> {
            Tracker.onClick(v);
            nmwPresenter.lookShowSeatPicture();
        });
        buyOperatePending.setOnClickListener(v -> {
            Tracker.onClick(v);
            // Sends whichever session the chip adapter currently has selected.
            viewModel.requestSetReservation(sessionSelectorAdapter.getSelectData());
        });
        // Fades the dimmed backdrop to half opacity, starting after 300 ms and lasting 300 ms.
        findViewById(R.id.transparentBg).animate().alpha(0.5f).setStartDelay(300).setDuration(300).start();
        initObserver();
    }

    private void initObserver() {
        // The "get" result sets the initial button state. True leaves the button enabled with the
        // sale-reminder label. False shows the reminder-already-set label and disables it.
        viewModel.getPendingGetLiveData().observe(this, pendingState -> {
            if (pendingState) {
                buyOperatePending.setText("开售提醒");
                buyOperatePending.setEnabled(true);
            } else {
                buyOperatePending.setText("已设置提醒");
                buyOperatePending.setEnabled(false);
            }
        });
        // The "set" result only changes the button on success. On failure the button stays enabled
        // and a generic no-response toast is shown.
        viewModel.getPendingSetLiveData().observe(this, pendingState -> {
            if (pendingState) {
                buyOperatePending.setText("已设置提醒");
                buyOperatePending.setEnabled(false);
            } else {
                LuxToast.INSTANCE.showToast(mf.common.res.R.string.common_result_no_response);
            }
        });
    }

    /**
     * The two flags are independent. Passing false for both hides the whole bottom area, which
     * happens for unavailable sessions and for a null session.
     */
    private void switchOperateMode(boolean mOperatePending, boolean mOperateBuy) {
        operatePendingLayout.setVisibility(mOperatePending ? View.VISIBLE : View.GONE);
        operateBottomLayout.setVisibility(mOperateBuy ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initBuyDayList(List<ShowSessionGrabEn> showSessionEns, List<YearMonthDay> yearMonthDays, YearMonthDay selectedYMD) {
        showBuyDayWrapper.initDayList(showSessionEns, yearMonthDays, selectedYMD);
    }

    /**
     * Replaces the chip contents, restores the selection, then redraws every chip. The bottom area
     * is updated with reload=false, so this path never requests seat plans. Only a chip tap does.
     */
    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void notifyShowTime(List<ShowSessionGrabEn> showSessionEns, ShowSessionGrabEn selectedSession) {
        sessionList.clear();
        sessionList.addAll(showSessionEns);
        sessionSelectorAdapter.setNewInstance(sessionList);
        sessionSelectorAdapter.setSelectData(selectedSession);
        sessionSelectorAdapter.notifyDataSetChanged();
        updateBottomViewAndReload(selectedSession, false);
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // Makes the status bar translucent so the screen's own layout shows behind it.
        LuxStatusBarHelper.INSTANCE.translucent(this, 0);
    }

    @Override
    public void initData() {
        nmwPresenter.init(getIntent());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including returns from screens opened by the presenter, so the
        // data is refreshed each time.
        nmwPresenter.loadingData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded so the presenter can handle whatever screens it started.
        nmwPresenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void setSeatplanAdapter(ShowSessionGrabEn showSessionEn, RecyclerView.Adapter adapter) {
        // The seat-plan list's adapter is supplied by the presenter. The activity only attaches
        // it.
        showSeatplanRV.setAdapter(adapter);
    }

    @Override
    public void refreshSeatplanView(ShowSessionGrabEn showSessionEn, List<SeatPlanEn> seatPlans) {
        // The status check ignores case, matching updateBottomViewAndReload. A Pending session
        // hides the whole seat-plan block.
        if ("Pending".equalsIgnoreCase(showSessionEn.sessionStatus)) {
            seatplanContainer.setVisibility(View.GONE);
        } else {
            seatplanContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void displayLookSeatButtom() {
        seatPhotoView.setVisibility(View.VISIBLE);
    }

    /**
     * Decision order: null hides everything. Pending asks for the reminder state, shows the
     * reminder button and hides the seat plans. An unavailable session hides everything. Otherwise
     * the buy layout is shown. For example, tapping an available chip gives (false, true) plus a
     * seat-plan reload and a track event, while the same session pushed through notifyShowTime
     * gives only (false, true).
     */
    private void updateBottomViewAndReload(ShowSessionGrabEn showSessionEn, boolean shouldReloadSeatPlan) {
        if (showSessionEn != null) {
            if ("Pending".equalsIgnoreCase(showSessionEn.sessionStatus)) {// 通过判断数据的sessionStatus是否等于"Pending"，来判断当前场次是否待开售
                viewModel.requestGetReservation(showSessionEn);
                switchOperateMode(true, false);
                refreshSeatplanView(showSessionEn, new ArrayList<>());
            } else if (!showSessionEn.isAvailable()) {
                switchOperateMode(false, false);
            } else {
                switchOperateMode(false, true);
                if (shouldReloadSeatPlan) {
                    nmwPresenter.reloadSeatplans(showSessionEn);
                    nmwPresenter.trackClickPickChooseSession(showSessionEn, true);
                }

            }
        } else {
            switchOperateMode(false, false);
        }
    }


    private void initViews() {
        RecyclerView showTimeRV = (RecyclerView) findViewById(R.id.rv_show_time);
        // Attaches the shared list before the RecyclerView gets the adapter, so the first layout
        // already has a backing list.
        sessionSelectorAdapter.setNewInstance(sessionList);
        sessionSelectorAdapter.setOnRecycleItemClickListener(new OnRecycleItemClickListener<ShowSessionGrabEn>() {
            @Override
            public void onItemClick(@Nullable RecyclerView.ViewHolder holder, @Nullable ShowSessionGrabEn data, int position) {
                // Chip taps pass true, so choosing an available session reloads its seat plans and
                // records the choice.
                updateBottomViewAndReload(data, true);
            }
        });
        ChipsLayoutManager showTimeLayoutManager = ChipsLayoutManager.newBuilder(this).setOrientation(RecyclerView.VERTICAL).build();
        // A single 11dp horizontal and vertical spacing decoration, shared by the session list and
        // the seat-plan list.
        SpacingItemDecoration itemDecoration = new SpacingItemDecoration(getResources().getDimensionPixelOffset(mf.common.res.R.dimen.dp_11), getResources().getDimensionPixelOffset(mf.common.res.R.dimen.dp_11));
        showTimeRV.addItemDecoration(itemDecoration);
        showTimeRV.setLayoutManager(showTimeLayoutManager);
        showTimeRV.setAdapter(sessionSelectorAdapter);

        seatplanContainer = findViewById(R.id.seatplanContainer);
        showSeatplanRV = (RecyclerView) findViewById(R.id.showSeatplanRV);
        ChipsLayoutManager seatplanLayoutManager = ChipsLayoutManager.newBuilder(this).setOrientation(RecyclerView.VERTICAL).build();
        showSeatplanRV.setLayoutManager(seatplanLayoutManager);
        showSeatplanRV.addItemDecoration(itemDecoration);

        ViewStub calendarViewStub = findViewById(R.id.calendarViewStub);
        TextView selectDayTitleTv = findViewById(R.id.selectDayTitleTv);
        RecyclerView dayRecyclerView = findViewById(R.id.dayRecyclerView);
        // Day selections are forwarded to the presenter. The flag is true for user taps and false
        // when the wrapper applies a selection itself.
        showBuyDayWrapper = new ShowBuyDayWrapper(this, selectDayTitleTv, dayRecyclerView, calendarViewStub, new ShowBuyDayWrapper.Callback() {
            @Override
            public void selectDay(boolean userTrackLick, YearMonthDay selectedYMD) {
                nmwPresenter.loadingDatasWithSelectedYearMonthDay(userTrackLick, selectedYMD);
            }
        });

    }


    @Override
    public void setRandomSeatNotifyVisible(boolean visible) {
        // Looks the view up on each call rather than caching it.
        findViewById(R.id.random_seat_notify_tv).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    protected MTLScreenTrackEnum getScreenEnum() {
        return MTLScreenTrackEnum.SHOW_PICK_TICKET;
    }

    @Override
    public void finish() {
        super.finish();
        // Zero enter and exit animations make the screen close without a transition.
        overridePendingTransition(0, 0);
    }
}
