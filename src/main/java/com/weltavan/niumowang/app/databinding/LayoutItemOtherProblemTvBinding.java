/*
 * Binds a layout whose root is itself a TextView, so the root is the only view exposed and no
 * child lookups are needed.
 */
package com.weltavan.niumowang.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.app.R;

import java.util.Objects;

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
    Objects.requireNonNull(rootView, "rootView");

    // The only checks are the null test above and this cast. A root of any other type throws a
    // ClassCastException.
    return new LayoutItemOtherProblemTvBinding((TextView) rootView);
  }
}
