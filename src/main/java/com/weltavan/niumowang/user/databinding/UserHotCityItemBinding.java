/*
 * Binds a layout whose root is itself the single TextView, so getRoot and hotCityNameTv return the
 * same object.
 */
package com.weltavan.niumowang.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.user.R;

public final class UserHotCityItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView hotCityNameTv;

  private UserHotCityItemBinding(@NonNull TextView rootView, @NonNull TextView hotCityNameTv) {
    this.rootView = rootView;
    this.hotCityNameTv = hotCityNameTv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static UserHotCityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserHotCityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the TextView root, not the parent; the root is added by
    // hand when attachToParent is true.
    View root = inflater.inflate(R.layout.user_hot_city_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserHotCityItemBinding bind(@NonNull View rootView) {
    // No id lookup happens here; only a null root is rejected, and a root that is not a TextView
    // fails at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView hotCityNameTv = (TextView) rootView;

    return new UserHotCityItemBinding((TextView) rootView, hotCityNameTv);
  }
}
