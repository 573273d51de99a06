/*
 * Binds the views of the show_map_header resource, including a maps2d MapView and a
 * MapViewContainer, to typed final fields. The inflate overloads build the view tree and delegate
 * to bind. bind looks up twelve required children by ID and passes them, with the LinearLayout
 * root, to the private constructor. Any missing child ends bind with a NullPointerException naming
 * that ID, so a returned binding has every field set.
 */
package com.weltavan.niumowang.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps2d.MapView;
import com.weltavan.niumowang.show.R;
import com.weltavan.niumowang.show.R;
import com.weltavan.niumowang.show.common.helper.MapViewContainer;

public final class ShowMapHeaderBinding implements ViewBinding {
  /**
   * getRoot returns this field typed as LinearLayout. bind casts the incoming view to that type
   * only after every child lookup, so a root of another type fails with ClassCastException at that
   * point.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView locationIconIv;

  /**
   * The MapView is only bound here; nothing in this class forwards lifecycle calls to it, so the
   * owner of the binding has to drive them.
   */
  @NonNull
  public final MapView map;

  @NonNull
  public final MapViewContainer mapContainer;

  @NonNull
  public final RelativeLayout showMapTicketGotLayout;

  @NonNull
  public final TextView ticketGotMapAddress;

  @NonNull
  public final ImageView ticketGotMapLocateIcon;

  @NonNull
  public final ImageButton ticketGotMapNaviagte;

  @NonNull
  public final TextView ticketGotMapTitle;

  @NonNull
  public final TextView venueAddress;

  @NonNull
  public final RelativeLayout venueLayout;

  @NonNull
  public final ImageButton venueMapNaviagte;

  @NonNull
  public final TextView venueName;

  private ShowMapHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView locationIconIv,
      @NonNull MapView map, @NonNull MapViewContainer mapContainer,
      @NonNull RelativeLayout showMapTicketGotLayout, @NonNull TextView ticketGotMapAddress,
      @NonNull ImageView ticketGotMapLocateIcon, @NonNull ImageButton ticketGotMapNaviagte,
      @NonNull TextView ticketGotMapTitle, @NonNull TextView venueAddress,
      @NonNull RelativeLayout venueLayout, @NonNull ImageButton venueMapNaviagte,
      @NonNull TextView venueName) {
    this.rootView = rootView;
    this.locationIconIv = locationIconIv;
    this.map = map;
    this.mapContainer = mapContainer;
    this.showMapTicketGotLayout = showMapTicketGotLayout;
    this.ticketGotMapAddress = ticketGotMapAddress;
    this.ticketGotMapLocateIcon = ticketGotMapLocateIcon;
    this.ticketGotMapNaviagte = ticketGotMapNaviagte;
    this.ticketGotMapTitle = ticketGotMapTitle;
    this.venueAddress = venueAddress;
    this.venueLayout = venueLayout;
    this.venueMapNaviagte = venueMapNaviagte;
    this.venueName = venueName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowMapHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root has no container layout params and
    // the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowMapHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. When attachToParent is true, attaching happens
    // through addView below, so a null parent combined with true throws there.
    View root = inflater.inflate(R.layout.show_map_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowMapHeaderBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so the code after the labeled block knows which view
    // was absent.
    int id;
    missingId: {
      id = R.id.location_icon_iv;
      ImageView locationIconIv = (ImageView) rootView.findViewById(id);
      if (locationIconIv == null) {
        break missingId;
      }

      // findViewById searches rootView and all its descendants, so a match anywhere in the tree
      // satisfies the lookup. If two views share an ID, the first one found is used.
      id = R.id.map;
      MapView map = (MapView) rootView.findViewById(id);
      if (map == null) {
        break missingId;
      }

      id = R.id.map_container;
      MapViewContainer mapContainer = (MapViewContainer) rootView.findViewById(id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.show_map_ticket_got_layout;
      RelativeLayout showMapTicketGotLayout = (RelativeLayout) rootView.findViewById(id);
      if (showMapTicketGotLayout == null) {
        break missingId;
      }

      id = R.id.ticket_got_map_address;
      TextView ticketGotMapAddress = (TextView) rootView.findViewById(id);
      if (ticketGotMapAddress == null) {
        break missingId;
      }

      id = R.id.ticket_got_map_locate_icon;
      ImageView ticketGotMapLocateIcon = (ImageView) rootView.findViewById(id);
      if (ticketGotMapLocateIcon == null) {
        break missingId;
      }

      id = R.id.ticket_got_map_naviagte;
      ImageButton ticketGotMapNaviagte = (ImageButton) rootView.findViewById(id);
      if (ticketGotMapNaviagte == null) {
        break missingId;
      }

      id = R.id.ticket_got_map_title;
      TextView ticketGotMapTitle = (TextView) rootView.findViewById(id);
      if (ticketGotMapTitle == null) {
        break missingId;
      }

      id = R.id.venueAddress;
      TextView venueAddress = (TextView) rootView.findViewById(id);
      if (venueAddress == null) {
        break missingId;
      }

      id = R.id.venueLayout;
      RelativeLayout venueLayout = (RelativeLayout) rootView.findViewById(id);
      if (venueLayout == null) {
        break missingId;
      }

      id = R.id.venue_map_naviagte;
      ImageButton venueMapNaviagte = (ImageButton) rootView.findViewById(id);
      if (venueMapNaviagte == null) {
        break missingId;
      }

      id = R.id.venueName;
      TextView venueName = (TextView) rootView.findViewById(id);
      if (venueName == null) {
        break missingId;
      }

      // The root cast happens only after all twelve lookups succeed. A layout that both lacks a
      // child and has a non-LinearLayout root therefore reports the missing child first.
      return new ShowMapHeaderBinding((LinearLayout) rootView, locationIconIv, map, mapContainer,
          showMapTicketGotLayout, ticketGotMapAddress, ticketGotMapLocateIcon, ticketGotMapNaviagte,
          ticketGotMapTitle, venueAddress, venueLayout, venueMapNaviagte, venueName);
    }
    // Turns the numeric ID into its resource name for the message. For example, if venueLayout is
    // missing but venueName is present, id still holds R.id.venueLayout when the block is left,
    // and the message names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
