/*
 * parseIntent must run first: it sets the show and passes its id to the model, and refreshData and
 * the other show-based actions return early while show is null. refreshData loads the sessions and
 * collects their distinct days for the calendar. loadSessionsByDay then picks a session of the
 * chosen day, and selectSession requests that session's seat plans. showSeatPlans filters the
 * plans into the shared seatPlans list that the grid adapter holds. Picking a plan builds
 * orderItem for the buy bar, whose callbacks lead back into gotoSelectTicket and loadVipTicketTip.
 * Choosing another session clears the chosen plan and orderItem.
 */
package com.weltavan.niumowang.show.presenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chenenyu.router.Router;
import com.weltavan.android.libview.calendar.YearMonthDay;
import com.weltavan.module.route.info.SelectPlanInitInfo;
import com.weltavan.module.utils.java.ArrayUtils;
import com.weltavan.niumowang.app.MTLApplication;
import com.weltavan.niumowang.app.base.NMWPresenter;
import com.weltavan.niumowang.app.entity.api.BuyerVipTicketTipEn;
import com.weltavan.niumowang.app.entity.api.SeatPlanEn;
import com.weltavan.niumowang.app.entity.api.ShowEn;
import com.weltavan.niumowang.app.entity.api.ShowSessionEn;
import com.weltavan.niumowang.app.entity.internal.OrderItemPost;
import com.weltavan.niumowang.app.helper.ResourceHelper;
import com.weltavan.niumowang.app.network.ResponseListener;
import com.weltavan.niumowang.show.model.IShowSeatBuyModel;
import com.weltavan.niumowang.show.model.impl.ShowSeatBuyModel;
import com.weltavan.niumowang.show.presenter.adapter.BuyGridViewAdapter;
import com.weltavan.niumowang.show.presenter.viewwrapper.ShowBuyOperateBottomLayout;
import com.weltavan.niumowang.show.view.BuyView;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter of the old ticket-picking screen (BuyActivity): the show's sessions through
 * ShowSeatBuyModel, grouped by day for the calendars; the chosen session's seat plans, optionally
 * only those with e-tickets; a chosen plan fills the buy bar, whose next button opens the
 * session's ticket choice (which loads and picks the plans itself).
 */
public class BuyPresenter extends NMWPresenter<BuyView, IShowSeatBuyModel> {
    private ShowEn show;
    /**
     * Replaced as a whole by each refresh; loadSessionsByDay filters it by day.
     */
    private List<ShowSessionEn> sessions = new ArrayList<>();
    private ShowSessionEn selectedSession;
    private SeatPlanEn selectedSeatPlan;
    /**
     * This single list is handed to the adapter once and refilled in place by showSeatPlans, so it
     * is final and must not be reassigned.
     */
    private final List<SeatPlanEn> seatPlans = new ArrayList<>();
    private boolean onlyEticket;
    private BuyGridViewAdapter seatPlanAdapter;
    private ShowBuyOperateBottomLayout operateLayout;
    private SwipeRefreshLayout refreshLayout;
    /**
     * Built only when a plan is picked and null otherwise. Its count feeds gotoSelectTicket, and
     * the VIP tip is stored on it.
     */
    private OrderItemPost orderItem;

    public BuyPresenter(BuyView uiView) {
        super(uiView, new ShowSeatBuyModel(MTLApplication.getInstance()));
    }

    /**
     * The show comes under "show:show".
     */
    public void parseIntent(Intent intent) {
        // A null intent or a missing extra leaves show null, and the show-based actions then do
        // nothing.
        show = intent == null ? null : (ShowEn) intent.getSerializableExtra("show:show");
        if (show != null) {
            model.setShow(show.getShowOID());
            // The seat-picture button appears only when the show has a seat plan URL.
            if (!TextUtils.isEmpty(show.getSeatPlanURL())) {
                uiView.displayLookSeatButtom();
            }
        }
    }

    public String getTitle() {
        return show == null ? "" : show.getShowName();
    }

    /**
     * Puts the buy bar (count, price, next) into the screen's operate area.
     */
    public void bindOperateLayout(ViewGroup operateRootLayout) {
        operateLayout = new ShowBuyOperateBottomLayout(getContext(), null);
        operateLayout.setOnCallback(new ShowBuyOperateBottomLayout.BuyOperateCallback() {
            @Override
            public void nextBtnClick() {
                gotoSelectTicket();
            }

            @Override
            public void refreshVipTicketTip(String originPrice, String price, String qty) {
                loadVipTicketTip(originPrice, price, qty);
            }

            @Override
            public String getBuyCountNotifyText() {
                // With a limitation of 6 the text reads 每单限购6张. The text is null while no session
                // is chosen.
                return selectedSession == null ? null : "每单限购" + selectedSession.getLimitation() + "张";
            }
        });
        // The operate area is emptied first, so binding twice does not stack two bars.
        operateRootLayout.removeAllViews();
        operateRootLayout.addView(operateLayout);
        operateLayout.resetViews();
    }

