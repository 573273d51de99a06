/*
 * Binds a LinearLayout-rooted layout with two TextViews, tvPointAccelerate and
 * tvPointAccelerateName, to typed fields. inflate creates the view from
 * R.layout.order_item_vip_buy, and bind resolves both children by id, throwing if either is
 * absent.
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

public final class OrderItemVipBuyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPointAccelerate;

  @NonNull
  public final TextView tvPointAccelerateName;

  private OrderItemVipBuyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvPointAccelerate, @NonNull TextView tvPointAccelerateName) {
    this.rootView = rootView;
    this.tvPointAccelerate = tvPointAccelerate;
    this.tvPointAccelerateName = tvPointAccelerateName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderItemVipBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderItemVipBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params. attachToParent decides separately
    // whether the root is added, and true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.order_item_vip_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderItemVipBuyBinding bind(@NonNull View rootView) {
    // Tracks the id last looked up so the error below names the missing view. tvPointAccelerate is
    // checked first, so if both views are missing only its id is reported.
    int id;
    missingId: {
      id = R.id.tvPointAccelerate;
      TextView tvPointAccelerate = rootView.findViewById(id);
      if (tvPointAccelerate == null) {
        break missingId;
      }

      id = R.id.tvPointAccelerateName;
      TextView tvPointAccelerateName = rootView.findViewById(id);
      if (tvPointAccelerateName == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new OrderItemVipBuyBinding((LinearLayout) rootView, tvPointAccelerate,
          tvPointAccelerateName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
