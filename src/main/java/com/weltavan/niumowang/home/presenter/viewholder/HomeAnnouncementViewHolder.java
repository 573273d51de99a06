/*
 * Shows the first announcement of a banner list as marquee text and forwards taps to a listener
 * the caller sets. bindData caches that banner's title, content and id in fields, and the shared
 * click handler reads them later. A tap therefore reports what the last non-empty bind stored.
 */
package com.weltavan.niumowang.home.presenter.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.weltavan.niumowang.app.entity.api.BannerEn;
import com.weltavan.niumowang.app.widgets.MarqueeTextView;
import com.weltavan.niumowang.app.widgets.multiTypeRecycleView.BaseViewHolder;
import com.weltavan.niumowang.home.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class HomeAnnouncementViewHolder extends BaseViewHolder<List<BannerEn>> {

    private MarqueeTextView marqueeTextView;
    private View announcementLayout;
    private AnnouncementListener listener;
    /**
     * Cached by bindData for the click handler; null until a non-empty list is bound.
     */
    private String noticeTitle;
    private String noticeContent;
    private String bannerOid;


    public HomeAnnouncementViewHolder(LayoutInflater inflater, ViewGroup parent) {
        super(inflater, parent, R.layout.layout_home_announcement);
        announcementLayout = itemView;
        // The whole row, the marquee and the close label share one handler, which tells them apart
        // by view id.
        announcementLayout.setOnClickListener(clickListener);
        marqueeTextView = itemView.findViewById(R.id.marqueeTextView);
        marqueeTextView.setOnClickListener(clickListener);
        itemView.findViewById(R.id.announcementCloseTv).setOnClickListener(clickListener);
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            // With no listener set, the click is only tracked and nothing else happens.
            if (listener == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            int id = v.getId();
            // A tap on the row itself matches neither id and is only tracked.
            if (id == R.id.marqueeTextView) {
                listener.announcementClickLook(noticeTitle, noticeContent);
            } else if (id == R.id.announcementCloseTv) {
                listener.announcementClickClose(bannerOid);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };

    @Override
    protected void bindData(List<BannerEn> announcements) {
        // A null or empty list leaves the previously cached values and marquee text unchanged;
        // only the first item is used and any further items are ignored.
        if (announcements != null && announcements.size() > 0) {
            this.noticeTitle = announcements.get(0).getNoticeTitle();
            this.marqueeTextView.setText(noticeTitle);
            this.noticeContent = announcements.get(0).getNoticeContent();
            this.bannerOid = announcements.get(0).getBannerOID();
        }
    }

    public HomeAnnouncementViewHolder setOnAnnouncementListen(AnnouncementListener listener) {
        this.listener = listener;
        return this;
    }

    public interface AnnouncementListener {
        void announcementClickLook(String title, String content);

        void announcementClickClose(String bannerOid);
    }
}
