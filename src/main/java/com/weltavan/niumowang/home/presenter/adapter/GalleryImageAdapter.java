/*
 * Pages a list of venue/show pairs in a ViewPager. instantiateItem inflates a fresh page for each
 * position and fills it with the venue's poster, name and comments and the show's banner, name and
 * time. It then adds the page to the container and returns the page itself as its key. destroyItem
 * removes that same view, and isViewFromObject matches by identity, so page and key are always one
 * object. Taps on the venue and show areas go to a VenueShowListener, the interface also used by
 * HomeVenueShowAdapter, and do nothing when the listener is null.
 */
package com.weltavan.niumowang.home.presenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.weltavan.module.utils.java.StringUtils;
import com.weltavan.niumowang.app.entity.api.VenueShowEn;
import com.weltavan.niumowang.home.R;

import java.util.List;

public class GalleryImageAdapter extends PagerAdapter {
    private Context context;
    private List<VenueShowEn> venueShows;
    private HomeVenueShowAdapter.VenueShowListener listener;

    public GalleryImageAdapter(Context context, List<VenueShowEn> venueShows, HomeVenueShowAdapter.VenueShowListener listener) {
        this.context = context;
        this.venueShows = venueShows;
        this.listener = listener;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // The list is held by the reference given to the constructor, so the page count follows
        // changes the caller makes to it.
        return venueShows.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.venue_show_item, container, false);
        ImageView ivVenuePoster = view.findViewById(R.id.iv_venue_poster);
        TextView tvVenueName = view.findViewById(R.id.tv_venue_name);
        TextView tvVenueComment = view.findViewById(R.id.tv_venue_comment);
        ImageView ivVenueShow = view.findViewById(R.id.iv_venue_show);
        TextView tvVenueShowName = view.findViewById(R.id.tv_venue_show_name);
        TextView tvShowTime = view.findViewById(R.id.tv_show_time);
        View venueLayout = view.findViewById(R.id.venue_layout);
        View showLayout = view.findViewById(R.id.show_layout);

        final VenueShowEn venueShow = venueShows.get(position);
        // An empty venue image URL skips Glide and sets the default drawable directly, while the
        // banner URL below goes to Glide unchecked.
        if (StringUtils.isNotEmpty(venueShow.getVenueImgUrl())) {
            Glide.with(context).load(venueShow.getVenueImgUrl()).centerCrop().placeholder(R.drawable.app_venue_small_default).into(ivVenuePoster);
        } else {
            ivVenuePoster.setImageResource(R.drawable.app_venue_small_default);
        }
        tvVenueName.setText(venueShow.getVenueName());
        tvVenueComment.setText(venueShow.getVenueComments());
        Glide.with(context).load(venueShow.getShowBannerUrl())
                .centerCrop().placeholder(R.drawable.home_venue_show_default).into(ivVenueShow);
        // getShowEn() is dereferenced without a check, so every VenueShowEn in the list must carry
        // a show.
        tvVenueShowName.setText(venueShow.getShowEn().showName);
        tvShowTime.setText(venueShow.getShowEn().getShowTime());
        venueLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null) {
                    listener.onVenueClick(venueShow);
                }
            }
        });
        showLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null) {
                    listener.onShowClick(venueShow.getShowEn());
                }
            }
        });

        // The page must be in the container before it is returned, because destroyItem later
        // removes it by casting the key back to a View.
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
