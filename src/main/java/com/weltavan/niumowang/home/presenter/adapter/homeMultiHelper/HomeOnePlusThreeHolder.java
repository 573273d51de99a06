/*
 * Lays out one, two or three items in a fixed container of three children inside one home list
 * row. bindViewHolder chooses which children to hide and which child slot each item goes to.
 * bindChild then fills that child's title, description, image and click handler. It also rounds
 * the image corners to match how many items are shown. The list is also stored as the row view's
 * tag.
 */
package com.weltavan.niumowang.home.presenter.adapter.homeMultiHelper;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.weltavan.niumowang.app.MTLApplication;
import com.weltavan.niumowang.app.adapter.HomeMainViewHolder;
import com.weltavan.niumowang.app.entity.api.FloorBean;
import com.weltavan.niumowang.app.route.NavigateRouterUtil;
import com.weltavan.niumowang.app.util.NMWUtils;
import com.weltavan.niumowang.home.R;
import com.weltavan.niumowang.home.helper.HomeTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class HomeOnePlusThreeHolder extends HomeMainViewHolder<List<FloorBean.ItemBean>> {

    private final ConstraintLayout rootView;
    private int cornerRadius;
    private Context context;


    public HomeOnePlusThreeHolder(LayoutInflater inflater, ViewGroup parent) {
        super(inflater, parent, R.layout.recycle_home_one_plus_three_item);
        context = parent.getContext();
        rootView = itemView.findViewById(R.id.clRootView);
        // Radius in pixels for 4dp, used for every rounded image corner.
        cornerRadius = NMWUtils.dipToPx(context, 4);
    }

    /**
     * index is the child slot in the root layout, not the item's place in the list; size is the
     * count used to choose the corner rounding. A null item, or an index past the last child,
     * leaves that slot as it was.
     */
    private void bindChild(final FloorBean.ItemBean data, int index, int size) {
        if (data == null || index >= rootView.getChildCount()) {
            return;
        }
        View childView = rootView.getChildAt(index);
        // The child is made visible explicitly, because an earlier bind with fewer items may have
        // hidden it.
        childView.setVisibility(View.VISIBLE);
        TextView title = childView.findViewById(R.id.tvTitle);
        SimpleDraweeView image = childView.findViewById(R.id.ivPoster);
        TextView desc = childView.findViewById(R.id.tvDesc);
        // Title and description collapse when they are empty, so they take up no space.
        title.setVisibility(TextUtils.isEmpty(data.getTitle()) ? View.GONE : View.VISIBLE);
        title.setText(data.getTitle());
        desc.setVisibility(TextUtils.isEmpty(data.getDescription()) ? View.GONE : View.VISIBLE);
        desc.setText(data.getDescription());
        image.setImageURI(data.getImgUrl());
        image.setContentDescription(String.format(MTLApplication.getInstance().getString(R.string.item_view), data.getId()));

        // The listener is on the poster image only, not the whole child. It uses the context
        // captured at construction.
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                HomeTrackHelper.registerHomeShowEntranceProperties(itemView.getContext(), data.getLocalFloorTitle(), data.getLocalRoomTitle());
                HomeTrackHelper.trackHomeItemClick(context, data);
                NavigateRouterUtil.toActivity(context, data.getNavigateUrl());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // With one item, all four corners are rounded. With two, child 1 rounds top-left and
        // bottom-left, and child 2 rounds top-right and bottom-right. With three, child 0 rounds
        // both top corners, child 1 bottom-left and child 2 bottom-right.
        if (size == 1) {
            image.getHierarchy().setRoundingParams(RoundingParams.fromCornersRadii(cornerRadius, cornerRadius, cornerRadius, cornerRadius));
        } else if (size == 2) {
            if (1 == index) {
                image.getHierarchy().setRoundingParams(RoundingParams.fromCornersRadii(cornerRadius, 0, 0, cornerRadius));
            } else if (2 == index) {
                image.getHierarchy().setRoundingParams(RoundingParams.fromCornersRadii(0, cornerRadius, cornerRadius, 0));
            }
        } else {
            if (0 == index) {
                image.getHierarchy().setRoundingParams(RoundingParams.fromCornersRadii(cornerRadius, cornerRadius, 0, 0));
            } else if (1 == index) {
                image.getHierarchy().setRoundingParams(RoundingParams.fromCornersRadii(0, 0, 0, cornerRadius));
            } else {
                image.getHierarchy().setRoundingParams(RoundingParams.fromCornersRadii(0, 0, cornerRadius, 0));
            }
        }
    }

    @Override
    public void onViewRecycled(HomeMainViewHolder holder) {
    }

    @Override
    public void bindViewHolder(List<FloorBean.ItemBean> data) {
        itemView.setTag(data);

        int size = data.size();

        // One item uses child 0 and hides children 1 and 2. Two items hide child 0 and fill
        // children 1 and 2. Any other size, including more than three, binds the first three items
        // to children 0 to 2. An empty list throws at data.get(0).
        if (size == 1) {
            rootView.getChildAt(1).setVisibility(View.GONE);
            rootView.getChildAt(2).setVisibility(View.GONE);
            bindChild(data.get(0), 0, 1);
        } else if (size == 2) {
            rootView.getChildAt(0).setVisibility(View.GONE);
            bindChild(data.get(0), 1, 2);
            bindChild(data.get(1), 2, 2);
        } else {
            bindChild(data.get(0), 0, 3);
            bindChild(data.get(1), 1, 3);
            bindChild(data.get(2), 2, 3);
        }
    }
}
