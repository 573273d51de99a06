/*
 * Drives the venue seat map screen in a fixed order: parseIntent stores the show and sets its id
 * on the model, loadSessions refills the shared sessions list and asks the model which session to
 * start on, and selectSession then loads that session's map page and seat plans after clearing any
 * old ticket state. Tickets load only once onSeatPlanClick opens the panel, or when a sort, a pull
 * to refresh or an OK activity result asks again, into the adapter that initTicketList builds.
 * selectedSession and selectedTicket are the shared state: the seat plan reply is dropped when
 * selectedSession has moved on, and clearTickets resets selectedTicket together with the model's
 * seat and zone state and hides the buy bar.
 */
package com.weltavan.niumowang.show.presenter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chenenyu.router.Router;
import com.weltavan.module.network.HtmlV2Url;
import com.weltavan.module.route.info.EnsureBuyPostInfo;
import com.weltavan.module.utils.UrlStringUtils;
import com.weltavan.niumowang.app.MTLApplication;
import com.weltavan.niumowang.app.base.NMWPresenter;
import com.weltavan.niumowang.app.entity.api.BaseListEn;
import com.weltavan.niumowang.app.entity.api.RowGroupTicket;
import com.weltavan.niumowang.app.entity.api.SeatPlanEn;
import com.weltavan.niumowang.app.entity.api.ServiceNoteTag;
import com.weltavan.niumowang.app.entity.api.ShowEn;
import com.weltavan.niumowang.app.entity.api.ShowSessionEn;
import com.weltavan.niumowang.app.helper.ResourceHelper;
import com.weltavan.niumowang.app.network.ResponseListener;
import com.weltavan.niumowang.show.R;
import com.weltavan.niumowang.show.model.IShowSeatBuyModel;
import com.weltavan.niumowang.show.model.impl.ShowSeatBuyModel;
import com.weltavan.niumowang.show.presenter.adapter.ShowSessionZoneTicketAdapter;
import com.weltavan.niumowang.show.presenter.adapter.ShowTimeAdapter;
import com.weltavan.niumowang.show.view.VenueMapView;
import com.weltavan.niumowang.show.view.dialog.ShowDetailTipInfoDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Presenter of the venue seat map screen (VenueMapActivity): the show's sessions (chosen from a
 * drop-down list), the chosen session's seat map page and seat plans, and its tickets in a panel
 * over the map, sorted by price or seat. A picked ticket fills the buy bar, whose next button opens
 * the order confirm page.
 */
public class VenueMapPresenter extends NMWPresenter<VenueMapView, IShowSeatBuyModel> {
    /**
     * Null until parseIntent finds a show extra; loadSessions, loadSeatPlans and onNextClick
     * return early while it is null.
     */
    private ShowEn show;
    /**
     * The session adapter is given this same list object, so it is cleared and refilled in place,
     * and the row click reads sessions from it by position.
     */
    private final List<ShowSessionEn> sessions = new ArrayList<>();
    /**
     * The session whose map, seat plans and tickets are shown; null until a session load or a row
     * click picks one.
     */
    private ShowSessionEn selectedSession;
    private ShowTimeAdapter sessionAdapter;
    /**
     * One filter reused by every ticket request: sort() sets its sorting, and loadTickets resets
     * its zone fields before each request.
     */
    private final ShowSeatBuyModel.TicketParamsFilter ticketFilter = new ShowSeatBuyModel.TicketParamsFilter();
    private ShowSessionZoneTicketAdapter ticketAdapter;
    /**
     * Kept from initTicketList so load callbacks can stop the spinner; setRefreshing null-checks
     * it.
     */
    private SwipeRefreshLayout ticketRefreshLayout;
    /**
     * Set by a ticket tap and reset to null by every clearTickets, and onNextClick does nothing
     * while it is null.
     */
    private RowGroupTicket selectedTicket;

    public VenueMapPresenter(VenueMapView uiView) {
        super(uiView, new ShowSeatBuyModel(MTLApplication.getInstance()));
    }

    /**
     * The show comes under "show_value", as VenueMapActivity.createIntent puts it; then the screen
     * loads.
     */
    public void parseIntent(Intent intent) {
        // A null intent or a missing extra leaves show null, and then nothing is loaded.
        show = intent == null ? null : (ShowEn) intent.getSerializableExtra("show_value");
        if (show != null) {
            // The model gets the show id before the view is told to start loading.
            model.setShow(show.getShowOID());
            uiView.loadingData();
        }
    }

