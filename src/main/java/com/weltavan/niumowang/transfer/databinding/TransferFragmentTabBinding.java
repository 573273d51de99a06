/*
 * Inflates or wraps one layout with a LinearLayout root and exposes five required child views,
 * including a SwipeRefreshLayout and a RecyclerView, as final fields. Both inflate overloads end
 * in bind, which checks each id in field order and builds the binding only when all five are
 * found. The first missing id ends the lookups with a NullPointerException naming that resource.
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
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.transfer.R;

public final class TransferFragmentTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView searchLayout;

  @NonNull
  public final TextView siteBtn;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final RecyclerView transferRecycleView;

  /**
   * Private, so every argument has already passed bind's null checks; searchLayout and siteBtn
   * share a type, so their order must match bind's call.
   */
  private TransferFragmentTabBinding(@NonNull LinearLayout rootView, @NonNull TextView searchLayout,
      @NonNull TextView siteBtn, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull LinearLayout topLayout, @NonNull RecyclerView transferRecycleView) {
    this.rootView = rootView;
    this.searchLayout = searchLayout;
    this.siteBtn = siteBtn;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.topLayout = topLayout;
    this.transferRecycleView = transferRecycleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferFragmentTabBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent makes LayoutInflater drop the root's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransferFragmentTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the LinearLayout root that bind expects;
    // attachToParent true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.transfer_fragment_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferFragmentTabBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Checks follow field order and stop at the first absent view, so with searchLayout and
    // topLayout both missing the message names searchLayout.
    missingId: {
      id = R.id.searchLayout;
      // The id searchLayout is bound as a TextView, so the view carrying it must be a TextView or
      // a subclass, otherwise ClassCastException.
      TextView searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.siteBtn;
      TextView siteBtn = ViewBindings.findChildViewById(rootView, id);
      if (siteBtn == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.topLayout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.transferRecycleView;
      RecyclerView transferRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (transferRecycleView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; another root class throws
      // ClassCastException.
      return new TransferFragmentTabBinding((LinearLayout) rootView, searchLayout, siteBtn,
          swipeRefreshLayout, topLayout, transferRecycleView);
    }
    // id holds the failing lookup's value; getResourceName turns it into the full package:id/name
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
