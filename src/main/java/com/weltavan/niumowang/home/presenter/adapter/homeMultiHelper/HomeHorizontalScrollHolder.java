/*
 * Shows a list of items as a horizontally scrolling nested RecyclerView inside one row of the home
 * list. Each bind builds a fresh horizontal layout manager and a RecentShowAdapter over the given
 * list. onViewRecycled detaches that adapter when the row is recycled.
 */
package com.weltavan.niumowang.home.presenter.adapter.homeMultiHelper;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weltavan.niumowang.app.adapter.HomeMainViewHolder;
import com.weltavan.niumowang.app.entity.api.FloorBean;
import com.weltavan.niumowang.home.R;
import com.weltavan.niumowang.home.presenter.adapter.RecentShowAdapter;

import java.util.List;

public class HomeHorizontalScrollHolder extends HomeMainViewHolder<List<FloorBean.ItemBean>> {
    private RecyclerView showRv;
    /**
     * The caller supplies this pool, so item views can be reused across every row built with the
     * same pool.
     */
    private RecyclerView.RecycledViewPool recycledPool;

    public HomeHorizontalScrollHolder(LayoutInflater inflater, ViewGroup parent, RecyclerView.RecycledViewPool recycledPool) {
        super(inflater, parent, R.layout.recycle_home_horizontal_show_item);
        this.recycledPool = recycledPool;
        showRv = itemView.findViewById(R.id.horizontalShowRv);
    }

    @Override
    public void onViewRecycled(HomeMainViewHolder holder) {
        showRv.setAdapter(null);
    }

    @Override
    public void bindViewHolder(List<FloorBean.ItemBean> data) {
        showRv.setHasFixedSize(true);
        showRv.setItemAnimator(null);
        LinearLayoutManager manager = new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false);
        // When the outer list prefetches this row, the nested list lays out its first four items
        // ahead of time.
        manager.setInitialPrefetchItemCount(4);
        showRv.setLayoutManager(manager);
        showRv.setRecycledViewPool(recycledPool);
        RecentShowAdapter recentShowAdapter = new RecentShowAdapter(itemView.getContext(), data);
        showRv.setAdapter(recentShowAdapter);
    }
}
