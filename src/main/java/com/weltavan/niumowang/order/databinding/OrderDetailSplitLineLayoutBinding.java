/*
 * Wraps the root of the split line layout, a LinearLayout with no child views kept, so it can be
 * created or adopted through the same inflate and bind calls as the other row bindings. inflate
 * inflates the layout and hands its root to bind, which only checks for null and casts.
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

public final class OrderDetailSplitLineLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private OrderDetailSplitLineLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailSplitLineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailSplitLineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; the view is added manually, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.order_detail_split_line_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailSplitLineLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a LinearLayout fails this cast with ClassCastException.
    return new OrderDetailSplitLineLayoutBinding((LinearLayout) rootView);
  }
}
