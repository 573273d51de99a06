/*
 * Binds the filter layout, a FrameLayout root holding one RecyclerView list. inflate builds the
 * layout and passes its root to bind, which finds the list by id and throws a NullPointerException
 * naming that id if it is absent.
 */
package com.weltavan.niumowang.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.show.R;

public final class ShowHomeFilterLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Set to the root view itself in bind, so it is the same FrameLayout that getRoot returns.
   */
  @NonNull
  public final FrameLayout filterLayout;

  @NonNull
  public final RecyclerView filterLayoutListview;

  private ShowHomeFilterLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout filterLayout, @NonNull RecyclerView filterLayoutListview) {
    this.rootView = rootView;
    this.filterLayout = filterLayout;
    this.filterLayoutListview = filterLayoutListview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowHomeFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowHomeFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added with addView only when asked, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.show_home_filter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowHomeFilterLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a FrameLayout fails with ClassCastException,
      // not with the missing-view exception.
      FrameLayout filterLayout = (FrameLayout) rootView;

      id = R.id.filter_layout_listview;
      RecyclerView filterLayoutListview = ViewBindings.findChildViewById(rootView, id);
      if (filterLayoutListview == null) {
        break missingId;
      }

      return new ShowHomeFilterLayoutBinding((FrameLayout) rootView, filterLayout,
          filterLayoutListview);
    }
    // Only the list lookup can break out, so this message can only name filter_layout_listview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
