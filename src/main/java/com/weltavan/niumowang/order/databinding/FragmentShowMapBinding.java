/*
 * Binds the map layout, whose LinearLayout root holds a single MapView, so callers get the map as
 * a typed field. inflate delegates to bind, which throws an exception naming the id if the map is
 * absent.
 */
package com.weltavan.niumowang.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps2d.MapView;
import com.weltavan.niumowang.order.R;

public final class FragmentShowMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind only looks this view up and calls none of its methods, so any setup or lifecycle
   * forwarding the map needs is left to the caller.
   */
  @NonNull
  public final MapView map;

  private FragmentShowMapBinding(@NonNull LinearLayout rootView, @NonNull MapView map) {
    this.rootView = rootView;
    this.map = map;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShowMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShowMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_show_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShowMapBinding bind(@NonNull View rootView) {
    // With one view there is a single lookup, and id keeps its value so the error below can report
    // the resource name.
    int id;
    missingId: {
      id = R.id.map;
      MapView map = rootView.findViewById(id);
      if (map == null) {
        break missingId;
      }

      return new FragmentShowMapBinding((LinearLayout) rootView, map);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
