/*
 * Shows a floor's header row: the floor title and an optional show-more link. Tapping the link
 * records two tracking events and then opens the floor's navigate URL. The adapter always reports
 * one item of view type 101. Holder.bind does all the view work when it is given a FloorBean.
 */
package com.weltavan.niumowang.home.presenter.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.weltavan.niumowang.app.entity.api.FloorBean;
import com.weltavan.niumowang.app.route.NavigateRouterUtil;
import com.weltavan.niumowang.app.widgets.vlayout.DelegateAdapter;
import com.weltavan.niumowang.app.widgets.vlayout.LayoutHelper;
import com.weltavan.niumowang.home.R;
import com.weltavan.niumowang.home.helper.HomeTrackHelper;
import com.weltavan.niumowang.home.presenter.adapter.homeMultiHelper.HomeMainViewHolder;

public class HomeFloorTypeOneAdapter extends DelegateAdapter.Adapter {
    private LayoutHelper layoutHelper;


    public static class Holder extends HomeMainViewHolder<FloorBean> {
        private TextView titleView;
        private TextView showMoreView;

        public Holder(LayoutInflater inflater, ViewGroup parent) {
            super(inflater, parent, R.layout.recycle_home_floor_type_one_item);
            titleView = itemView.findViewById(R.id.titleTv);
            showMoreView = itemView.findViewById(R.id.lookMoreTv);
        }

        @Override
        public void bind(final FloorBean item) {
            // Padding comes from the HomeMainViewHolder fields and is applied again on every bind.
            itemView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
            titleView.setText(item.getTitle());
            // Null or empty show-more text hides the link with GONE, so it takes no space. The
            // click listener below is attached either way.
            if (TextUtils.isEmpty(item.getShowMore())) {
                showMoreView.setVisibility(View.GONE);
            } else {
                showMoreView.setVisibility(View.VISIBLE);
                showMoreView.setText(item.getShowMore());
            }

            showMoreView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The room title falls back to an empty string when the floor has no room.
                    String roomStr = "";
                    if (item.getRoom() != null) {
                        roomStr = item.getRoom().getTitle();
                    }
                    // Both tracking calls run before navigation starts.
                    HomeTrackHelper.trackShowMoreClick(itemView.getContext(), item.getTitle(), roomStr);
                    HomeTrackHelper.trackFloorClick(itemView.getContext(), item);
                    NavigateRouterUtil.toActivity(itemView.getContext(), item.getNavigateUrl());
                }
            });
        }

        @Override
        public void recycle(HomeMainViewHolder holder) {

        }
    }

    public HomeFloorTypeOneAdapter(LayoutHelper layoutHelper) {
        this.layoutHelper = layoutHelper;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public int getItemViewType(int position) {
        // The header row always uses view type 101.
        return 101;
    }

    @Override
    public int getItemCount() {
        // One header row per floor adapter.
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((Holder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public Holder createHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context.
        return new Holder(LayoutInflater.from(parent.getContext()), parent);
    }

    public void bindHolder(Holder holder, int position) {
    }

}
