/*
 * Drives a buy screen that narrows a show in three steps (session, then seat plan, then ticket),
 * and each step clears what the later steps hold before it loads. The host calls init or
 * handleIntent first, then initView, then initData, and loadingData runs on each resume. The
 * fields selectedSession and selectedSeatPlan gate the loaders: plans need a session, and tickets
 * need both a session and a plan. Without them the loaders only stop the refresh spinners. The
 * seat-plan adapter is built once over the seatPlans list, which every load clears and refills in
 * place. The SeatOrderItem made from a tapped ticket is what the next button sends on.
 */
package com.weltavan.niumowang.show.presenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chenenyu.router.Router;
import com.weltavan.android.baseapp.view.ICommonView;
import com.weltavan.module.route.info.EnsureBuyPostInfo;
import com.weltavan.module.utils.java.ArrayUtils;
import com.weltavan.niumowang.app.MTLApplication;
import com.weltavan.niumowang.app.base.IDataBindingView;
import com.weltavan.niumowang.app.base.IShowSeatBuyView;
import com.weltavan.niumowang.app.base.NMWPresenter;
import com.weltavan.niumowang.app.entity.api.BaseListEn;
import com.weltavan.niumowang.app.entity.api.BuyerVipTicketTipEn;
import com.weltavan.niumowang.app.entity.api.RowGroupTicket;
import com.weltavan.niumowang.app.entity.api.SeatPlanEn;
import com.weltavan.niumowang.app.entity.api.ShowEn;
import com.weltavan.niumowang.app.entity.api.ShowSessionEn;
import com.weltavan.niumowang.app.entity.internal.SeatOrderItem;
import com.weltavan.niumowang.app.network.ResponseListener;
import com.weltavan.niumowang.show.databinding.ShowActivitySeatBuyBinding;
import com.weltavan.niumowang.show.model.IShowSeatBuyModel;
import com.weltavan.niumowang.show.model.impl.ShowSeatBuyModel;
import com.weltavan.niumowang.show.presenter.adapter.ShowBuyVisualGridViewAdapter;
import com.weltavan.niumowang.show.presenter.adapter.ShowSessionZoneTicketAdapter;
import com.weltavan.niumowang.show.presenter.viewwrapper.ShowBuyOperateBottomLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter of the seat-buy screen (ShowSeatBuyActivity, or ShowSeatBuyFragment inside
 * ShowSeatActivity): loads the show's sessions through ShowSeatBuyModel, then the chosen session's
 * seat plans and the tickets of the chosen plan, sorted by price or seat. A picked ticket fills the
 * buy bar, whose next button opens the order confirm page.
 */
public class SeatBuyPresenter extends NMWPresenter<ICommonView, IShowSeatBuyModel> {
    /**
     * Columns of the seat-plan grid: with 3, seven plans lay out as rows of 3, 3 and 1.
     */
    private static final int SEAT_PLAN_COLUMNS = 3;

    /**
     * Set from the arguments, then replaced by the fuller show once loadingShowDetail succeeds.
     */
    private ShowEn show;
    /**
     * True for seat mode and false for ticket mode. It is passed to the model through initSeatMode
     * and decides whether the seat filter row is visible.
     */
    private boolean seatMode;
    /**
     * Null until loadSessions or the picker selects one. While it is null, neither plans nor
     * tickets are requested.
     */
    private ShowSessionEn selectedSession;
    /**
     * Reset to null on every session change, so a new session lists no tickets until the user taps
     * one of its plans.
     */
    private SeatPlanEn selectedSeatPlan;
    /**
     * One query object reused by every loadTickets call. Its sorting survives session and plan
     * changes, while its zone part is rewritten before each load.
     */
    private final ShowSeatBuyModel.TicketParamsFilter ticketFilter = new ShowSeatBuyModel.TicketParamsFilter();
    /**
     * Backing list of seatPlanAdapter, so loads clear and refill it rather than assigning a new
     * list.
     */
    private final List<SeatPlanEn> seatPlans = new ArrayList<>();
    /**
     * Handed to ticketAdapter only at construction; later ticket results go through
     * ticketAdapter.setData.
     */
    private final List<RowGroupTicket> rowGroups = new ArrayList<>();
    private ShowBuyVisualGridViewAdapter seatPlanAdapter;
    private ShowSessionZoneTicketAdapter ticketAdapter;
    /**
     * Built when a ticket is tapped and set back to null by clearTickets. gotoEnsureBuy does
     * nothing while it is null.
     */
    private SeatOrderItem orderItem;
    /**
     * Sessions from the last successful load, which the session picker reads; a null result is
     * stored as an empty list.
     */
    private List<ShowSessionEn> sessions = new ArrayList<>();

