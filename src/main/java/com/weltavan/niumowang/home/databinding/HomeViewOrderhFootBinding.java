/*
 * Holds typed references to the root FrameLayout of the home_view_orderh_foot layout and its four
 * load-more child views. Both inflate methods build the view tree and pass it to bind, which finds
 * each child by ID in a fixed order and keeps the results in final fields. getRoot returns the
 * root that bind received. If any of the four IDs is absent, bind throws instead of returning a
 * partly filled object.
 */
package com.weltavan.niumowang.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.home.R;

public final class HomeViewOrderhFootBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout loadMoreLoadCompleteView;

  @NonNull
  public final FrameLayout loadMoreLoadEndView;

  @NonNull
  public final FrameLayout loadMoreLoadFailView;

  @NonNull
  public final LinearLayout loadMoreLoadingView;

  private HomeViewOrderhFootBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout loadMoreLoadCompleteView, @NonNull FrameLayout loadMoreLoadEndView,
      @NonNull FrameLayout loadMoreLoadFailView, @NonNull LinearLayout loadMoreLoadingView) {
    this.rootView = rootView;
    this.loadMoreLoadCompleteView = loadMoreLoadCompleteView;
    this.loadMoreLoadEndView = loadMoreLoadEndView;
    this.loadMoreLoadFailView = loadMoreLoadFailView;
    this.loadMoreLoadingView = loadMoreLoadingView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeViewOrderhFootBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the new root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeViewOrderhFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout params for the root. Attaching is
    // done by the addView below, so a null parent with attachToParent true fails there with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.home_view_orderh_foot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeViewOrderhFootBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before its lookup. A break from this labelled block therefore leaves
    // id naming the first child that was not found, and the remaining lookups are skipped.
    missingId: {
      id = R.id.load_more_load_complete_view;
      FrameLayout loadMoreLoadCompleteViewCont = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreLoadCompleteViewCont == null) {
        break missingId;
      }

      id = R.id.load_more_load_end_view;
      FrameLayout loadMoreLoadEndView = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreLoadEndView == null) {
        break missingId;
      }

      id = R.id.load_more_load_fail_view;
      FrameLayout loadMoreLoadFailView = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreLoadFailView == null) {
        break missingId;
      }

      id = R.id.load_more_loading_view;
      LinearLayout loadMoreLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreLoadingView == null) {
        break missingId;
      }

      // The cast expects the bound view to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new HomeViewOrderhFootBinding((FrameLayout) rootView, loadMoreLoadCompleteViewCont,
          loadMoreLoadEndView, loadMoreLoadFailView, loadMoreLoadingView);
    }
    // Reached only through a break. The resource name of the missing ID goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
