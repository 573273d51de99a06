/*
 * Binds a venue card with image, name and address, and reports taps on the address area to an
 * optional listener. The image loads from the venue's URL when it is non-empty and otherwise uses
 * a bundled drawable. setCallback returns the holder so it can be chained after construction. It
 * may be called before or after binding, since the click handler reads the field at click time.
 */
package com.weltavan.niumowang.show.presenter.viewholder;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.weltavan.module.utils.java.StringUtils;
import com.weltavan.niumowang.app.entity.api.VenueShowEn;
import com.weltavan.niumowang.app.widgets.multiTypeRecycleView.BaseViewHolder;
import com.weltavan.niumowang.show.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ShowVenueInfoViewHolder extends BaseViewHolder<VenueShowEn> {

    SimpleDraweeView venueImageView;
    TextView venueNameView;
    TextView venueAddressView;
    VenueAddressClickListener addressCallback;
    View venueAddressLayout;

    public ShowVenueInfoViewHolder(LayoutInflater inflater, ViewGroup parent) {
        super(inflater, parent, R.layout.show_venue_info_item);
        venueImageView = itemView.findViewById(R.id.venue_img_sdv);
        venueNameView = itemView.findViewById(R.id.venue_name_tv);
        venueAddressView = itemView.findViewById(R.id.venue_address_tv);
        venueAddressLayout = itemView.findViewById(R.id.venue_address_layout);
    }

    @Override
    protected void bindData(final VenueShowEn data) {
        // An empty URL uses the default drawable instead of being passed to Uri.parse.
        if (StringUtils.isNotEmpty(data.getVenueImgUrl())) {
            venueImageView.setImageURI(Uri.parse(data.getVenueImgUrl()));
        } else {
            venueImageView.setImageResource(R.drawable.app_venue_default);
        }
        venueNameView.setText(data.getVenueName());
        venueAddressView.setText(data.getVenueAddress());

        // Replaced on every bind, so the address click reports the venue of the current bind.
        venueAddressLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // With no callback set, a tap is only recorded by the analytics helper.
                if (addressCallback != null) {
                    addressCallback.onVenueAddressClick(data);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }


    /**
     * Returns this for chaining, as in new ShowVenueInfoViewHolder(inflater,
     * parent).setCallback(listener).
     */
    public ShowVenueInfoViewHolder setCallback(VenueAddressClickListener callback) {
        this.addressCallback = callback;
        return this;
    }

    public interface VenueAddressClickListener {

        void onVenueAddressClick(VenueShowEn venueShowEn);
    }
}
