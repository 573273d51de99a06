/*
 * Wraps the inflated order_fragment_lock_order layout, a ConstraintLayout root with seven required
 * child views, in typed final fields. Either inflate overload calls bind. bind looks up each child
 * by ID and builds the binding only when none is absent; otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package com.weltavan.niumowang.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.order.R;

/**
 * Each instance is tied to one view tree, so inflating the layout again needs a new binding.
 */
public final class OrderFragmentLockOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final LinearLayout llNext;

  @NonNull
  public final RecyclerView rvOrder;

  @NonNull
  public final TextView tvNextTip;

  @NonNull
  public final TextView tvNextTitle;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only through bind, so every argument has already been checked to be non-null.
   */
  private OrderFragmentLockOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClose, @NonNull LinearLayout llNext, @NonNull RecyclerView rvOrder,
      @NonNull TextView tvNextTip, @NonNull TextView tvNextTitle, @NonNull TextView tvTip,
      @NonNull TextView tvTitle) {
    this.root = rootView;
    this.btnClose = btnClose;
    this.llNext = llNext;
    this.rvOrder = rvOrder;
    this.tvNextTip = tvNextTip;
    this.tvNextTitle = tvNextTitle;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static OrderFragmentLockOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, since addView is called on it after
   * inflation; parent is passed to the inflater only to give the root its layout parameters.
   */
  @NonNull
  public static OrderFragmentLockOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_fragment_lock_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, as the cast before construction requires; the children
   * may sit anywhere below it because findViewById searches the whole tree.
   */
  @NonNull
  public static OrderFragmentLockOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any break leaves id at the failed lookup and skips the return. For example, if the list is
    // absent, id is R.id.rvOrder.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.llNext;
      LinearLayout llNext = rootView.findViewById(id);
      if (llNext == null) {
        break missingId;
      }

      id = R.id.rvOrder;
      RecyclerView rvOrder = rootView.findViewById(id);
      if (rvOrder == null) {
        break missingId;
      }

      id = R.id.tvNextTip;
      TextView tvNextTip = rootView.findViewById(id);
      if (tvNextTip == null) {
        break missingId;
      }

      id = R.id.tvNextTitle;
      TextView tvNextTitle = rootView.findViewById(id);
      if (tvNextTitle == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new OrderFragmentLockOrderBinding((ConstraintLayout) rootView, btnClose, llNext,
          rvOrder, tvNextTip, tvNextTitle, tvTip, tvTitle);
    }
    // The name comes back in package:type/entry form, so in that example the message ends in
    // id/rvOrder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
