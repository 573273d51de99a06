/*
 * Binds the map selection screen layout: a LinearLayout root with a title view, a MapView, a
 * search EditText with a clear icon, a location icon, a RecyclerView and a SwipeRefreshLayout. The
 * inflate overloads load the layout and defer to bind. bind resolves all seven children by ID in
 * field-name order, then casts the root and builds the holder. If any child is absent, bind throws
 * instead of returning a partial holder, so every public field is filled whenever an instance
 * exists.
 */
package com.weltavan.niumowang.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps2d.MapView;
import com.weltavan.module.third.titlebar.MFTitleView;
import com.weltavan.niumowang.other.R;

public final class OtherMfMapSelectActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mapLocationIcon;

  @NonNull
  public final RecyclerView mapRecyclerView;

  /**
   * Only the reference is held here; refresh listeners and spinner state belong to the code that
   * uses this binding.
   */
  @NonNull
  public final SwipeRefreshLayout mapRefreshLayout;

  @NonNull
  public final ImageView mapSearchClear;

  @NonNull
  public final EditText mapSearchEdit;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final MFTitleView titleView;

  /**
   * Reached only from bind, after all seven lookups have returned non-null views.
   */
  private OtherMfMapSelectActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView mapLocationIcon, @NonNull RecyclerView mapRecyclerView,
      @NonNull SwipeRefreshLayout mapRefreshLayout, @NonNull ImageView mapSearchClear,
      @NonNull EditText mapSearchEdit, @NonNull MapView mapView, @NonNull MFTitleView titleView) {
    this.rootView = rootView;
    this.mapLocationIcon = mapLocationIcon;
    this.mapRecyclerView = mapRecyclerView;
    this.mapRefreshLayout = mapRefreshLayout;
    this.mapSearchClear = mapSearchClear;
    this.mapSearchEdit = mapSearchEdit;
    this.mapView = mapView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtherMfMapSelectActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes produce no LayoutParams and the view
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtherMfMapSelectActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only; adding the view is done by addView when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.other_mf_map_select_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherMfMapSelectActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its ID.
    int id;
    // Order is mapLocationIcon, mapRecyclerView, mapRefreshLayout, mapSearchClear, mapSearchEdit,
    // mapView, titleView; the earliest missing one is reported.
    missingId: {
      id = R.id.mapLocationIcon;
      ImageView mapLocationIcon = ViewBindings.findChildViewById(rootView, id);
      if (mapLocationIcon == null) {
        break missingId;
      }

      id = R.id.mapRecyclerView;
      RecyclerView mapRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mapRecyclerView == null) {
        break missingId;
      }

      id = R.id.mapRefreshLayout;
      SwipeRefreshLayout mapRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapRefreshLayout == null) {
        break missingId;
      }

      id = R.id.mapSearchClear;
      ImageView mapSearchClear = ViewBindings.findChildViewById(rootView, id);
      if (mapSearchClear == null) {
        break missingId;
      }

      id = R.id.mapSearchEdit;
      EditText mapSearchEdit = ViewBindings.findChildViewById(rootView, id);
      if (mapSearchEdit == null) {
        break missingId;
      }

      // R.id.mapView and R.id.titleView are also looked up by OtherMfMapActivityBinding; each
      // binding searches only under its own root, so sharing the ID names does not mix the two
      // screens.
      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.titleView;
      MFTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException here, after
      // all children were found.
      return new OtherMfMapSelectActivityBinding((LinearLayout) rootView, mapLocationIcon,
          mapRecyclerView, mapRefreshLayout, mapSearchClear, mapSearchEdit, mapView, titleView);
    }
    // A missing mapSearchEdit, for example, produces a message ending in id/mapSearchEdit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
