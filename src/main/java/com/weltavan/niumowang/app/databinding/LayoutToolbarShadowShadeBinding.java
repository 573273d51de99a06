/*
 * Holds the single view of the toolbar shadow layout, where the root view is the shadow view
 * itself. Both inflate overloads end in bind, which only checks for null and wraps the root, so no
 * child lookups can fail.
 */
package com.weltavan.niumowang.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.app.R;

public final class LayoutToolbarShadowShadeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View toolbarShadow;

  private LayoutToolbarShadowShadeBinding(@NonNull View rootView, @NonNull View toolbarShadow) {
    this.rootView = rootView;
    this.toolbarShadow = toolbarShadow;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarShadowShadeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarShadowShadeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; when attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.layout_toolbar_shadow_shade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarShadowShadeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same view is passed twice, so toolbarShadow and getRoot always return the same object.
    return new LayoutToolbarShadowShadeBinding(rootView, rootView);
  }
}
