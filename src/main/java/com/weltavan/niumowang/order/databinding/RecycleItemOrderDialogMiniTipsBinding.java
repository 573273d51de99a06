/*
 * Binds the one-view layout recycle_item_order_dialog_mini_tips, a LinearLayout root holding the
 * miniTipsTv TextView; inflate delegates to bind, which checks that single id and throws if it is
 * absent.
 */
package com.weltavan.niumowang.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.order.R;

public final class RecycleItemOrderDialogMiniTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView miniTipsTv;

  private RecycleItemOrderDialogMiniTipsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView miniTipsTv) {
    this.rootView = rootView;
    this.miniTipsTv = miniTipsTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleItemOrderDialogMiniTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleItemOrderDialogMiniTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching returns the item's own root with parent-typed
    // LayoutParams; when attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.recycle_item_order_dialog_mini_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleItemOrderDialogMiniTipsBinding bind(@NonNull View rootView) {
    // With only one view there is no labeled block; the check and the throw sit inline, and the
    // reported name is always this id's.
    int id = R.id.miniTipsTv;
    TextView miniTipsTv = (TextView) rootView.findViewById(id);
    if (miniTipsTv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView must be the LinearLayout root; any other root type throws ClassCastException here,
    // after miniTipsTv was already found.
    return new RecycleItemOrderDialogMiniTipsBinding((LinearLayout) rootView, miniTipsTv);
  }
}
