/*
 * Runs the seek screen that sits over the seat map WebView, with two quote modes chosen by tab.
 * initIntent builds a seat-area order and a plan order from the show, initSeekOperateWrapper and
 * initSmartTab build the bottom bar and the tabs, and initData loads sessions and selects one.
 * selectSession resets both orders, loads the page URL for that session and fetches its seat
 * plans. Picks reach the orders from the native dialog and list and from the page through the
 * ShoppingCartObserver, and native picks are sent back to the page through the view. currentTab
 * decides which order the count, quote, total and submit act on, so each mode keeps its own price
 * and count.
 */
package com.weltavan.niumowang.show.presenter.seek;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chenenyu.router.Router;
import com.weltavan.module.network.HtmlV2Url;
import com.weltavan.module.utils.UrlStringUtils;
import com.weltavan.module.utils.java.ArrayUtils;
import com.weltavan.module.view.toast.LuxToast;
import com.weltavan.niumowang.app.MTLApplication;
import com.weltavan.niumowang.app.base.NMWPresenter;
import com.weltavan.niumowang.app.entity.api.SeekSeatPlanEn;
import com.weltavan.niumowang.app.entity.api.SeekSessionEn;
import com.weltavan.niumowang.app.entity.api.ShowEn;
import com.weltavan.niumowang.app.entity.internal.IOrderItemPost;
import com.weltavan.niumowang.app.entity.internal.JsArea;
import com.weltavan.niumowang.app.entity.internal.SeekPlanOrderItem;
import com.weltavan.niumowang.app.entity.internal.SeekSeatOrderItem;
import com.weltavan.niumowang.app.entity.internal.SeekSeekSeatZoneEn;
import com.weltavan.niumowang.app.network.ResponseListener;
import com.weltavan.niumowang.app.widgets.smarttablayout.SmartTabAdapter;
import com.weltavan.niumowang.show.databinding.ItemShowSeekSeatSeatLayoutBinding;
import com.weltavan.niumowang.show.databinding.ItemShowSeekSeatSeatPlanLayoutBinding;
import com.weltavan.niumowang.show.databinding.ItemTicketSeekBottomLayoutBinding;
import com.weltavan.niumowang.show.model.impl.TicketSeekModel;
import com.weltavan.niumowang.show.presenter.adapter.ShowSeekCountAdapter;
import com.weltavan.niumowang.show.presenter.adapter.ShowSeekSeatPlanAdapter;
import com.weltavan.niumowang.show.presenter.viewwrapper.TicketSeekQuoteLayout;
import com.weltavan.niumowang.show.view.SeekSeatView;
import com.weltavan.niumowang.show.view.ui.buy.seek.ShowSeekSessionDialog;
import com.weltavan.niumowang.show.view.ui.buy.seek.TicketSeekSeatDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Presenter of the seek screen over the seat map page (TicketSeekSeatFragment). Two modes, by
 * tab: by seat area (sector, zone, row, seat through TicketSeekSeatDialog, or tapped on the page)
 * and by seat plan. Each mode keeps its own seek order item (SeekSeatOrderItem /
 * SeekPlanOrderItem) with the quoted price and count; next opens the seek order confirm page.
 */
public class TicketSeekPresenter2 extends NMWPresenter<SeekSeatView, TicketSeekModel> {
    /**
     * Tab indexes, in the same order as TAB_TITLES.
     */
    private static final int TAB_SEAT = 0;
    private static final int TAB_SEAT_PLAN = 1;
    /**
     * One title per tab index; getCount reads this array's length.
     */
    private static final String[] TAB_TITLES = {"选座位", "选票面"};

    private ShowEn show;
    /**
     * The session to prefer when sessions load; selectSession and loadingData update it.
     */
    private String sessionId;
    private final ArrayList<SeekSessionEn> sessions = new ArrayList<>();
    private SeekSessionEn currentSession;
    /**
     * Plans of currentSession, shared with the plan adapter and searched by onSeatPlanSelected.
     */
    private final List<SeekSeatPlanEn> seatPlans = new ArrayList<>();
    /**
     * Both are created together from the show, so either both exist or neither does.
     */
    private SeekSeatOrderItem seatOrder;
    private SeekPlanOrderItem planOrder;
    /**
     * Starts on the seat tab and changes only in onTabClicked.
     */
    private int currentTab = TAB_SEAT;

