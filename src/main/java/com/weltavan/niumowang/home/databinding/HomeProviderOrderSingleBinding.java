/*
 * Exposes a layout with a FrameLayout root and one HomeOrderItemView, referenced as orderSingle.
 * Inflating always runs through bind, so a missing orderSingle surfaces at once as a
 * NullPointerException naming its ID rather than at first use.
 */
package com.weltavan.niumowang.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.home.R;
import com.weltavan.niumowang.home.tabmain.view.HomeOrderItemView;

public final class HomeProviderOrderSingleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The field is final and set once in the constructor. It keeps pointing to the same view for the
   * life of the binding, even if that view is later removed from the root.
   */
  @NonNull
  public final HomeOrderItemView orderSingle;

  private HomeProviderOrderSingleBinding(@NonNull FrameLayout rootView,
      @NonNull HomeOrderItemView orderSingle) {
    this.rootView = rootView;
    this.orderSingle = orderSingle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeProviderOrderSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeProviderOrderSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_provider_order_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeProviderOrderSingleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.orderSingle;
      HomeOrderItemView orderSingle = ViewBindings.findChildViewById(rootView, id);
      if (orderSingle == null) {
        break missingId;
      }

      return new HomeProviderOrderSingleBinding((FrameLayout) rootView, orderSingle);
    }
    // Here id can only be R.id.orderSingle, since it is the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
