/*
 * Wraps a divider layout that has no id-bound children, so binding only checks for null and stores
 * the view it is given. OrderEnsureGrabDpGuideViewBinding also uses bind to wrap an included copy
 * of this layout.
 */
package com.weltavan.niumowang.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.order.R;

public final class OrderEnsureGrabDividerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private OrderEnsureGrabDividerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderEnsureGrabDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderEnsureGrabDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; with attachToParent true it must be non-null, or
    // addView throws.
    View root = inflater.inflate(R.layout.order_ensure_grab_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderEnsureGrabDividerBinding bind(@NonNull View rootView) {
    // The explicit check turns a null passed in despite the annotation into a NullPointerException
    // named "rootView" at once, not on later use.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new OrderEnsureGrabDividerBinding(rootView);
  }
}
