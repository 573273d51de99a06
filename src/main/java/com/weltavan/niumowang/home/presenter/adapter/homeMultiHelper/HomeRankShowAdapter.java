/*
 * Adapter for a ranking list of shows that displays at most three rows. Each row has a one-based
 * rank, a title, and the item's description in the hot text view. Tapping a row opens the item's
 * navigate URL and reports the click through SensorsDataAutoTrackHelper. Holder finds the four row
 * views once, when it is created.
 */
package com.weltavan.niumowang.home.presenter.adapter.homeMultiHelper;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.weltavan.module.utils.java.ArrayUtils;
import com.weltavan.niumowang.app.MTLApplication;
import com.weltavan.niumowang.app.entity.api.FloorBean;
import com.weltavan.niumowang.app.route.NavigateRouterUtil;
import com.weltavan.niumowang.home.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class HomeRankShowAdapter extends RecyclerView.Adapter<HomeRankShowAdapter.Holder> {
    /**
     * The list is held by reference; getItemCount and onBindViewHolder both read this same list.
     */
    private List<FloorBean.ItemBean> items;
    private LayoutInflater inflater;

    public HomeRankShowAdapter(@NonNull LayoutInflater inflater, List<FloorBean.ItemBean> items) {
        this.items = items;
        this.inflater = inflater;
    }

    @Override
    public int getItemCount() {
        // At most three rows: four or more items give 3, one item gives 1, and a list that
        // ArrayUtils reports as empty gives 0.
        return ArrayUtils.isEmpty(items) ? 0 : items.size() > 3 ? 3 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, int position) {
        final FloorBean.ItemBean item = this.items.get(position);
        // The rank text is one-based, so position 2 reads "3.".
        holder.rankView.setText((position + 1) + ".");
        holder.titleView.setText(item.getTitle());
        // The description goes in the hot view, and that view is labelled for accessibility with
        // the item id.
        holder.hotView.setText(item.getDescription());
        holder.hotView.setContentDescription(String.format(MTLApplication.getInstance().getString(R.string.item_desc_label), item.getId()));
        holder.titleView.setContentDescription(String.format(MTLApplication.getInstance().getString(R.string.item_title_label), item.getId()));
        // The first row hides its divider, so dividers sit only between rows.
        holder.dividerView.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        holder.itemView.setContentDescription(String.format(MTLApplication.getInstance().getString(R.string.item_view), item.getId()));

        // Rebinding replaces the listener, so navigation stays tied to the item this reused row
        // now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                NavigateRouterUtil.toActivity(holder.itemView.getContext(), item.getNavigateUrl());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot set to false, because RecyclerView adds the row to the parent
        // itself.
        return new Holder(this.inflater.inflate(R.layout.home_ranking_show_hot_item, parent, false));
    }

    public class Holder extends RecyclerView.ViewHolder {

        private final TextView titleView;
        private final TextView hotView;
        private final TextView rankView;
        private final View dividerView;

        public Holder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.titleTv);
            hotView = itemView.findViewById(R.id.hotTv);
            rankView = itemView.findViewById(R.id.posIv);
            dividerView = itemView.findViewById(R.id.lineV);
        }
    }
}
