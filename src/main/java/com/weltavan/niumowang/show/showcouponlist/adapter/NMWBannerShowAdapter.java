/*
 * Shows a list of source items with banner rows mixed in at chosen positions, for a RecyclerView.
 * The constructor copies the caller's source list into a private items list and then inserts the
 * banners. Later, _notifyDataSetChanged copies any sources appended to the caller's list since the
 * last sync before the base class refreshes. An entry's view type depends on whether it is a
 * BannerEn: banner rows use the inner holder, which loads the poster with Fresco, and all other
 * rows come from the supplied creator.
 */
package com.weltavan.niumowang.show.showcouponlist.adapter;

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

import java.util.LinkedList;
import java.util.List;

public class NMWBannerShowAdapter<E> extends BaseBothEndRecyclerViewAdapter<IAdvRecyclerViewHolder<E>> {

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_BANNER = TYPE_ITEM + 1;
    private final ICreateViewHolder<IAdvRecyclerViewHolder<E>> viewHolderCreator;
    private BannerClickListener bannerClickListener;
    private SparseArray<BannerEn> banners;
    /**
     * Display order, with source entries and BannerEn objects together; getItemCount_,
     * getItemViewType_ and onBindViewHolder_ all index this list.
     */
    private List<Object> items;
    private List<E> sourceList;
    private String showEntrance;
    /**
     * How many entries of sourceList have already been copied into items; sources are read only
     * from this index onward.
     */
    private int syncedSourceCount = 0;

    public NMWBannerShowAdapter(
            Context context,
            List<BannerPosData> bannerPosData,
            List<E> sources,
            ICreateViewHolder<IAdvRecyclerViewHolder<E>> viewHolderCreator) {
        super(context);
        this.viewHolderCreator = viewHolderCreator;

        this.banners = new SparseArray<BannerEn>();
        this.items = new LinkedList<>();
        this.sourceList = sources;

        for (int index = 0; index < sources.size(); index++) {
            E _data = sources.get(index);
            // Each show records its index in the source list, before banners shift positions in
            // items.
            if (_data instanceof ShowEn) {
                ((ShowEn)_data).fromIndex = index;
            }
            this.items.add(_data);
            this.syncedSourceCount++;
        }

        if (bannerPosData != null) {
            // Banners are inserted in the given order, and each insert shifts later entries.
            // Example: with 5 sources, a banner at position 2 lands at index 2 and items becomes 6
            // long; a later banner at position 10 is past the end, so it is appended as the
            // seventh entry.
            for (BannerPosData bpd : bannerPosData) {
                if (bpd.position < this.items.size()) {
                    this.items.add(bpd.position, bpd.bannerEn);
                } else {
                    this.items.add(bpd.bannerEn);
                }
            }
        }
    }

    @Override
    public void _notifyDataSetChanged() {
        // Only growth is handled: new sources are appended after everything already in items,
        // banners included, and earlier entries are not re-read.
        if (this.sourceList.size() > this.syncedSourceCount) {
            for (int index = this.syncedSourceCount; index < this.sourceList.size(); index++) {
                this.items.add(this.sourceList.get(index));
                this.syncedSourceCount++;
            }
        }

        super._notifyDataSetChanged();
    }

    @Override
    public int getItemCount_() {
        return this.items.size();
    }

    @Override
    public int getItemViewType_(int position) {
        // Any entry that is a BannerEn gets the banner type; everything else, whatever its class,
        // counts as a regular item.
        Object object = this.items.get(position);
        if (object instanceof BannerEn) {
            return TYPE_BANNER;
        } else {
            return TYPE_ITEM;
        }
    }

    public void setBannerOnClickListener(BannerClickListener bannerClickListener) {
        this.bannerClickListener = bannerClickListener;
    }

    public void setShowEntrance(String entrance) {
        this.showEntrance = entrance;
    }

    @Override
    public void onBindViewHolder_(IAdvRecyclerViewHolder holder, int position) {
        holder.bindViewData(this.items.get(position), position);
    }

    @Override
    public IAdvRecyclerViewHolder onCreateViewHolder_(ViewGroup parent, int viewType) {
        if (viewType == TYPE_BANNER) {
            return new BannerViewHolder(this.context, parent);
        } else {
            // Without a creator, regular rows get a null holder.
            return this.viewHolderCreator != null ? this.viewHolderCreator.createViewHolder() : null;
        }
    }

    /**
     * A banner and the index in items at which the constructor inserts it.
     */
    public static class BannerPosData {
        public BannerEn bannerEn;
        public int position;
    }

    public interface BannerClickListener {
        public void onBannerClick(BannerEn bannerEn);
    }
    private class BannerViewHolder extends IAdvRecyclerViewHolder<BannerEn> {

        private SimpleDraweeView posterView;
        private BannerEn banner;

        public BannerViewHolder(Context context, ViewGroup viewGroup) {
            this(LayoutInflater.from(context).inflate(R.layout.app_banner_in_list_item, viewGroup, false));
        }

        public BannerViewHolder(View itemView) {
            super(itemView);
            this.posterView = (SimpleDraweeView) this.findViewById(R.id.app_list_item_banner_view);
            this.posterView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Records the entrance and tracks the click before handing the banner to the
                    // listener; the banner is whatever was last bound to this holder.
                    ShowTrackHelper.registerShowEntranceProperties(NMWBannerShowAdapter.this.context, showEntrance, banner);
                    NMWAppTrackHelper.trackClickBanner(NMWBannerShowAdapter.this.context, banner);
                    bannerClickListener.onBannerClick(banner);
                }
            });
        }

        @Override
        public void onBindViewData(BannerEn data, final int position) {
            this.banner = data;
            ImageRequestBuilder imageRequestBuilder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(data.getPosterUrl()));
            // The view has no size until it has been laid out, so a bind before layout decodes
            // without resizing; later binds ask Fresco to decode at the view's current size.
            if (this.posterView.getWidth() > 0 && this.posterView.getHeight() > 0) {
                ResizeOptions resizeOptions = new ResizeOptions(this.posterView.getWidth(), this.posterView.getHeight());
                imageRequestBuilder.setResizeOptions(resizeOptions);
            }
            AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setImageRequest(imageRequestBuilder.build())
                    .setAutoPlayAnimations(true)
                    .setOldController(this.posterView.getController())
                    .build();
            this.posterView.setController(controller);
        }
    }
}
