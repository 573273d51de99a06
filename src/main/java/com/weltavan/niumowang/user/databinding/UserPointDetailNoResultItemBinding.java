/*
 * Wraps the no-result item layout, whose root LinearLayout is the only view exposed. There are no
 * child fields because bind looks nothing up. inflate builds the layout unattached and hands the
 * root to bind, which checks it for null and casts it.
 */
package com.weltavan.niumowang.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.user.R;

public final class UserPointDetailNoResultItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private UserPointDetailNoResultItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserPointDetailNoResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserPointDetailNoResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand only when attachToParent is true, so parent must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.user_point_detail_no_result_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserPointDetailNoResultItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the passed view is not a LinearLayout.
    return new UserPointDetailNoResultItemBinding((LinearLayout) rootView);
  }
}
