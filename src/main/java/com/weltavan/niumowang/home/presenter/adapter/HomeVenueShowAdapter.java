/*
 * Lists venue/show pairs in a RecyclerView, one VenueShowViewHolder per entry. Each card is sized
 * from the screen width when its holder is created. onBindViewHolder hands the entry and its
 * position to the holder's onBindViewData. That method binds the venue and show fields and wires
 * the taps to the VenueShowListener, the interface GalleryImageAdapter also uses. A right padding
 * view is shown only on the last card.
 */
package com.weltavan.niumowang.home.presenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.weltavan.android.baseapp.presenter.viewholder.IRecyclerViewHolder;
import com.weltavan.module.utils.java.StringUtils;
import com.weltavan.android.utility.utils.app.MobileUtils;
import com.weltavan.niumowang.app.entity.api.ShowEn;
import com.weltavan.niumowang.app.entity.api.VenueShowEn;
import com.weltavan.niumowang.home.R;

import java.util.List;

public class HomeVenueShowAdapter extends RecyclerView.Adapter<IRecyclerViewHolder> {
    List<VenueShowEn> venues;
    LayoutInflater inflater;
    VenueShowListener listener;
    /**
     * Card width in pixels, set once in the constructor; the banner height is a third of it.
     */
    int itemWidth = 0;
    private Context context;
    public HomeVenueShowAdapter(Context context, List<VenueShowEn> venues, VenueShowListener listener) {
        this.context = context;
        this.venues = venues;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
        // Example: a 1080 px wide screen gives 972 px cards with 324 px banners.
        itemWidth = (int) (MobileUtils.getScreenDisplayMetrics(context).widthPixels * 0.9f);
    }

    private boolean isLastItem(int position) {
        return position == getItemCount() - 1;
    }

    @Override
    public int getItemCount() {
        return venues.size();
    }

    class VenueShowViewHolder extends IRecyclerViewHolder<VenueShowEn> {

        /**
         * These field initialisers run after the super constructor call has returned, so itemView
         * is already set when they look up their views.
         */
        LinearLayout showItemLayout = itemView.findViewById(R.id.ll_show_item);

        View rightPad = itemView.findViewById(R.id.right_pad);

        View venueLayout = itemView.findViewById(R.id.venue_layout);
        View showLayout = itemView.findViewById(R.id.show_layout);
        ImageView posterView = (ImageView) itemView.findViewById(R.id.iv_poster);
        TextView venueNameView = (TextView) itemView.findViewById(R.id.venue_name_tv);
        TextView venueCommentView = (TextView) itemView.findViewById(R.id.venue_comment_tv);
        ImageView venueShowImage = (ImageView) itemView.findViewById(R.id.iv_venue_show);
        TextView venueShowNameView = (TextView) itemView.findViewById(R.id.venue_show_name_tv);
        TextView showTimeView = (TextView) itemView.findViewById(R.id.show_time_tv);

        public VenueShowViewHolder(LayoutInflater inflater, ViewGroup parent) {
            super(inflater.inflate(R.layout.home_main_venue_show_item, parent, false));
            // Sizes are set once when the holder is created, and recycled holders keep them.
            showItemLayout.getLayoutParams().width = itemWidth;
            venueShowImage.getLayoutParams().height = itemWidth / 3;
        }

        @Override
        public void onBindViewData(final VenueShowEn venueShow, int position) {
            // Listeners are replaced on each bind so that a tap refers to the entry now shown, not
            // to one bound earlier.
            venueLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(null != listener) {
                        listener.onVenueClick(venueShow);
                    }
                }
            });
            showLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(null != listener) {
                        listener.onShowClick(venueShow.getShowEn());
                    }
                }
            });

            // With a URL, Glide shows a circular logo placeholder while loading; without one, the
            // venue default image is set directly.
            if(StringUtils.isNotEmpty(venueShow.getVenueImgUrl())) {
                Glide.with(context).load(venueShow.getVenueImgUrl()).centerCrop().placeholder(R.drawable.app_default_img_logo_circle).into(posterView);
            } else {
                posterView.setImageResource(R.drawable.app_venue_small_default);
            }
            venueNameView.setText(venueShow.getVenueName());
            venueCommentView.setText(venueShow.getVenueComments());
            Glide.with(context).load(venueShow.getShowBannerUrl())
                    .centerCrop().placeholder(R.drawable.app_venue_small_default).into(venueShowImage);
            // getShowEn() is dereferenced without a check, so every entry must carry a show.
            venueShowNameView.setText(venueShow.getShowEn().showName);
            showTimeView.setText(venueShow.getShowEn().getShowTime());
            // The padding view is set both ways on each bind, so a holder that once showed the
            // last card loses it when reused.
            rightPad.setVisibility(isLastItem(position) ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public IRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VenueShowViewHolder(inflater, parent);
    }

    @Override
    public void onBindViewHolder(IRecyclerViewHolder holder, int position) {
        // The position is passed along so the holder can test isLastItem.
        holder.onBindViewData(venues.get(position), position);
    }

    /**
     * Receives the tapped venue, or that venue's show, from both this adapter and
     * GalleryImageAdapter.
     */
    public interface VenueShowListener {
        void onVenueClick(VenueShowEn venue);
        void onShowClick(ShowEn show);
    }
}