    public void initTicketList(SwipeRefreshLayout swipeRefreshLayout, RecyclerView recyclerView) {
        ticketRefreshLayout = swipeRefreshLayout;
        // Only the first call builds the adapter and wires the listeners; later calls just replace
        // the stored refresh layout.
        if (ticketAdapter != null) return;
        ResourceHelper.setSwipeRefreshLayoutColors(swipeRefreshLayout);
        // A pull reloads without clearing first, so the old rows and the picked ticket stay until
        // the reply replaces the rows.
        swipeRefreshLayout.setOnRefreshListener(() -> loadTickets());
        ticketAdapter = new ShowSessionZoneTicketAdapter(getContext(), new ArrayList<>());
        ticketAdapter.setOnItemClickListener((view, rowGroupTicket) -> selectTicket(rowGroupTicket));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(ticketAdapter);
    }

    public void loadSessions() {
        if (show == null) return;
        model.getShowSessions(show, new ResponseListener<List<ShowSessionEn>>() {
            @Override
            public void onSuccess(List<ShowSessionEn> data, String msg) {
                // Refilled in place so the adapter, which holds this list, sees the new rows; a
                // null reply leaves the list empty.
                sessions.clear();
                if (data != null) sessions.addAll(data);
                // The model decides which session starts selected; a null result selects nothing
                // here.
                ShowSessionEn selected = model.initShowSessionList();
                // The first reply creates the adapter and hands it to the view; later replies only
                // reset its data.
                if (sessionAdapter == null) {
                    sessionAdapter = new ShowTimeAdapter(getContext(), sessions);
                    sessionAdapter.setOnItemClickListener((view, position) -> {
                        uiView.hideSessions();
                        selectSession(sessions.get(position));
                    });
                    uiView.setSessionAdapter(sessionAdapter);
                } else {
                    sessionAdapter.resetDatas(sessions);
                }
                // Compared by identity, so the same object already shown is not reselected and its
                // map and tickets are not reset; a different object for the same session does
                // reselect.
                if (selected != null && selected != selectedSession) {
                    selectSession(selected);
                }
            }

            @Override
            public void onFailure(int code, String msg, Throwable throwable) {
            }
        });
    }

    private void selectSession(ShowSessionEn session) {
        if (session == null) return;
        selectedSession = session;
        // Exactly one row ends up checked, chosen by identity, and the adapter is redrawn to show
        // it.
        for (ShowSessionEn s : sessions) s.setChecked(s == session);
        if (sessionAdapter != null) sessionAdapter.notifyDataSetChanged();
        model.setSelectShowSession(session);
        uiView.setSessionName(session.getSessionName());
        // The map page follows the new session, then clearTickets runs before loadSeatPlans, so no
        // ticket from the previous session stays in the buy bar.
        uiView.loadSeatMapUrl(buildSeatMapUrl(session));
        clearTickets();
        loadSeatPlans();
    }

    /**
     * Needs a non-null show; builds the query of client markers, show id, session id and isApp=1
     * and passes it with the seat page base URL to wrapParams.
     */
    private String buildSeatMapUrl(ShowSessionEn session) {
        HashMap<String, String> params = new HashMap<>();
        params.put("src", "android");
        params.put("platform", "Android");
        params.put("showId", show.getShowOID());
        params.put("sessionId", session.getShowSessionOID());
        params.put("isApp", "1");
        return UrlStringUtils.INSTANCE.wrapParams(HtmlV2Url.INSTANCE.getSeat10(), params);
    }

    public void loadSeatPlans() {
        if (show == null || selectedSession == null) return;
        // Captured so the reply can be matched against whichever session is selected when it
        // arrives; a reply for an earlier session is ignored.
        final ShowSessionEn session = selectedSession;
        model.getSeatPlans(show, session.getShowSessionOID(), new ResponseListener<List<SeatPlanEn>>() {
            @Override
            public void onSuccess(List<SeatPlanEn> data, String msg) {
                if (session != selectedSession) return;
                // A null list is shown as an empty grid.
                uiView.setSeatPlans(data == null ? new ArrayList<>() : data);
            }

            @Override
            public void onFailure(int code, String msg, Throwable throwable) {
            }
        });
    }

    /**
     * A seat plan tapped in the grid opens the session's ticket panel.
     */
    public void onSeatPlanClick() {
        if (selectedSession == null) return;
        uiView.showTicketLayout();
        // The panel opens with an empty list, so rows from an earlier panel are not shown while
        // the new load runs.
        clearTickets();
        loadTickets();
    }

    public void sort(VenueMapView.SortType sortType) {
        // Only SORT_SEAT selects seat order; any other value, null included, sorts by price.
        ticketFilter.sorting = VenueMapView.SortType.SORT_SEAT.equals(sortType)
                ? ShowSeatBuyModel.TicketParamsFilter.SORT_SEAT : ShowSeatBuyModel.TicketParamsFilter.SORT_PRICE;
        uiView.setSortType(sortType);
        // A new order drops the picked ticket and the current rows before the reload.
        clearTickets();
        loadTickets();
    }

