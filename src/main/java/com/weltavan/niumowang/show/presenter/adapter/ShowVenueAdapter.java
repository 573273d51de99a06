/*
 * Binds a list of venues into rows, each showing the venue's image, name and comments, a "view
 * more" link and a horizontal nested list of that venue's shows. The outer adapter creates
 * VenueViewHolder rows, and each bind gives the row a fresh ShowListAdapter whose ShowViewHolder
 * cards show one show apiece. The row and card classes are inner classes, so they read the
 * enclosing adapter's context and its single OnVenueActionListener. Both click handlers call that
 * listener only when it is non-null and then report the click to SensorsDataAutoTrackHelper.
 */
package com.weltavan.niumowang.show.presenter.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.weltavan.android.baseapp.presenter.viewholder.IRecyclerViewHolder;
import com.weltavan.android.utility.logger.MTLogger;
import com.weltavan.module.utils.java.ArrayUtils;
import com.weltavan.module.utils.java.StringUtils;
import com.weltavan.niumowang.app.base.BaseBothEndRecyclerViewAdapter;
import com.weltavan.niumowang.app.base.viewholder.IAdvRecyclerViewHolder;
import com.weltavan.niumowang.app.entity.api.ShowEn;
import com.weltavan.niumowang.app.entity.api.VenueShowEn;
import com.weltavan.niumowang.show.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * The underscore-suffixed overrides supply the item count, the view type and the holders for the
 * venue rows, and every row uses view type 0.
 */
public class ShowVenueAdapter extends BaseBothEndRecyclerViewAdapter<IAdvRecyclerViewHolder<VenueShowEn>> {

    /**
     * May be null, so each click handler checks it before calling.
     */
    OnVenueActionListener listener;
    /**
     * Kept as the caller's reference and not copied, so getItemCount_ and binding always read the
     * list's current contents.
     */
    List<VenueShowEn> venues;
    LayoutInflater inflater;
    private static RecyclerView.RecycledViewPool sharedViewPool = new RecyclerView.RecycledViewPool();

    public interface OnVenueActionListener {
        void viewMoreInfo(VenueShowEn venue);
        void entryShowDetail(ShowEn show);
    }

