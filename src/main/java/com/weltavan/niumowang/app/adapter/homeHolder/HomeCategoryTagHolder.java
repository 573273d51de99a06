/*
 * Binds one home-feed floor that holds a horizontally scrolling row of category tags. Each bind
 * sets up the nested RecyclerView with the shared view pool and a new ShowCategoryTagAdapter for
 * the floor's labels. Tapping a tag first records a label-click event with the tag's index on the
 * home screen, then navigates to the label's URL. Recycling the holder detaches the nested
 * adapter.
 */
package com.weltavan.niumowang.app.adapter.homeHolder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weltavan.niumowang.app.R;
import com.weltavan.niumowang.app.adapter.HomeMainViewHolder;
import com.weltavan.niumowang.app.adapter.ShowCategoryTagAdapter;
import com.weltavan.niumowang.app.entity.api.FloorBean;
import com.weltavan.niumowang.app.route.NavigateRouterUtil;
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum;
import com.weltavan.niumowang.app.track.NMWAppTrackHelper;

import java.util.List;

public class HomeCategoryTagHolder extends HomeMainViewHolder<FloorBean> {
    private RecyclerView mShowRv;
    private RecyclerView.RecycledViewPool viewPool;

    /**
     * The caller supplies viewPool, so tag views can be reused across every holder that shares it.
     */
    public HomeCategoryTagHolder(LayoutInflater inflater, ViewGroup parent, RecyclerView.RecycledViewPool viewPool) {
        super(inflater, parent, R.layout.recycle_home_horizontal_show_item);
        this.viewPool = viewPool;
        mShowRv = itemView.findViewById(R.id.horizontalShowRv);
    }

    /**
     * Matches the label by reference identity, not by equals. A label not found in the list
     * reports 0, the same as the first label.
     */
    private int getLabelPosition(FloorBean floorBean, FloorBean.LabelBean labelBean) {
        List<FloorBean.LabelBean> labelBeans = floorBean.getLabels();
        for (int i = 0; i < labelBeans.size(); i++) {
            if (labelBeans.get(i) == labelBean) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public void bindViewHolder(final FloorBean floorBean) {
        mShowRv.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false);
        // Lets the layout manager prefetch four tags when this row is about to come into view.
        linearLayoutManager.setInitialPrefetchItemCount(4);
        mShowRv.setFocusable(false);
        mShowRv.setLayoutManager(linearLayoutManager);
        mShowRv.setRecycledViewPool(viewPool);
        ShowCategoryTagAdapter adapter = new ShowCategoryTagAdapter(itemView.getContext(), floorBean.getLabels());
        adapter.setOnClickListener(new ShowCategoryTagAdapter.OnClickListener() {
            @Override
            public void onClick(FloorBean.LabelBean labelBean) {
                // floorBean is captured here, so the tracked floor and position always belong to
                // the floor bound at this bind.
                NMWAppTrackHelper.trackClickLabel(floorBean, labelBean, getLabelPosition(floorBean, labelBean), MTLScreenTrackEnum.HOME.getScreenName());
                NavigateRouterUtil.toActivity(itemView.getContext(), labelBean.getNavigateUrl());
            }
        });
        mShowRv.setAdapter(adapter);
    }

    @Override
    public void onViewRecycled(HomeMainViewHolder holder) {
        // Detaching the adapter lets its tag views return to the shared pool; the next bind sets a
        // new adapter.
        mShowRv.setAdapter(null);
    }
}