    private void clearTickets() {
        selectedTicket = null;
        // The model's seat and zone ticket state is reset together with the adapter and the buy
        // bar, so none of them keeps a stale pick.
        model.clearSeats();
        model.clearZoneTickets();
        if (ticketAdapter != null) ticketAdapter.clearData();
        uiView.showBuyOperate(false);
    }

    /**
     * All the session's tickets, in the chosen order.
     */
    private void loadTickets() {
        // The spinner is still stopped here, otherwise a pull with no session would keep spinning.
        if (selectedSession == null) {
            setRefreshing(false);
            return;
        }
        // The filter's zone is reset to the session id with the other fields null or empty on
        // every load, and the request also passes the current sorting.
        ticketFilter.setZoneCode(selectedSession.getShowSessionOID(), null, null, "", "");
        // The panel title shows the session name where a zone name would go.
        uiView.setZoneName(selectedSession.getSessionName());
        model.getZoneTickets(selectedSession.getShowSessionOID(), ticketFilter.sorting, ticketFilter, new ResponseListener<BaseListEn<RowGroupTicket>>() {
            @Override
            public void onSuccess(BaseListEn<RowGroupTicket> data, String msg) {
                setRefreshing(false);
                if (ticketAdapter != null) {
                    // data.data is copied into a new list; a null reply or a null list shows an
                    // empty panel.
                    ticketAdapter.setData(data == null || data.data == null ? new ArrayList<>() : new ArrayList<>(data.data));
                }
            }

            @Override
            public void onFailure(int code, String msg, Throwable throwable) {
                setRefreshing(false);
                // A failure empties the panel and toasts the server text only when there is some
                // and the context still exists.
                if (ticketAdapter != null) ticketAdapter.setData(new ArrayList<>());
                if (getContext() != null && !TextUtils.isEmpty(msg)) {
                    Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void selectTicket(RowGroupTicket ticket) {
        if (ticket == null) return;
        selectedTicket = ticket;
        ticketAdapter.selectedTicket(ticket.getTicketItem());
        // A new TextView built for each pick carries the ticket's seat text into the buy bar.
        TextView seatView = new TextView(getContext());
        seatView.setText(ticket.getTicketSeatInfo());
        uiView.addBuyOperateSeatView(seatView);
        // The price is narrowed to int and the count is fixed at 1, the same quantity onNextClick
        // orders.
        uiView.setTotalPrice((int) ticket.getPrice(), 1);
        uiView.showBuyOperate(true);
    }

    /**
     * The buy notes of the picked ticket, or the screen's general notice.
     */
    public void toBuyNotice() {
        List<String> tips = new ArrayList<>();
        // Each note with a description becomes one line, written as name, full-width colon,
        // description, or as the description alone when the name is empty; notes with an empty
        // description are skipped.
        if (selectedTicket != null && selectedTicket.getServiceNoteTags() != null) {
            for (ServiceNoteTag tag : selectedTicket.getServiceNoteTags()) {
                if (!TextUtils.isEmpty(tag.getNoteDesc())) {
                    tips.add(TextUtils.isEmpty(tag.getNoteName()) ? tag.getNoteDesc() : tag.getNoteName() + "：" + tag.getNoteDesc());
                }
            }
        }
        // When the ticket has no usable notes, or none is picked, the one string resource is shown
        // instead.
        if (tips.isEmpty()) {
            tips.add(getContext().getString(R.string.show_buy_seat_session_ticket_notice));
        }
        new ShowDetailTipInfoDialog().show(uiView.getActivityFragmentManager(), show, tips.toArray(new String[0]));
    }

    /**
     * Orders one ticket of the picked listing.
     */
    public void onNextClick() {
        // Needs a picked ticket, a session and a show; otherwise the tap does nothing.
        if (selectedTicket == null || selectedSession == null || show == null) return;
        // The 1 is the ticket count, matching the single ticket in the buy bar; the ticket, show
        // and session ids and the show name go along with it.
        EnsureBuyPostInfo info = EnsureBuyPostInfo.newInstance(false, 1, selectedTicket.getTicketId(),
                show.getShowOID(), selectedSession.getShowSessionOID(), show.getShowName(), null);
        Router.build("order_confirm")
                .with("ensure:buy:orderitemv2", info)
                .go(getContext());
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any request code with RESULT_OK clears and reloads the tickets; other results keep the
        // panel as it is.
        if (resultCode == Activity.RESULT_OK) {
            clearTickets();
            loadTickets();
        }
    }

    private void setRefreshing(boolean refreshing) {
        // Calls made before initTicketList are ignored.
        if (ticketRefreshLayout != null) ticketRefreshLayout.setRefreshing(refreshing);
    }
}
