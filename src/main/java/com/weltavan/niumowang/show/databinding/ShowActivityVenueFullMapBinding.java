/*
 * Gives typed access to the map view and title bar of the full-screen venue map layout. inflate
 * creates the layout and hands it to bind, which checks that both views exist and otherwise throws
 * with the missing view's resource name.
 */
package com.weltavan.niumowang.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps2d.MapView;
import com.weltavan.module.third.titlebar.MFTitleView;
import com.weltavan.niumowang.show.R;

public final class ShowActivityVenueFullMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MapView map;

  @NonNull
  public final MFTitleView titleView;

  private ShowActivityVenueFullMapBinding(@NonNull LinearLayout rootView, @NonNull MapView map,
      @NonNull MFTitleView titleView) {
    this.rootView = rootView;
    this.map = map;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowActivityVenueFullMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowActivityVenueFullMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only supplies layout params; the view is added to it only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.show_activity_venue_full_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowActivityVenueFullMapBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id.
    int id;
    // The map is checked before the title view, so when both are missing the error names the map.
    missingId: {
      id = R.id.map;
      MapView map = rootView.findViewById(id);
      if (map == null) {
        break missingId;
      }

      id = R.id.titleView;
      MFTitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ShowActivityVenueFullMapBinding((LinearLayout) rootView, map, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
