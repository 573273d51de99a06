/*
 * Adapter for a ranking list of artists that shows at most three rows, each with a numbered rank,
 * title, description and image. Tapping a row opens the item's navigate URL and reports the click
 * through SensorsDataAutoTrackHelper. Holder looks up each row's views once, so binding only sets
 * values.
 */
package com.weltavan.niumowang.home.presenter.adapter.homeMultiHelper;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.weltavan.module.utils.java.ArrayUtils;
import com.weltavan.niumowang.app.MTLApplication;
import com.weltavan.niumowang.app.entity.api.FloorBean;
import com.weltavan.niumowang.app.route.NavigateRouterUtil;
import com.weltavan.niumowang.home.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class HomeRankArtistAdapter extends RecyclerView.Adapter<HomeRankArtistAdapter.Holder> {
    private final LayoutInflater inflater;
    /**
     * The list is held by reference, and both getItemCount and onBindViewHolder read this same
     * list.
     */
    private List<FloorBean.ItemBean> items;

    public HomeRankArtistAdapter(LayoutInflater inflater, List<FloorBean.ItemBean> items) {
        this.inflater = inflater;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // The count is capped at three: five items give 3, two give 2, and a list that ArrayUtils
        // reports as empty gives 0.
        return ArrayUtils.isEmpty(items) ? 0 : items.size() > 3 ? 3 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, int position) {
        final FloorBean.ItemBean item = this.items.get(position);
        // The rank is one-based, so position 0 reads "1.".
        holder.rankView.setText((position + 1) + ".");
        holder.titleView.setText(item.getTitle());
        holder.descView.setText(item.getDescription());
        holder.descView.setContentDescription(String.format(MTLApplication.getInstance().getString(R.string.item_desc_label), item.getId()));
        holder.titleView.setContentDescription(String.format(MTLApplication.getInstance().getString(R.string.item_title_label), item.getId()));
        // The divider is hidden on the first row, so lines appear only between rows.
        holder.dividerView.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        holder.artistImageView.setImageURI(item.getImgNormalUri());
        holder.itemView.setContentDescription(String.format(MTLApplication.getInstance().getString(R.string.item_view), item.getId()));
        // A new listener on each bind captures the current item and holder, so a reused row opens
        // the item it now shows.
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
        return new Holder(this.inflater.inflate(R.layout.home_ranking_artist_item, parent, false));
    }

    /**
     * Inner non-static class, so each holder keeps a reference to its adapter; its views are
     * looked up once here.
     */
    public class Holder extends RecyclerView.ViewHolder {

        private final TextView titleView;
        private final TextView rankView;
        private final View dividerView;
        private final TextView descView;
        private final SimpleDraweeView artistImageView;

        public Holder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.titleTv);
            rankView = itemView.findViewById(R.id.posIv);
            dividerView = itemView.findViewById(R.id.lineV);
            descView = itemView.findViewById(R.id.descTv);
            artistImageView = itemView.findViewById(R.id.artistIv);
        }
    }
}
