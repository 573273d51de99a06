/*
 * Feeds a list whose row 0 is a map header and whose later rows are shows, so a show's index is
 * its position minus one. The header holder is created lazily and kept in a field; getMapView and
 * onCreateViewHolder_ share it, so a map view handed out before the list lays out is the same one
 * shown in row 0. setData swaps the list and sets the footer flag through NMWAdapterHelper, show
 * rows report clicks to ItemClickListener, and HeaderHolderView.setVenue fills the header and
 * wires its navigation taps.
 */
package com.weltavan.niumowang.show.presenter.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps2d.MapView;
import com.jaltebex.android.baseapp.presenter.OnViewHolderClickListener;
import com.weltavan.module.utils.java.ArrayUtils;
import com.weltavan.module.utils.java.StringUtils;
import com.weltavan.niumowang.app.base.BaseBothEndRecyclerViewAdapter;
import com.weltavan.niumowang.app.entity.MapMarker;
import com.weltavan.niumowang.app.entity.api.ShowEn;
import com.weltavan.niumowang.app.helper.NMWAdapterHelper;
import com.weltavan.niumowang.show.R;
import com.weltavan.niumowang.show.common.helper.MapHelper;
import com.weltavan.niumowang.show.common.helper.MapViewContainer;
import com.weltavan.niumowang.show.presenter.viewholder.ShowViewHolder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class ShowMapRecyclerAdapter extends BaseBothEndRecyclerViewAdapter {
    List<ShowEn> shows;
    /**
     * Single header instance for the adapter's lifetime; once built it is never recreated.
     */
    HeaderHolderView headerHolderView;
    ItemClickListener itemClickListener;
    LayoutInflater layoutInflater;
    String noTicketText;
    Resources resources;

    public ShowMapRecyclerAdapter(Context context) {
        super(context);
        // With a null context the inflater, the text and the resources all stay null.
        if (context != null) {
            layoutInflater = LayoutInflater.from(context);
            noTicketText = context.getResources().getString(R.string.show_no_ticket_for_show);
            resources = context.getResources();
        }
    }

    public HeaderHolderView getHeaderHolderView() {
        return headerHolderView;
    }

    @Override
    public int getItemCount_() {
        // The +1 is the header row: 3 shows give 4 rows.
        return ArrayUtils.size(shows) + 1;
    }

    public ShowEn getItemData(int position) {
        // Row 0 is the header and has no show; row 3 maps to shows.get(2).
        if (position == 0) {
            return null;
        }
        return shows != null ? shows.get(position - 1) : null;
    }

    public MapView getMapView() {
        // Builds the header here if the list has not done so yet, so the map view can be set up
        // before the first layout.
        if (headerHolderView == null) {
            View view = layoutInflater.inflate(R.layout.show_map_header, null);
            headerHolderView = new HeaderHolderView(view);
        }
        return headerHolderView.mapView;
    }

    @Override
    public void onBindViewHolder_(RecyclerView.ViewHolder holder, int position) {
        ShowEn showEn = getItemData(position);
        // The header row comes back null here and is left untouched; its content is set through
        // setVenue instead.
        if (showEn == null) {
            return;
        }
        ShowViewHolder showHolder = (ShowViewHolder) holder;
        showHolder.bindViewData(showEn, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder_(ViewGroup parent, int viewType) {
        // 100 is the map header type
        if (viewType == 100) {
            // Reuses the header built by getMapView, if any, so only one map view exists; its
            // container then gets the parent RecyclerView as its scroll view.
            if (headerHolderView == null) {
                View view = layoutInflater.inflate(R.layout.show_map_header, null);
                headerHolderView = new HeaderHolderView(view);
            }
            ((MapViewContainer) headerHolderView.mapContainer).setScrollView((RecyclerView) parent);
            return headerHolderView;
        }

        ShowViewHolder holder = new ShowViewHolder(layoutInflater);
        // Every show row forwards its click, with the bound data cast back to ShowEn, to the
        // listener set through setOnItemClickListener.
        holder.setOnViewHolderClickListener(new OnViewHolderClickListener() {
            @Override
            public void onViewHolderClick(View view, Object data) {
                itemClickListener.onItem(view, (ShowEn) data);
            }
        });
        return holder;
    }


    public void setData(List<ShowEn> shows) {
        this.shows = shows;
        // The footer flag is set before notifyDataSetChanged so the redraw already uses it.
        setIsFooterViewEnabled(NMWAdapterHelper.isShowFooterView(shows));
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType_(int position) {
        // Only row 0 returns 100, which onCreateViewHolder_ turns into the header; every other row
        // gets a ShowViewHolder.
        if (position == 0) {
            return 100;
        }
        return 0;
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface ItemClickListener {
        void onItem(View view, ShowEn data);
    }

    /**
     * Views of the map header row; marker holds the last venue location given to setVenue and is
     * read again at click time.
     */
    public class HeaderHolderView extends RecyclerView.ViewHolder {
        TextView venueAddress, venueName, ticketAddress;
        ImageButton venueNaviButton, ticketNaviButton;
        MapView mapView;
        MapViewContainer mapContainer;
        ViewGroup venueLayout, ticketLayout;
        MapMarker marker;

        public HeaderHolderView(View itemView) {
            super(itemView);
            mapContainer = itemView.findViewById(R.id.map_container);
            mapView = itemView.findViewById(R.id.map);
            venueLayout = itemView.findViewById(R.id.venueLayout);
            venueName = itemView.findViewById(R.id.venueName);
            venueAddress = itemView.findViewById(R.id.venueAddress);
            venueNaviButton = itemView.findViewById(R.id.venue_map_naviagte);
            ticketAddress = itemView.findViewById(R.id.ticket_got_map_address);
            ticketLayout = itemView.findViewById(R.id.show_map_ticket_got_layout);
            ticketNaviButton = itemView.findViewById(R.id.ticket_got_map_naviagte);
        }

        /**
         * With a null marker only the two text views change, and visibility and click listeners
         * from any earlier call stay as they were.
         */
        public void setVenue(String venue, String address, MapMarker marker) {
            this.venueName.setText(venue);
            this.venueAddress.setText(address);
            this.marker = marker;
            if (this.marker == null) {
                return;
            }
            boolean hasAvailablePilotMap = MapHelper.isHasAvailablePilotMap(itemView.getContext());
            // INVISIBLE keeps the button's space in the layout when MapHelper reports none
            // available.
            venueNaviButton.setVisibility(hasAvailablePilotMap ? View.VISIBLE : View.INVISIBLE);
            venueLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Reads the field rather than the parameter, so a later setVenue changes where
                    // this already attached listener navigates.
                    MapHelper.startPilotMap(itemView.getContext(), HeaderHolderView.this.marker);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            // The ticket block is shown only when the marker has a ticket address, and its text is
            // the ticket description, not the address.
            if (StringUtils.isEmpty(marker.getTicketAddress())) {
                ticketLayout.setVisibility(View.GONE);
            } else {
                ticketAddress.setText(marker.getTicketDes());
                ticketNaviButton.setVisibility(hasAvailablePilotMap ? View.VISIBLE : View.INVISIBLE);
                ticketLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        MapHelper.startTicketGotPilotMap(itemView.getContext(), HeaderHolderView.this.marker);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                ticketLayout.setVisibility(View.VISIBLE);
            }
        }
    }
}
