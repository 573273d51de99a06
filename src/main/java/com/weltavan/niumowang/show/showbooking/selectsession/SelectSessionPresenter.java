/*
 * Runs the session-picking screen. loadingData fetches the show's sessions and groups them into
 * one entry per calendar day. loadingDataWithSelectedYearMonthDay lists one day's sessions and
 * picks one. ensureSession records the chosen session in a fresh order. Then next, gotoOverseaSeat
 * or confirmSession leaves the screen with that session and userSelectCount. selectedSession ties
 * these steps together: reloads keep it by handing its id to the model as the default, and
 * clearSessionListUI drops it.
 */
package com.weltavan.niumowang.show.showbooking.selectsession;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chenenyu.router.Router;
import com.weltavan.android.libview.calendar.YearMonthDay;
import com.weltavan.module.api.entity.ShowSessionV2En;
import com.weltavan.module.network.HtmlV2Url;
import com.weltavan.module.route.info.SelectPlanInitInfo;
import com.weltavan.module.route.info.SelectSeatInitInfo;
import com.weltavan.module.route.info.SelectSessionInitInfo;
import com.weltavan.module.route.info.SelectSessionReloadInfo;
import com.weltavan.module.view.toast.LuxToast;
import com.weltavan.niumowang.app.MTLApplication;
import com.weltavan.niumowang.app.base.NMWPresenter;
import com.weltavan.niumowang.app.entity.api.ShowEn;
import com.weltavan.niumowang.app.entity.api.ShowSessionDate;
import com.weltavan.niumowang.app.entity.api.ShowSessionEn;
import com.weltavan.niumowang.app.entity.internal.OrderItemPost;
import com.weltavan.niumowang.app.helper.ResourceHelper;
import com.weltavan.niumowang.app.network.ResponseListener;
import com.weltavan.niumowang.show.common.helper.ShowSessionEnConverter;
import com.weltavan.niumowang.show.model.IShowSeatBuyModel;
import com.weltavan.niumowang.show.model.impl.ShowSeatBuyModel;
import com.weltavan.niumowang.show.showbooking.selectseat.SelectSeatActivity;
import com.weltavan.niumowang.show.showbooking.selectsession.helper.ISelectSessionDataProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter of the old session-picking screen (SelectSessionActivity): the show's sessions through
 * ShowSeatBuyModel, grouped by day for the day list; the chosen day's sessions; the chosen session
 * fills the buy bar, whose buttons open ticket-plan or seat choice (or the oversea seat page), or,
 * when a session is being changed, hand the session back. It is also the session rows' data
 * provider (ticket count, modify mode).
 */
