/*
 * Inflates or wraps one layout with a FrameLayout root and exposes its required RecyclerView and
 * SwipeRefreshLayout as final fields. Both inflate overloads end in bind, which builds the binding
 * only when both ids are found and otherwise throws a NullPointerException naming the first
 * missing one.
 */
package com.weltavan.niumowang.transfer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.transfer.R;

public final class TransferFragmentSearchResultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView mainView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Private, so both view arguments have already passed bind's null checks.
   */
  private TransferFragmentSearchResultBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView mainView, @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.mainView = mainView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferFragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransferFragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind receives the FrameLayout root, not the parent; attachToParent
    // true then needs a non-null parent.
    View root = inflater.inflate(R.layout.transfer_fragment_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferFragmentSearchResultBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // mainView is checked before refreshLayout, so when both are absent the message names
    // mainView.
    missingId: {
      id = R.id.mainView;
      RecyclerView mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout, otherwise ClassCastException.
      return new TransferFragmentSearchResultBinding((FrameLayout) rootView, mainView,
          refreshLayout);
    }
    // id is whichever of the two lookups failed, expanded by getResourceName to its full
    // package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
