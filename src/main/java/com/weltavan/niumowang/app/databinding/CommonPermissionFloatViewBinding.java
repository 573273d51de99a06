/*
 * Binds the permission float view layout: a FrameLayout root with two TextViews,
 * commonFloatContent and commonFloatTitle. inflate loads the layout and delegates to bind. bind
 * resolves both children in a fixed order, content first, and either builds the holder or throws
 * naming the first id it could not find. Callers then use the two public fields and add getRoot()
 * to a container.
 */
package com.weltavan.niumowang.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.app.R;

public final class CommonPermissionFloatViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView commonFloatContent;

  @NonNull
  public final TextView commonFloatTitle;

  /**
   * Private, so instances come only from bind, which has already checked that every child is
   * present.
   */
  private CommonPermissionFloatViewBinding(@NonNull FrameLayout rootView,
      @NonNull TextView commonFloatContent, @NonNull TextView commonFloatTitle) {
    this.rootView = rootView;
    this.commonFloatContent = commonFloatContent;
    this.commonFloatTitle = commonFloatTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonPermissionFloatViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonPermissionFloatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. Attaching is done separately below, so the returned
    // view is always the layout root.
    View root = inflater.inflate(R.layout.common_permission_float_view, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonPermissionFloatViewBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out of the block and its id is reported.
    int id;
    missingId: {
      // Content is looked up before title, so if both are missing the error names
      // commonFloatContent.
      id = R.id.commonFloatContent;
      TextView commonFloatContent = ViewBindings.findChildViewById(rootView, id);
      if (commonFloatContent == null) {
        break missingId;
      }

      id = R.id.commonFloatTitle;
      TextView commonFloatTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonFloatTitle == null) {
        break missingId;
      }

      // Assumes the layout root is a FrameLayout; any other root type throws ClassCastException.
      return new CommonPermissionFloatViewBinding((FrameLayout) rootView, commonFloatContent,
          commonFloatTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