    public void initSwipeRefreshLayout(SwipeRefreshLayout swipeRefreshLayout) {
        refreshLayout = swipeRefreshLayout;
        ResourceHelper.setSwipeRefreshLayoutColors(swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(() -> refreshData());
    }

    /**
     * Loads the sessions again and shows their days, with the chosen (or first open) session's day
     * selected.
     */
    public void refreshData() {
        // With no show nothing is loaded, but the spinner is still stopped.
        if (show == null) {
            setRefreshing(false);
            return;
        }
        model.getShowSessions(show, new ResponseListener<List<ShowSessionEn>>() {
            @Override
            public void onSuccess(List<ShowSessionEn> data, String msg) {
                setRefreshing(false);
                sessions = data == null ? new ArrayList<>() : data;
                // The model receives the current session's id before initShowSessionList, which
                // returns the session to mark as selected.
                if (selectedSession != null) {
                    model.setSessionIdDefault(selectedSession.getShowSessionOID());
                }
                ShowSessionEn selected = model.initShowSessionList();
                // Collects the distinct days in session order: sessions at 10:00 and 20:00 on the
                // same day give one entry.
                List<YearMonthDay> days = new ArrayList<>();
                for (ShowSessionEn session : sessions) {
                    YearMonthDay day = new YearMonthDay(session.getShowTimeLong());
                    if (!containsDay(days, day)) days.add(day);
                }
                // With no sessions the calendar is not initialised again, so it keeps whatever it
                // showed before.
                if (days.isEmpty()) return;
                // When the model returns no session, the first day is preselected.
                uiView.initCalendarView(days, selected == null ? days.get(0) : new YearMonthDay(selected.getShowTimeLong()));
            }

            @Override
            public void onFailure(int code, String msg, Throwable throwable) {
                setRefreshing(false);
            }
        });
    }

    /**
     * Uses equalsYearMonthDay, the same test loadSessionsByDay uses, so a day only matches the
     * calendar date.
     */
    private static boolean containsDay(List<YearMonthDay> days, YearMonthDay day) {
        for (YearMonthDay d : days) {
            if (d.equalsYearMonthDay(day)) return true;
        }
        return false;
    }

    /**
     * Lists the sessions of one day; the checked one, or else the first, is chosen.
     */
    public void loadSessionsByDay(YearMonthDay day) {
        if (day == null) return;
        List<ShowSessionEn> daySessions = new ArrayList<>();
        ShowSessionEn checked = null;
        for (ShowSessionEn session : sessions) {
            if (new YearMonthDay(session.getShowTimeLong()).equalsYearMonthDay(day)) {
                daySessions.add(session);
                if (session.isChecked()) checked = session;
            }
        }
        // When none of the day's sessions is checked, the first one is chosen and every other
        // session on every day is unchecked. For example, a day with sessions A and B, neither
        // checked, ends with only A checked.
        if (checked == null && !daySessions.isEmpty()) {
            checked = daySessions.get(0);
            for (ShowSessionEn session : sessions) session.setChecked(session == daySessions.get(0));
        }
        uiView.notifyShowTime(daySessions);
        // The same session is not selected again, so showing its day again does not reload the
        // plans.
        if (checked != null && checked != selectedSession) {
            selectSession(checked);
        }
    }

    public void selectSession(ShowSessionEn session) {
        selectedSession = session;
        // The chosen plan and the order belong to the previous session.
        selectedSeatPlan = null;
        orderItem = null;
        model.setSelectShowSession(session);
        if (operateLayout != null) operateLayout.resetViews();
        model.getSeatPlans(show, session.getShowSessionOID(), new ResponseListener<List<SeatPlanEn>>() {
            @Override
            public void onSuccess(List<SeatPlanEn> data, String msg) {
                // A response for a session that is no longer selected is dropped, so a slow reply
                // cannot overwrite a newer session's plans.
                if (session != selectedSession) return;
                showSeatPlans(data);
            }

            @Override
            public void onFailure(int code, String msg, Throwable throwable) {
                if (session != selectedSession) return;
                // A failed request shows an empty grid.
                showSeatPlans(null);
            }
        });
    }

    private void showSeatPlans(List<SeatPlanEn> allPlans) {
        // Cleared in place because the adapter holds this same list.
        seatPlans.clear();
        boolean anyEticket = false;
        if (allPlans != null) {
            for (SeatPlanEn plan : allPlans) {
                if (plan.isSupportETicket()) anyEticket = true;
                if (!onlyEticket || plan.isSupportETicket()) seatPlans.add(plan);
            }
        }
        // The e-ticket switch depends on all the plans, not the filtered ones, so it stays visible
        // while the filter is on.
        uiView.setOnlyEticketVisible(anyEticket);
        // The first load creates the adapter and hands it to the view; later loads reuse it.
        if (seatPlanAdapter == null) {
            seatPlanAdapter = new BuyGridViewAdapter(seatPlans, new BuyGridViewAdapter.ItemClickListener() {
                @Override
                public void onItemClick(SeatPlanEn seatPlan) {
                    selectSeatPlan(seatPlan);
                }
            });
            uiView.setSeatplanAdapter(seatPlanAdapter);
        } else {
            seatPlanAdapter.resetList(seatPlans);
        }
    }

    private void selectSeatPlan(SeatPlanEn seatPlan) {
        // Taps on unavailable plans are ignored.
        if (seatPlan == null || !seatPlan.isAvaliable()) return;
        selectedSeatPlan = seatPlan;
        // Exactly one plan ends up marked as selected.
        for (SeatPlanEn plan : seatPlans) plan.setSelected(plan == seatPlan);
        seatPlanAdapter.notifyDataSetChanged();
        // A new order item is built for each pick, so a count set for an earlier plan is not
        // carried over.
        orderItem = new OrderItemPost(show);
        orderItem.setSeatPlanEn(seatPlan);
        if (operateLayout != null) operateLayout.onBindData(orderItem);
    }

    public boolean isOnlyEticket() {
        return onlyEticket;
    }

    /**
     * Filters the plans already loaded; no new request.
     */
    public void setOnlyEticket(boolean onlyEticket) {
        this.onlyEticket = onlyEticket;
        // Before any session is chosen only the flag changes, and it applies to the next plan
        // load.
        if (selectedSession != null) {
            List<SeatPlanEn> loaded = model.getSeatPlans();
            showSeatPlans(loaded == null ? null : new ArrayList<>(loaded));
        }
    }

    /**
     * Opens the venue's seat picture.
     */
    public void showSeatPhoto() {
        if (show == null || TextUtils.isEmpty(show.getSeatPlanURL())) return;
        Bundle bundle = new Bundle();
        ArrayList<String> images = new ArrayList<>();
        images.add(show.getSeatPlanURL());
        bundle.putStringArrayList("imageList", images);
        Router.build("app_view_image").with(bundle).go(getContext());
    }

    private void gotoSelectTicket() {
        if (show == null || selectedSession == null || selectedSeatPlan == null) return;
        // The count defaults to 1 when no order item exists. Only the show, session and count are
        // passed, not the chosen plan.
        int count = orderItem == null ? 1 : orderItem.getCount();
        Router.build("show_select_ticket")
                .with("select:seatplan:data", SelectPlanInitInfo.Companion.newInstance(show, selectedSession, count, false, false))
                .go(getContext());
    }

    private void loadVipTicketTip(String originPrice, String price, String qty) {
        if (show == null) return;
        model.loadVipTicketTip(show.getShowOID(), originPrice, price, qty, new ResponseListener<BuyerVipTicketTipEn>() {
            @Override
            public void onSuccess(BuyerVipTicketTipEn data, String msg) {
                // The tip is stored on the current order item when one exists; otherwise it is
                // only shown.
                if (orderItem != null) orderItem.setBuyerVipTicketTip(data);
                String tip = data == null ? null : data.getTicketTip();
                // A missing or empty tip hides the tip area.
                if (operateLayout != null) operateLayout.updateVipTicketTip(!TextUtils.isEmpty(tip), tip);
            }

            @Override
            public void onFailure(int code, String msg, Throwable throwable) {
            }
        });
    }

    /**
     * An order placed or a login returns OK: the sessions and plans are loaded again.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode is not checked, so any OK result reloads.
        if (resultCode == Activity.RESULT_OK) {
            refreshData();
        }
    }

    private void setRefreshing(boolean refreshing) {
        // refreshLayout stays null until initSwipeRefreshLayout has run.
        if (refreshLayout != null) refreshLayout.setRefreshing(refreshing);
    }
}
