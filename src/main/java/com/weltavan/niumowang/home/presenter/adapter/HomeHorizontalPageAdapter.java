/*
 * Renders a single full-width row that holds a horizontal, page-snapping RecyclerView of room
 * entries. bindHolder sets up the inner list with a horizontal LinearLayoutManager, the shared
 * view pool and the shared PagerSnapHelper. It then feeds roomList into one HomeVenueMixAdapter,
 * which is created on the first bind and reused after that. When RecyclerView recycles the row,
 * onViewRecycled detaches the inner adapter through releaseAdapter. Holder.bind is a separate
 * binding path that builds its own adapter on every call and uses the holder's own snap helper.
 */
package com.weltavan.niumowang.home.presenter.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.weltavan.niumowang.app.entity.api.FloorBean;
import com.weltavan.niumowang.app.widgets.vlayout.DelegateAdapter;
import com.weltavan.niumowang.app.widgets.vlayout.LayoutHelper;
import com.weltavan.niumowang.home.R;
import com.weltavan.niumowang.home.presenter.adapter.homeMultiHelper.HomeMainViewHolder;

import java.util.List;

public class HomeHorizontalPageAdapter extends DelegateAdapter.Adapter {
    private int paddingLeft;
    private int paddingTop;
    private int paddingRight;
    private int paddingBottom;
    /**
     * Passed to the shared inner adapter through setNewData on every bindHolder call.
     */
    private List<FloorBean.RoomBean> roomList;

    private LayoutHelper layoutHelper;

    /**
     * One snap helper serves the whole adapter; a SnapHelper is attached to one RecyclerView at a
     * time, so attaching it to a newly bound list detaches it from the previous one.
     */
    private PagerSnapHelper snapHelper = new PagerSnapHelper();
    /**
     * Shared by every inner list this adapter binds, so inner item views can be reused across
     * rows; it is handed to each Holder and set again in bindHolder.
     */
    private RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
    /**
     * Created on the first bindHolder call and reused by every later one, so all bound rows share
     * one adapter instance.
     */
    private HomeVenueMixAdapter venueMixAdapter;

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

    /**
     * Clears the inner list's adapter only when the row's root view is itself a RecyclerView; in
     * any other layout the adapter stays set.
     */
    public void releaseAdapter(Holder holder) {
        if (holder.itemView instanceof RecyclerView) {
            holder.recyclerView.setAdapter(null);
        }
    }

    public Holder createHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()), parent, recycledViewPool);
    }

    /**
     * Redoes the full inner-list setup on each bind, because a recycled holder may come back with
     * no adapter after releaseAdapter.
     */
    public void bindHolder(Holder holder, int position) {
        holder.recyclerView.setHasFixedSize(true);
        holder.recyclerView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(holder.itemView.getContext(), LinearLayoutManager.HORIZONTAL, false);
        // Lets the layout manager prefetch four inner items while this nested list is about to
        // scroll into view.
        linearLayoutManager.setInitialPrefetchItemCount(4);
        holder.recyclerView.setFocusable(false);
        holder.recyclerView.setLayoutManager(linearLayoutManager);
        holder.recyclerView.setRecycledViewPool(recycledViewPool);
        snapHelper.attachToRecyclerView(holder.recyclerView);
        if (venueMixAdapter == null) {
            venueMixAdapter = new HomeVenueMixAdapter(holder.itemView.getContext());
        }
        // The adapter is attached first, so the data from setNewData reaches an adapter already
        // bound to this list.
        holder.recyclerView.setAdapter(venueMixAdapter);
        venueMixAdapter.setNewData(roomList);
    }

    @Override
    public int getItemCount() {
        // Always one row: the whole room list is shown inside the single inner horizontal list.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Fixed view type for this adapter's only row; the other adapters here return 701, 1001
        // and 301.
        return 1301;
    }

    public static class Holder extends HomeMainViewHolder<List<FloorBean.RoomBean>> {
        private RecyclerView recyclerView;
        private RecyclerView.RecycledViewPool recycledViewPool;
        private PagerSnapHelper snapHelper;

        public Holder(LayoutInflater inflater, ViewGroup parent, RecyclerView.RecycledViewPool viewPool) {
            super(inflater, parent, R.layout.recycle_home_horizontal_show_item);
            this.recycledViewPool = viewPool;
            recyclerView = (RecyclerView) itemView.findViewById(R.id.horizontalShowRv);
            // The holder's own snap helper is used only by bind; bindHolder uses the adapter-wide
            // one instead.
            snapHelper = new PagerSnapHelper();
        }

        @Override
        public void bind(List<FloorBean.RoomBean> item) {
            // Pads the item view itself, whereas bindHolder pads the inner RecyclerView.
            itemView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
            recyclerView.setHasFixedSize(true);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false);
            linearLayoutManager.setInitialPrefetchItemCount(4);
            recyclerView.setFocusable(false);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setRecycledViewPool(recycledViewPool);
            snapHelper.attachToRecyclerView(recyclerView);
            // Builds a fresh adapter per call and gives it the data before attaching it, unlike
            // the shared adapter in bindHolder.
            HomeVenueMixAdapter adapter = new HomeVenueMixAdapter(itemView.getContext());
            adapter.setNewData(item);
            recyclerView.setAdapter(adapter);
        }

        @Override
        public void recycle(HomeMainViewHolder holder) {
            recyclerView.setAdapter(null);
        }
    }
}
