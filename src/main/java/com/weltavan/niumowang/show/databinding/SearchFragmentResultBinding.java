/*
 * Binds a layout whose root is a SwipeRefreshLayout holding a RecyclerView, and exposes the root
 * both through getRoot and as pullrefreshLayout. inflate inflates the resource and calls bind,
 * which checks the one required child before building the binding.
 */
package com.weltavan.niumowang.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.show.R;
import com.weltavan.niumowang.show.R;

public final class SearchFragmentResultBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView mainView;

  /**
   * Set from the same root reference as rootView, so both fields point at one view.
   */
  @NonNull
  public final SwipeRefreshLayout pullrefreshLayout;

  private SearchFragmentResultBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView mainView, @NonNull SwipeRefreshLayout pullrefreshLayout) {
    this.rootView = rootView;
    this.mainView = mainView;
    this.pullrefreshLayout = pullrefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFragmentResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFragmentResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below, and only when it is
    // requested.
    View root = inflater.inflate(R.layout.search_fragment_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFragmentResultBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the shared error below.
    int id;
    // Only mainView is looked up, so it is the only ID the exception can name.
    missingId: {
      id = R.id.mainView;
      RecyclerView mainView = rootView.findViewById(id);
      if (mainView == null) {
        break missingId;
      }

      // The root is cast after the lookup, so a missing mainView is reported even when the root
      // has the wrong type.
      SwipeRefreshLayout pullrefreshLayout = (SwipeRefreshLayout) rootView;

      return new SearchFragmentResultBinding((SwipeRefreshLayout) rootView, mainView,
          pullrefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
