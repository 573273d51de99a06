/*
 * Binds a search-result venue into icon, name and address views and reports row taps, with the
 * venue, to an optional listener. View lookups are done once by bindViews from the constructor,
 * before any bind. A null venue leaves the row as it was.
 */
package com.weltavan.niumowang.show.presenter.viewholder;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.weltavan.module.utils.java.StringUtils;
import com.weltavan.niumowang.app.entity.api.SearchVenueEn;
import com.weltavan.niumowang.app.log.MTLog;
import com.weltavan.niumowang.app.widgets.multiTypeRecycleView.BaseViewHolder;
import com.weltavan.niumowang.show.R;

/**
 * 搜索
 * > 场馆布局
 */
public class ShowSearchVenueViewHolder extends BaseViewHolder<SearchVenueEn> {

    private SimpleDraweeView iconView;
    private TextView nameView;
    private TextView addressView;
    private OnVenueItemClickListener listener;


    public ShowSearchVenueViewHolder(LayoutInflater inflater, ViewGroup parent, OnVenueItemClickListener listener) {
        super(inflater, parent, R.layout.item_show_search_venue);
        bindViews(itemView);
        this.listener = listener;
    }

    private void bindViews(View view) {
        iconView = view.findViewById(R.id.sdv_search_venue);
        nameView = view.findViewById(R.id.tv_search_venue_name);
        addressView = view.findViewById(R.id.tv_search_venue_address);
    }

    @Override
    protected void bindData(SearchVenueEn venue) {
        // On a null venue nothing is updated, including the click listener set by the previous
        // bind.
        if (venue == null) return;
        // A missing venue id is only logged; the row is still filled in.
        if (StringUtils.isEmpty(venue.getVenueId())) MTLog.e("log_error", "场馆 venueId 为空");
        // The icon is loaded only for a non-empty URL.
        if (StringUtils.isNotEmpty(venue.getVenueIcon()))
            iconView.setImageURI(Uri.parse(venue.getVenueIcon()));
        nameView.setText(venue.getVenueName());
        addressView.setText(venue.getVenueAddress());
        // The listener is checked at tap time, so a null listener makes taps do nothing.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onVenueItemClick(venue);
            }
        });
    }

    public interface OnVenueItemClickListener {
        void onVenueItemClick(SearchVenueEn venue);
    }

}
