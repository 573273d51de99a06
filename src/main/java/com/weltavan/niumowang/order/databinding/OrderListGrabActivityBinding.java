/*
 * Binds the order_list_grab_activity layout, rooted at a LinearLayout, to its SwipeRefreshLayout,
 * RecyclerView and MFTitleView. inflate loads the layout and hands its root to bind, or bind can
 * be called on an existing view. bind finds each id among the root's descendants and throws a
 * NullPointerException naming the first id it cannot find.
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

import com.weltavan.module.third.titlebar.MFTitleView;
import com.weltavan.niumowang.order.R;

public final class OrderListGrabActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeRefreshLayout grabListRefresh;

  @NonNull
  public final RecyclerView grabListRv;

  @NonNull
  public final MFTitleView titleView;

  /**
   * Private, so bind is the only caller. By the time it runs, every argument has been checked for
   * null.
   */
  private OrderListGrabActivityBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeRefreshLayout grabListRefresh, @NonNull RecyclerView grabListRv,
      @NonNull MFTitleView titleView) {
    this.rootView = rootView;
    this.grabListRefresh = grabListRefresh;
    this.grabListRv = grabListRv;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderListGrabActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderListGrabActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the layout's own root is returned. A given
    // parent only shapes its layout params, and attaching is left to the check below.
    View root = inflater.inflate(R.layout.order_list_grab_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderListGrabActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view, reported below.
    int id;
    missingId: {
      // Each lookup searches the root's whole subtree, so the list is found whether or not it sits
      // inside the refresh container.
      id = R.id.grabListRefresh;
      SwipeRefreshLayout grabListRefresh = ViewBindings.findChildViewById(rootView, id);
      if (grabListRefresh == null) {
        break missingId;
      }

      // If both the refresh layout and the list are missing, only grabListRefresh is reported,
      // since it is looked up first.
      id = R.id.grabListRv;
      RecyclerView grabListRv = ViewBindings.findChildViewById(rootView, id);
      if (grabListRv == null) {
        break missingId;
      }

      id = R.id.titleView;
      MFTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Cast to LinearLayout only after all three lookups succeed. Any other root type throws a
      // ClassCastException here.
      return new OrderListGrabActivityBinding((LinearLayout) rootView, grabListRefresh, grabListRv,
          titleView);
    }
    // Turns the numeric id into its package:type/entry resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
