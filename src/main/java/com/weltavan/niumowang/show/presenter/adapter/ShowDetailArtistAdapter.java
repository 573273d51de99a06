/*
 * Lists a show's artists and lets the user open an artist or toggle following it through an
 * ArtistActionListener. If the constructor sees exactly one artist, every row uses a full-width
 * layout with a summary; otherwise each row uses the compact item layout. That choice and the two
 * text colours are fixed at construction, so the list must be non-null then, and later size
 * changes do not switch layouts. Both holders set their click listeners again on every bind, so
 * each listener captures the artist currently shown.
 */
package com.weltavan.niumowang.show.presenter.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.weltavan.module.utils.java.StringUtils;
import com.weltavan.niumowang.app.entity.api.ArtistEn;
import com.weltavan.niumowang.show.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class ShowDetailArtistAdapter extends RecyclerView.Adapter {

    Context context;
    List<ArtistEn> artists;
    /**
     * Decides both which holder is created and the cast in onBindViewHolder; the two agree because
     * nothing changes the flag after construction.
     */
    boolean singleArtist = false;
    LayoutInflater inflater;
    ArtistActionListener callback;
    int grayColor;
    int mainColor;

    public ShowDetailArtistAdapter(Context context, List<ArtistEn> artistEns, ArtistActionListener callback) {
        this.context = context;
        this.artists = artistEns;
        // Computed once, so a list that later grows past one artist still uses the summary layout.
        singleArtist = artists.size() == 1;
        inflater = LayoutInflater.from(this.context);
        this.callback = callback;
        // Gray marks an artist already followed; the main colour marks one not yet followed.
        grayColor = this.context.getResources().getColor(R.color.color_CFCFCF);
        mainColor = this.context.getResources().getColor(R.color.AppMainColor);
    }

    @Override
    public int getItemCount() {
        return artists != null ? artists.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast matches the holder made by onCreateViewHolder, because both branch on the same
        // flag.
        if (singleArtist) {
            ((ArtistSummaryViewHolder) holder).bindData(artists.get(position));
        } else {
            ((ArtistViewHolder) holder).bindData(artists.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (singleArtist) {
            return new ArtistSummaryViewHolder(parent);
        } else {
            return new ArtistViewHolder(parent);
        }
    }

    private class ArtistViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView avatarView;
        TextView nameView;
        TextView favoriteView;

        public ArtistViewHolder(ViewGroup parent) {
            super(inflater.inflate(R.layout.mtl_show_detail_artist_item, parent, false));
            avatarView = itemView.findViewById(R.id.artist_sdv);
            nameView = itemView.findViewById(R.id.artist_name_tv);
            favoriteView = itemView.findViewById(R.id.artist_favorite_checkbox);
        }

        public void bindData(final ArtistEn artistEn) {
            // Both descriptions come from string resources formatted with the artist id.
            itemView.setContentDescription(String.format(context.getString(R.string.show_artist_cell),artistEn.getArtistId()));
            favoriteView.setContentDescription(String.format(context.getString(R.string.show_artist_btn),artistEn.getArtistId()));
            // With no icon the avatar is cleared, so a recycled holder does not keep the previous
            // artist's image.
            if (StringUtils.isNotEmpty(artistEn.artistIcon)) {
                avatarView.setImageURI(Uri.parse(artistEn.artistIcon));
            } else {
                avatarView.setImageURI((Uri) null);
            }
            nameView.setText(artistEn.artistName);
            // A new listener on each bind captures this artist, so a recycled row never opens the
            // previous one.
            itemView.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    callback.toViewArtistDetail(artistEn);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            // Followed shows the selected state, "已关注", gray text and no icon. Not followed shows
            // "关注", the main colour and the add icon on the left; a drawable id of 0 clears that
            // slot.
            boolean selected = artistEn.hasFavorite;
            favoriteView.setSelected(selected);
            favoriteView.setText(selected ? "已关注" : "关注");
            favoriteView.setTextColor(selected ? grayColor : mainColor);
            favoriteView.setCompoundDrawablesWithIntrinsicBounds(selected ? 0 : R.drawable.mtl_show_detail_artist_favorite_add, 0, 0, 0);
            favoriteView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Passes the requested new state, the opposite of hasFavorite. The adapter
                    // does not change hasFavorite itself, so the row shows the new state only
                    // after the caller updates the artist and the row is rebound.
                    callback.favoriteOrNot(artistEn, !artistEn.hasFavorite);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    private class ArtistSummaryViewHolder extends RecyclerView.ViewHolder {

        SimpleDraweeView avatarView;
        TextView nameView;
        TextView favoriteView;
        TextView summaryView;

        public ArtistSummaryViewHolder(ViewGroup parent) {
            super(inflater.inflate(R.layout.mtl_show_detail_artist_item_match_screen_width, parent, false));
            avatarView = itemView.findViewById(R.id.artist_sdv);
            nameView = itemView.findViewById(R.id.artist_name_tv);
            favoriteView = itemView.findViewById(R.id.artist_favorite_checkbox);
            summaryView = itemView.findViewById(R.id.artist_summary_tv);
        }

        public void bindData(final ArtistEn artistEn) {
            itemView.setContentDescription(String.format(context.getString(R.string.show_artist_cell),artistEn.getArtistId()));
            favoriteView.setContentDescription(String.format(context.getString(R.string.show_artist_btn),artistEn.getArtistId()));
            if (StringUtils.isNotEmpty(artistEn.artistIcon)) {
                avatarView.setImageURI(Uri.parse(artistEn.artistIcon));
            } else {
                avatarView.setImageURI((Uri) null);
            }
            nameView.setText(artistEn.artistName);
            // The summary line is hidden when the artist has no summary.
            summaryView.setVisibility(StringUtils.isEmpty(artistEn.artistSummarize) ? View.GONE : View.VISIBLE);
            summaryView.setText(StringUtils.isNotEmpty(artistEn.artistSummarize) ? artistEn.artistSummarize : "暂无介绍");
            itemView.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    callback.toViewArtistDetail(artistEn);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            // Same follow-state styling and toggle as the compact holder.
            boolean selected = artistEn.hasFavorite;
            favoriteView.setSelected(selected);
            favoriteView.setText(selected ? "已关注" : "关注");
            favoriteView.setTextColor(selected ? grayColor : mainColor);
            favoriteView.setCompoundDrawablesWithIntrinsicBounds(selected ? 0 : R.drawable.mtl_show_detail_artist_favorite_add, 0, 0, 0);
            favoriteView.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    callback.favoriteOrNot(artistEn, !artistEn.hasFavorite);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    /**
     * Callbacks for row taps: open the artist's detail, or ask to follow (true) or unfollow
     * (false).
     */
    public interface ArtistActionListener {
        void toViewArtistDetail(ArtistEn artistEn);

        void favoriteOrNot(ArtistEn artistEn, boolean isFavorite);
    }
}
