/*
 * Shows a list of source items with banner entries mixed in at given positions. Banners are drawn
 * by this adapter, and every other row comes from a supplied holder factory. The constructor
 * copies the source list into a combined items list, records each ShowEn's source index, and then
 * splices in the banners; view type, count and binding all read that combined list. loadedCount
 * tracks how much of the source list has been copied, so _notifyDataSetChanged can append items
 * the caller adds to the source list later. A banner click reports tracking data and then goes to
 * the listener set with setBannerOnClickListener, using the entrance set with setShowEntrance.
 */
package com.weltavan.niumowang.show.presenter.adapter;

import android.content.Context;
import android.net.Uri;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.jaltebex.android.baseapp.presenter.adapter.ICreateViewHolder;
import com.weltavan.niumowang.app.R;
import com.weltavan.niumowang.app.base.BaseBothEndRecyclerViewAdapter;
import com.weltavan.niumowang.app.base.viewholder.IAdvRecyclerViewHolder;
import com.weltavan.niumowang.app.entity.api.BannerEn;
import com.weltavan.niumowang.app.entity.api.ShowEn;
import com.weltavan.niumowang.app.track.NMWAppTrackHelper;
import com.weltavan.niumowang.show.common.helper.ShowTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.LinkedList;
import java.util.List;

public class NMWBannerShowAdapter<E> extends BaseBothEndRecyclerViewAdapter<IAdvRecyclerViewHolder<E>> {

    final ICreateViewHolder<IAdvRecyclerViewHolder<E>> holderFactory;
    private SparseArray<BannerEn> bannerCache;
    /**
     * Combined rows in display order, holding source items and BannerEn entries; positions passed
     * to binding index this list, not sourceList.
     */
    private List<Object> items;
    private List<E> sourceList;
    /**
     * Number of source entries already copied into items; sourceList entries at or past this index
     * have not been added yet.
     */
    private int loadedCount = 0;
    private static final int viewTypeOther = 0;
    private static final int viewTypeBanner = 1;

    public NMWBannerShowAdapter(Context context, List<BannerPosData> bannerPosDatas, List<E> dataList, ICreateViewHolder<IAdvRecyclerViewHolder<E>> holderFactory) {
        super(context);
        this.holderFactory = holderFactory;
        bannerCache = new SparseArray<>();
        items = new LinkedList<>();
        this.sourceList = dataList;
        for (int i = 0; i < dataList.size(); i++) {
            E item = dataList.get(i);
            if(item instanceof ShowEn) {
                ShowEn show = (ShowEn) item;
                // fromIndex keeps the item's index in the source list, which stays correct after
                // banners shift its display position.
                show.fromIndex = i;
            }
            items.add(item);
            loadedCount++;
        }
        if (bannerPosDatas != null) {
            // Banners are inserted in list order, so each position counts the banners already
            // inserted. Example: three shows with banners at 1 and 3 give s0, b1, s1, b2, s2. A
            // position at or beyond the current size appends the banner at the end.
            for (BannerPosData bannerPosData : bannerPosDatas) {
                if (bannerPosData.position < items.size()) {
                    items.add(bannerPosData.position, bannerPosData.bannerEn);
                } else {
                    items.add(bannerPosData.bannerEn);
                }
            }
        }
    }

    @Override
    public void _notifyDataSetChanged() {
        // New source entries go after everything already in items, including trailing banners.
        // Example: with loadedCount 3 and a source list grown to 5, indices 3 and 4 are added and
        // loadedCount becomes 5.
        if (sourceList.size() > loadedCount) {
            for (int i = loadedCount; i < sourceList.size(); i++) {
                items.add(sourceList.get(i));
                loadedCount++;
            }
        }
        super._notifyDataSetChanged();
    }

    @Override
    public int getItemCount_() {
        return items.size();
    }

    @Override
    public int getItemViewType_(int position) {
        // Any BannerEn entry gets the banner type; every other object gets viewTypeOther and is
        // built by the holder factory.
        if (items.get(position) instanceof BannerEn) {
            return viewTypeBanner;
        }
        return viewTypeOther;
    }

    //region ====banner的位置数据类===

    public static class BannerPosData {
        public int position;
        public BannerEn bannerEn;
    }

    //endregion ====banner的位置数据类===

    private class BannerViewHolder extends IAdvRecyclerViewHolder<BannerEn> {

        private BannerEn banner;
        private SimpleDraweeView posterView;

        public BannerViewHolder(Context context, ViewGroup parent) {
            this(LayoutInflater.from(context).inflate(R.layout.app_banner_in_list_item, parent, false));
        }

        public BannerViewHolder(View itemView) {
            super(itemView);
            posterView = (SimpleDraweeView) findViewById(R.id.app_list_item_banner_view);
            // The entrance properties are registered and the click is tracked before the listener
            // handles it. showEntrance and the listener are outer fields read at click time, so
            // values set after binding still apply.
            posterView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    ShowTrackHelper.registerShowEntranceProperties(context, showEntrance, banner);
                    NMWAppTrackHelper.trackClickBanner(context, banner);
                    bannerClickListener.onBannerClick(banner);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        @Override
        public void onBindViewData(BannerEn bannerEn, int position) {
            this.banner = bannerEn;
            ImageRequestBuilder requestBuilder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(bannerEn.getPosterUrl()));
            // Width and height are zero before the view is laid out, so the first bind requests
            // the image without resize options; later binds decode it at the view's size.
            if (posterView.getWidth() > 0 && posterView.getHeight() > 0) {
                requestBuilder.setResizeOptions(new ResizeOptions(posterView.getWidth(), posterView.getHeight()));
            }
            AbstractDraweeController draweeController = Fresco.newDraweeControllerBuilder()
                    .setImageRequest(requestBuilder.build())
                    .setAutoPlayAnimations(true)
                    .setOldController(posterView.getController())
                    .build();
            posterView.setController(draweeController);
        }
    }

    private String showEntrance;
    private BannerClickListener bannerClickListener;

    public void setBannerOnClickListener(BannerClickListener bannerOnClickListener) {
        this.bannerClickListener = bannerOnClickListener;
    }

    public void setShowEntrance(String showEntrance) {
        this.showEntrance = showEntrance;
    }

    public interface BannerClickListener {
        void onBannerClick(BannerEn bannerEn);
    }

    @Override
    public void onBindViewHolder_(IAdvRecyclerViewHolder holder, int position) {
        // getItemViewType_ chose the holder for this same position, so a banner holder receives a
        // BannerEn and a factory holder receives a source item.
        Object object = items.get(position);
        holder.bindViewData(object, position);
    }

    @Override
    public IAdvRecyclerViewHolder onCreateViewHolder_(ViewGroup parent, int viewType) {
        if (viewType == viewTypeBanner) {
            return new BannerViewHolder(context, parent);
        }
        // Without a factory, non-banner types get no holder.
        return holderFactory != null ? holderFactory.createViewHolder() : null;
    }

}
