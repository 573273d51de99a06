/*
 * Data moves in one direction through the screen. parseIntent must run before requestData, which
 * loads the sessions and turns them into calendar days. A chosen day fills the session tabs
 * through onCalendarDaySelected. The chosen session loads its seat plans through selectSession,
 * and a tapped plan goes through selectSeatPlan. selectedSession, selectedSeatPlan and count are
 * shared state: getLimit and updateCountAndPrice read all three, and choosing a new session resets
 * the other two.
 */
package com.weltavan.niumowang.order.presenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chenenyu.router.Router;
import com.google.android.material.tabs.TabLayout;
import com.weltavan.android.libview.calendar.YearMonthDay;
import com.weltavan.module.route.info.SelectPlanInitInfo;
import com.weltavan.niumowang.app.MTLApplication;
import com.weltavan.niumowang.app.base.NMWPresenter;
import com.weltavan.niumowang.app.entity.api.SeatPlanEn;
import com.weltavan.niumowang.app.entity.api.ShowEn;
import com.weltavan.niumowang.app.entity.api.ShowSessionEn;
import com.weltavan.niumowang.app.helper.ResourceHelper;
import com.weltavan.niumowang.app.network.ResponseListener;
import com.weltavan.niumowang.order.view.OrderBuyView;
import com.weltavan.niumowang.show.model.IShowSeatBuyModel;
import com.weltavan.niumowang.show.model.impl.ShowSeatBuyModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter of the old ticket purchase screen (order BuyActivity): the show's sessions through
 * ShowSeatBuyModel, their days in the calendar; a day's sessions as tabs; the chosen session's
 * seat plans in the grid; the count stepper (up to the session's limit) and the price bar; next
 * opens the ticket choice of the chosen session with the count.
 */
public class BuyPresenter extends NMWPresenter<OrderBuyView, IShowSeatBuyModel> {
    private ShowEn show;
    /**
     * Replaced on each successful load and never null afterwards; every day and tab is derived
     * from it.
     */
    private List<ShowSessionEn> sessions = new ArrayList<>();
    /**
     * The sessions of the day picked in the calendar, in load order; the index of a tab matches
     * its index here.
     */
    private final List<ShowSessionEn> daySessions = new ArrayList<>();
    private ShowSessionEn selectedSession;
    private SeatPlanEn selectedSeatPlan;
    /**
     * The same list instance backs the adapter, so it is cleared and refilled, never reassigned.
     */
    private final List<SeatPlanEn> seatPlans = new ArrayList<>();
    private SeatPlanAdapter seatPlanAdapter;
    private SwipeRefreshLayout refreshLayout;
    /**
     * Stays at least 1 and is reset to 1 whenever a session is chosen.
     */
    private int count = 1;
    /**
     * The tab listener is registered on the first day shown and reused afterwards, so it is never
     * added twice.
     */
    private boolean tabListenerSet;

    public BuyPresenter(OrderBuyView uiView) {
        super(uiView, new ShowSeatBuyModel(MTLApplication.getInstance()));
    }

    /**
     * The show comes under "show:show", as for the show part's buy screen.
     */
    public void parseIntent(Intent intent) {
        // A null intent or a missing extra leaves show null; requestData then only stops the
        // refresh spinner.
        show = intent == null ? null : (ShowEn) intent.getSerializableExtra("show:show");
        if (show != null) {
            model.setShow(show.getShowOID());
            if (!TextUtils.isEmpty(show.getSeatPlanURL())) {
                uiView.showSeatPlanButton();
            }
        }
    }

    public void setRefreshLayout(SwipeRefreshLayout swipeRefreshLayout) {
        refreshLayout = swipeRefreshLayout;
        ResourceHelper.setSwipeRefreshLayoutColors(swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(() -> requestData());
    }

    /**
     * Loads the sessions and shows their days, the chosen (or first) session's day selected.
     */
    public void requestData() {
        if (show == null) {
            setRefreshing(false);
            return;
        }
        model.getShowSessions(show, new ResponseListener<List<ShowSessionEn>>() {
            @Override
            public void onSuccess(List<ShowSessionEn> data, String msg) {
                setRefreshing(false);
                // With no sessions, days stays empty and the method returns, leaving the calendar
                // and tabs as they were.
                sessions = data == null ? new ArrayList<>() : data;
                List<YearMonthDay> days = new ArrayList<>();
                for (ShowSessionEn session : sessions) {
                    YearMonthDay day = new YearMonthDay(session.getShowTimeLong());
                    // Days are distinct calendar days, kept in the order first seen. For example,
                    // sessions on the 3rd, 3rd and 5th give two days.
                    if (!containsDay(days, day)) days.add(day);
                }
                if (days.isEmpty()) return;
                YearMonthDay selected = days.get(0);
                // After a reload, the old selection is matched by OID because the session objects
                // are new. Its day stays selected if that session still exists; otherwise the
                // first day is selected.
                if (selectedSession != null) {
                    for (ShowSessionEn session : sessions) {
                        if (TextUtils.equals(session.getShowSessionOID(), selectedSession.getShowSessionOID())) {
                            selected = new YearMonthDay(session.getShowTimeLong());
                            break;
                        }
                    }
                }
                uiView.showCalendar(days, selected);
                // Builds the tabs and chooses a session for the selected day, so a reload also
                // reloads seat plans.
                onCalendarDaySelected(selected);
            }

            @Override
            public void onFailure(int code, String msg, Throwable throwable) {
                setRefreshing(false);
            }
        });
    }

    private static boolean containsDay(List<YearMonthDay> days, YearMonthDay day) {
        for (YearMonthDay d : days) {
            if (d.equalsYearMonthDay(day)) return true;
        }
        return false;
    }

    /**
     * Shows the day's sessions as tabs; the chosen one stays chosen, else the first is.
     */
    public void onCalendarDaySelected(YearMonthDay day) {
        if (day == null) return;
        daySessions.clear();
        for (ShowSessionEn session : sessions) {
            if (new YearMonthDay(session.getShowTimeLong()).equalsYearMonthDay(day)) {
                daySessions.add(session);
            }
        }
        if (daySessions.isEmpty()) return;
        int selectedIndex = 0;
        for (int i = 0; i < daySessions.size(); i++) {
            // Matching by OID without a break means the last match wins. With a selectedSession
            // that is not on this day, index 0 is used.
            if (selectedSession != null && TextUtils.equals(daySessions.get(i).getShowSessionOID(), selectedSession.getShowSessionOID())) {
                selectedIndex = i;
            }
        }
        if (!tabListenerSet) {
            tabListenerSet = true;
            uiView.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    Object tag = tab.getTag();
                    // The identity check keeps a tab event for the already chosen session from
                    // calling selectSession again, which would reset the count and refetch plans.
                    if (tag instanceof ShowSessionEn && tag != selectedSession) {
                        selectSession((ShowSessionEn) tag);
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            });
        }
        // toSelect is held here because selectedSession is cleared next. Clearing it ensures
        // selectSession runs exactly once, either from the listener or from the check below, even
        // when toSelect was already chosen.
        ShowSessionEn toSelect = daySessions.get(selectedIndex);
        // Adding the selected tab calls the tab listener, which chooses its session; otherwise it
        // is chosen below.
        selectedSession = null;
        uiView.clearTabs();
        for (int i = 0; i < daySessions.size(); i++) {
            ShowSessionEn session = daySessions.get(i);
            TabLayout.Tab tab = uiView.newTab();
            tab.setText(session.getSessionName());
            tab.setTag(session);
            uiView.addTab(tab, i == selectedIndex);
        }
        if (selectedSession != toSelect) {
            selectSession(toSelect);
        }
    }

    private void selectSession(ShowSessionEn session) {
        selectedSession = session;
        // A new session invalidates the plan and count, and the grid is emptied at once so the old
        // session's plans are not shown while loading.
        selectedSeatPlan = null;
        count = 1;
        model.setSelectShowSession(session);
        seatPlans.clear();
        showSeatPlans();
        updateCountAndPrice();
        model.getSeatPlans(show, session.getShowSessionOID(), new ResponseListener<List<SeatPlanEn>>() {
            @Override
            public void onSuccess(List<SeatPlanEn> data, String msg) {
                // A reply for a session the user has since left is dropped. For example, tapping
                // tab A then B quickly ignores A's late plans.
                if (session != selectedSession) return;
                seatPlans.clear();
                if (data != null) seatPlans.addAll(data);
                showSeatPlans();
            }

            @Override
            public void onFailure(int code, String msg, Throwable throwable) {
            }
        });
    }

    private void showSeatPlans() {
        // The first call creates the adapter over seatPlans and wires the click listener; later
        // calls only redraw.
        if (seatPlanAdapter == null) {
            seatPlanAdapter = new SeatPlanAdapter(seatPlans);
            uiView.setSeatPlanAdapter(seatPlanAdapter);
            uiView.setOnSeatItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The position indexes seatPlans directly because the adapter shares that
                    // list.
                    selectSeatPlan(seatPlans.get(position));
                }
            });
        } else {
            seatPlanAdapter.notifyDataSetChanged();
        }
    }

    private void selectSeatPlan(SeatPlanEn seatPlan) {
        // A tap on an unavailable plan is ignored, keeping the previous choice.
        if (seatPlan == null || !seatPlan.isAvaliable()) return;
        selectedSeatPlan = seatPlan;
        for (SeatPlanEn plan : seatPlans) plan.setSelected(plan == seatPlan);
        seatPlanAdapter.notifyDataSetChanged();
        int limit = getLimit();
        // A switch to a plan with a smaller limit clamps the count, e.g. a count of 6 with a limit
        // of 4 becomes 4.
        if (limit > 0 && count > limit) count = limit;
        updateCountAndPrice();
    }

    /**
     * The seat plan's limit, else the session's; 0 is no limit.
     */
    private int getLimit() {
        // A positive plan limit wins. Otherwise the session limit applies, with negatives treated
        // as 0. For example, a plan limit of 0 with a session limit of 6 gives 6.
        if (selectedSeatPlan != null && selectedSeatPlan.getLimitation() > 0) return selectedSeatPlan.getLimitation();
        return selectedSession == null ? 0 : Math.max(selectedSession.getLimitation(), 0);
    }

    public void onAddClick() {
        int limit = getLimit();
        // At the limit, adding is a no-op, e.g. with a limit of 4 and a count of 4.
        if (limit > 0 && count >= limit) return;
        count++;
        updateCountAndPrice();
    }

    public void onMinusClick() {
        if (count <= 1) return;
        count--;
        updateCountAndPrice();
    }

    private void updateCountAndPrice() {
        int limit = getLimit();
        uiView.showCount(count);
        // Add stays enabled when there is no limit or the count is below it; minus stays enabled
        // above 1.
        uiView.setButtonsState(limit <= 0 || count < limit, count > 1);
        float originalPrice = selectedSeatPlan == null ? 0f : selectedSeatPlan.originalPrice * count;
        // A sale price of 0 or less falls back to the original price. With an original price of
        // 280 and a count of 2, a sale price of 0 gives 560/560, and a sale price of 240 gives
        // 560/480.
        float salePrice = selectedSeatPlan == null ? 0f
                : (selectedSeatPlan.salePrice > 0 ? selectedSeatPlan.salePrice : selectedSeatPlan.originalPrice) * count;
        uiView.showPrice(originalPrice, salePrice, selectedSeatPlan != null);
        uiView.showOriginalPrice(originalPrice, count, salePrice);
    }

    /**
     * Opens the ticket choice of the chosen session with the count.
     */
    public void onNextClick() {
        // A chosen plan is required before continuing, but the route receives only the show, the
        // session and the count.
        if (show == null || selectedSession == null || selectedSeatPlan == null) return;
        Router.build("show_select_ticket")
                .with("select:seatplan:data", SelectPlanInitInfo.Companion.newInstance(show, selectedSession, count, false, false))
                .go(getContext());
    }

    /**
     * Opens the venue's seat picture.
     */
    public void onLookSeatPlanClick() {
        // Does nothing without a seat picture URL, matching the button shown only in that case by
        // parseIntent.
        if (show == null || TextUtils.isEmpty(show.getSeatPlanURL())) return;
        Bundle bundle = new Bundle();
        ArrayList<String> images = new ArrayList<>();
        images.add(show.getSeatPlanURL());
        bundle.putStringArrayList("imageList", images);
        Router.build("app_view_image").with(bundle).go(getContext());
    }

    /**
     * An order placed or a login returns OK: the sessions and plans are loaded again.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode is not checked, so any OK result reloads.
        if (resultCode == Activity.RESULT_OK) {
            requestData();
        }
    }

    private void setRefreshing(boolean refreshing) {
        // Does nothing until setRefreshLayout has been called.
        if (refreshLayout != null) refreshLayout.setRefreshing(refreshing);
    }

    /**
     * The seat plan grid: one cell per plan, its name and price; a sold-out plan is disabled, the
     * chosen one selected.
     */
    private static class SeatPlanAdapter extends BaseAdapter {
        private final List<SeatPlanEn> plans;

        SeatPlanAdapter(List<SeatPlanEn> plans) {
            this.plans = plans;
        }

        @Override
        public int getCount() {
            return plans.size();
        }

        @Override
        public Object getItem(int position) {
            return plans.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled cell is reused only when it is a TextView; otherwise a new one is
            // created.
            TextView cell = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
            cell.setGravity(Gravity.CENTER);
            SeatPlanEn plan = plans.get(position);
            String name = plan.getSeatPlanName();
            // A null name shows only the price, e.g. "380元"; otherwise the name comes first, e.g.
            // "VIP 380元".
            cell.setText((name == null ? "" : name + " ") + plan.getOriginalPriceInt() + "元");
            cell.setEnabled(plan.isAvaliable());
            cell.setSelected(plan.isSelected());
            return cell;
        }
    }
}
