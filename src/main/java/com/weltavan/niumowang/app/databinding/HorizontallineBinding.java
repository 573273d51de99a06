/*
 * Binds a layout that has no child views to look up, so the binding only wraps its root, which may
 * be any View type.
 */
package com.weltavan.niumowang.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.app.R;

import java.util.Objects;

public final class HorizontallineBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private HorizontallineBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HorizontallineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HorizontallineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.horizontalline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HorizontallineBinding bind(@NonNull View rootView) {
    // With no ids to check, a null root is the only failure, and this throws a
    // NullPointerException with the message rootView.
    Objects.requireNonNull(rootView, "rootView");

    return new HorizontallineBinding(rootView);
  }
}