    public SeatBuyPresenter(ICommonView uiView) {
        // Uses the application context when the view returns none.
        super(uiView, new ShowSeatBuyModel(uiView.getContext() != null ? uiView.getContext() : MTLApplication.getInstance()));
    }

    private ShowActivitySeatBuyBinding getBinding() {
        // Casts the view to IDataBindingView and the binding to ShowActivitySeatBuyBinding, and
        // throws if either does not match. Most callers check the result for null before using it.
        return (ShowActivitySeatBuyBinding) ((IDataBindingView) uiView).getDataBinding();
    }

    /**
     * The activity form: its extras carry the same keys as the fragment's arguments.
     */
    public void handleIntent(Intent intent) {
        // A null intent passes null on, which init treats as nothing to read.
        init(intent == null ? null : intent.getExtras());
    }

    /**
     * Reads the show ("show:show"), the seat mode ("isSeatMode") and a session to preselect
     * ("sessionId").
     */
    public void init(Bundle bundle) {
        // Without arguments every field stays unset, so show remains null and initData loads
        // nothing.
        if (bundle == null) return;
        show = (ShowEn) bundle.getSerializable("show:show");
        seatMode = bundle.getBoolean("isSeatMode", false);
        // Read as Serializable and turned into text with toString, so a number or a string id both
        // work. A missing id reaches the model as null.
        Object sessionId = bundle.getSerializable("sessionId");
        if (show != null) {
            model.setShow(show.getShowOID());
        }
        // The model is told the seat mode even when no show was passed.
        model.initSeatMode(seatMode);
        model.setSessionIdDefault(sessionId == null ? null : sessionId.toString());
    }

