/*
 * View binding for a layout whose root is itself a SimpleDraweeView, so the root and the redPoint
 * field refer to the same view object.
 */
package com.weltavan.niumowang.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.weltavan.niumowang.app.R;

public final class LayoutRedPointBinding implements ViewBinding {
  @NonNull
  private final SimpleDraweeView rootView;

  @NonNull
  public final SimpleDraweeView redPoint;

  private LayoutRedPointBinding(@NonNull SimpleDraweeView rootView,
      @NonNull SimpleDraweeView redPoint) {
    this.rootView = rootView;
    this.redPoint = redPoint;
  }

  @Override
  @NonNull
  public SimpleDraweeView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRedPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRedPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added to the parent only when asked, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_red_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRedPointBinding bind(@NonNull View rootView) {
    // A null root is rejected up front with a NullPointerException naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // No child lookup happens; the cast throws ClassCastException if the root is any other view
    // type.
    SimpleDraweeView simpleDraweeView = (SimpleDraweeView) rootView;

    return new LayoutRedPointBinding((SimpleDraweeView) rootView, simpleDraweeView);
  }
}
