/*
 * Runs the seek-by-seat-plan screen around one SeekPlanOrderItem built from the show.
 * initSeekOperateWrapper wires the session and plan adapters and the bottom bar, and loadData
 * fetches sessions and selects one. Selecting a session clears the item's plan and fetches that
 * session's plans; picking a plan, a count or typing a quote updates the item and calls showTotal,
 * which redraws the count, the total and the next button. currentSession lets late plan replies
 * for an earlier session be ignored, and submit checks the plan and the price before routing the
 * item to the confirm page.
 */
package com.weltavan.niumowang.show.presenter.seek;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chenenyu.router.Router;
import com.weltavan.module.view.toast.LuxToast;
import com.weltavan.niumowang.app.MTLApplication;
import com.weltavan.niumowang.app.base.NMWPresenter;
import com.weltavan.niumowang.app.entity.api.SeekSeatPlanEn;
import com.weltavan.niumowang.app.entity.api.SeekSessionEn;
import com.weltavan.niumowang.app.entity.api.ShowEn;
import com.weltavan.niumowang.app.entity.internal.SeekPlanOrderItem;
import com.weltavan.niumowang.app.network.ResponseListener;
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum;
import com.weltavan.niumowang.show.databinding.ItemTicketSeekBottomLayoutBinding;
import com.weltavan.niumowang.show.model.impl.TicketSeekModel;
import com.weltavan.niumowang.show.presenter.adapter.ShowSeekCountAdapter;
import com.weltavan.niumowang.show.presenter.adapter.ShowSeekSeatPlanAdapter;
import com.weltavan.niumowang.show.presenter.adapter.ShowSeekSessionAdapter;
import com.weltavan.niumowang.show.view.TicketSeekView;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter of the seek-by-seat-plan screen (TicketSeekActivity): the show's seek sessions, the
 * chosen session's seat plans, the quoted price and count of one SeekPlanOrderItem; next opens the
 * seek order confirm page.
 */
public class TicketSeekPresenter extends NMWPresenter<TicketSeekView, TicketSeekModel> {
    private ShowEn show;
    /**
     * The id from the intent; loadData uses it only while no session is current.
     */
    private String sessionId;
    private final List<SeekSessionEn> sessions = new ArrayList<>();
    private final List<SeekSeatPlanEn> seatPlans = new ArrayList<>();
    /**
     * Tells loadData which session to keep on a refresh, and lets plan replies for an earlier
     * session be ignored.
     */
    private SeekSessionEn currentSession;
    /**
     * Null when there is no show; every use in this class null-checks it.
     */
    private SeekPlanOrderItem orderItem;
    /**
     * Created with the presenter, so selectSession can fill them even before
     * initSeekOperateWrapper hands them to the view.
     */
    private final ShowSeekSessionAdapter sessionAdapter = new ShowSeekSessionAdapter();
    private final ShowSeekSeatPlanAdapter seatPlanAdapter = new ShowSeekSeatPlanAdapter();
    private ShowSeekCountAdapter countAdapter;
    /**
     * Null until initSeekOperateWrapper runs, and showTotal does nothing before that.
     */
    private ItemTicketSeekBottomLayoutBinding operateLayout;

    public TicketSeekPresenter(TicketSeekView uiView) {
        super(uiView, new TicketSeekModel(MTLApplication.getInstance()));
    }

    /**
     * The show ("show:show") and a session to start at ("sessionId").
     */
    public void initIntent(Intent intent) {
        if (intent == null) return;
        show = (ShowEn) intent.getSerializableExtra("show:show");
        sessionId = intent.getStringExtra("sessionId");
        // Without a show no order item exists, so count, quote and submit have nothing to act on.
        if (show != null) orderItem = new SeekPlanOrderItem(show);
    }

    /**
     * The bottom bar (ticket count, total and next); the session and plan lists get their adapters
     * here, once the screen's views exist.
     */
    public void initSeekOperateWrapper(ViewGroup operateViewGroup) {
        sessionAdapter.setOnItemListener((position, session) -> selectSession(session));
        seatPlanAdapter.setOnItemListener((position, seatPlan) -> selectSeatPlan(seatPlan));
        uiView.setSessionAdapter(sessionAdapter);
        uiView.setSeatPlanAdapter(seatPlanAdapter);
        // Inflated with attach set to true, so the bar is added to the given group here.
        operateLayout = ItemTicketSeekBottomLayoutBinding.inflate(LayoutInflater.from(getContext()), operateViewGroup, true);
        countAdapter = new ShowSeekCountAdapter();
        countAdapter.setOnItemListener(count -> {
            // The count is stored on the item and the total is recomputed from it.
            if (orderItem != null) orderItem.setCount(count);
            showTotal();
        });
        operateLayout.rvCount.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        operateLayout.rvCount.setAdapter(countAdapter);
        operateLayout.tvNext.setOnClickListener(v -> submit());
        // Draws the bar once with the item's starting count and price.
        showTotal();
    }

