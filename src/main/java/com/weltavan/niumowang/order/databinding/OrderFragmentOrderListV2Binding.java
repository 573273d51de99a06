/*
 * Binds the order_fragment_order_list_v2 layout, rooted in a LinearLayout, to its RecyclerView and
 * SwipeRefreshLayout. Either inflate overload inflates the layout and hands the root to bind. bind
 * returns an instance only after finding both views by id, and throws naming the first absent id
 * otherwise.
 */
package com.weltavan.niumowang.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.order.R;

public final class OrderFragmentOrderListV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView orderRv;

  @NonNull
  public final SwipeRefreshLayout orderSrl;

  private OrderFragmentOrderListV2Binding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView orderRv, @NonNull SwipeRefreshLayout orderSrl) {
    this.rootView = rootView;
    this.orderRv = orderRv;
    this.orderSrl = orderSrl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderFragmentOrderListV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderFragmentOrderListV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, so the root returned here is always the
    // layout's own LinearLayout.
    View root = inflater.inflate(R.layout.order_fragment_order_list_v2, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderFragmentOrderListV2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // orderRv is searched first. If it is absent, the message names orderRv, whether or not
    // orderSrl exists.
    missingId: {
      id = R.id.orderRv;
      RecyclerView orderRv = ViewBindings.findChildViewById(rootView, id);
      if (orderRv == null) {
        break missingId;
      }

      id = R.id.orderSrl;
      SwipeRefreshLayout orderSrl = ViewBindings.findChildViewById(rootView, id);
      if (orderSrl == null) {
        break missingId;
      }

      // Throws ClassCastException when the root handed to bind is not a LinearLayout.
      return new OrderFragmentOrderListV2Binding((LinearLayout) rootView, orderRv, orderSrl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
