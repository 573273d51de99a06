/*
 * Binds a row layout that holds two resource rooms, left and right. Each room is found by ID and
 * then wrapped with HomeResourceRoomBinding.bind, so callers reach the inner views through nested
 * bindings. inflate creates the row and delegates to bind. bind checks the left room fully,
 * including its nested views, before it looks at the right one.
 */
package com.weltavan.niumowang.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.home.R;

public final class HomeProviderResourceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HomeResourceRoomBinding homeResourceLeft;

  @NonNull
  public final HomeResourceRoomBinding homeResourceRight;

  private HomeProviderResourceBinding(@NonNull LinearLayout rootView,
      @NonNull HomeResourceRoomBinding homeResourceLeft,
      @NonNull HomeResourceRoomBinding homeResourceRight) {
    this.rootView = rootView;
    this.homeResourceLeft = homeResourceLeft;
    this.homeResourceRight = homeResourceRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeProviderResourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeProviderResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_provider_resource, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeProviderResourceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.homeResourceLeft;
      // The child is fetched as a plain View because the nested binding, not this class, casts and
      // checks its descendants.
      View homeResourceLeft = ViewBindings.findChildViewById(rootView, id);
      if (homeResourceLeft == null) {
        break missingId;
      }
      // If a view is missing inside this room, the nested bind throws its own exception naming
      // that inner ID, and the right room is never searched.
      HomeResourceRoomBinding binding_homeResourceLeft = HomeResourceRoomBinding.bind(homeResourceLeft);

      id = R.id.homeResourceRight;
      View homeResourceRight = ViewBindings.findChildViewById(rootView, id);
      if (homeResourceRight == null) {
        break missingId;
      }
      HomeResourceRoomBinding binding_homeResourceRight = HomeResourceRoomBinding.bind(homeResourceRight);

      return new HomeProviderResourceBinding((LinearLayout) rootView, binding_homeResourceLeft,
          binding_homeResourceRight);
    }
    // id still holds the last ID tried. For example, a missing homeResourceRight produces a
    // message with that name, and the left binding, already built, is discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