    private SmartTabAdapter tabAdapter;
    /**
     * Each quote area is inflated on the first visit to its tab and reused afterwards, so its
     * views and entered text persist across switches.
     */
    private ItemShowSeekSeatSeatLayoutBinding seatLayout;
    private ItemShowSeekSeatSeatPlanLayoutBinding seatPlanLayout;
    private ItemTicketSeekBottomLayoutBinding operateLayout;
    /**
     * Exists only after the plan tab was shown once; code that uses it null-checks it.
     */
    private ShowSeekSeatPlanAdapter seatPlanAdapter;
    private ShowSeekCountAdapter countAdapter;

    /**
     * SeatWebBridge posts these calls to the main thread.
     */
    private final SeatWebBridge.ShoppingCartObserver shoppingCartObserver = new SeatWebBridge.ShoppingCartObserver() {
        @Override
        public void onAreaSelected(JsArea jsArea) {
            // A tapped area is stored on the seat order and the seat text is redrawn; nothing is
            // sent back to the page, since the pick came from there.
            if (seatOrder == null) return;
            seatOrder.setJsArea(jsArea);
            showSeatDesc();
        }

        @Override
        public void onSeatPlanSelected(String seatPlanId) {
            // The page's id is matched against the loaded plans with fromList false, so the page
            // is not told about its own pick; an id not in the list is ignored.
            for (SeekSeatPlanEn plan : seatPlans) {
                if (TextUtils.equals(plan.getSeatPlanId(), seatPlanId)) {
                    selectSeatPlan(plan, false);
                    return;
                }
            }
        }
    };

    public TicketSeekPresenter2(SeekSeatView uiView) {
        super(uiView, new TicketSeekModel(MTLApplication.getInstance()));
    }

    /**
     * The show ("show:show") and, when the other screen chose one, the session ("sessionId").
     */
    public void initIntent(Bundle bundle) {
        if (bundle == null) return;
        show = (ShowEn) bundle.getSerializable("show:show");
        // Read as Serializable and turned into text, so a string or a number id both work.
        Object id = bundle.getSerializable("sessionId");
        sessionId = id == null ? null : id.toString();
        if (show != null) {
            seatOrder = new SeekSeatOrderItem(show);
            planOrder = new SeekPlanOrderItem(show);
        }
    }

    public SeatWebBridge.ShoppingCartObserver getShoppingCartObserver() {
        return shoppingCartObserver;
    }

    /**
     * The bottom bar: ticket count, total and next.
     */
    public void initSeekOperateWrapper(ViewGroup seekOperate) {
        operateLayout = ItemTicketSeekBottomLayoutBinding.inflate(LayoutInflater.from(getContext()), seekOperate, true);
        countAdapter = new ShowSeekCountAdapter();
        countAdapter.setOnItemListener(count -> {
            // The count applies only to the order of the visible tab.
            IOrderItemPost order = currentOrder();
            if (order != null) order.setCount(count);
            showTotal();
        });
        operateLayout.rvCount.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        operateLayout.rvCount.setAdapter(countAdapter);
        operateLayout.tvNext.setOnClickListener(v -> submit());
        showTotal();
    }

    public void initSmartTab() {
        tabAdapter = new SmartTabAdapter() {
            @Override
            public int getCount() {
                return TAB_TITLES.length;
            }

            @Override
            public String getTabTitle(int position) {
                return TAB_TITLES[position];
            }

            @Override
            public boolean isSelectAbleTab(int position) {
                return true;
            }

            @Override
            public CharSequence getTabContentDescription(int position) {
                // Gives seek_tab_0 and seek_tab_1.
                return "seek_tab_" + position;
            }
        };
        // The adapter opens on currentTab so it agrees with the quote area shown next.
        tabAdapter.setCurrTabIndex(currentTab);
        uiView.setSeatModeTabAdapter(tabAdapter);
        showQuoteArea();
    }

