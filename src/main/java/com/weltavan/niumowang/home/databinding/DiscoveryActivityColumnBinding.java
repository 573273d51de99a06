/*
 * Binds the discovery column layout, whose root is a LinearLayout, to typed references to its
 * list, its pull-to-refresh container and its title bar. Both inflate overloads end in bind. bind
 * looks up each child by id and only then builds the holder through the private constructor, so
 * every public field is non-null once an instance exists.
 */
package com.weltavan.niumowang.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.weltavan.module.third.titlebar.MFTitleView;
import com.weltavan.niumowang.home.R;

public final class DiscoveryActivityColumnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipRefreshLayout;

  @NonNull
  public final MFTitleView titleView;

  private DiscoveryActivityColumnBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipRefreshLayout,
      @NonNull MFTitleView titleView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.swipRefreshLayout = swipRefreshLayout;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoveryActivityColumnBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoveryActivityColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false even when attaching, so the parent's layout params are
    // applied to root and the addView below is the only attach. attachToParent true with a null
    // parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.discovery_activity_column, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoveryActivityColumnBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its resource name.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipRefreshLayout;
      SwipeRefreshLayout swipRefreshLayout = rootView.findViewById(id);
      if (swipRefreshLayout == null) {
        break missingId;
      }

      id = R.id.titleView;
      MFTitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // The cast requires the inflated or supplied root to be a LinearLayout; any other root type
      // throws ClassCastException here.
      return new DiscoveryActivityColumnBinding((LinearLayout) rootView, recyclerView,
          swipRefreshLayout, titleView);
    }
    // id still holds the lookup that failed and is turned into its full resource name for the
    // message. For example, if the list is found but the refresh layout is not, the name comes
    // from R.id.swipRefreshLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
