/*
 * Binds the show_view_show_detail_venue layout to typed fields for its LinearLayout root, the
 * ImageView lookMapIcon, the LinearLayout lookMapLayout and three TextViews. Either inflate
 * overload builds the tree and delegates to bind, and bind may also be called on a tree inflated
 * elsewhere. A binding is created only after all five lookups succeed.
 */
package com.weltavan.niumowang.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.show.R;

public final class ShowViewShowDetailVenueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView lookMapIcon;

  @NonNull
  public final LinearLayout lookMapLayout;

  @NonNull
  public final TextView venue;

  @NonNull
  public final TextView venueAddress;

  @NonNull
  public final TextView venueDistance;

  private ShowViewShowDetailVenueBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView lookMapIcon, @NonNull LinearLayout lookMapLayout,
      @NonNull TextView venue, @NonNull TextView venueAddress, @NonNull TextView venueDistance) {
    this.rootView = rootView;
    this.lookMapIcon = lookMapIcon;
    this.lookMapLayout = lookMapLayout;
    this.venue = venue;
    this.venueAddress = venueAddress;
    this.venueDistance = venueDistance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowViewShowDetailVenueBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowViewShowDetailVenueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false here the inflater returns the inflated root rather than parent, so bind always
    // receives the layout's own root. attachToParent true assumes parent is not null.
    View root = inflater.inflate(R.layout.show_view_show_detail_venue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowViewShowDetailVenueBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its resource id when leaving the block.
    int id;
    // Lookups run in the order lookMapIcon, lookMapLayout, venue, venueAddress, venueDistance. A
    // tree lacking only venue stops at the third step and reports venue, leaving the last two
    // unchecked.
    missingId: {
      id = R.id.lookMapIcon;
      ImageView lookMapIcon = ViewBindings.findChildViewById(rootView, id);
      if (lookMapIcon == null) {
        break missingId;
      }

      id = R.id.lookMapLayout;
      LinearLayout lookMapLayout = ViewBindings.findChildViewById(rootView, id);
      if (lookMapLayout == null) {
        break missingId;
      }

      id = R.id.venue;
      TextView venue = ViewBindings.findChildViewById(rootView, id);
      if (venue == null) {
        break missingId;
      }

      id = R.id.venueAddress;
      TextView venueAddress = ViewBindings.findChildViewById(rootView, id);
      if (venueAddress == null) {
        break missingId;
      }

      id = R.id.venueDistance;
      TextView venueDistance = ViewBindings.findChildViewById(rootView, id);
      if (venueDistance == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, or this cast throws ClassCastException.
      return new ShowViewShowDetailVenueBinding((LinearLayout) rootView, lookMapIcon, lookMapLayout,
          venue, venueAddress, venueDistance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