    /**
     * Loads the seek sessions; the one asked for, or the first, is chosen.
     */
    public void loadData() {
        if (show == null) {
            uiView.setRefreshing(false);
            return;
        }
        uiView.setRefreshing(true);
        model.getSeekSessions(show.getShowOID(), new ResponseListener<List<SeekSessionEn>>() {
            @Override
            public void onSuccess(List<SeekSessionEn> data, String msg) {
                uiView.setRefreshing(false);
                sessions.clear();
                if (data != null) sessions.addAll(data);
                // The first session is the default and a session matching the wanted id replaces
                // it, the last match if several; for sessions A, B, C, wanting B picks B, while an
                // unknown id keeps A.
                SeekSessionEn selected = sessions.isEmpty() ? null : sessions.get(0);
                // On a refresh the current session's id is wanted, so the choice survives the
                // reload; before any session is chosen the intent's id is used.
                String wanted = currentSession != null ? currentSession.getSessionId() : sessionId;
                for (SeekSessionEn session : sessions) {
                    if (TextUtils.equals(session.getSessionId(), wanted)) selected = session;
                }
                // An empty list selects null, which unchecks every row and clears currentSession.
                selectSession(selected);
            }

            @Override
            public void onFailure(int code, String msg, Throwable throwable) {
                uiView.setRefreshing(false);
                LuxToast.INSTANCE.showToast(msg);
            }
        });
    }

    private void selectSession(SeekSessionEn session) {
        // The marks are set before the null check, so a null session unchecks every row.
        for (SeekSessionEn s : sessions) s.isSelect = s == session;
        sessionAdapter.setData(sessions);
        currentSession = session;
        if (session == null) return;
        if (orderItem != null) {
            orderItem.setSeekSessionEn(session);
            // A new session voids the old plan choice, and the cart view is reset to match.
            orderItem.setSeekSeatPlanEn(null);
        }
        uiView.initShoppingCartStatus(null);
        model.getSeekSeatPlans(session.getSessionId(), new ResponseListener<List<SeekSeatPlanEn>>() {
            @Override
            public void onSuccess(List<SeekSeatPlanEn> data, String msg) {
                // Replies for a session that is no longer current are ignored.
                if (session != currentSession) return;
                // Cleared again because a plan from the old list could have been picked while the
                // request was in flight.
                if (orderItem != null) orderItem.setSeekSeatPlanEn(null);
                uiView.initShoppingCartStatus(null);
                seatPlans.clear();
                if (data != null) seatPlans.addAll(data);
                seatPlanAdapter.setData(seatPlans);
                // The new list is shown from its first plan.
                uiView.scrollSeatPlanToStart();
                showTotal();
            }

            @Override
            public void onFailure(int code, String msg, Throwable throwable) {
                // A failure for an earlier session shows no toast and changes nothing.
                if (session != currentSession) return;
                seatPlans.clear();
                seatPlanAdapter.setData(seatPlans);
                if (orderItem != null) orderItem.setSeekSeatPlanEn(null);
                uiView.initShoppingCartStatus(null);
                showTotal();
                LuxToast.INSTANCE.showToast(msg);
            }
        });
    }

    private void selectSeatPlan(SeekSeatPlanEn seatPlan) {
        // Single selection by identity; a plan that is not in the list checks no row but is still
        // stored on the item.
        for (SeekSeatPlanEn plan : seatPlans) plan.isSelect = plan == seatPlan;
        seatPlanAdapter.setData(seatPlans);
        if (orderItem != null) orderItem.setSeekSeatPlanEn(seatPlan);
        uiView.initShoppingCartStatus(seatPlan);
        showTotal();
    }

    /**
     * The quoted price per ticket, from the quote field.
     */
    public void afterTextChanged(int price) {
        // The stored price drives the total and, with a plan picked, enables next.
        if (orderItem != null) orderItem.setQuotePrice(price);
        showTotal();
    }

    /**
     * The seek rules page.
     */
    public void gotoSeekPriceIntroduce() {
        // Opens the seek rules screen through the app_react route.
        Router.build("app_react")
                .with("module", MTLScreenTrackEnum.TICKET_SEEK_RULE.getScreenUrl())
                .go(getContext());
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // RESULT_OK reloads the sessions, and loadData keeps the current one when it is still
        // there.
        if (resultCode == Activity.RESULT_OK) {
            loadData();
        }
    }

    private void showTotal() {
        if (operateLayout == null || orderItem == null) return;
        // The item's count is shown followed by a unit suffix.
        operateLayout.tvSelectCount.setText(orderItem.getCount() + "张");
        int price = orderItem.getPrice();
        // The total comes from getPrices only when the per-ticket price is above 0; otherwise
        // dashes are shown.
        operateLayout.tvTotalPrice.setText(price > 0 ? String.valueOf(orderItem.getPrices()) : "--");
        // Next needs both a positive quote and a picked plan.
        operateLayout.tvNext.setEnabled(price > 0 && orderItem.getSeekSeatPlan() != null);
        // The original price line is hidden on this screen.
        operateLayout.tvOriginalPrice.setVisibility(View.GONE);
    }

    private void submit() {
        // Without an item or a session the tap is ignored silently.
        if (orderItem == null || currentSession == null) return;
        // The plan is checked before the price, so a missing plan is reported first.
        if (orderItem.getSeekSeatPlan() == null) {
            LuxToast.INSTANCE.showToast("请选择票面");
            return;
        }
        if (orderItem.getPrice() <= 0) {
            LuxToast.INSTANCE.showToast("请输入求票价格");
            return;
        }
        Router.build("snapup_order_confirm")
                .with("ensure:buy:orderitem", orderItem)
                .go(getContext());
    }
}
