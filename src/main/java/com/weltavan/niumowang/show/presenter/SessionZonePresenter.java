/*
 * Lists one zone's tickets with the same model calls as the seat-buy screen, but the zone comes
 * fixed from the arguments instead of being picked on screen. The host calls initArguments,
 * initRecyclerView and initSwipeRefresh, then loadingData for the first load, and the pull gesture
 * calls loadingData again. Each load clears the model's zone tickets, rewrites the filter's zone
 * part and replaces the adapter's rows. release passes the end of life on to the base presenter.
 */
package com.weltavan.niumowang.show.presenter;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.weltavan.niumowang.app.MTLApplication;
import com.weltavan.niumowang.app.base.NMWPresenter;
import com.weltavan.niumowang.app.entity.api.BaseListEn;
import com.weltavan.niumowang.app.entity.api.RowGroupTicket;
import com.weltavan.niumowang.app.entity.api.ShowEn;
import com.weltavan.niumowang.app.entity.api.ShowSessionEn;
import com.weltavan.niumowang.app.entity.seat.SeatBuyInfo;
import com.weltavan.niumowang.app.helper.ResourceHelper;
import com.weltavan.niumowang.app.network.ResponseListener;
import com.weltavan.niumowang.show.model.IShowSeatBuyModel;
import com.weltavan.niumowang.show.model.impl.ShowSeatBuyModel;
import com.weltavan.niumowang.show.presenter.adapter.ShowSessionZoneTicketAdapter;
import com.weltavan.niumowang.show.view.SessionZoneView;
import com.weltavan.niumowang.show.view.dialog.BuySeatTicketDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Tickets of one zone of a session, through ShowSeatBuyModel, sorted by price. Tapping a ticket
 * opens the ticket-count sheet for it.
 */
public class SessionZonePresenter extends NMWPresenter<SessionZoneView, IShowSeatBuyModel> {
    private ShowEn show;
    private ShowSessionEn session;
    /**
     * The zone and sector pairs are assigned only in initArguments and are not changed afterwards.
     */
    private String zoneCode;
    private String zoneName;
    private String sectorCode;
    private String sectorName;
    /**
     * Reused for every load. This class never changes its sorting, so the filter's initial sort
     * stays in force.
     */
    private final ShowSeatBuyModel.TicketParamsFilter filter = new ShowSeatBuyModel.TicketParamsFilter();
    private final List<RowGroupTicket> rowGroups = new ArrayList<>();
    private ShowSessionZoneTicketAdapter adapter;
    private SwipeRefreshLayout refreshLayout;

    public SessionZonePresenter(SessionZoneView uiView) {
        // Always built on the application context, whatever view it serves.
        super(uiView, new ShowSeatBuyModel(MTLApplication.getInstance()));
    }

    /**
     * The show ("show:show"), the session ("session") and the zone ("zoneCode", "zoneName",
     * "sectorCode", "sectorName").
     */
    public void initArguments(Bundle bundle) {
        // Without arguments session stays null, so loadingData only stops the spinner.
        if (bundle == null) return;
        show = (ShowEn) bundle.getSerializable("show:show");
        session = (ShowSessionEn) bundle.getSerializable("session");
        zoneCode = bundle.getString("zoneCode");
        zoneName = bundle.getString("zoneName");
        sectorCode = bundle.getString("sectorCode");
        sectorName = bundle.getString("sectorName");
        if (show != null) model.setShow(show.getShowOID());
    }

    public void initRecyclerView(RecyclerView recyclerView, LinearLayoutManager layoutManager) {
        // Backed by rowGroups at construction; later results replace the rows through setData.
        adapter = new ShowSessionZoneTicketAdapter(getContext(), rowGroups);
        adapter.setOnItemClickListener(new ShowSessionZoneTicketAdapter.ZoneItemClickListener() {
            @Override
            public void onItem(View view, RowGroupTicket rowGroupTicket) {
                // Rows without a ticket item are ignored, since the count sheet is built from it.
                if (rowGroupTicket == null || rowGroupTicket.getTicketItem() == null) return;
                adapter.selectedTicket(rowGroupTicket.getTicketItem());
                // Opens a new sheet on each tap, built from the show, the session and the tapped
                // ticket item.
                new BuySeatTicketDialog().showDialog(uiView, new SeatBuyInfo(show, session, rowGroupTicket.getTicketItem()));
            }
        });
        recyclerView.setAdapter(adapter);
    }

    public void initSwipeRefresh(SwipeRefreshLayout swipeRefreshLayout) {
        // Kept so load results can stop the spinner; before this call setRefreshing does nothing.
        refreshLayout = swipeRefreshLayout;
        ResourceHelper.setSwipeRefreshLayoutColors(swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(() -> loadingData());
    }

    public void loadingData() {
        if (session == null) {
            setRefreshing(false);
            return;
        }
        // Clears the model's zone tickets before every load, including pull refreshes.
        model.clearZoneTickets();
        // Fills the filter with the session id and both zone pairs.
        filter.setZoneCode(session.getShowSessionOID(), zoneCode, zoneName, sectorCode, sectorName);
        // The key is zoneCode:sectorCode, for example A:3; with both missing it becomes null:null.
        // Unlike the seat-buy key, it does not include the session id.
        model.getZoneTickets(zoneCode + ":" + sectorCode, filter.sorting, filter, new ResponseListener<BaseListEn<RowGroupTicket>>() {
            @Override
            public void onSuccess(BaseListEn<RowGroupTicket> data, String msg) {
                setRefreshing(false);
                if (adapter != null) {
                    adapter.setData(data == null || data.data == null ? new ArrayList<>() : new ArrayList<>(data.data));
                }
            }

            @Override
            public void onFailure(int code, String msg, Throwable throwable) {
                setRefreshing(false);
                if (adapter != null) adapter.setData(new ArrayList<>());
                // Shows the message whenever it is not null, even when it is empty.
                if (msg != null && getContext() != null) Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Cancels what the model still has under way.
     */
    public void release() {
        // Forwards to the base presenter's onDestory.
        onDestory();
    }

    private void setRefreshing(boolean refreshing) {
        if (refreshLayout != null) refreshLayout.setRefreshing(refreshing);
    }
}
