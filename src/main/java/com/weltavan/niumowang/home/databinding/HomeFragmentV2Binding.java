/*
 * Binds a FrameLayout-rooted home page layout to typed fields: a pull-to-refresh container, two
 * RecyclerViews, a search title view and a floating location view. The inflate overloads inflate
 * the layout, optionally add it to a parent, and hand the root to bind. bind resolves each child
 * by ID anywhere below the root and throws naming the first ID not found. The fields are final and
 * are set once by the private constructor.
 */
package com.weltavan.niumowang.home.databinding;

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

import com.weltavan.niumowang.home.R;
import com.weltavan.niumowang.home.tabmain.view.HomeLocationFloatView;
import com.weltavan.niumowang.home.tabmain.view.HomeSearchTitleView;

public final class HomeFragmentV2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView categoryRecycler;

  @NonNull
  public final HomeLocationFloatView homeLocation;

  @NonNull
  public final RecyclerView homeRecycler;

  @NonNull
  public final SwipeRefreshLayout homeRefresh;

  @NonNull
  public final HomeSearchTitleView homeSearch;

  private HomeFragmentV2Binding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView categoryRecycler, @NonNull HomeLocationFloatView homeLocation,
      @NonNull RecyclerView homeRecycler, @NonNull SwipeRefreshLayout homeRefresh,
      @NonNull HomeSearchTitleView homeSearch) {
    this.rootView = rootView;
    this.categoryRecycler = categoryRecycler;
    this.homeLocation = homeLocation;
    this.homeRecycler = homeRecycler;
    this.homeRefresh = homeRefresh;
    this.homeSearch = homeSearch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentV2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root receives no parent-generated layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the FrameLayout root. When attachToParent is
    // true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.home_fragment_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentV2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The two RecyclerViews are found by their own IDs, so swapping categoryRecycler and
      // homeRecycler in the layout swaps the fields with no error.
      id = R.id.categoryRecycler;
      RecyclerView categoryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (categoryRecycler == null) {
        break missingId;
      }

      id = R.id.homeLocation;
      // findChildViewById returns its generic type unchecked, so if the view with this ID is not a
      // HomeLocationFloatView, the assignment throws ClassCastException rather than taking the
      // missing-view path.
      HomeLocationFloatView homeLocation = ViewBindings.findChildViewById(rootView, id);
      if (homeLocation == null) {
        break missingId;
      }

      id = R.id.homeRecycler;
      RecyclerView homeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (homeRecycler == null) {
        break missingId;
      }

      id = R.id.homeRefresh;
      SwipeRefreshLayout homeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (homeRefresh == null) {
        break missingId;
      }

      id = R.id.homeSearch;
      HomeSearchTitleView homeSearch = ViewBindings.findChildViewById(rootView, id);
      if (homeSearch == null) {
        break missingId;
      }

      // Reached only after all five lookups found a view; the root must be a FrameLayout for the
      // cast.
      return new HomeFragmentV2Binding((FrameLayout) rootView, categoryRecycler, homeLocation,
          homeRecycler, homeRefresh, homeSearch);
    }
    // id holds the ID of the failed lookup; the resource name in the message is easier to trace
    // than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
