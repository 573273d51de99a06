/*
 * Wraps the show_search_record_expand_view layout, whose root is a FrameLayout, and exposes its
 * srExpandMore child as a typed field. Both inflate overloads build the view tree and pass it to
 * bind, which does the one id lookup and returns an immutable binding whose views are never null.
 */
package com.weltavan.niumowang.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.show.R;

public final class ShowSearchRecordExpandViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout srExpandMore;

  private ShowSearchRecordExpandViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout srExpandMore) {
    this.rootView = rootView;
    this.srExpandMore = srExpandMore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowSearchRecordExpandViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowSearchRecordExpandViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so it only supplies layout params. Attaching
    // happens below by hand, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.show_search_record_expand_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowSearchRecordExpandViewBinding bind(@NonNull View rootView) {
    // If srExpandMore is not found under the root, bind throws a NullPointerException that carries
    // the id's full resource name, so it never returns a half-filled binding.
    FrameLayout srExpandMore = ViewBindings.findChildViewById(rootView, R.id.srExpandMore);
    if (srExpandMore == null) {
      String missingId = rootView.getResources().getResourceName(R.id.srExpandMore);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the given root is not a FrameLayout.
    return new ShowSearchRecordExpandViewBinding((FrameLayout) rootView, srExpandMore);
  }
}
