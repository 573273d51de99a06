/*
 * RecyclerView adapter listing artist ranking entries. Each row shows the item's image, title and
 * description, plus a rank label derived from its position, and opens the item's navigate URL when
 * tapped. onCreateViewHolder inflates a row, and Holder looks up its views once. onBindViewHolder
 * then fills those cached views every time the row is reused for another position.
 */
package com.weltavan.niumowang.home.presenter.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.weltavan.module.utils.java.ArrayUtils;
import com.weltavan.niumowang.app.entity.api.FloorBean;
import com.weltavan.niumowang.app.route.NavigateRouterUtil;
import com.weltavan.niumowang.home.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class RankingArtistAdapter extends RecyclerView.Adapter<RankingArtistAdapter.Holder> {
    List<FloorBean.ItemBean> items;

    public RankingArtistAdapter(List<FloorBean.ItemBean> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // A null or empty list produces zero rows, so onBindViewHolder is never asked for an item.
        return ArrayUtils.isEmpty(items) ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        // Rank comes from list order rather than any item field, so the list must already be
        // sorted by ranking.
        final FloorBean.ItemBean item = items.get(position);
        holder.image.setImageURI(item.getImgNormalUri());
        holder.name.setText(item.getTitle());
        holder.desc.setText(item.getDescription());
        // Position is zero-based, so position 0 shows "NO.1" and position 9 shows "NO.10".
        holder.ranking.setText("NO." + (position + 1));
        // A new listener replaces the old one on every bind, so a recycled row always navigates
        // for the item it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NavigateRouterUtil.toActivity(holder.itemView.getContext(), item.getNavigateUrl());

                // Records the click with the Sensors Data tracker after the navigation call.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches rows itself; the parent
        // is used only for layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycle_ranking_artist_item, parent, false);
        return new Holder(view);
    }

    /**
     * Caches the child views once per inflated row so binding avoids repeated findViewById calls.
     */
    public class Holder extends RecyclerView.ViewHolder {

        private final SimpleDraweeView image;
        private final TextView name;
        private final TextView desc;
        private final TextView lookArtist;
        private final TextView ranking;

        public Holder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.showIv);
            name = (TextView) itemView.findViewById(R.id.nameTv);
            desc = (TextView) itemView.findViewById(R.id.descTv);
            lookArtist = (TextView) itemView.findViewById(R.id.lookArtistTv);
            ranking = (TextView) itemView.findViewById(R.id.rankingTv);
        }
    }
}
