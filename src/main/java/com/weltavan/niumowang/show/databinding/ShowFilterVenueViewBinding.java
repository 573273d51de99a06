/*
 * Binds the show_filter_venue_view layout, a LinearLayout holding a nested filter-button row and
 * two RecyclerViews. bind finds filterButton and wraps it with ShowFilterButtonBinding.bind, then
 * finds venueList and venueTab. It throws with the resource name of the first missing ID.
 */
package com.weltavan.niumowang.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.show.R;

public final class ShowFilterVenueViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This holds the row's own binding, so callers reach the two buttons as filterButton.cancelBt
   * and filterButton.confirmBt.
   */
  @NonNull
  public final ShowFilterButtonBinding filterButton;

  @NonNull
  public final RecyclerView venueList;

  @NonNull
  public final RecyclerView venueTab;

  private ShowFilterVenueViewBinding(@NonNull LinearLayout rootView,
      @NonNull ShowFilterButtonBinding filterButton, @NonNull RecyclerView venueList,
      @NonNull RecyclerView venueTab) {
    this.rootView = rootView;
    this.filterButton = filterButton;
    this.venueList = venueList;
    this.venueTab = venueTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowFilterVenueViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowFilterVenueViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against the parent for layout parameters but never attached by the
    // inflater; addView below attaches it only when the flag is set.
    View root = inflater.inflate(R.layout.show_filter_venue_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowFilterVenueViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.filterButton;
      View filterButton = rootView.findViewById(id);
      if (filterButton == null) {
        break missingId;
      }
      // Because this runs before venueList is checked, a broken button row is reported before any
      // missing list.
      ShowFilterButtonBinding binding_filterButton = ShowFilterButtonBinding.bind(filterButton);

      id = R.id.venueList;
      RecyclerView venueList = rootView.findViewById(id);
      if (venueList == null) {
        break missingId;
      }

      id = R.id.venueTab;
      RecyclerView venueTab = rootView.findViewById(id);
      if (venueTab == null) {
        break missingId;
      }

      return new ShowFilterVenueViewBinding((LinearLayout) rootView, binding_filterButton,
          venueList, venueTab);
    }
    // Reaching here means a break fired, and id names the child that was absent, for example
    // venueTab when only the tab list is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
