/*
 * Binds a resource room: a FrameLayout root with a title, a subtitle, a gradient view, a gap
 * Space, the homeResourceMore container and two item slots, each wrapped in
 * HomeResourceItemBinding. bind looks up seven children in a fixed order and binds each item slot
 * as soon as it is found. It builds the object only when all of them are present. inflate creates
 * the layout and hands its root to bind, and HomeProviderResourceBinding calls bind on each of its
 * two room views.
 */
package com.weltavan.niumowang.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.home.R;

public final class HomeResourceRoomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Nested binding over the first item view; its caption and image are reached through it rather
   * than through fields of this class.
   */
  @NonNull
  public final HomeResourceItemBinding homeResourceFirstItem;

  @NonNull
  public final View homeResourceGradient;

  @NonNull
  public final Space homeResourceItemGap;

  @NonNull
  public final FrameLayout homeResourceMore;

  @NonNull
  public final HomeResourceItemBinding homeResourceSecondItem;

  @NonNull
  public final TextView homeResourceSubtitle;

  @NonNull
  public final TextView homeResourceTitle;

  private HomeResourceRoomBinding(@NonNull FrameLayout rootView,
      @NonNull HomeResourceItemBinding homeResourceFirstItem, @NonNull View homeResourceGradient,
      @NonNull Space homeResourceItemGap, @NonNull FrameLayout homeResourceMore,
      @NonNull HomeResourceItemBinding homeResourceSecondItem,
      @NonNull TextView homeResourceSubtitle, @NonNull TextView homeResourceTitle) {
    this.rootView = rootView;
    this.homeResourceFirstItem = homeResourceFirstItem;
    this.homeResourceGradient = homeResourceGradient;
    this.homeResourceItemGap = homeResourceItemGap;
    this.homeResourceMore = homeResourceMore;
    this.homeResourceSecondItem = homeResourceSecondItem;
    this.homeResourceSubtitle = homeResourceSubtitle;
    this.homeResourceTitle = homeResourceTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeResourceRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeResourceRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, the inflater never attaches the view, so a true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.home_resource_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeResourceRoomBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups decides which ID is reported. For example, if both the subtitle and the
    // title are missing, the break happens at homeResourceSubtitle and the message names it.
    missingId: {
      id = R.id.homeResourceFirstItem;
      View homeResourceFirstItem = ViewBindings.findChildViewById(rootView, id);
      if (homeResourceFirstItem == null) {
        break missingId;
      }
      // Item bindings are built at once. A missing caption or image inside the first item
      // therefore throws from HomeResourceItemBinding.bind with the inner ID before the gradient,
      // gap or later views are checked.
      HomeResourceItemBinding binding_homeResourceFirstItem = HomeResourceItemBinding.bind(homeResourceFirstItem);

      id = R.id.homeResourceGradient;
      // No cast is applied here, so any view type under this ID is accepted.
      View homeResourceGradient = ViewBindings.findChildViewById(rootView, id);
      if (homeResourceGradient == null) {
        break missingId;
      }

      id = R.id.homeResourceItemGap;
      Space homeResourceItemGap = (Space) ViewBindings.findChildViewById(rootView, id);
      if (homeResourceItemGap == null) {
        break missingId;
      }

      id = R.id.homeResourceMore;
      FrameLayout homeResourceMore = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (homeResourceMore == null) {
        break missingId;
      }

      id = R.id.homeResourceSecondItem;
      // The second slot is checked only after the gradient, gap and more container, so a fault
      // inside it is reported only when those earlier views are present.
      View homeResourceSecondItem = ViewBindings.findChildViewById(rootView, id);
      if (homeResourceSecondItem == null) {
        break missingId;
      }
      HomeResourceItemBinding binding_homeResourceSecondItem = HomeResourceItemBinding.bind(homeResourceSecondItem);

      id = R.id.homeResourceSubtitle;
      TextView homeResourceSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (homeResourceSubtitle == null) {
        break missingId;
      }

      id = R.id.homeResourceTitle;
      TextView homeResourceTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (homeResourceTitle == null) {
        break missingId;
      }

      // The root is cast to FrameLayout without a check; every required child, including both
      // nested item bindings, has been found by now.
      return new HomeResourceRoomBinding((FrameLayout) rootView, binding_homeResourceFirstItem,
          homeResourceGradient, homeResourceItemGap, homeResourceMore,
          binding_homeResourceSecondItem, homeResourceSubtitle, homeResourceTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
