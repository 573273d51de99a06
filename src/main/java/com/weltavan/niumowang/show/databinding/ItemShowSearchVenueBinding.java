/*
 * Gives typed access to the item_show_search_venue layout: a ConstraintLayout root holding an
 * ImageView, a Fresco SimpleDraweeView and two TextViews. inflate creates the layout, adds it to a
 * parent only when asked, and delegates to bind. bind looks up the four children by id in a fixed
 * order and returns a binding only if all exist; otherwise it throws a NullPointerException naming
 * the first missing id.
 */
package com.weltavan.niumowang.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.weltavan.niumowang.show.R;

public final class ItemShowSearchVenueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView ivSearchNext;

  @NonNull
  public final SimpleDraweeView sdvSearchVenue;

  @NonNull
  public final TextView tvSearchVenueAddress;

  @NonNull
  public final TextView tvSearchVenueName;

  /**
   * Private, so every instance comes from bind with all four views already found.
   */
  private ItemShowSearchVenueBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView ivSearchNext, @NonNull SimpleDraweeView sdvSearchVenue,
      @NonNull TextView tvSearchVenueAddress, @NonNull TextView tvSearchVenueName) {
    this.root = root;
    this.ivSearchNext = ivSearchNext;
    this.sdvSearchVenue = sdvSearchVenue;
    this.tvSearchVenueAddress = tvSearchVenueAddress;
    this.tvSearchVenueName = tvSearchVenueName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemShowSearchVenueBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShowSearchVenueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root; addView below attaches it only
    // when the caller asks.
    View root = inflater.inflate(R.layout.item_show_search_venue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShowSearchVenueBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Order is iv_search_next, sdv_search_venue, tv_search_venue_address, tv_search_venue_name;
    // for example, if only the two TextViews are missing, the address id is reported because it is
    // checked first.
    missingId: {
      id = R.id.iv_search_next;
      ImageView ivSearchNext = rootView.findViewById(id);
      if (ivSearchNext == null) {
        break missingId;
      }

      id = R.id.sdv_search_venue;
      // A view with this id whose class is not SimpleDraweeView throws ClassCastException on
      // assignment instead of breaking out.
      SimpleDraweeView sdvSearchVenue = rootView.findViewById(id);
      if (sdvSearchVenue == null) {
        break missingId;
      }

      id = R.id.tv_search_venue_address;
      TextView tvSearchVenueAddress = rootView.findViewById(id);
      if (tvSearchVenueAddress == null) {
        break missingId;
      }

      id = R.id.tv_search_venue_name;
      TextView tvSearchVenueName = rootView.findViewById(id);
      if (tvSearchVenueName == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemShowSearchVenueBinding((ConstraintLayout) rootView, ivSearchNext, sdvSearchVenue,
          tvSearchVenueAddress, tvSearchVenueName);
    }
    // id holds the value from the lookup that just returned null, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
