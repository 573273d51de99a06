/*
 * RecyclerView adapter listing show ranking entries. Each row carries title, subtitle, address,
 * description, image and a position-based rank label, and tapping a row opens the entry's navigate
 * URL. Rows are inflated in onCreateViewHolder, their views are cached in Holder, and
 * onBindViewHolder refills those cached views whenever a row is reused.
 */
package com.weltavan.niumowang.home.presenter.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.weltavan.module.utils.java.ArrayUtils;
import com.weltavan.niumowang.app.entity.api.RankingShowEn;
import com.weltavan.niumowang.app.route.NavigateRouterUtil;
import com.weltavan.niumowang.home.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class RankingShowAdapter extends RecyclerView.Adapter<RankingShowAdapter.Holder> {
    private List<RankingShowEn> items;

    public RankingShowAdapter(List<RankingShowEn> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // Null or empty data gives zero rows, so items.get is never called on it.
        return ArrayUtils.isEmpty(items) ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        final RankingShowEn item = items.get(position);
        holder.name.setText(item.getTitle());
        // The time view shows the subtitle, and the hot view below shows the description. The
        // field names differ from the getters used.
        holder.time.setText(item.getSubTitle());
        holder.address.setText(item.getAddress());
        holder.hot.setText(item.getDescription());
        holder.image.setImageURI(item.getImgNormalUri());
        // The label comes from zero-based position plus one, so position 2 shows "NO.3"; the list
        // order defines the rank.
        holder.ranking.setText("NO." + (position + 1));
        // Rebinding replaces the listener, so recycled rows open the URL of the item now bound to
        // them.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NavigateRouterUtil.toActivity(holder.itemView.getContext(), item.getNavigateUrl());

                // Sends the click to the Sensors Data tracker once navigation has been requested.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent only provides layout params. RecyclerView adds the row itself, so it is not
        // attached here.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycle_ranking_show_item, parent, false);
        return new Holder(view);
    }

    /**
     * Looks up each child view once per inflated row, and binds then reuse the cached references.
     */
    public class Holder extends RecyclerView.ViewHolder {

        private final SimpleDraweeView image;
        private final TextView name;
        private final TextView time;
        private final TextView address;
        private final TextView hot;
        private final TextView ranking;

        public Holder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.showIv);
            name = (TextView) itemView.findViewById(R.id.nameTv);
            time = (TextView) itemView.findViewById(R.id.timeTv);
            address = (TextView) itemView.findViewById(R.id.addressTv);
            hot = (TextView) itemView.findViewById(R.id.hotTv);
            ranking = (TextView) itemView.findViewById(R.id.rankingTv);
        }
    }
}
