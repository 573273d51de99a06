/*
 * Shows a floor's tab strip over its rooms, together with a show-more link for the selected room.
 * The adapter reports one item of view type 201 only when the FloorBean passed to setFloorBean has
 * rooms, and zero otherwise. Holder.bind builds a tab adapter over the rooms and opens it at the
 * floor's stored curPosition. When a different tab is tapped, bind writes the new index back to
 * the floor and then calls the OnTabSelectListener, so the FloorBean keeps the selection across
 * rebinds. Recycling removes the tab adapter from the layout.
 */
package com.weltavan.niumowang.home.presenter.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.weltavan.module.utils.java.ArrayUtils;
import com.weltavan.android.utility.utils.app.LogUtils;
import com.weltavan.niumowang.app.entity.api.FloorBean;
import com.weltavan.niumowang.app.route.NavigateRouterUtil;
import com.weltavan.niumowang.app.widgets.smarttablayout.SmartTabAdapter;
import com.weltavan.niumowang.app.widgets.smarttablayout.SmartTabLayout;
import com.weltavan.niumowang.app.widgets.vlayout.DelegateAdapter;
import com.weltavan.niumowang.app.widgets.vlayout.LayoutHelper;
import com.weltavan.niumowang.home.R;
import com.weltavan.niumowang.home.helper.HomeTrackHelper;
import com.weltavan.niumowang.home.presenter.adapter.homeMultiHelper.HomeMainViewHolder;

public class HomeFloorTypeTabAdapter extends DelegateAdapter.Adapter {

    private Context context;
    private LayoutHelper layoutHelper;
    /**
     * Used only to decide whether the row exists. Holder.bind takes its floor as an argument
     * instead of reading this field.
     */
    private FloorBean floorBean;

    public interface OnTabSelectListener {
        void onTabSelected(int position);
    }

    public static class Holder extends HomeMainViewHolder<FloorBean> {
        /**
         * Optional and set through setTabListener; it is checked for null before each call.
         */
        private OnTabSelectListener tabListener;

        private SmartTabLayout tabLayout;
        private TextView showMoreView;

        public Holder(LayoutInflater inflater, ViewGroup parent) {
            super(inflater, parent, R.layout.recycle_home_floor_type_tab_item);

            tabLayout = itemView.findViewById(R.id.smartTabSTL);
            showMoreView = itemView.findViewById(R.id.lookMoreTv);
        }

        @Override
        public void bind(final FloorBean floor) {
            itemView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);

            SmartTabAdapter tabAdapter = new SmartTabAdapter() {
                @Override
                public int getCount() {
                    // A null floor or empty rooms gives zero tabs. The title methods index rooms
                    // directly, so they rely on the layout asking only for positions below this
                    // count.
                    return floor != null && ArrayUtils.isNotEmpty(floor.getRooms()) ? floor.getRooms().size() : 0;
                }

                @Override
                public String getTabTitle(int position) {
                    return floor.getRooms().get(position).getTitle();
                }

                @Override
                public boolean isSelectAbleTab(int position) {
                    return true;
                }

                @Override
                public CharSequence getTabContentDescription(int position) {
                    return floor.getRooms().get(position).getTitle();
                }
            };
            // The floor's stored index decides which tab starts selected on every bind.
            tabAdapter.setCurrTabIndex(floor.getCurPosition());
            tabLayout.setTabAdapter(tabAdapter);

            tabLayout.setOnTabClickListener(new SmartTabLayout.OnTabClickListener() {
                @Override
                public void onTabClicked(int position) {
                    // Tapping the tab that is already selected does nothing, so the listener is
                    // called only when the selection changes.
                    if (floor.getCurPosition() == position) {
                        return;
                    }

                    // The index is stored on the floor before the listener runs, so anything the
                    // listener triggers already sees the new selection.
                    floor.setCurPosition(position);
                    if (tabListener != null) {
                        tabListener.onTabSelected(position);
                    }
                }
            });

            // Missing rooms or a curPosition outside the rooms list throws inside the try. The
            // exception is logged, roomBean and showMore stay null, the link is hidden, and
            // tapping it does nothing.
            FloorBean.RoomBean roomBean = null;
            String showMore = null;
            try {
                roomBean = floor.getRooms().get(floor.getCurPosition());
                showMore = roomBean.getShowMore();
            } catch (Exception e) {
                LogUtils.e("Exception", e.getMessage());
            }
            if (!TextUtils.isEmpty(showMore)) {
                showMoreView.setText(showMore);
                showMoreView.setVisibility(View.VISIBLE);
            } else {
                showMoreView.setVisibility(View.GONE);
            }

            // A final copy so the click listener can capture the selected room; a null room makes
            // the tap a no-op.
            final FloorBean.RoomBean roomBeanF = roomBean;
            showMoreView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (roomBeanF != null) {
                        // Tracks the tap with the room's local floor title and its room title,
                        // then records a room click, then navigates to the room's URL.
                        HomeTrackHelper.trackShowMoreClick(itemView.getContext(), roomBeanF.getLocalFloorTitle(), roomBeanF.getTitle());
                        HomeTrackHelper.trackRoomClick(itemView.getContext(), roomBeanF);
                        NavigateRouterUtil.toActivity(itemView.getContext(), roomBeanF.getNavigateUrl());
                    }
                }
            });
        }

        public void setTabListener(final OnTabSelectListener tabListener) {
            this.tabListener = tabListener;
        }

        @Override
        public void recycle(HomeMainViewHolder holder) {

        }
    }

    public void releaseHolder(Holder holder) {
        // Detaches the tab adapter when the row is recycled; the next bind sets a new one.
        holder.tabLayout.setTabAdapter(null);
    }

    public HomeFloorTypeTabAdapter(Context context, LayoutHelper layoutHelper) {
        this.context = context;
        this.layoutHelper = layoutHelper;
    }

    public void setFloorBean(FloorBean floorBean) {
        this.floorBean = floorBean;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public int getItemViewType(int position) {
        return 201;
    }

    @Override
    public int getItemCount() {
        // One tab row when the floor has at least one room. A null floor, null rooms or an empty
        // rooms list gives 0.
        return floorBean != null && ArrayUtils.isNotEmpty(floorBean.getRooms()) ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((Holder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        releaseHolder((Holder) holder);
    }

    public Holder createHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's context rather than the parent's.
        return new Holder(LayoutInflater.from(context), parent);
    }

    public void bindHolder(Holder holder, int position) {

    }

}
