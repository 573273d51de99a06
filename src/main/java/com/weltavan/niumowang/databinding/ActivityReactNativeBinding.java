/*
 * Binds the activity_react_native layout, which has no looked-up child views, so the root itself
 * is the only bound view. The public rootView field and getRoot both refer to the same
 * RelativeLayout passed to bind. Inflating goes through bind like the other bindings.
 */
package com.weltavan.niumowang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.R;

public final class ActivityReactNativeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final RelativeLayout rootView;

  private ActivityReactNativeBinding(@NonNull RelativeLayout rootView_,
      @NonNull RelativeLayout rootView) {
    this.rootView_ = rootView_;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityReactNativeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReactNativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_react_native, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReactNativeBinding bind(@NonNull View rootView) {
    // Fails fast with a NullPointerException naming the argument when no view is given.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RelativeLayout rootView_ = (RelativeLayout) rootView;

    // Both constructor arguments are the same object; a root that is not a RelativeLayout throws
    // ClassCastException at the casts.
    return new ActivityReactNativeBinding((RelativeLayout) rootView, rootView_);
  }
}
