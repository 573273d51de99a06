/*
 * Binds one tour-show room on the home page: a horizontal list of performance sessions and, when
 * the room has a poster item, a cover card with texts, up to three overlapping artist avatars and
 * a click-through. Sessions are converted to TourShowEn for TourShowSessionAdapter, and the list
 * scrolls so the first session marked as default starts inset by the window padding. Session taps
 * are reported through HomeTrackHelper using the index the adapter stores on each entry.
 * onViewRecycled clears the session adapter and the avatars, which loadArtistAvatars otherwise
 * only appends to.
 */
package com.weltavan.niumowang.home.presenter.adapter.homeMultiHelper;

import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.weltavan.module.utils.java.ArrayUtils;
import com.weltavan.niumowang.app.MTLApplication;
import com.weltavan.niumowang.app.NMWAppHelper;
import com.weltavan.niumowang.app.adapter.HomeMainViewHolder;
import com.weltavan.niumowang.app.adapter.TourShowSessionAdapter;
import com.weltavan.niumowang.app.entity.api.FloorBean;
import com.weltavan.niumowang.app.entity.api.TourShowEn;
import com.weltavan.niumowang.app.route.NavigateRouterUtil;
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum;
import com.weltavan.niumowang.app.util.NMWUtils;
import com.weltavan.niumowang.home.R;
import com.weltavan.niumowang.home.helper.HomeTrackHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页，巡演item
 *
 */

public class HomeTourShowHolder extends HomeMainViewHolder<FloorBean.RoomBean> {
    private RecyclerView sessionRecycler;
    /**
     * When the caller passes a non-null pool, session item views are recycled across all holders
     * that share it.
     */
    private RecyclerView.RecycledViewPool sharedPool;
    private TextView descView, subTitleView, titleView, artistsView;
    private SimpleDraweeView coverView;
    private RelativeLayout avatarContainer;
    private LayoutInflater inflater;
    /**
     * Horizontal step between overlapping artist avatars (11dp in pixels).
     */
    private final int avatarSpacingPx;

    public HomeTourShowHolder(LayoutInflater inflater, ViewGroup parent, RecyclerView.RecycledViewPool sharedPool) {
        super(inflater, parent, R.layout.home_recycle_tour_show_item);
        this.inflater = inflater;
        avatarSpacingPx = NMWUtils.dipToPx(NMWAppHelper.getContext(), 11);
        sessionRecycler = (RecyclerView) itemView.findViewById(R.id.showSessionRv);
        coverView = (SimpleDraweeView) itemView.findViewById(R.id.showIv);
        titleView = (TextView) itemView.findViewById(R.id.titleTv);
        subTitleView = (TextView) itemView.findViewById(R.id.subTitleTv);
        descView = (TextView) itemView.findViewById(R.id.descTv);
        artistsView = (TextView) itemView.findViewById(R.id.artistsTv);
        avatarContainer = (RelativeLayout) itemView.findViewById(R.id.avatarRl);
        this.sharedPool = sharedPool;
    }