    public ShowVenueAdapter(Context context, List<VenueShowEn> venues, OnVenueActionListener listener) {
        super(context);
        this.venues = venues;
        inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    @Override
    public int getItemCount_() {
        return venues.size();
    }

    /**
     * The cast holds because onCreateViewHolder_ only ever creates VenueViewHolder.
     */
    @Override
    public void onBindViewHolder_(IAdvRecyclerViewHolder<VenueShowEn> holder, int position) {
        ((VenueViewHolder) holder).onBindViewData(venues.get(position), position);
    }

    @Override
    public IAdvRecyclerViewHolder<VenueShowEn> onCreateViewHolder_(ViewGroup parent, int viewType) {
        return new VenueViewHolder(inflater, parent);
    }

    @Override
    public int getItemViewType_(int position) {
        return 0;
    }

    class VenueViewHolder extends IAdvRecyclerViewHolder<VenueShowEn> {
        SimpleDraweeView venueImageView;
        TextView venueNameView;
        TextView venueCommentView;
        RecyclerView showListView;
        TextView viewMoreView;


        public VenueViewHolder(LayoutInflater inflater, ViewGroup parent) {
            super(inflater.inflate(R.layout.show_venue_item, parent, false));
            venueImageView = itemView.findViewById(R.id.venue_img_sdv);
            venueNameView = itemView.findViewById(R.id.venue_name_tv);
            venueCommentView = itemView.findViewById(R.id.venue_comment_tv);
            showListView = itemView.findViewById(R.id.show_list_rv);
            // Each row builds its own horizontal LinearLayoutManager because a RecyclerView cannot
            // share a layout manager with another one.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ShowVenueAdapter.this.context);
            linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
            showListView.setLayoutManager(linearLayoutManager);
            viewMoreView = itemView.findViewById(R.id.view_more_tv);

        }

        @Override
        public void onBindViewData(final VenueShowEn venue, int position) {
            // A missing or empty URL falls back to the default drawable, so a recycled row never
            // keeps the previous venue's image.
            if (StringUtils.isNotEmpty(venue.getVenueImgUrl())) {
                venueImageView.setImageURI(Uri.parse(venue.getVenueImgUrl()));
            } else {
                venueImageView.setImageResource(R.drawable.app_venue_small_default);
            }
            venueNameView.setText(venue.getVenueName());
            venueCommentView.setText(venue.getVenueComments());
            // The listener is replaced on every bind and captures the final venue parameter, so a
            // click always reports the venue currently shown in the row.
            viewMoreView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (null!=listener) {
                        listener.viewMoreInfo(venue);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            // Each bind attaches a new ShowListAdapter for this venue's shows, and a venue with no
            // shows hides the nested list entirely.
            if (ArrayUtils.isNotEmpty(venue.getShowEnList())) {
                showListView.setAdapter(new ShowListAdapter(ShowVenueAdapter.this.context, venue.getShowEnList()));
                showListView.setVisibility(View.VISIBLE);

            } else {
                showListView.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Serves one venue's shows as horizontal cards, all with view type 0.
     */
    class ShowListAdapter extends RecyclerView.Adapter<IRecyclerViewHolder> {

        List<ShowEn> shows;
        /**
         * A cached count that stays 0 when the constructor returns early, so no views are ever
         * requested from the unset inflater.
         */
        int itemCount=0;
        public LayoutInflater layoutInflater;

        public ShowListAdapter(Context context, List<ShowEn> shows) {
            // With a null context the adapter is left without an inflater or data and reports zero
            // items.
            if (context == null) {
                return;
            }
            layoutInflater = LayoutInflater.from(context);
            this.shows = shows;
            this.itemCount=ArrayUtils.size(shows);
        }

        @Override
        public int getItemCount() {
            return itemCount;
        }

        /**
         * Replaces the list, recounts it and redraws every card.
         */
        public void setDatas(List<ShowEn> shows) {
            this.shows = shows;
            this.itemCount=ArrayUtils.size(shows);
            this.notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(IRecyclerViewHolder holder, int position) {
            // The show stays null for any position at or beyond the cached count.
            ShowEn show=null;
            if(position<itemCount){
                show=shows.get(position);
            }
            holder.onBindViewData(show, position);
            // Only the last card shows right padding. For example, with 3 shows, position 2 shows
            // it while positions 0 and 1 hide it. Both branches are needed because holders are
            // recycled and would otherwise keep a stale state.
            if(position==getItemCount()-1){
                ((ShowViewHolder)holder).setRightPaddingVisible(true);
            }else{
                ((ShowViewHolder)holder).setRightPaddingVisible(false);
            }
        }

        @Override
        public IRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ShowViewHolder(layoutInflater, parent);
        }

        @Override
        public int getItemViewType(int position) {
            return 0;
        }
    }

    class ShowViewHolder extends IRecyclerViewHolder<ShowEn> {

        public static final String TAG = "RecentShowViewHolder";

        MTLogger logger = MTLogger.getLogger();
        SimpleDraweeView showImageView;
        TextView showNameView;
        TextView discountFlagView;
        View discountFlagLayout;
        TextView showTimeView;
        View rightPadView;
        View leftPadView;
        TextView minPriceView;

        public ShowViewHolder(LayoutInflater layoutInflater, ViewGroup parent) {
            super(layoutInflater.inflate(R.layout.show_venue_show_item, parent, false));
            showImageView = itemView.findViewById(R.id.show_image);
            showNameView = itemView.findViewById(R.id.showName);
            discountFlagView = itemView.findViewById(R.id.discount_flag_tv);
            discountFlagLayout = itemView.findViewById(R.id.discount_flag_layout);
            showTimeView = itemView.findViewById(R.id.showTime);
            rightPadView = itemView.findViewById(R.id.right_pad);
            leftPadView = itemView.findViewById(R.id.left_pad);
            minPriceView = itemView.findViewById(R.id.min_price_tv);

            // Lets link spans in the discount text respond to touches.
            discountFlagView.setMovementMethod(LinkMovementMethod.getInstance());
            // The listener is set once per holder and reads the show from the view's tag, which is
            // set on each bind, so it reports whichever show was bound most recently.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (null!=listener) {
                        listener.entryShowDetail((ShowEn) v.getTag());
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        public void setRightPaddingVisible(boolean visible) {
            rightPadView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }


        @Override
        public void onBindViewData(ShowEn showEn, final int position) {
            // Fresco's aspect ratio is width divided by height, so 0.75 gives a 3:4 portrait
            // poster.
            showImageView.setAspectRatio(0.75f);
            showImageView.setImageURI(showEn.getPosterNormalUrl());

            // A value of 10 or more hides the flag. INVISIBLE rather than GONE keeps the flag's
            // space, so the cards stay aligned. A value below 10, such as 8.5, is shown as the
            // text "8.5".
            if (showEn.getDiscount10() >= 10) {
                discountFlagLayout.setVisibility(View.INVISIBLE);
            } else {
                discountFlagView.setText(Float.toString(showEn.getDiscount10()));
                discountFlagLayout.setVisibility(View.VISIBLE);
            }

            showNameView.setText(showEn.showName);
            showTimeView.setText(showEn.getShowTime());
            // Consumed by the click listener set up in the constructor.
            itemView.setTag(showEn);
            // The minimum price is shown as a bare integer with no currency formatting.
            minPriceView.setText(Integer.toString(showEn.getMinPrice()));
            // Only the first card gets left padding, which matches the right padding given to the
            // last card so the list has margins at both ends.
            leftPadView.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        }
    }
}
