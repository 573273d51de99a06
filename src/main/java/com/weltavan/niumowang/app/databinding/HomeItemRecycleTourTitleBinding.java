/*
 * View binding for a title layout that is a single TextView; the binding exposes only that view
 * through getRoot.
 */
package com.weltavan.niumowang.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.app.R;

public final class HomeItemRecycleTourTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private HomeItemRecycleTourTitleBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemRecycleTourTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemRecycleTourTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that the returned View is the TextView itself. It is
    // added to the parent afterwards only on request.
    View root = inflater.inflate(R.layout.home_item_recycle_tour_title, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemRecycleTourTitleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookups are needed; the root is cast straight to TextView, and any other root type
    // throws ClassCastException.
    return new HomeItemRecycleTourTitleBinding((TextView) rootView);
  }
}
