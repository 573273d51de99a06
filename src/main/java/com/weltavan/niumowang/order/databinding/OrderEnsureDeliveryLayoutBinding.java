/*
 * Binds the three TextViews of the order_ensure_delivery_layout layout to public fields. inflate
 * creates the tree from that layout and bind checks that each child exists before wrapping the
 * root. A layout lacking any of the three ids fails at bind time with a NullPointerException
 * naming that id.
 */
package com.weltavan.niumowang.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.order.R;
import com.weltavan.niumowang.order.R;

public final class OrderEnsureDeliveryLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDeliveryDesc;

  @NonNull
  public final TextView tvDeliveryMore;

  @NonNull
  public final TextView tvDeliveryName;

  private OrderEnsureDeliveryLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDeliveryDesc, @NonNull TextView tvDeliveryMore,
      @NonNull TextView tvDeliveryName) {
    this.rootView = rootView;
    this.tvDeliveryDesc = tvDeliveryDesc;
    this.tvDeliveryMore = tvDeliveryMore;
    this.tvDeliveryName = tvDeliveryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderEnsureDeliveryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderEnsureDeliveryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here because attachToRoot is false.
    // Attaching is done by addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.order_ensure_delivery_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderEnsureDeliveryLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order and id is updated before each one, so the exception names
    // the first absent view. If tvDeliveryDesc exists and both tvDeliveryMore and tvDeliveryName
    // are missing, tvDeliveryMore is reported.
    missingId: {
      id = R.id.tvDeliveryDesc;
      TextView tvDeliveryDesc = (TextView) rootView.findViewById(id);
      if (tvDeliveryDesc == null) {
        break missingId;
      }

      id = R.id.tvDeliveryMore;
      TextView tvDeliveryMore = (TextView) rootView.findViewById(id);
      if (tvDeliveryMore == null) {
        break missingId;
      }

      id = R.id.tvDeliveryName;
      TextView tvDeliveryName = (TextView) rootView.findViewById(id);
      if (tvDeliveryName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here instead of the
      // missing-view exception.
      return new OrderEnsureDeliveryLayoutBinding((LinearLayout) rootView, tvDeliveryDesc,
          tvDeliveryMore, tvDeliveryName);
    }
    // Only a break from the block above reaches this point, and id then holds the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
