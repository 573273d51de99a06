/*
 * Holds the views of a discussion row for a ShowEn item: user name, icon, flag, title and content.
 * It can also report item clicks to a listener. The click handler reads the ShowEn from the item
 * view's tag rather than from bound data, so the tag must be set on itemView for the listener to
 * receive the item.
 */
package com.weltavan.niumowang.show.presenter.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jaltebex.android.baseapp.presenter.OnViewHolderClickListener;
import com.weltavan.android.baseapp.presenter.viewholder.IRecyclerViewHolder;
import com.weltavan.android.utility.logger.MTLogger;
import com.weltavan.niumowang.app.entity.api.ShowEn;
import com.weltavan.niumowang.show.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ShowDiscussViewHolder extends IRecyclerViewHolder<ShowEn> {
    public static final String TAG = "RecentShowViewHolder";
    MTLogger logger;
    TextView userNameView;
    TextView titleView;
    TextView contentView;
    SimpleDraweeView userIconView;
    ImageView userFlagView;

    public ShowDiscussViewHolder(LayoutInflater inflater) {
        // Inflated with a null parent, so no layout params come from the XML root.
        super(inflater.inflate(R.layout.show_discuss_item, null));
        logger = MTLogger.getLogger();
        userNameView = itemView.findViewById(R.id.show_discuss_user_name_tv);
        userIconView = itemView.findViewById(R.id.show_discuss_user_icon_view);
        titleView = itemView.findViewById(R.id.show_discuss_title_tv);
        contentView = itemView.findViewById(R.id.show_discuss_content_tv);
        userFlagView = itemView.findViewById(R.id.show_discuss_user_flag_iv);

    }

    public ShowDiscussViewHolder(LayoutInflater inflater, final OnViewHolderClickListener<ShowEn> clickListener) {
        this(inflater);
        // Registered after this(inflater) has found the child views; the single-argument
        // constructor leaves the item without a click listener.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // With a null listener the click still reaches the analytics tracker below. The
                // tag must be null or a ShowEn, otherwise the cast throws.
                if (clickListener != null)
                    clickListener.onViewHolderClick(v, (ShowEn) v.getTag());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public void onBindViewData(ShowEn data, int position) {
    }

    public void setRightPaddingVisible(boolean visible) {
    }
}
