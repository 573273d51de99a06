/*
 * Wraps the order_list_header_view layout, a LinearLayout root with no child views bound, so the
 * binding offers only getRoot.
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

public final class OrderListHeaderViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private OrderListHeaderViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderListHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderListHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root; parent, when given, is attached
    // only afterwards.
    View root = inflater.inflate(R.layout.order_list_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * No ids are looked up. bind throws a NullPointerException with the message rootView for a null
   * root, then casts, so a root that is not a LinearLayout throws ClassCastException.
   */
  @NonNull
  public static OrderListHeaderViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new OrderListHeaderViewBinding((LinearLayout) rootView);
  }
}