    public void onTabClicked() {
        // Without an adapter the seat tab is assumed.
        int tab = tabAdapter == null ? TAB_SEAT : tabAdapter.getCurrTabIndex();
        // Tapping the tab already shown does nothing.
        if (tab == currentTab) return;
        currentTab = tab;
        showQuoteArea();
        // Switching resets the count picker and sets the new mode's count to 1; that mode's quote
        // price is kept.
        if (countAdapter != null) countAdapter.reset();
        IOrderItemPost order = currentOrder();
        if (order != null) order.setCount(1);
        showTotal();
    }

    /**
     * First load: the title, then the sessions that take seek orders.
     */
    public void initData() {
        // The title is set even with a null show, and then nothing loads.
        uiView.setTitleBar(show);
        if (show == null) return;
        model.getSeekSessions(show.getShowOID(), new ResponseListener<List<SeekSessionEn>>() {
            @Override
            public void onSuccess(List<SeekSessionEn> data, String msg) {
                sessions.clear();
                if (data != null) sessions.addAll(data);
                // The first session is the default, and one matching sessionId replaces it; for
                // sessions A, B with sessionId B, B is selected.
                SeekSessionEn selected = ArrayUtils.isEmpty(sessions) ? null : sessions.get(0);
                for (SeekSessionEn session : sessions) {
                    if (TextUtils.equals(session.getSessionId(), sessionId)) selected = session;
                }
                selectSession(selected);
            }

            @Override
            public void onFailure(int code, String msg, Throwable throwable) {
                // A failure only toasts; the session list keeps its earlier contents.
                LuxToast.INSTANCE.showToast(msg);
            }
        });
    }

    /**
     * On every resume: a session the seat-buy screen handed over is taken.
     */
    public void loadingData(String hostSessionId) {
        // An empty id or the id already current is ignored.
        if (TextUtils.isEmpty(hostSessionId) || currentSession != null && TextUtils.equals(hostSessionId, currentSession.getSessionId())) {
            return;
        }
        // Stored first, so if the list is not loaded yet, initData's reply selects this session.
        sessionId = hostSessionId;
        for (SeekSessionEn session : sessions) {
            if (TextUtils.equals(session.getSessionId(), hostSessionId)) {
                selectSession(session);
                return;
            }
        }
    }

    public void onSessionClick() {
        // No dialog opens before sessions have loaded.
        if (ArrayUtils.isEmpty(sessions)) return;
        ShowSeekSessionDialog dialog = ShowSeekSessionDialog.newInstance(sessions, show);
        dialog.setOnSessionClickListener((position, seekSession) -> selectSession(seekSession));
        dialog.show(uiView.getActivityFragmentManager());
    }

    /**
     * Switches to the seat-buy screen at the current session.
     */
    public void onSeatBuyClick() {
        // The view receives currentSession even when it is still null.
        uiView.onSwitchFragment(currentSession);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // An OK result refreshes only the seat plans of the current session.
        if (resultCode == Activity.RESULT_OK && currentSession != null) {
            loadSeatPlans(currentSession);
        }
    }

    private void selectSession(SeekSessionEn session) {
        // Set before the null check, so a null pick leaves no session current.
        currentSession = session;
        if (session == null) return;
        sessionId = session.getSessionId();
        uiView.setSessionName(session, false);
        if (seatOrder != null) {
            // The seat order drops its sector and zone picks and its zone takes the new session
            // id; the plan order keeps its price and count but loses its plan.
            seatOrder.clearSectorZoneDialogData();
            seatOrder.setSeekSessionEn(session);
            seatOrder.getSeatZone().setSessionId(session.getSessionId());
        }
        if (planOrder != null) {
            planOrder.setSeekSessionEn(session);
            planOrder.setSeekSeatPlanEn(null);
        }
        // The seat text is redrawn from the cleared zone.
        showSeatDesc();
        // The page URL carries the new session id.
        uiView.loadUrl(buildSeatPageUrl(session));
        loadSeatPlans(session);
    }

