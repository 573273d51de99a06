/*
 * Binds a layout that is inflated straight into a caller's container, to a city text, a state text
 * and a state icon. No root of its own is created, so the binding's root is the parent passed to
 * inflate. bind then searches that parent's descendants for the three children and throws naming
 * the first one missing.
 */
package com.weltavan.niumowang.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.home.R;

public final class HomeHotShowUpDownViewBinding implements ViewBinding {
  /**
   * Typed as plain View because it is the caller's container, not a view created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView hotShowCity;

  @NonNull
  public final TextView hotShowState;

  @NonNull
  public final ImageView hotShowStateIcon;

  private HomeHotShowUpDownViewBinding(@NonNull View rootView, @NonNull TextView hotShowCity,
      @NonNull TextView hotShowState, @NonNull ImageView hotShowStateIcon) {
    this.rootView = rootView;
    this.hotShowCity = hotShowCity;
    this.hotShowState = hotShowState;
    this.hotShowStateIcon = hotShowStateIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * No parent-less overload exists, since the layout's views need a container to be inflated into.
   */
  @NonNull
  public static HomeHotShowUpDownViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because inflating into a container needs a real parent; a null one fails
    // here with the name "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent, so they become parent's
    // children.
    inflater.inflate(R.layout.home_hot_show_up_down_view, parent);
    // bind receives the parent, so any child of parent with one of these IDs can be matched, not
    // only the views just added.
    return bind(parent);
  }

  @NonNull
  public static HomeHotShowUpDownViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.hotShowCity;
      TextView hotShowCity = ViewBindings.findChildViewById(rootView, id);
      if (hotShowCity == null) {
        break missingId;
      }

      id = R.id.hotShowState;
      TextView hotShowState = ViewBindings.findChildViewById(rootView, id);
      if (hotShowState == null) {
        break missingId;
      }

      id = R.id.hotShowStateIcon;
      ImageView hotShowStateIcon = ViewBindings.findChildViewById(rootView, id);
      if (hotShowStateIcon == null) {
        break missingId;
      }

      // rootView is passed uncast, so getRoot() returns the caller's container itself.
      return new HomeHotShowUpDownViewBinding(rootView, hotShowCity, hotShowState, hotShowStateIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
