/*
 * Binds the views of the transfer_activity_main layout into typed fields. inflate builds the view
 * tree from the layout and hands its root to bind, which looks up five child views by ID and
 * stores them, with the root, in one object whose fields never change. A missing child makes bind
 * throw rather than return a partly filled binding.
 */
package com.weltavan.niumowang.transfer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.transfer.R;
import com.weltavan.niumowang.transfer.R;

public final class TransferActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mainTopLayout;

  @NonNull
  public final TextView searchLayout;

  @NonNull
  public final TextView siteTv;

  @NonNull
  public final RecyclerView transferList;

  @NonNull
  public final SwipeRefreshLayout transferSwipeLayout;

  private TransferActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mainTopLayout, @NonNull TextView searchLayout, @NonNull TextView siteTv,
      @NonNull RecyclerView transferList, @NonNull SwipeRefreshLayout transferSwipeLayout) {
    this.rootView = rootView;
    this.mainTopLayout = mainTopLayout;
    this.searchLayout = searchLayout;
    this.siteTv = siteTv;
    this.transferList = transferList;
    this.transferSwipeLayout = transferSwipeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransferActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent, while the adding is left to the next step; when attachToParent is true, parent must
    // be non-null or addView fails.
    View root = inflater.inflate(R.layout.transfer_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before calling findViewById, so a break leaves id naming the first view
    // that was not found, and views after it are never looked up.
    missingId: {
      id = R.id.main_top_layout;
      LinearLayout mainTopLayout = rootView.findViewById(id);
      if (mainTopLayout == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      TextView searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.site_tv;
      TextView siteTv = rootView.findViewById(id);
      if (siteTv == null) {
        break missingId;
      }

      id = R.id.transfer_list;
      RecyclerView transferList = rootView.findViewById(id);
      if (transferList == null) {
        break missingId;
      }

      id = R.id.transfer_swipe_layout;
      SwipeRefreshLayout transferSwipeLayout = rootView.findViewById(id);
      if (transferSwipeLayout == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout, so bind only accepts a view tree whose root has
      // that type.
      return new TransferActivityMainBinding((LinearLayout) rootView, mainTopLayout, searchLayout,
          siteTv, transferList, transferSwipeLayout);
    }
    // getResourceName turns the numeric id into its resource name, so the exception message says
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
