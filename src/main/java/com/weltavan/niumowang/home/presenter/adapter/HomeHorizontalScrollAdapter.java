/*
 * Renders one row containing a horizontal RecyclerView whose items come from another adapter. Each
 * bindHolder call sets up the inner list with a horizontal LinearLayoutManager, no item animator,
 * the view pool and innerAdapter. onViewRecycled detaches the adapter again through
 * releaseAdapter. Holder.bind is a separate path that wraps its item list in a new
 * RecentShowAdapter on every call.
 */
package com.weltavan.niumowang.home.presenter.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.weltavan.niumowang.app.entity.api.FloorBean;
import com.weltavan.niumowang.app.widgets.vlayout.LayoutHelper;
import com.weltavan.niumowang.home.R;
import com.weltavan.niumowang.home.presenter.adapter.homeMultiHelper.HomeMainViewHolder;

import java.util.List;

public class HomeHorizontalScrollAdapter extends HomeRoomBaseAdapter {
    private int paddingLeft;
    private int paddingTop;
    private int paddingRight;
    private int paddingBottom;

    private LayoutHelper layoutHelper;
    /**
     * Given to each Holder at creation and set on its inner list at bind time, so inner item views
     * can be reused across rows.
     */
    private RecyclerView.RecycledViewPool recycledViewPool;
    /**
     * Placed into the inner list on every bindHolder, so one instance is shared by all bound rows.
     */
    private HomeRoomBaseAdapter innerAdapter;

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((Holder) holder, position);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        releaseAdapter((Holder) holder);
    }

    public void releaseAdapter(Holder holder) {
        // Clears the adapter only when the row's root view is the RecyclerView itself; if the list
        // sits inside another layout, nothing is cleared.
        if (holder.itemView instanceof RecyclerView) {
            ((RecyclerView) holder.itemView).setAdapter(null);
        }
    }

    public Holder createHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()), parent, recycledViewPool);
    }

    public void bindHolder(Holder holder, int position) {
        //优化Recyclerview
        holder.recyclerView.setHasFixedSize(true);
        // With no item animator, changes to the inner data are applied without change animations.
        holder.recyclerView.setItemAnimator(null);
        holder.recyclerView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(holder.itemView.getContext(), LinearLayoutManager.HORIZONTAL, false);
        linearLayoutManager.setInitialPrefetchItemCount(4);
        holder.recyclerView.setLayoutManager(linearLayoutManager);
        holder.recyclerView.setRecycledViewPool(recycledViewPool);
        holder.recyclerView.setAdapter(innerAdapter);
    }

    @Override
    public int getItemCount() {
        // Always exactly one row, since every item is laid out inside the inner horizontal list.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Fixed view type for this adapter's single row.
        return 701;
    }

    public static class Holder extends HomeMainViewHolder<List<FloorBean.ItemBean>> {
        private RecyclerView recyclerView;
        private RecyclerView.RecycledViewPool recycledViewPool;

        public Holder(LayoutInflater inflater, ViewGroup parent, RecyclerView.RecycledViewPool viewPool) {
            super(inflater, parent, R.layout.recycle_home_horizontal_show_item);
            this.recycledViewPool = viewPool;
            recyclerView = (RecyclerView) itemView.findViewById(R.id.horizontalShowRv);
        }

        @Override
        public void bind(List<FloorBean.ItemBean> item) {
            // Pads the row's root view, whereas bindHolder pads the inner RecyclerView.
            itemView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
            //优化Recyclerview
            recyclerView.setHasFixedSize(true);
            recyclerView.setItemAnimator(null);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false);
            linearLayoutManager.setInitialPrefetchItemCount(4);
            recyclerView.setLayoutManager(linearLayoutManager);
            //优化Recyclerview
            recyclerView.setRecycledViewPool(recycledViewPool);
            // A new RecentShowAdapter is created on every bind, so nothing from the previous
            // binding's adapter carries over.
            recyclerView.setAdapter(new RecentShowAdapter(itemView.getContext(), item));
        }

        @Override
        public void recycle(HomeMainViewHolder holder) {
            // Releases the inner adapter when the holder is recycled.
            recyclerView.setAdapter(null);
        }
    }
}
