/*
 * Binds layout_item_other_problem_tv, whose root is itself a TextView, so there are no child ids
 * to look up. bind only checks for null and casts, and inflate goes through the same path.
 */
package com.weltavan.niumowang.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.order.R;

public final class LayoutItemOtherProblemTvBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private LayoutItemOtherProblemTvBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemOtherProblemTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemOtherProblemTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_other_problem_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemOtherProblemTvBinding bind(@NonNull View rootView) {
    // With no children to look up, this check and the cast below are the only failure paths: a
    // null root gives a NullPointerException with message rootView, and a root that is not a
    // TextView gives a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutItemOtherProblemTvBinding((TextView) rootView);
  }
}
