/*
 * Wraps a view without binding any child: the root is the only stored view. inflate places the
 * layout's content directly into the given parent and binds the parent itself, so getRoot()
 * returns the caller's container rather than a newly created view.
 */
package com.weltavan.niumowang.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.order.R;

import java.util.Objects;

public final class OrderEnsureSplitSpaceLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private OrderEnsureSplitSpaceLayoutBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderEnsureSplitSpaceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The two-argument LayoutInflater.inflate attaches to a non-null root, so the content becomes
    // children of parent. No overload here inflates the layout detached.
    inflater.inflate(R.layout.order_ensure_split_space_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static OrderEnsureSplitSpaceLayoutBinding bind(@NonNull View rootView) {
    // The check runs before construction so a null root fails with the message rootView instead of
    // producing a binding whose getRoot() returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new OrderEnsureSplitSpaceLayoutBinding(rootView);
  }
}