public class SelectSessionPresenter extends NMWPresenter<SelectSessionView, IShowSeatBuyModel>
        implements ISelectSessionDataProvider {
    private SelectSessionInitInfo initInfo;
    private ShowEn show;
    /**
     * Replaced rather than filled on each successful load; it is the source of sessionDates.
     */
    private List<ShowSessionEn> sessions = new ArrayList<>();
    /**
     * One entry per calendar day, in the order the days first appear in sessions, rebuilt on every
     * load.
     */
    private final List<ShowSessionDate> sessionDates = new ArrayList<>();
    private ShowSessionEn selectedSession;
    /**
     * The buy bar's order, rebuilt by ensureSession and null while no session is chosen.
     */
    private OrderItemPost orderItem;
    private SwipeRefreshLayout refreshLayout;
    /**
     * Stays at one unless the launch data carries a positive count or countChange sets one. next
     * refuses values of zero or below.
     */
    public int userSelectCount = 1;

    public SelectSessionPresenter(SelectSessionView uiView) {
        super(uiView, new ShowSeatBuyModel(MTLApplication.getInstance()));
    }

    /**
     * The launch data comes under "select:session:data" (SelectSessionInitInfo).
     */
    public void init(Intent intent) {
        // A null intent or a missing entry leaves initInfo and show null, so a later load only
        // stops the spinner.
        initInfo = intent == null ? null : (SelectSessionInitInfo) intent.getSerializableExtra("select:session:data");
        show = initInfo == null ? null : initInfo.getShowEn();
        if (initInfo != null && initInfo.getTicketCount() != null && initInfo.getTicketCount() > 0) {
            userSelectCount = initInfo.getTicketCount();
        }
        if (show != null) model.setShow(show.getShowOID());
        // The launch session id becomes the model's default pick for the first load.
        if (initInfo != null) model.setSessionIdDefault(initInfo.getShowSessionId());
    }

    public void initSwipeRefreshLayout(SwipeRefreshLayout swipeRefreshLayout) {
        refreshLayout = swipeRefreshLayout;
        ResourceHelper.setSwipeRefreshLayoutColors(swipeRefreshLayout);
        // Pulling to refresh reruns the whole load, including the day grouping.
        swipeRefreshLayout.setOnRefreshListener(this::loadingData);
    }

    /**
     * Loads the sessions and shows their days, with the chosen (or launch, or first open) session's
     * day selected; the day list then asks for that day's sessions.
     */
    public void loadingData() {
        // There is nothing to load without a show; the spinner is stopped in case a pull started
        // it.
        if (show == null) {
            setRefreshing(false);
            return;
        }
        setRefreshing(true);
        model.getShowSessions(show, new ResponseListener<List<ShowSessionEn>>() {
            @Override
            public void onSuccess(List<ShowSessionEn> data, String msg) {
                setRefreshing(false);
                sessions = data == null ? new ArrayList<>() : data;
                if (selectedSession != null) {
                    // On a reload, the session the user chose wins over the launch id.
                    model.setSessionIdDefault(selectedSession.getShowSessionOID());
                }
                // The model's pick is used only to find which day to select.
                ShowSessionEn selected = model.initShowSessionList();
                buildSessionDates();
                if (sessionDates.isEmpty()) {
                    uiView.setDisplayCalendar(false);
                    uiView.notifyShowSessionChange(new ArrayList<>(), null);
                    return;
                }
                // When the pick is missing or its day is not found, the first day is selected.
                ShowSessionDate selectedDate = selected == null ? null : findDate(new YearMonthDay(selected.getShowTimeLong()));
                // The calendar appears only for two or more days.
                uiView.setDisplayCalendar(sessionDates.size() > 1);
                uiView.initBuyDayList(show, sessionDates, selectedDate == null ? sessionDates.get(0) : selectedDate);
            }

            @Override
            public void onFailure(int code, String msg, Throwable throwable) {
                setRefreshing(false);
                LuxToast.INSTANCE.showToast(msg);
            }
        });
    }

    private void buildSessionDates() {
        sessionDates.clear();
        for (ShowSessionEn session : sessions) {
            if (session == null) continue;
            YearMonthDay day = new YearMonthDay(session.getShowTimeLong());
            // Days are matched by a linear search over the days built so far, so n sessions over d
            // days cost about n × d comparisons.
            ShowSessionDate date = findDate(day);
            if (date == null) {
                date = ShowSessionDate.Companion.newInstance(session.getShowTimeLong());
                sessionDates.add(date);
            }
            date.getSessions().add(session);
            // Only open sessions with a positive price count toward the day's lowest price. With
            // open sessions at 380 and 280, the day keeps 280 and is flagged to show it, as long
            // as each price is below what the day already holds.
            if (session.isAvailable() && session.getSessionMinPrice() > 0 && session.getSessionMinPrice() < date.getMinPrice()) {
                date.setMinPrice(session.getSessionMinPrice());
                date.setShowMinPrice(true);
            }
            // Discounts do not need an open session: any positive discount lower than the day's
            // current one replaces it.
            if (session.getDiscount() > 0 && session.getDiscount() < date.getMinDiscount()) {
                date.setMinDiscount(session.getDiscount());
                date.setShowMinDiscount(true);
            }
            if (ShowSessionEn.SESSION_STATUS_PENDING.equalsIgnoreCase(session.getSessionStatus())) {
                // One pending session flags the whole day for a reminder; the status is compared
                // without regard to case.
                date.setReminder(true);
            }
        }
        for (ShowSessionDate date : sessionDates) {
            // A day is marked lacking only when none of its sessions is open. This is checked
            // after all sessions are grouped.
            boolean lack = true;
            for (ShowSessionEn session : date.getSessions()) {
                if (session != null && session.isAvailable()) lack = false;
            }
            date.setLack(lack);
        }
    }

    private ShowSessionDate findDate(YearMonthDay day) {
        for (ShowSessionDate date : sessionDates) {
            // Returns the first day matching the year, month and day, or null.
            if (date.getDate().equalsYearMonthDay(day)) return date;
        }
        return null;
    }

    /**
     * Lists the sessions of one day; the chosen session stays chosen when it is on that day, else
     * the first open one is chosen.
     */
    public void loadingDataWithSelectedYearMonthDay(YearMonthDay day, boolean isClickSelect) {
        ShowSessionDate date = findDate(day);
        List<ShowSessionEn> daySessions = new ArrayList<>();
        if (date != null) {
            for (ShowSessionEn session : date.getSessions()) {
                // The list keeps the day's order and drops nulls; an unknown day gives an empty
                // list and no chosen session.
                if (session != null) daySessions.add(session);
            }
        }
        ShowSessionEn chosen = null;
        // The session chosen on screen wins over the launch id, so moving between days keeps the
        // pick when it belongs to the new day.
        String lastId = selectedSession != null ? selectedSession.getShowSessionOID()
                : (initInfo == null ? null : initInfo.getShowSessionId());
        for (ShowSessionEn session : daySessions) {
            // There is no break: if two entries share the id, the later one is chosen. An id match
            // is taken even when that session is not open.
            if (lastId != null && lastId.equals(session.getShowSessionOID())) chosen = session;
        }
        if (chosen == null) {
            for (ShowSessionEn session : daySessions) {
                // Falls back to the first open session. With none open, chosen stays null and the
                // view gets no pick.
                if (session.isAvailable()) {
                    chosen = session;
                    break;
                }
            }
        }
        uiView.hideAndDisPlaySession(true);
        uiView.notifyShowSessionChange(daySessions, chosen);
    }

    /**
     * Hidden day list: no session is chosen.
     */
    public void clearSessionListUI() {
        selectedSession = null;
        orderItem = null;
        // The buy bar gets a null order.
        uiView.onSessionChanged(null, getOverseaHostUrl(), true);
        uiView.clearSessionChange();
    }

    /**
     * The chosen session fills the buy bar with the count chosen so far.
     */
    public void ensureSession(ShowSessionEn sessionEn) {
        selectedSession = sessionEn;
        // A fresh order is made each time, so nothing from the last session's order carries over.
        orderItem = new OrderItemPost(show);
        orderItem.setShowSessionEn(ShowSessionEnConverter.toGrab(sessionEn));
        // A count chosen before any session is kept by countChange and applied here.
        orderItem.count = userSelectCount;
        uiView.onSessionChanged(orderItem, getOverseaHostUrl(), false);
    }

    public void countChange(int count) {
        userSelectCount = count;
        // With no session chosen, only userSelectCount changes.
        if (orderItem != null) orderItem.count = count;
    }

    /**
     * withSeat: seat choice of the session; else its ticket plans. This screen closes after.
     */
    public void next(boolean withSeat) {
        // A sold-out or missing session is refused the same way as no session at all.
        if (show == null || selectedSession == null || !selectedSession.isAvailable()) {
            LuxToast.INSTANCE.showToast("请先选择场次");
            return;
        }
        // Guards against a count that countChange set to zero or below.
        if (userSelectCount <= 0) {
            LuxToast.INSTANCE.showToast("请先选择数量");
            return;
        }
        Context context = getContext();
        if (withSeat) {
            // The seat path converts the session to the V2 form that SelectSeatInitInfo takes; the
            // plan path passes the old form under "select:seatplan:data".
            SelectSeatActivity.Companion.launch(context, SelectSeatInitInfo.Companion.newInstance(show,
                    ShowSessionEnConverter.toV2(selectedSession), userSelectCount, false, false));
        } else {
            Router.build("show_select_ticket")
                    .with("select:seatplan:data", SelectPlanInitInfo.Companion.newInstance(show, selectedSession, userSelectCount, false, false))
                    .go(context);
        }
        // The screen is finished only when the context is an Activity.
        if (context instanceof Activity) ((Activity) context).finish();
    }

    public void gotoOverseaSeat() {
        // Missing show or session ids go into the URL builder as null.
        String url = HtmlV2Url.INSTANCE.getOverseaSeat(getOverseaHostUrl(), show == null ? null : show.getShowOID(),
                selectedSession == null ? null : selectedSession.getShowSessionOID());
        Router.build("home_web_oversea").with("data:url", url).go(getContext());
    }

    /**
     * Modify mode: hands the chosen session back under "select:session:data:reload".
     */
    public void confirmSession() {
        if (selectedSession == null) {
            LuxToast.INSTANCE.showToast("请选择场次");
            return;
        }
        if (!selectedSession.isAvailable()) {
            LuxToast.INSTANCE.showToast("该场次已售罄");
            return;
        }
        Context context = getContext();
        // Without an Activity there is nothing to return a result to, and the call ends silently.
        if (!(context instanceof Activity)) return;
        Intent intent = new Intent();
        // The session goes back in V2 form with the current count and the last flag false.
        intent.putExtra("select:session:data:reload", SelectSessionReloadInfo.Companion.newBySession(
                ShowSessionEnConverter.toV2(selectedSession), userSelectCount, false));
        ((Activity) context).setResult(Activity.RESULT_OK, intent);
        ((Activity) context).finish();
    }

    /**
     * A login or an order returns OK: the sessions are loaded again.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any request code counts; only the OK result matters.
        if (resultCode == Activity.RESULT_OK) {
            loadingData();
        }
    }

    public ShowEn getShowEn() {
        return show;
    }

    public ShowSessionEn getShowSessionEn() {
        return selectedSession;
    }

    public boolean isModifySession() {
        return initInfo != null && initInfo.isModifySession();
    }

    private String getOverseaHostUrl() {
        return initInfo == null ? null : initInfo.getOverseaHostUrl();
    }

    private void setRefreshing(boolean refreshing) {
        if (refreshLayout != null) refreshLayout.setRefreshing(refreshing);
    }

    @Override
    public SelectSessionInitInfo getInitInfo() {
        return initInfo;
    }

    @Override
    public ShowSessionV2En getCurrentShowSessionEn() {
        return ShowSessionEnConverter.toV2(selectedSession);
    }

    @Override
    public int getCurrentTicketCount() {
        return userSelectCount;
    }

    @Override
    public boolean getCurrentIsAdjacentSeat() {
        // Always false here; this presenter keeps no adjacent-seat state.
        return false;
    }
}
