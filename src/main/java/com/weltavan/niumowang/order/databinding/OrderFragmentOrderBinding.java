/*
 * Binds the order_fragment_order layout to its SwipeRefreshLayout and RecyclerView under a
 * LinearLayout root. inflate goes through bind, which looks up pullrefreshLayout and then recycler
 * by id, and throws a NullPointerException naming the first one missing.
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

import com.weltavan.niumowang.order.R;

public final class OrderFragmentOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeRefreshLayout pullrefreshLayout;

  @NonNull
  public final RecyclerView recycler;

  private OrderFragmentOrderBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeRefreshLayout pullrefreshLayout, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.pullrefreshLayout = pullrefreshLayout;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderFragmentOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, so the view gets no layout params from a parent and
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderFragmentOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_fragment_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderFragmentOrderBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.pullrefreshLayout;
      SwipeRefreshLayout pullrefreshLayout = rootView.findViewById(id);
      if (pullrefreshLayout == null) {
        break missingId;
      }

      id = R.id.recycler;
      // Looked up from rootView, not from pullrefreshLayout, so the list need not sit inside the
      // refresh layout for the binding to succeed.
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the cast needs the root to be a LinearLayout.
      return new OrderFragmentOrderBinding((LinearLayout) rootView, pullrefreshLayout, recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
