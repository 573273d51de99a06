/*
 * Wraps a layout whose only view is its FrameLayout root, so the binding holds that one view
 * twice, as root and as firstLayout, and needs no id lookups.
 */
package com.weltavan.niumowang.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.order.R;

public final class OrderEnsureBuyInsureItemFirstViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout firstLayout;

  private OrderEnsureBuyInsureItemFirstViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout firstLayout) {
    this.rootView = rootView;
    this.firstLayout = firstLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderEnsureBuyInsureItemFirstViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderEnsureBuyInsureItemFirstViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_ensure_buy_insure_item_first_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderEnsureBuyInsureItemFirstViewBinding bind(@NonNull View rootView) {
    // The parameter is marked non-null, but this check still runs and throws with the message
    // rootView when given null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup happens: firstLayout is the root itself, so the root must be a FrameLayout
    // or this cast throws ClassCastException.
    FrameLayout firstLayout = (FrameLayout) rootView;

    return new OrderEnsureBuyInsureItemFirstViewBinding((FrameLayout) rootView, firstLayout);
  }
}
