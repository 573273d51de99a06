/*
 * Shows a list of rooms as a horizontally scrolling RecyclerView through HomeVenueMixAdapter,
 * taking inner item views from a pool shared by the caller. Each bind installs a new layout
 * manager and a new adapter with the given list, and onViewRecycled detaches the adapter so its
 * views can return to the pool.
 */
package com.weltavan.niumowang.home.presenter.adapter.homeMultiHelper;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weltavan.niumowang.app.adapter.HomeMainViewHolder;
import com.weltavan.niumowang.app.entity.api.FloorBean;
import com.weltavan.niumowang.home.R;
import com.weltavan.niumowang.home.presenter.adapter.HomeVenueMixAdapter;

import java.util.List;

public class HomeHorizontalPageHolder extends HomeMainViewHolder<List<FloorBean.RoomBean>> {

    private RecyclerView showRecycler;

    private RecyclerView.RecycledViewPool recycledViewPool;

    public HomeHorizontalPageHolder(LayoutInflater inflater, ViewGroup parent, RecyclerView.RecycledViewPool recycledViewPool) {
        super(inflater, parent, R.layout.recycle_home_horizontal_show_item);
        this.recycledViewPool = recycledViewPool;
        this.showRecycler = itemView.findViewById(R.id.horizontalShowRv);
    }

    @Override
    public void onViewRecycled(HomeMainViewHolder holder) {
        showRecycler.setAdapter(null);
    }

    @Override
    public void bindViewHolder(List<FloorBean.RoomBean> roomBeanList) {
        this.showRecycler.setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext(),
                RecyclerView.HORIZONTAL, false);
        // When this list is nested in another RecyclerView, the first 4 items are prefetched as
        // the row is about to come on screen.
        layoutManager.setInitialPrefetchItemCount(4);

        // The inner list does not take focus.
        this.showRecycler.setFocusable(false);

        this.showRecycler.setLayoutManager(layoutManager);

        // The shared pool lets item views be reused across every holder that was built with the
        // same pool.
        this.showRecycler.setRecycledViewPool(this.recycledViewPool);
        HomeVenueMixAdapter adapter = new HomeVenueMixAdapter(itemView.getContext());
        adapter.setNewData(roomBeanList);
        showRecycler.setAdapter(adapter);

    }
}
