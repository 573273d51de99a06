/*
 * Binds the transfer_search_hot_item layout, whose whole tree is a single TextView, so the binding
 * has no child fields and getRoot() is the only way to reach that view.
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

public final class TransferSearchHotItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private TransferSearchHotItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferSearchHotItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransferSearchHotItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation so the TextView itself is returned; addView below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.transfer_search_hot_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferSearchHotItemBinding bind(@NonNull View rootView) {
    // With no children to look up, bind only checks for null, throwing with the message rootView,
    // then casts. A root that is not a TextView throws ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TransferSearchHotItemBinding((TextView) rootView);
  }
}
