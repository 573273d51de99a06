/*
 * Binds a floor header row: the floor title, accessibility descriptions for the row and the title,
 * and an optional "more" link. Clicking the link first registers entrance properties with the
 * floor and room titles, then tracks a floor click, and then opens the floor's navigate URL.
 * Nothing is released on recycling.
 */
package com.weltavan.niumowang.home.presenter.adapter.homeMultiHelper;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.weltavan.niumowang.app.MTLApplication;
import com.weltavan.niumowang.app.adapter.HomeMainViewHolder;
import com.weltavan.niumowang.app.entity.api.FloorBean;
import com.weltavan.niumowang.app.route.NavigateRouterUtil;
import com.weltavan.niumowang.home.R;
import com.weltavan.niumowang.home.helper.HomeTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class HomeFloorTypeOneHolder extends HomeMainViewHolder<FloorBean> {

    private TextView titleText;
    private TextView lookMoreText;


    public HomeFloorTypeOneHolder(LayoutInflater inflater, ViewGroup parent) {
        super(inflater, parent, R.layout.recycle_home_floor_type_one_item);
        titleText = itemView.findViewById(R.id.titleTv);
        lookMoreText = itemView.findViewById(R.id.lookMoreTv);
    }

    @Override
    public void onViewRecycled(HomeMainViewHolder holder) {

    }

    @Override
    public void bindViewHolder(final FloorBean floor) {
        // Attaches the bound floor to the item view as its tag.
        itemView.setTag(floor);

        final String mTitle = floor.getTitle();
        titleText.setText(mTitle);
        titleText.setContentDescription(String.format(MTLApplication.getInstance().getString(R.string.floor_title_label), mTitle));

        itemView.setContentDescription(String.format(MTLApplication.getInstance().getString(R.string.floor_cell), mTitle));

        String showMore = floor.getShowMore();
        // An empty showMore hides the link, but the click listener below is still set.
        if (TextUtils.isEmpty(showMore)) lookMoreText.setVisibility(View.GONE);
        else {
            lookMoreText.setVisibility(View.VISIBLE);
            lookMoreText.setText(showMore);
            lookMoreText.setContentDescription(String.format(MTLApplication.getInstance().getString(R.string.more_btn), mTitle));
        }

        lookMoreText.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // The room title stays empty when the floor has no room, so tracking still gets a
                // non-null value.
                String roomTitle = "";
                if (floor.getRoom() != null) roomTitle = floor.getRoom().getTitle();
                // Entrance properties are registered before the click is tracked and before
                // navigation starts.
                HomeTrackHelper.registerHomeShowEntranceProperties(itemView.getContext(), mTitle, roomTitle);
                HomeTrackHelper.trackHomeFloorClick(itemView.getContext(), floor);

                NavigateRouterUtil.toActivity(itemView.getContext(), floor.getNavigateUrl());
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }
}
