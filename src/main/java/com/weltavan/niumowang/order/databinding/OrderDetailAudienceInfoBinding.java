/*
 * Wraps a layout whose LinearLayout root holds one required LinearLayout child,
 * info_item_list_layout. The inflate overloads build the tree and pass it to bind, and bind either
 * returns a binding with that child set or throws.
 */
package com.weltavan.niumowang.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.order.R;

public final class OrderDetailAudienceInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds only the container; the binding does not track any item views placed inside it.
   */
  @NonNull
  public final LinearLayout infoItemListLayout;

  private OrderDetailAudienceInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout infoItemListLayout) {
    this.rootView = rootView;
    this.infoItemListLayout = infoItemListLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailAudienceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the view is inflated with
   * attaching off and then added with addView.
   */
  @NonNull
  public static OrderDetailAudienceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_detail_audience_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailAudienceInfoBinding bind(@NonNull View rootView) {
    // With only one required view there is no labeled block, so a missing id throws at once; the
    // root cast at the return throws ClassCastException if the root is not a LinearLayout.
    int id = R.id.info_item_list_layout;
    LinearLayout infoItemListLayout = (LinearLayout) rootView.findViewById(id);
    if (infoItemListLayout == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new OrderDetailAudienceInfoBinding((LinearLayout) rootView, infoItemListLayout);
  }
}
