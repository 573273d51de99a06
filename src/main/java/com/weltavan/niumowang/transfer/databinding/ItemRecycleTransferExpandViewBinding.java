/*
 * Binds the item_recycle_transfer_expand_view layout, whose root is an ExpandView; it exposes no
 * child fields, so all access goes through getRoot. The inflate overloads create the view and pass
 * it to bind, which null-checks and casts it.
 */
package com.weltavan.niumowang.transfer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.transfer.R;
import com.weltavan.niumowang.transfer.widgets.expand.ExpandView;

public final class ItemRecycleTransferExpandViewBinding implements ViewBinding {
  @NonNull
  private final ExpandView rootView;

  private ItemRecycleTransferExpandViewBinding(@NonNull ExpandView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ExpandView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecycleTransferExpandViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecycleTransferExpandViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the ExpandView, not the parent; attachToParent
    // true then adds it and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_recycle_transfer_expand_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecycleTransferExpandViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not an ExpandView.
    return new ItemRecycleTransferExpandViewBinding((ExpandView) rootView);
  }
}
