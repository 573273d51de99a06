/*
 * Binds a layout whose root is itself a TextView, so the binding only wraps the root and getRoot
 * returns it typed as TextView.
 */
package com.weltavan.niumowang.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.other.R;

public final class AddressLayoutSelectItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private AddressLayoutSelectItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressLayoutSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressLayoutSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params. Attaching, if asked, happens afterwards, so bind
    // still receives the TextView.
    View root = inflater.inflate(R.layout.address_layout_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressLayoutSelectItemBinding bind(@NonNull View rootView) {
    // No child lookups are needed. The only checks are this explicit null test and the cast below,
    // which throws ClassCastException if the view is not a TextView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AddressLayoutSelectItemBinding((TextView) rootView);
  }
}
