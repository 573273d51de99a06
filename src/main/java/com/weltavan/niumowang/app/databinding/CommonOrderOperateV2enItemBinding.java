/*
 * Binds the order-operate item layout, a FrameLayout root with one required TextView, v2enText.
 * Either inflate overload inflates the layout and hands its root to bind. bind looks the text view
 * up once and builds an immutable holder. bind can also be used on a view that was inflated
 * elsewhere.
 */
package com.weltavan.niumowang.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.app.R;

/**
 * Instances never change: getRoot and v2enText return the same views for the binding's lifetime.
 */
public final class CommonOrderOperateV2enItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView v2enText;

  private CommonOrderOperateV2enItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView v2enText) {
    this.rootView = rootView;
    this.v2enText = v2enText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonOrderOperateV2enItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonOrderOperateV2enItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root take layout params from parent, while
    // the root, not the parent, is the returned view.
    View root = inflater.inflate(R.layout.common_order_operate_v2en_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonOrderOperateV2enItemBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out of the block and its id is reported.
    int id;
    // With only one required child, the reported id can only be v2enText.
    missingId: {
      id = R.id.v2enText;
      TextView v2enText = ViewBindings.findChildViewById(rootView, id);
      if (v2enText == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a FrameLayout.
      return new CommonOrderOperateV2enItemBinding((FrameLayout) rootView, v2enText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
