/*
 * Binds show_venue_info_item: under a RelativeLayout root, bind finds a LinearLayout, two
 * TextViews and a Fresco SimpleDraweeView by id, then passes them to the private constructor. The
 * inflate overloads create the tree and call bind, so every way of getting an instance runs the
 * same checks. A missing child stops construction with an exception naming its resource id.
 */
package com.weltavan.niumowang.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.weltavan.niumowang.show.R;

public final class ShowVenueInfoItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout venueAddressLayout;

  @NonNull
  public final TextView venueAddressTv;

  /**
   * The view with id venue_img_sdv must be a SimpleDraweeView; any other type throws
   * ClassCastException when bind assigns it.
   */
  @NonNull
  public final SimpleDraweeView venueImgSdv;

  @NonNull
  public final TextView venueNameTv;

  private ShowVenueInfoItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout venueAddressLayout, @NonNull TextView venueAddressTv,
      @NonNull SimpleDraweeView venueImgSdv, @NonNull TextView venueNameTv) {
    this.rootView = rootView;
    this.venueAddressLayout = venueAddressLayout;
    this.venueAddressTv = venueAddressTv;
    this.venueImgSdv = venueImgSdv;
    this.venueNameTv = venueNameTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowVenueInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent and no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowVenueInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching happens below and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.show_venue_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowVenueInfoItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.venue_address_layout;
      LinearLayout venueAddressLayout = rootView.findViewById(id);
      if (venueAddressLayout == null) {
        break missingId;
      }

      id = R.id.venue_address_tv;
      TextView venueAddressTv = rootView.findViewById(id);
      if (venueAddressTv == null) {
        break missingId;
      }

      id = R.id.venue_img_sdv;
      SimpleDraweeView venueImgSdv = rootView.findViewById(id);
      if (venueImgSdv == null) {
        break missingId;
      }

      id = R.id.venue_name_tv;
      TextView venueNameTv = rootView.findViewById(id);
      if (venueNameTv == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw ClassCastException.
      return new ShowVenueInfoItemBinding((RelativeLayout) rootView, venueAddressLayout,
          venueAddressTv, venueImgSdv, venueNameTv);
    }
    // Example: if venue_address_layout is found but venue_address_tv is not, id holds the second
    // id and the exception names venue_address_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
