/*
 * Wraps a layout whose FrameLayout root holds one HomeOrderItemView, referenced as orderMuchItem.
 * Both inflate overloads finish in bind, so every route to a binding checks that this view exists
 * below the root.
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

public final class HomeProviderOrderMuchItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HomeOrderItemView orderMuchItem;

  private HomeProviderOrderMuchItemBinding(@NonNull FrameLayout rootView,
      @NonNull HomeOrderItemView orderMuchItem) {
    this.rootView = rootView;
    this.orderMuchItem = orderMuchItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeProviderOrderMuchItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeProviderOrderMuchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_provider_order_much_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeProviderOrderMuchItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.orderMuchItem;
      // The child is searched for among the descendants of rootView, not on rootView itself. The
      // HomeOrderItemView must therefore sit inside the FrameLayout rather than be the root.
      HomeOrderItemView orderMuchItem = ViewBindings.findChildViewById(rootView, id);
      if (orderMuchItem == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here.
      return new HomeProviderOrderMuchItemBinding((FrameLayout) rootView, orderMuchItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
