/*
 * Binds a home-floor row that shows up to three product posters from a list of FloorBean.ItemBean.
 * bind picks a layout by list size: one item fills the big poster, two items split into left and
 * right small posters, and three or more put the big poster above two small ones. Each shown
 * poster gets an image URL, corner rounding that matches its place in the block, and a click
 * listener that records floor and item analytics and then navigates to the item's URL. The Fresco
 * hierarchies and the corner radius are read once in the constructor and reused on every bind.
 */
package com.weltavan.niumowang.home.presenter.adapter.homeMultiHelper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.weltavan.niumowang.app.entity.api.FloorBean;
import com.weltavan.niumowang.app.route.NavigateRouterUtil;
import com.weltavan.niumowang.app.util.NMWUtils;
import com.weltavan.niumowang.home.R;
import com.weltavan.niumowang.home.helper.HomeTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class HomeOnPlusThreeHolder extends HomeMainViewHolder<List<FloorBean.ItemBean>> {

    private Context context;
    /**
     * 一大图商品
     */
    private SimpleDraweeView posterOne;
    /**
     * Held so bind can change posterOne's rounding without fetching the hierarchy again.
     */
    private final GenericDraweeHierarchy hierarchyOne;
    /**
     * 二左小图商品
     */
    private SimpleDraweeView posterTwo;
    private final GenericDraweeHierarchy hierarchyTwo;
    /**
     * 二右小图商品
     */
    private SimpleDraweeView posterThree;
    private final GenericDraweeHierarchy hierarchyThree;
    /**
     * 间距view
     */
    private View spaceView;
    /**
     * Corner radius in pixels, from 4 passed to NMWUtils.dipToPx; used for every rounded corner.
     */
    private int cornerRadius;

    public HomeOnPlusThreeHolder(LayoutInflater inflater, ViewGroup parent) {
        super(inflater, parent, R.layout.recycle_home_one_plus_three_item);
        // The parent's context, used by the click listeners for tracking and navigation.
        context = parent.getContext();

        posterOne = (SimpleDraweeView) itemView.findViewById(R.id.posterOneIv);
        posterTwo = (SimpleDraweeView) itemView.findViewById(R.id.posterTwoIv);
        posterThree = (SimpleDraweeView) itemView.findViewById(R.id.posterThreeIv);
        hierarchyOne = posterOne.getHierarchy();
        hierarchyTwo = posterTwo.getHierarchy();
        hierarchyThree = posterThree.getHierarchy();
        spaceView = itemView.findViewById(R.id.spaceV);

        cornerRadius = NMWUtils.dipToPx(context, 4);
    }


    @Override
    public void bind(List<FloorBean.ItemBean> list) {
        // Applies the insets from setPaddings on every bind, so they must be set before binding to
        // take effect.
        itemView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        // Exactly one item: only the big poster shows, rounded on all four corners.
        if (1 == list.size()) {//只有一个商品
            posterOne.setVisibility(View.VISIBLE);
            // final so the click listener below can capture it.
            final FloorBean.ItemBean item = list.get(0);
            posterOne.setImageURI(item.getImgUrl());

            spaceView.setVisibility(View.GONE);
            posterTwo.setVisibility(View.GONE);
            posterThree.setVisibility(View.GONE);

            // Each click records the floor click and the item click, opens the item's navigate
            // URL, then reports the view click to the Sensors tracker.
            posterOne.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    HomeTrackHelper.trackFloorClick(itemView.getContext(), item.getLocalFloorTitle(), item.getLocalRoomTitle());
                    HomeTrackHelper.trackItemClick(context, item);
                    NavigateRouterUtil.toActivity(context, item.getNavigateUrl());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            spaceView.setVisibility(View.GONE);
            posterTwo.setVisibility(View.GONE);
            posterThree.setVisibility(View.GONE);
            // fromCornersRadii takes top-left, top-right, bottom-right, bottom-left; all four set
            // to cornerRadius round the whole poster.
            hierarchyOne.setRoundingParams(RoundingParams.fromCornersRadii(cornerRadius, cornerRadius, cornerRadius, cornerRadius));
            posterOne.setImageURI(list.get(0).getImgUrl());
        } else if (2 == list.size()) {//只有两个商品
            posterOne.setVisibility(View.GONE);
            spaceView.setVisibility(View.GONE);
            posterTwo.setVisibility(View.VISIBLE);
            posterThree.setVisibility(View.VISIBLE);

            // Rounds posterTwo's top-left and bottom-left and posterThree's top-right and
            // bottom-right, so the pair reads as one rounded rectangle.
            hierarchyTwo.setRoundingParams(RoundingParams.fromCornersRadii(cornerRadius, 0, 0, cornerRadius));
            hierarchyThree.setRoundingParams(RoundingParams.fromCornersRadii(0, cornerRadius, cornerRadius, 0));
            posterTwo.setImageURI(list.get(0).getImgUrl());
            posterThree.setImageURI(list.get(1).getImgUrl());

            posterTwo.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // The item is looked up in the captured list when the click happens.
                    FloorBean.ItemBean item = list.get(0);
                    HomeTrackHelper.trackFloorClick(itemView.getContext(), item.getLocalFloorTitle(), item.getLocalRoomTitle());
                    HomeTrackHelper.trackItemClick(context, item);
                    NavigateRouterUtil.toActivity(context, item.getNavigateUrl());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            posterThree.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    FloorBean.ItemBean item = list.get(1);
                    HomeTrackHelper.trackFloorClick(itemView.getContext(), item.getLocalFloorTitle(), item.getLocalRoomTitle());
                    HomeTrackHelper.trackItemClick(context, item);
                    NavigateRouterUtil.toActivity(context, item.getNavigateUrl());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else {
            // The else branch reads indexes 0, 1 and 2, so it needs at least three items; any item
            // past the third is not shown.
            posterOne.setVisibility(View.VISIBLE);
            spaceView.setVisibility(View.VISIBLE);
            posterTwo.setVisibility(View.VISIBLE);
            posterThree.setVisibility(View.VISIBLE);

            // With radius r, posterOne gets (r, r, 0, 0), posterTwo (0, 0, 0, r) and posterThree
            // (0, 0, r, 0), so the big poster's top and the small posters' outer bottom corners
            // form one rounded block.
            hierarchyOne.setRoundingParams(RoundingParams.fromCornersRadii(cornerRadius, cornerRadius, 0, 0));
            hierarchyTwo.setRoundingParams(RoundingParams.fromCornersRadii(0, 0, 0, cornerRadius));
            hierarchyThree.setRoundingParams(RoundingParams.fromCornersRadii(0, 0, cornerRadius, 0));
            posterOne.setImageURI(list.get(0).getImgUrl());
            posterTwo.setImageURI(list.get(1).getImgUrl());
            posterThree.setImageURI(list.get(2).getImgUrl());

            posterOne.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Same steps as the other listeners, except that the item click is tracked
                    // before the floor click.
                    FloorBean.ItemBean item = list.get(0);
                    HomeTrackHelper.trackItemClick(context, item);
                    HomeTrackHelper.trackFloorClick(itemView.getContext(), item.getLocalFloorTitle(), item.getLocalRoomTitle());
                    NavigateRouterUtil.toActivity(context, item.getNavigateUrl());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            posterTwo.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    FloorBean.ItemBean item = list.get(1);
                    HomeTrackHelper.trackFloorClick(itemView.getContext(), item.getLocalFloorTitle(), item.getLocalRoomTitle());
                    HomeTrackHelper.trackItemClick(context, item);
                    NavigateRouterUtil.toActivity(context, item.getNavigateUrl());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            posterThree.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    FloorBean.ItemBean item = list.get(2);
                    HomeTrackHelper.trackFloorClick(itemView.getContext(), item.getLocalFloorTitle(), item.getLocalRoomTitle());
                    HomeTrackHelper.trackItemClick(context, item);
                    NavigateRouterUtil.toActivity(context, item.getNavigateUrl());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    @Override
    public void recycle(HomeMainViewHolder holder) {

    }
}
