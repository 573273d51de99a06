/*
 * Binds a loading row whose LinearLayout root holds one required NMWLoadingProgressBar from the
 * libview package, exposed as loadingProgressBar. Both inflate methods end in bind, which looks up
 * the bar and throws a NullPointerException naming its id if the bar is absent.
 */
package com.weltavan.niumowang.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltavan.android.libview.NMWLoadingProgressBar;
import com.weltavan.niumowang.app.R;

public final class LayoutLoadingViewholderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NMWLoadingProgressBar loadingProgressBar;

  private LayoutLoadingViewholderBinding(@NonNull LinearLayout rootView,
      @NonNull NMWLoadingProgressBar loadingProgressBar) {
    this.rootView = rootView;
    this.loadingProgressBar = loadingProgressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingViewholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation creates the progress bar class named in the layout. Adding to the parent happens
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_loading_viewholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingViewholderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loadingProgressBar;
      // The cast assumes the view with this id is an NMWLoadingProgressBar. A view of another type
      // with the same id fails with a ClassCastException instead of the missing-view exception.
      NMWLoadingProgressBar loadingProgressBar = (NMWLoadingProgressBar) rootView.findViewById(id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      return new LayoutLoadingViewholderBinding((LinearLayout) rootView, loadingProgressBar);
    }
    // Only one lookup exists, so this always reports the loadingProgressBar id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
