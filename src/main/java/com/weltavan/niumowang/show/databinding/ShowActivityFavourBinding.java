/*
 * Binds the show_activity_favour layout to typed fields for its list, its pull-to-refresh
 * container and its title view. The inflate overloads build the view tree and hand it to bind.
 * bind looks up the three children in order and either returns the holder or throws, naming the
 * first one absent.
 */
package com.weltavan.niumowang.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.module.third.titlebar.MFTitleView;
import com.weltavan.niumowang.show.R;

public final class ShowActivityFavourBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView favourRecyclerView;

  @NonNull
  public final SwipeRefreshLayout favourRefreshLayout;

  @NonNull
  public final MFTitleView titleView;

  /**
   * Private, so each instance comes from bind with all three children already found.
   */
  private ShowActivityFavourBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView favourRecyclerView, @NonNull SwipeRefreshLayout favourRefreshLayout,
      @NonNull MFTitleView titleView) {
    this.rootView = rootView;
    this.favourRecyclerView = favourRecyclerView;
    this.favourRefreshLayout = favourRefreshLayout;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowActivityFavourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowActivityFavourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent, the inflater only derives the root's layout params from it. The
    // attach happens on the next lines, which need a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.show_activity_favour, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowActivityFavourBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.favourRecyclerView;
      RecyclerView favourRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (favourRecyclerView == null) {
        break missingId;
      }

      id = R.id.favourRefreshLayout;
      SwipeRefreshLayout favourRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (favourRefreshLayout == null) {
        break missingId;
      }

      id = R.id.titleView;
      MFTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root is cast only here, after the three lookups, so a root that is not a LinearLayout
      // passes every child check and then fails with ClassCastException.
      return new ShowActivityFavourBinding((LinearLayout) rootView, favourRecyclerView,
          favourRefreshLayout, titleView);
    }
    // id holds the last id assigned before the break, so only the first absent child is named; for
    // example, titleView is named only if both earlier lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
