/*
 * Wraps the show_activity_discount layout: a LinearLayout root with one FrameLayout,
 * show_discount_root_view, which the binding exposes as showDiscountRootView. inflate builds the
 * tree, and bind finds that single child, throwing if it is absent.
 */
package com.weltavan.niumowang.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.show.R;
import com.weltavan.niumowang.show.R;

public final class ShowActivityDiscountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout showDiscountRootView;

  private ShowActivityDiscountBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout showDiscountRootView) {
    this.rootView = rootView;
    this.showDiscountRootView = showDiscountRootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowActivityDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowActivityDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params during inflation. The view is added to it below, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.show_activity_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowActivityDiscountBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      // With only one lookup, id can only be show_discount_root_view when the block is left, so
      // the error always names that ID.
      id = R.id.show_discount_root_view;
      FrameLayout showDiscountRootView = rootView.findViewById(id);
      if (showDiscountRootView == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a layout whose root is of another type throws
      // ClassCastException here.
      return new ShowActivityDiscountBinding((LinearLayout) rootView, showDiscountRootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
