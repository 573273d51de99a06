/*
 * Binds the user_point_detail_text_menu_item layout, whose root is itself a TextView, so the
 * binding holds only that root. The inflate overloads inflate without attaching and optionally add
 * the root to the parent. They then call bind, which checks the root for null and wraps it.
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

import java.util.Objects;

public final class UserPointDetailTextMenuItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private UserPointDetailTextMenuItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static UserPointDetailTextMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserPointDetailTextMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.user_point_detail_text_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserPointDetailTextMenuItemBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message "rootView".
    Objects.requireNonNull(rootView, "rootView");

    // The cast throws ClassCastException unless the layout root is a TextView.
    return new UserPointDetailTextMenuItemBinding((TextView) rootView);
  }
}
