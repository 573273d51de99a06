/*
 * Binds the eticket_venue_info layout to typed fields for its image view and three text views.
 * Both inflate paths end in bind, which looks up each view by id in a fixed order under the given
 * root and throws on the first one absent. The root itself must be a LinearLayout.
 */
package com.weltavan.niumowang.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.order.R;

public final class EticketVenueInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCustomer;

  @NonNull
  public final TextView tvSessionName;

  @NonNull
  public final TextView tvShowName;

  @NonNull
  public final TextView tvVenueName;

  private EticketVenueInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCustomer,
      @NonNull TextView tvSessionName, @NonNull TextView tvShowName,
      @NonNull TextView tvVenueName) {
    this.rootView = rootView;
    this.ivCustomer = ivCustomer;
    this.tvSessionName = tvSessionName;
    this.tvShowName = tvShowName;
    this.tvVenueName = tvVenueName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EticketVenueInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EticketVenueInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which is what
    // bind needs; parent only supplies layout params, and attaching happens next. With
    // attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.eticket_venue_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EticketVenueInfoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.iv_customer;
      ImageView ivCustomer = rootView.findViewById(id);
      if (ivCustomer == null) {
        break missingId;
      }

      id = R.id.tv_session_name;
      TextView tvSessionName = rootView.findViewById(id);
      if (tvSessionName == null) {
        break missingId;
      }

      id = R.id.tv_show_name;
      TextView tvShowName = rootView.findViewById(id);
      if (tvShowName == null) {
        break missingId;
      }

      id = R.id.tv_venue_name;
      TextView tvVenueName = rootView.findViewById(id);
      if (tvVenueName == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other view type makes bind throw
      // ClassCastException instead of returning.
      return new EticketVenueInfoBinding((LinearLayout) rootView, ivCustomer, tvSessionName,
          tvShowName, tvVenueName);
    }
    // id holds the first failing lookup in check order. If both tv_show_name and tv_venue_name are
    // missing, the message names tv_show_name, in the package:id/tv_show_name form that
    // getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