    public void initView() {
        ShowActivitySeatBuyBinding binding = getBinding();
        if (binding == null) return;
        if (show != null) {
            binding.showName.setText(show.getShowName());
        }
        // Tapping a plan cell goes to selectSeatPlan, which marks the plan and loads its tickets.
        seatPlanAdapter = new ShowBuyVisualGridViewAdapter(getContext(), seatPlans, new ShowBuyVisualGridViewAdapter.VisualItemClickListener() {
            @Override
            public void onItemClick(SeatPlanEn sp) {
                selectSeatPlan(sp);
            }
        });
        binding.showBuyVisualSeatLayout.buyVisualRv.setLayoutManager(new GridLayoutManager(getContext(), SEAT_PLAN_COLUMNS));
        binding.showBuyVisualSeatLayout.buyVisualRv.setAdapter(seatPlanAdapter);

        // Both adapters exist only after this call. The ticket callbacks check ticketAdapter for
        // null, so a ticket result arriving earlier is dropped.
        ticketAdapter = new ShowSessionZoneTicketAdapter(getContext(), rowGroups);
        ticketAdapter.setOnItemClickListener(new ShowSessionZoneTicketAdapter.ZoneItemClickListener() {
            @Override
            public void onItem(View view, RowGroupTicket rowGroupTicket) {
                selectTicket(rowGroupTicket);
            }
        });
        binding.showBuyVisualSeatLayout.ticketRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.showBuyVisualSeatLayout.ticketRecyclerView.setAdapter(ticketAdapter);
        // Pulling the plan list reloads the sessions when none is chosen yet, for example after a
        // failed session load; otherwise it reloads the current session's plans.
        binding.showBuyVisualSeatLayout.visualPullrefreshLayout.setOnRefreshListener(() -> {
            if (selectedSession == null && show != null) loadSessions();
            else loadSeatPlans();
        });
        // With no plan chosen, pulling the ticket list only stops the spinner.
        binding.showBuyVisualSeatLayout.ticketPullrefreshLayout.setOnRefreshListener(() -> loadTickets());

        binding.showBuyVisualSeatLayout.buyOperateLayout.setOnCallback(new ShowBuyOperateBottomLayout.BuyOperateCallback() {
            @Override
            public void nextBtnClick() {
                gotoEnsureBuy();
            }

            @Override
            public void refreshVipTicketTip(String originPrice, String price, String qty) {
                // The bar asks for the VIP price tip with its current prices and quantity. The
                // answer is stored on orderItem and shown in the bar.
                loadVipTicketTip(originPrice, price, qty);
            }

            @Override
            public String getBuyCountNotifyText() {
                // Gives text such as 每单限购6张 for a limitation of 6, or null while no session is
                // chosen.
                return selectedSession == null ? null : "每单限购" + selectedSession.getLimitation() + "张";
            }
        });

        binding.selectSessionNameLayout.setOnClickListener(v -> chooseSession());
        binding.ivSeek.setOnClickListener(v -> switchToSeek());
        binding.showBuyModeSeatTv.setOnClickListener(v -> setSeatMode(true));
        binding.showBuyModeTicketTv.setOnClickListener(v -> setSeatMode(false));
        binding.sortModePriceTv.setOnClickListener(v -> sort(ShowSeatBuyModel.TicketParamsFilter.SORT_PRICE));
        binding.sortModeSeatTv.setOnClickListener(v -> sort(ShowSeatBuyModel.TicketParamsFilter.SORT_SEAT));
        // Brings the mode tabs and sort tabs in line with the current fields once the views exist.
        showSeatMode();
        showSortMode();
    }

    /**
     * First load: the show detail, then its sessions.
     */
    public void initData() {
        // Nothing loads without a show, since sessions are fetched per show.
        if (show == null) return;
        // The detail request only refreshes the show name and ignores failure. It runs alongside
        // loadSessions, which is started right after without waiting for it.
        model.loadingShowDetail(show.getShowOID(), false, new ResponseListener<ShowEn>() {
            @Override
            public void onSuccess(ShowEn data, String msg) {
                if (data != null) {
                    show = data;
                    if (getBinding() != null) getBinding().showName.setText(show.getShowName());
                }
            }

            @Override
            public void onFailure(int code, String msg, Throwable throwable) {
            }
        });
        loadSessions();
        // The gesture tips are asked for only when the view is an IShowSeatBuyView.
        if (uiView instanceof IShowSeatBuyView) {
            ((IShowSeatBuyView) uiView).showSeatGesturalTipsFragment();
        }
    }

    /**
     * On every resume: a session the host chose on the other screen is loaded, otherwise the
     * current plan's tickets are refreshed.
     */
    public void loadingData() {
        if (uiView instanceof IShowSeatBuyView) {
            IShowSeatBuyView seatBuyView = (IShowSeatBuyView) uiView;
            // A session id set on the host by the other screen. Clearing it at once means the next
            // resume falls through to the ticket refresh.
            String hostSessionId = seatBuyView.getSelectSessionId();
            if (!TextUtils.isEmpty(hostSessionId)) {
                seatBuyView.resetSelectSessionId();
                // Becomes the model's default before the reload, so initShowSessionList can return
                // it.
                model.setSessionIdDefault(hostSessionId);
                loadSessions();
                return;
            }
        }
        loadTickets();
    }

