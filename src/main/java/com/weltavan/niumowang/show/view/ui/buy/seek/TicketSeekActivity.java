/*
 * Runs the ticket-seek screen: a pull-to-refresh page with a horizontal seat-plan list, a
 * horizontal session list, a price quote input and a container for seek operations. Loading, price
 * handling and activity results are all delegated to TicketSeekPresenter, which pushes results
 * back through the TicketSeekView callbacks (refresh state, adapters, scrolling, displayed price).
 * View fields are only assigned in initView, so presenter callbacks that touch them depend on
 * initView having run first.
 */
package com.weltavan.niumowang.show.view.ui.buy.seek;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.weltavan.module.utils.lux.LuxStatusBarHelper;
import com.weltavan.niumowang.app.base.NMWActivity;
import com.weltavan.niumowang.app.entity.api.SeekSeatPlanEn;
import com.weltavan.niumowang.app.helper.ResourceHelper;
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum;
import com.weltavan.niumowang.show.R;
import com.weltavan.niumowang.show.presenter.adapter.ShowSeekSeatPlanAdapter;
import com.weltavan.niumowang.show.presenter.adapter.ShowSeekSessionAdapter;
import com.weltavan.niumowang.show.presenter.seek.TicketSeekPresenter;
import com.weltavan.niumowang.show.presenter.viewwrapper.TicketSeekQuoteLayout;
import com.weltavan.niumowang.show.view.TicketSeekView;

public class TicketSeekActivity extends NMWActivity<TicketSeekPresenter> implements TicketSeekView {
    private SwipeRefreshLayout refreshLayout;
    private TicketSeekQuoteLayout quoteLayout;
    private RecyclerView seatPlanRecycler;
    private LinearLayoutManager layoutManager;

    @Override
    protected TicketSeekPresenter createPresenter() {
        return new TicketSeekPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ticket_seek);
    }

    @Override
    protected MTLScreenTrackEnum getScreenEnum() {
        return MTLScreenTrackEnum.SHOW_SEEK_TICKET;
    }

    @Override
    public void init() {
        nmwPresenter.initIntent(getIntent());
    }

    @Override
    public void initData() {
        nmwPresenter.loadData();
    }

    @Override
    public void initShoppingCartStatus(SeekSeatPlanEn seatPlan) {
        // A null seat plan or a negative original price shows 0. For example, -5 becomes 0 and 380
        // stays 380.
        int priceOrigin = seatPlan != null ? Math.max(0, seatPlan.getOriginalPriceInt()) : 0;
        quoteLayout.setTextPrice(priceOrigin);
    }

    @Override
    public void initView() {
        seatPlanRecycler = (RecyclerView) findViewById(R.id.rvSeatPlan);
        // Kept as a field so scrollSeatPlanToStart can drive the same manager the seat-plan list
        // uses.
        layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        seatPlanRecycler.setLayoutManager(layoutManager);

        // Both the close icon and the shadow area finish the activity.
        findViewById(R.id.ivClose).setOnClickListener(v -> finish());
        findViewById(R.id.vShadow).setOnClickListener(v -> finish());
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refreshLayout);
        ResourceHelper.setSwipeRefreshLayoutColors(refreshLayout);
        quoteLayout = (TicketSeekQuoteLayout) findViewById(R.id.seekQuoteLayout);
        // Every price reported by the quote layout is passed to the presenter as an int.
        quoteLayout.setOnTextWatcher(new TicketSeekQuoteLayout.OnPriceChangeListener() {
            @Override
            public void onPriceChange(int price) {
                nmwPresenter.afterTextChanged(price);
            }
        });
        quoteLayout.setQuoteTipsVisible(new TicketSeekQuoteLayout.OnQuoteTipsClickListener() {
            @Override
            public void onQuoteTipsClick() {
                nmwPresenter.gotoSeekPriceIntroduce();
            }
        });
        // The presenter fills this container with its own operate views, so the layout only
        // provides the slot.
        ViewGroup operateViewGroup = (ViewGroup) findViewById(R.id.flSeekOperate);
        nmwPresenter.initSeekOperateWrapper(operateViewGroup);

        // Pull-to-refresh calls the same loadData that initData uses for the first load.
        refreshLayout.setOnRefreshListener(() -> nmwPresenter.loadData());
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // Applied after the base status bar setup, so the translucent setting is the last one
        // made.
        LuxStatusBarHelper.INSTANCE.translucent(this, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, whatever its request code, is also handed to the presenter to handle.
        nmwPresenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        refreshLayout.setRefreshing(refreshing);
    }

    @Override
    public void setSeatPlanAdapter(@NonNull ShowSeekSeatPlanAdapter adapter) {
        seatPlanRecycler.setAdapter(adapter);
    }

    @Override
    public void scrollSeatPlanToStart() {
        // Skipped on an empty list; otherwise the first item is aligned flush with the start edge.
        if (layoutManager.getItemCount() > 0)
            layoutManager.scrollToPositionWithOffset(0, 0);
    }

    @Override
    public void setSessionAdapter(@NonNull ShowSeekSessionAdapter sessionAdapter) {
        // The session list is looked up and given a fresh horizontal layout manager on each call
        // rather than being kept in a field.
        RecyclerView rvSession = (RecyclerView) findViewById(R.id.rvSession);
        rvSession.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rvSession.setAdapter(sessionAdapter);
    }
}
