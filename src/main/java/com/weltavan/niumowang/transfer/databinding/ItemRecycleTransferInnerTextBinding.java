/*
 * Binds the item_recycle_transfer_inner_text layout, whose root is a single TextView, so getRoot
 * and tvContent return the same view. The inflate overloads create it and hand it to bind, which
 * null-checks and casts without any child lookup.
 */
package com.weltavan.niumowang.transfer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.transfer.R;

public final class ItemRecycleTransferInnerTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvContent;

  private ItemRecycleTransferInnerTextBinding(@NonNull TextView rootView,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecycleTransferInnerTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecycleTransferInnerTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the TextView, not the parent, comes back; attaching afterwards
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_recycle_transfer_inner_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecycleTransferInnerTextBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the content view itself; a root of another type fails this cast with
    // ClassCastException.
    TextView tvContent = (TextView) rootView;

    return new ItemRecycleTransferInnerTextBinding((TextView) rootView, tvContent);
  }
}
