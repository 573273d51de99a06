/*
 * Binds the bottom operation bar of the order detail screen: an ImageView, a LinearLayout and an
 * AdjustFlexViewGroup found beneath a LinearLayout root. It can inflate its own layout, but the
 * order detail binding calls bind on the section it has already inflated. A missing child
 * therefore surfaces as a failure while the whole screen is being bound.
 */
package com.weltavan.niumowang.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.order.R;
import com.weltavan.niumowang.order.checkin.view.ui.wrapper.AdjustFlexViewGroup;

public final class OrderActivityOrderDetailBottomLayoutBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBottomMoreOperation;

  @NonNull
  public final LinearLayout llBottomOperation;

  @NonNull
  public final AdjustFlexViewGroup vgBottomOperation;

  private OrderActivityOrderDetailBottomLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBottomMoreOperation, @NonNull LinearLayout llBottomOperation,
      @NonNull AdjustFlexViewGroup vgBottomOperation) {
    this.rootView = rootView;
    this.ivBottomMoreOperation = ivBottomMoreOperation;
    this.llBottomOperation = llBottomOperation;
    this.vgBottomOperation = vgBottomOperation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderActivityOrderDetailBottomLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderActivityOrderDetailBottomLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the outer binding, passing false keeps the returned view the layout root. When
    // attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.order_activity_order_detail_bottom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderActivityOrderDetailBottomLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message below.
    int id;
    // The three lookups run in order and stop at the first missing child, leaving its id for the
    // message built after the block.
    missingId: {
      id = R.id.ivBottomMoreOperation;
      ImageView ivBottomMoreOperation = rootView.findViewById(id);
      if (ivBottomMoreOperation == null) {
        break missingId;
      }

      id = R.id.llBottomOperation;
      LinearLayout llBottomOperation = rootView.findViewById(id);
      if (llBottomOperation == null) {
        break missingId;
      }

      id = R.id.vgBottomOperation;
      AdjustFlexViewGroup vgBottomOperation = rootView.findViewById(id);
      if (vgBottomOperation == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a LinearLayout. The outer binding passes
      // whatever view carries the id bottomOperationLayout, so that view's type decides whether
      // this cast succeeds.
      return new OrderActivityOrderDetailBottomLayoutBinding((LinearLayout) rootView,
          ivBottomMoreOperation, llBottomOperation, vgBottomOperation);
    }
    // Reports the missing child by resource name and throws, the same failure path the outer
    // binding uses, so no partly bound instance is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
