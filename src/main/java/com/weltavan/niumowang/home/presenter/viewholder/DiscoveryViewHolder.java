/*
 * Shows one banner's poster as a full-width recycler row. The image shape is fixed once at
 * construction, and each bind only loads the banner's poster URL.
 */
package com.weltavan.niumowang.home.presenter.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.weltavan.android.baseapp.presenter.viewholder.IRecyclerViewHolder;
import com.weltavan.niumowang.app.entity.api.BannerEn;
import com.weltavan.niumowang.home.R;

public class DiscoveryViewHolder extends IRecyclerViewHolder<BannerEn> {
    SimpleDraweeView posterView;
    public DiscoveryViewHolder(Context context) {
        this(LayoutInflater.from(context).inflate(R.layout.home_discovery_item, null));
    }

    public DiscoveryViewHolder(View itemView) {
        super(itemView);
        // A null inflate root leaves the row without layout params, so it gets full parent width
        // and content height here.
        itemView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        posterView = itemView.findViewById(R.id.poster);
        // The ratio is width over height, so a 1080 px wide poster is laid out about 501 px tall.
        posterView.setAspectRatio(2.156f);
    }

    @Override
    public void onBindViewData(BannerEn dataEn, int position) {
        posterView.setImageURI(dataEn.getPosterUrl());
    }
}