    private void loadSessions() {
        model.getShowSessions(show, new ResponseListener<List<ShowSessionEn>>() {
            @Override
            public void onSuccess(List<ShowSessionEn> data, String msg) {
                // Stored as an empty list for a null result, so chooseSession can iterate it.
                sessions = data == null ? new ArrayList<>() : data;
                // initShowSessionList returns the session to select, possibly null. Selecting null
                // blanks the session name, and loadSeatPlans then just stops the spinners.
                selectSession(model.initShowSessionList());
            }

            @Override
            public void onFailure(int code, String msg, Throwable throwable) {
                // Stops both spinners and keeps the previous session and plans on screen.
                setRefreshing(false);
                if (getContext() != null && !TextUtils.isEmpty(msg)) {
                    Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void selectSession(ShowSessionEn session) {
        selectedSession = session;
        model.setSelectShowSession(session);
        ShowActivitySeatBuyBinding binding = getBinding();
        if (binding != null) {
            binding.selectSessionNameTv.setText(session == null ? "" : session.getSessionName());
            // The tips line is visible only for a session whose isTicketSeekEnable is true.
            binding.selectSessionTipsTv.setVisibility(session != null && session.isTicketSeekEnable() ? View.VISIBLE : View.GONE);
        }
        // Drops the old plan, its tickets and the buy bar before the plan load, so nothing of the
        // previous session stays while new plans arrive.
        selectedSeatPlan = null;
        clearTickets();
        loadSeatPlans();
    }

    private void chooseSession() {
        Activity activity = uiView.getActivity();
        final List<ShowSessionEn> available = new ArrayList<>();
        // No picker without an activity or any sessions. The dialog lists only sessions whose
        // isAvaliable is true.
        if (activity == null || ArrayUtils.isEmpty(sessions)) return;
        for (ShowSessionEn session : sessions) {
            if (session.isAvaliable()) available.add(session);
        }
        String[] names = new String[available.size()];
        for (int i = 0; i < available.size(); i++) {
            names[i] = available.get(i).getSessionName();
        }
        new AlertDialog.Builder(activity)
                .setItems(names, (dialog, which) -> {
                    // which indexes available, not sessions: with sessions A (unavailable), B and
                    // C, the first row picks B. Only that instance is checked, by identity, across
                    // all sessions.
                    for (ShowSessionEn session : sessions) session.setChecked(session == available.get(which));
                    selectSession(available.get(which));
                })
                .show();
    }

    private void loadSeatPlans() {
        // Without a session there is nothing to request, but the spinners still have to stop.
        if (selectedSession == null) {
            setRefreshing(false);
            return;
        }
        model.getSeatPlans(show, selectedSession.getShowSessionOID(), new ResponseListener<List<SeatPlanEn>>() {
            @Override
            public void onSuccess(List<SeatPlanEn> data, String msg) {
                setRefreshing(false);
                // Cleared and refilled rather than reassigned, because the adapter holds this
                // list.
                seatPlans.clear();
                if (data != null) seatPlans.addAll(data);
                if (seatPlanAdapter != null) seatPlanAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int code, String msg, Throwable throwable) {
                setRefreshing(false);
                // A failure empties the grid instead of keeping plans from an earlier session.
                seatPlans.clear();
                if (seatPlanAdapter != null) seatPlanAdapter.notifyDataSetChanged();
            }
        });
    }

    private void selectSeatPlan(SeatPlanEn seatPlan) {
        selectedSeatPlan = seatPlan;
        // Marks by identity, so only the tapped instance is selected and every other plan is
        // unmarked.
        for (SeatPlanEn plan : seatPlans) {
            plan.setSelected(plan == seatPlan);
        }
        if (seatPlanAdapter != null) seatPlanAdapter.notifyDataSetChanged();
        // Clears first so the previous plan's tickets and buy bar are gone while the new tickets
        // load.
        clearTickets();
        loadTickets();
    }

    private void sort(String sorting) {
        // Stored on the shared filter, so later refreshes and plan changes keep this sort.
        ticketFilter.sorting = sorting;
        showSortMode();
        clearTickets();
        loadTickets();
    }

    private void setSeatMode(boolean seatMode) {
        this.seatMode = seatMode;
        // Changes only the mode and its views; tickets are not reloaded here.
        model.initSeatMode(seatMode);
        showSeatMode();
    }

    private void showSeatMode() {
        ShowActivitySeatBuyBinding binding = getBinding();
        if (binding == null) return;
        binding.showBuyModeSeatTv.setSelected(seatMode);
        binding.showBuyModeTicketTv.setSelected(!seatMode);
        binding.seatModeFilterLayout.setVisibility(seatMode ? View.VISIBLE : View.GONE);
    }

    private void showSortMode() {
        ShowActivitySeatBuyBinding binding = getBinding();
        if (binding == null) return;
        // Each tab is selected only when the filter's sorting equals its constant, so before any
        // tap the filter's initial sorting decides.
        binding.sortModePriceTv.setSelected(ShowSeatBuyModel.TicketParamsFilter.SORT_PRICE.equals(ticketFilter.sorting));
        binding.sortModeSeatTv.setSelected(ShowSeatBuyModel.TicketParamsFilter.SORT_SEAT.equals(ticketFilter.sorting));
    }

    private void clearTickets() {
        // Resets the model's seats and zone tickets, the order item, the ticket rows and the buy
        // bar together, so none of them still refers to an old ticket.
        model.clearSeats();
        model.clearZoneTickets();
        orderItem = null;
        if (ticketAdapter != null) ticketAdapter.clearData();
        if (getBinding() != null) getBinding().showBuyVisualSeatLayout.buyOperateLayout.resetViews();
    }

    /**
     * The tickets of the chosen plan in the chosen session, all pages in turn.
     */
    private void loadTickets() {
        if (selectedSession == null || selectedSeatPlan == null) {
            setRefreshing(false);
            return;
        }
        String sessionId = selectedSession.getShowSessionOID();
        // The plan's id and name fill the sector slots of the zone code, and the zone code and
        // name are left null.
        ticketFilter.setZoneCode(sessionId, null, null, selectedSeatPlan.seatPlanOID, selectedSeatPlan.getSeatPlanName());
        if (getBinding() != null) getBinding().zoneNameTv.setText(selectedSeatPlan.getSeatPlanName());
        // The key is sessionOID:seatPlanOID, so session 101 with plan 7 gives 101:7. It is handed
        // to the model with each ticket request.
        final String zoneKey = sessionId + ":" + selectedSeatPlan.seatPlanOID;
        model.getZoneTickets(zoneKey, ticketFilter.sorting, ticketFilter, new ResponseListener<BaseListEn<RowGroupTicket>>() {
            @Override
            public void onSuccess(BaseListEn<RowGroupTicket> data, String msg) {
                setRefreshing(false);
                if (ticketAdapter == null) return;
                // Hands the adapter a fresh copy of the response list; a missing body shows an
                // empty list.
                ticketAdapter.setData(data == null || data.data == null ? new ArrayList<>() : new ArrayList<>(data.data));
            }

            @Override
            public void onFailure(int code, String msg, Throwable throwable) {
                setRefreshing(false);
                // On failure the list is emptied and the server message, if any, is shown.
                if (ticketAdapter != null) ticketAdapter.setData(new ArrayList<>());
                if (getContext() != null && !TextUtils.isEmpty(msg)) {
                    Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void selectTicket(RowGroupTicket ticket) {
        // Ignored before a show is known, since the order item is built from it.
        if (ticket == null || show == null) return;
        ticketAdapter.selectedTicket(ticket.getTicketItem());
        orderItem = new SeatOrderItem(show, null);
        orderItem.setRowGroupTicket(ticket);
        // Uses the chosen plan when there is one; otherwise the plan comes from the ticket's own
        // createSeatPlan.
        orderItem.setSeatPlanEn(selectedSeatPlan != null ? selectedSeatPlan : ticket.createSeatPlan());
        // Fills the buy bar with this order; its next button then reaches gotoEnsureBuy.
        getBinding().showBuyVisualSeatLayout.buyOperateLayout.onBindData(orderItem);
    }

    private void loadVipTicketTip(String originPrice, String price, String qty) {
        if (show == null) return;
        model.loadVipTicketTip(show.getShowOID(), originPrice, price, qty, new ResponseListener<BuyerVipTicketTipEn>() {
            @Override
            public void onSuccess(BuyerVipTicketTipEn data, String msg) {
                // The tip is kept on the current order if one still exists; the bar is updated
                // either way.
                if (orderItem != null) orderItem.setBuyerVipTicketTip(data);
                String tip = data == null ? null : data.getTicketTip();
                if (getBinding() != null) {
                    // The first argument is false for a missing or empty tip.
                    getBinding().showBuyVisualSeatLayout.buyOperateLayout.updateVipTicketTip(!TextUtils.isEmpty(tip), tip);
                }
            }

            // A failed tip request leaves the bar as it was.
            @Override
            public void onFailure(int code, String msg, Throwable throwable) {
            }
        });
    }

    private void gotoEnsureBuy() {
        // Needs a tapped ticket, a session and a show; otherwise the tap does nothing.
        if (orderItem == null || selectedSession == null || show == null) return;
        // The confirm page receives ids, the name, the count and the ticket id, not the order item
        // itself.
        EnsureBuyPostInfo info = EnsureBuyPostInfo.newInstance(false, orderItem.getCount(),
                orderItem.getTicketId(), show.getShowOID(), selectedSession.getShowSessionOID(), show.getShowName(), null);
        // Opens the route named order_confirm with the request under the key
        // ensure:buy:orderitemv2.
        Router.build("order_confirm")
                .with("ensure:buy:orderitemv2", info)
                .go(getContext());
    }

    /**
     * Hands over to the ticket-seek screen, at the next session that takes seek orders.
     */
    private void switchToSeek() {
        // Only an IShowSeatBuyView host can switch screens; with any other view this does nothing.
        if (uiView instanceof IShowSeatBuyView) {
            ((IShowSeatBuyView) uiView).onSwitchFragment(model.getSupportTicketSeekSession());
        }
    }

    /**
     * Opens the show's own seat map picture.
     */
    public void showOriginalSeatPlan() {
        // Nothing opens when the show has no seat map address.
        if (show == null || TextUtils.isEmpty(show.getSeatPlanURL())) return;
        Bundle bundle = new Bundle();
        ArrayList<String> images = new ArrayList<>();
        images.add(show.getSeatPlanURL());
        // The viewer takes a list of images, here holding just the seat map.
        bundle.putStringArrayList("imageList", images);
        Router.build("app_view_image").with(bundle).go(getContext());
    }

    /**
     * A finished order or login reloads the tickets, whose stock may have changed.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other result, such as a cancel, leaves the tickets as they were.
        if (resultCode == Activity.RESULT_OK) {
            clearTickets();
            loadTickets();
        }
    }

    /**
     * Sets both pull-to-refresh layouts together, so a load started from either list stops both
     * spinners.
     */
    private void setRefreshing(boolean refreshing) {
        ShowActivitySeatBuyBinding binding = getBinding();
        if (binding == null) return;
        binding.showBuyVisualSeatLayout.visualPullrefreshLayout.setRefreshing(refreshing);
        binding.showBuyVisualSeatLayout.ticketPullrefreshLayout.setRefreshing(refreshing);
    }
}