    /**
     * Inflates one avatar per artist, capped at three, and left-aligns each with a margin that
     * shrinks by one step per index. Later avatars are added later and so are drawn above earlier
     * ones. A null or empty list clears the container; otherwise views are appended to what is
     * already there.
     */
    private void loadArtistAvatars(RelativeLayout container, List<FloorBean.SubItemBean> artists) {
        if (ArrayUtils.isEmpty(artists)) {
            container.removeAllViews();
            return;
        }
        int max = Math.min(3, artists.size());
        for (int i = 0; i < max; i++){
            FloorBean.SubItemBean artist = artists.get(i);
            SimpleDraweeView artistView = (SimpleDraweeView)inflater.inflate(R.layout.home_tour_artist_iv_item, container, false);
            artistView.setImageURI(artist.getImgUri());
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) artistView.getLayoutParams();
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            // Example with three artists: margins are 2, 1 and 0 steps (22dp, 11dp, 0dp), so the
            // first artist sits furthest right and the last at the left edge.
            params.setMargins((max - i - 1) * avatarSpacingPx, 0, 0, 0);
            container.addView(artistView, params);
        }
    }

    @Override
    public void onViewRecycled(HomeMainViewHolder holder) {
        // Unbinding the session adapter and removing the avatars keeps the next bind from stacking
        // new avatars on the old ones.
        sessionRecycler.setAdapter(null);
        avatarContainer.removeAllViews();
    }

    @Override
    public void bindViewHolder(FloorBean.RoomBean item) {
        sessionRecycler.setVisibility(View.VISIBLE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false);
        sessionRecycler.setLayoutManager(layoutManager);
        if (sharedPool != null)
            sessionRecycler.setRecycledViewPool(sharedPool);
        final List<FloorBean.SubItemBean> sessions = item.getSubItems();
        // The index of the first session flagged default; it stays -1 when no session is flagged
        // or the list is null or empty.
        int defaultSelectPosition = -1;
        if (ArrayUtils.isNotEmpty(sessions))
            for (int i = 0; i < sessions.size(); i++)
                if (sessions.get(i).isDefault()) {
                    defaultSelectPosition = i;
                    break;
                }
        TourShowSessionAdapter sessionAdapter = new TourShowSessionAdapter(itemView.getContext());
        sessionAdapter.setDataList(toTourShows(sessions));
        sessionRecycler.setAdapter(sessionAdapter);
        float leftRightPadding = MTLApplication.getInstance().getResources().getDimension(R.dimen.MTLAppMainWindowPadding);
        // Scrolls so the default session starts one window padding from the left edge of the list.
        layoutManager.scrollToPositionWithOffset(defaultSelectPosition, (int) leftRightPadding);
        sessionAdapter.setOnClickListener(new TourShowSessionAdapter.OnClickListener() {
            @Override
            public void onClick(TourShowEn tourShow) {
                // The adapter writes each bound position into the session's index.
                FloorBean.SubItemBean sessionItem = sessions.get(tourShow.getIndex());
                HomeTrackHelper.registerShowEntranceProperties(MTLApplication.getInstance(), "巡演");
                HomeTrackHelper.trackClickTourShow(MTLScreenTrackEnum.HOME.getScreenName(), sessionItem);
            }
        });
        final FloorBean.ItemBean poster = item.getItem();
        // Without a poster, only the session list is bound. The cover, texts and click handler are
        // cleared.
        if (poster == null) {
            // The cast selects the Uri overload of setImageURI, because a bare null would match
            // more than one overload.
            coverView.setImageURI((Uri) null);
            titleView.setText(null);
            subTitleView.setText(null);
            artistsView.setText(null);
            descView.setVisibility(View.GONE);
            itemView.setContentDescription(null);
            itemView.setOnClickListener(null);
            return;
        }
        loadArtistAvatars(avatarContainer, poster.getSubItems());
        artistsView.setText(poster.getArtistsText());
        coverView.setImageURI(poster.getImgNormalUri());
        titleView.setText(poster.getTitle());
        // The description view and its accessibility label are set only when there is text;
        // otherwise the view is hidden.
        if (TextUtils.isEmpty(poster.getDescription())) {
            descView.setVisibility(View.GONE);
        } else {
            descView.setText(poster.getDescription());
            descView.setVisibility(View.VISIBLE);
            descView.setContentDescription(String.format(MTLApplication.getInstance().getString(R.string.item_desc_label), poster.getId()));
        }
        // Accessibility labels come from string templates filled with the poster id.
        titleView.setContentDescription(String.format(MTLApplication.getInstance().getString(R.string.item_title_label), poster.getId()));
        subTitleView.setContentDescription(String.format(MTLApplication.getInstance().getString(R.string.item_subtitle_label), poster.getId()));
        subTitleView.setText(poster.getSubTitle());
        itemView.setContentDescription(String.format(MTLApplication.getInstance().getString(R.string.item_view), poster.getId()));
        // A new listener replaces the previous one on every bind; it opens the poster's navigate
        // URL.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigateRouterUtil.toActivity(itemView.getContext(), poster.getNavigateUrl());
            }
        });
    }

    /**
     * The session adapter shows TourShowEn: the floor's sub item title as the city, its description
     * as the first show time, its subtitle as the status tag, and its default mark.
     */
    private static List<TourShowEn> toTourShows(List<FloorBean.SubItemBean> sessions) {
        List<TourShowEn> tourShows = new ArrayList<>();
        // A null or empty session list yields an empty list, so the adapter is still installed
        // with no rows.
        if (ArrayUtils.isEmpty(sessions)) return tourShows;
        for (FloorBean.SubItemBean session : sessions) {
            TourShowEn tourShow = new TourShowEn(session.getId(), session.getTitle(), session.getStatus(),
                    session.getSubTitle(), session.getDescription(), session.getNavigateUrl(),
                    session.getTitle(), null, session.isDefault());
            tourShow.setDefault(session.isDefault());
            tourShows.add(tourShow);
        }
        return tourShows;
    }
}