    private String buildSeatPageUrl(SeekSessionEn session) {
        HashMap<String, String> params = new HashMap<>();
        params.put("src", "android");
        params.put("platform", "Android");
        // A null show puts an empty show id in the URL.
        params.put("showId", show == null ? "" : show.getShowOID());
        params.put("sessionId", session.getSessionId());
        // Same keys as a plain seat page URL plus mode=seek.
        params.put("mode", "seek");
        params.put("isApp", "1");
        return UrlStringUtils.INSTANCE.wrapParams(HtmlV2Url.INSTANCE.getSeat10(), params);
    }

    private void loadSeatPlans(final SeekSessionEn session) {
        // Expects a non-null session; every caller passes one it has checked.
        model.getSeekSeatPlans(session.getSessionId(), new ResponseListener<List<SeekSeatPlanEn>>() {
            @Override
            public void onSuccess(List<SeekSeatPlanEn> data, String msg) {
                // Replies for a session that is no longer current are ignored.
                if (session != currentSession) return;
                seatPlans.clear();
                if (data != null) seatPlans.addAll(data);
                // The adapter and layout are null until the plan tab was shown; showQuoteArea then
                // fills the adapter from seatPlans.
                if (seatPlanAdapter != null) seatPlanAdapter.setData(seatPlans);
                if (seatPlanLayout != null) seatPlanLayout.refreshLayout.setRefreshing(false);
            }

            @Override
            public void onFailure(int code, String msg, Throwable throwable) {
                // A failure keeps the old list and only stops the spinner.
                if (seatPlanLayout != null) seatPlanLayout.refreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Puts the current mode's quote area into the container and tells the page.
     */
    private void showQuoteArea() {
        ViewGroup container = uiView.getQuoteContainer();
        if (container == null) return;
        // The previous area is removed so the container holds only the current tab's area.
        container.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        if (currentTab == TAB_SEAT) {
            if (seatLayout == null) {
                seatLayout = ItemShowSeekSeatSeatLayoutBinding.inflate(inflater, container, false);
                // Both the background and the seat text open the seat dialog.
                seatLayout.vSeatBg.setOnClickListener(v -> openSeatDialog());
                seatLayout.tvSeat.setOnClickListener(v -> openSeatDialog());
                bindQuote(seatLayout.seekQuoteLayout);
            }
            container.addView(seatLayout.getRoot());
            // The seat text is redrawn and the page is switched to seat mode.
            showSeatDesc();
            uiView.switchToSeat();
        } else {
            if (seatPlanLayout == null) {
                seatPlanLayout = ItemShowSeekSeatSeatPlanLayoutBinding.inflate(inflater, container, false);
                seatPlanAdapter = new ShowSeekSeatPlanAdapter();
                seatPlanAdapter.setOnItemListener((position, seatPlan) -> selectSeatPlan(seatPlan, true));
                seatPlanLayout.rvSeatPlan.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
                seatPlanLayout.rvSeatPlan.setAdapter(seatPlanAdapter);
                // Fills the new adapter with plans that may have loaded before the tab was opened.
                seatPlanAdapter.setData(seatPlans);
                // Pull to refresh reloads plans for the session current at that time.
                seatPlanLayout.refreshLayout.setOnRefreshListener(() -> {
                    if (currentSession != null) loadSeatPlans(currentSession);
                });
                bindQuote(seatPlanLayout.seekQuoteLayout);
            }
            container.addView(seatPlanLayout.getRoot());
            uiView.switchToSeatPlan();
        }
        // The WebView is remeasured after the container has changed its content.
        uiView.remeasureWebViewHeight();
    }

    private void bindQuote(TicketSeekQuoteLayout quoteLayout) {
        // Writes to the order of the tab that is current when the text changes, then recomputes
        // the total.
        quoteLayout.setOnTextWatcher(price -> {
            if (currentTab == TAB_SEAT) {
                if (seatOrder != null) seatOrder.setQuotePrice(price);
            } else if (planOrder != null) {
                planOrder.setQuotePrice(price);
            }
            showTotal();
        });
        // The tips action opens the seek rules screen through the app_react route.
        quoteLayout.setQuoteTipsVisible(() -> Router.build("app_react")
                .with("module", com.weltavan.niumowang.app.track.MTLScreenTrackEnum.TICKET_SEEK_RULE.getScreenUrl())
                .go(getContext()));
    }

    private void openSeatDialog() {
        // Needs the seat order and a current session.
        if (seatOrder == null || currentSession == null) return;
        TicketSeekSeatDialog dialog = TicketSeekSeatDialog.getInstance(seatOrder.getSeatZone());
        dialog.setOnSeatConfirmListener(seekZone -> {
            // A dialog pick replaces any area tapped on the page: the page area is cleared, the
            // seat text redrawn, and the chosen zone sent to the page.
            seatOrder.clearJsArea();
            showSeatDesc();
            uiView.refreshWebViewBySeat(seekZone);
        });
        dialog.showAllowingStateLoss(uiView.getActivityFragmentManager());
    }

    private void selectSeatPlan(SeekSeatPlanEn seatPlan, boolean fromList) {
        if (planOrder == null || seatPlan == null) return;
        planOrder.setSeekSeatPlanEn(seatPlan);
        // The quote field is prefilled with the plan's original price, with negatives shown as 0.
        if (seatPlanLayout != null) seatPlanLayout.seekQuoteLayout.setTextPrice(Math.max(0, seatPlan.getOriginalPriceInt()));
        // Only list taps are sent to the page, since page picks came from there.
        if (fromList) uiView.refreshWebViewBySeatPlan(seatPlan);
        showTotal();
    }

    private void showSeatDesc() {
        if (seatLayout == null || seatOrder == null) return;
        String desc = seatOrder.getSeatZone().getSeatZoneDesc();
        // An empty description shows the placeholder text, and the view is told whether a seat is
        // chosen.
        seatLayout.tvSeat.setText(TextUtils.isEmpty(desc) ? "请选择" : desc);
        uiView.setSessionName(currentSession, !TextUtils.isEmpty(desc));
    }

    private IOrderItemPost currentOrder() {
        // The order behind count, quote, total and submit depends only on currentTab.
        return currentTab == TAB_SEAT ? seatOrder : planOrder;
    }

    private void showTotal() {
        if (operateLayout == null) return;
        IOrderItemPost order = currentOrder();
        if (order == null) return;
        operateLayout.tvSelectCount.setText(order.getCount() + "张");
        int price = order.getPrice();
        operateLayout.tvTotalPrice.setText(price > 0 ? String.valueOf(order.getPrices()) : "--");
        // Next is enabled on price alone; the seat or plan pick is checked in submit.
        operateLayout.tvNext.setEnabled(price > 0);
        operateLayout.tvOriginalPrice.setVisibility(View.GONE);
    }

    /**
     * Opens the seek order confirm page with the current mode's order item.
     */
    private void submit() {
        IOrderItemPost order = currentOrder();
        if (order == null || currentSession == null) return;
        // The price is checked first, then the current mode's pick, each with its own toast.
        if (order.getPrice() <= 0) {
            LuxToast.INSTANCE.showToast("请输入求票价格");
            return;
        }
        // Seat mode needs a zone description; plan mode needs a picked plan.
        if (currentTab == TAB_SEAT && TextUtils.isEmpty(seatOrder.getSeatZone().getSeatZoneDesc())) {
            LuxToast.INSTANCE.showToast("请选择座位区域");
            return;
        }
        if (currentTab == TAB_SEAT_PLAN && planOrder.getSeekSeatPlan() == null) {
            LuxToast.INSTANCE.showToast("请选择票面");
            return;
        }
        // The current mode's order item goes to the confirm page under one key in both modes.
        Router.build("snapup_order_confirm")
                .with("ensure:buy:orderitem", order)
                .go(getContext());
    }
}
