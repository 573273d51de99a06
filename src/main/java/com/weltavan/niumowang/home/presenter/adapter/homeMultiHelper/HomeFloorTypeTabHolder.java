/*
 * Binds a tab strip that lists a floor's rooms, plus a "more" link for the selected room. The
 * selected tab index is stored on the FloorBean through getCurPosition and setCurPosition, so a
 * rebind restores it. A tab click updates that index and notifies the optional TabClickListener.
 * The link's text, visibility and target are taken from the room at the stored index when the item
 * is bound, so after a tab click they stay on the earlier room until bindViewHolder runs again.
 */
package com.weltavan.niumowang.home.presenter.adapter.homeMultiHelper;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.weltavan.module.utils.java.ArrayUtils;
import com.weltavan.android.utility.utils.app.LogUtils;
import com.weltavan.niumowang.app.MTLApplication;
import com.weltavan.niumowang.app.adapter.HomeMainViewHolder;
import com.weltavan.niumowang.app.entity.api.FloorBean;
import com.weltavan.niumowang.app.route.NavigateRouterUtil;
import com.weltavan.niumowang.app.widgets.smarttablayout.SmartTabAdapter;
import com.weltavan.niumowang.app.widgets.smarttablayout.SmartTabLayout;
import com.weltavan.niumowang.home.R;
import com.weltavan.niumowang.home.helper.HomeTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class HomeFloorTypeTabHolder extends HomeMainViewHolder<FloorBean> {


    private SmartTabLayout tabLayout;
    private TextView lookMoreText;

    /**
     * Optional; tab clicks still update the floor's stored index when it is null.
     */
    private TabClickListener tabClickListener;


    public HomeFloorTypeTabHolder(LayoutInflater inflater, ViewGroup parent) {
        super(inflater, parent, R.layout.recycle_home_floor_type_tab_item);
        this.tabLayout = itemView.findViewById(R.id.smartTabSTL);
        this.lookMoreText = itemView.findViewById(R.id.lookMoreTv);
    }

    public void setOnTabClickListener(TabClickListener tabClickListener) {
        this.tabClickListener = tabClickListener;
    }

    @Override
    public void onViewRecycled(HomeMainViewHolder holder) {

    }

    @Override
    public void bindViewHolder(final FloorBean floor) {
        itemView.setTag(floor);

        SmartTabAdapter smartTabAdapter = new SmartTabAdapter() {
            @Override
            public int getCount() {
                // A null floor or a missing or empty room list gives zero tabs.
                if (floor != null && ArrayUtils.isNotEmpty(floor.getRooms())) {
                    return floor.getRooms().size();
                } else
                    return 0;
            }

            @Override
            public String getTabTitle(int position) {
                // Indexes rooms directly, so it relies on the layout asking only for positions
                // below getCount.
                return floor.getRooms().get(position).getTitle();
            }

            @Override
            public boolean isSelectAbleTab(int position) {
                return true;
            }

            @Override
            public CharSequence getTabContentDescription(int position) {
                // The tab's accessibility text is built from the room's UI test ID, not its title.
                return String.format(
                        MTLApplication.getInstance().getString(R.string.room_title_label),
                        floor.getRooms().get(position).getUITestId()
                );
            }
        };
        // The stored index is given to the adapter before the adapter is attached, so the strip
        // opens on the tab chosen earlier.
        smartTabAdapter.setCurrTabIndex(floor.getCurPosition());
        tabLayout.setTabAdapter(smartTabAdapter);
        tabLayout.setOnTabClickListener(new SmartTabLayout.OnTabClickListener() {
            @Override
            public void onTabClicked(int position) {
                // A click on the tab that is already selected does nothing; any other tab is
                // stored on the floor and then forwarded.
                if (floor.getCurPosition() == position) return;
                floor.setCurPosition(position);

                if (tabClickListener != null) tabClickListener.onTabClick(position);
            }
        });

        String showMore = null;

        FloorBean.RoomBean tabRoom = null;
        // Any failure here, such as a missing room list or a stored index out of range, is logged
        // and leaves tabRoom and showMore null, which hides the link.
        try {
            tabRoom = floor.getRooms().get(floor.getCurPosition());
            showMore = tabRoom.getShowMore();
        } catch (Exception e) {
            LogUtils.e("Exception", e.getMessage());
        }

        if (!TextUtils.isEmpty(showMore)) {
            lookMoreText.setText(showMore);
            lookMoreText.setContentDescription(MTLApplication.getInstance().getString(R.string.more_btn_calendar));
            lookMoreText.setVisibility(View.VISIBLE);
        } else lookMoreText.setVisibility(View.GONE);

        // Captured at bind time; when it is null, a click only records the auto-track event.
        final FloorBean.RoomBean tempClickRoom = tabRoom;

        lookMoreText.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {

                if (tempClickRoom != null) {

                    // Entrance properties use the room's floor title and room title, and are
                    // registered before the room click is tracked and before navigation.
                    HomeTrackHelper.registerHomeShowEntranceProperties(itemView.getContext()
                            , tempClickRoom.getLocalFloorTitle(), tempClickRoom.getTitle());
                    HomeTrackHelper.trackHomeRoomClick(itemView.getContext(), tempClickRoom);
                    NavigateRouterUtil.toActivity(itemView.getContext(), tempClickRoom.getNavigateUrl());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });


    }

    public interface TabClickListener {
        void onTabClick(int position);
    }
}
