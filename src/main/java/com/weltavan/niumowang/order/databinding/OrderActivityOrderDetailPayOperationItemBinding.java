/*
 * Binds the order_activity_order_detail_pay_operation_item layout to a tip text, a RelativeLayout
 * and an operation text, all found under a LinearLayout root. bind checks the three ids in a fixed
 * order and stops at the first missing one. Both inflate overloads end in bind.
 */
package com.weltavan.niumowang.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.order.R;

public final class OrderActivityOrderDetailPayOperationItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView operateTip;

  @NonNull
  public final RelativeLayout rlOperate;

  @NonNull
  public final TextView tvOperation;

  private OrderActivityOrderDetailPayOperationItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView operateTip, @NonNull RelativeLayout rlOperate,
      @NonNull TextView tvOperation) {
    this.rootView = rootView;
    this.operateTip = operateTip;
    this.rlOperate = rlOperate;
    this.tvOperation = tvOperation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderActivityOrderDetailPayOperationItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderActivityOrderDetailPayOperationItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root rather than parent, which bind
    // needs. parent is used only for layout params. The attach, if requested, happens next and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.order_activity_order_detail_pay_operation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderActivityOrderDetailPayOperationItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.operate_tip;
      TextView operateTip = rootView.findViewById(id);
      if (operateTip == null) {
        break missingId;
      }

      // Lookups search the whole subtree under rootView, so rlOperate need not be a direct child
      // of the root.
      id = R.id.rlOperate;
      RelativeLayout rlOperate = rootView.findViewById(id);
      if (rlOperate == null) {
        break missingId;
      }

      id = R.id.tv_operation;
      TextView tvOperation = rootView.findViewById(id);
      if (tvOperation == null) {
        break missingId;
      }

      return new OrderActivityOrderDetailPayOperationItemBinding((LinearLayout) rootView, operateTip,
          rlOperate, tvOperation);
    }
    // If operate_tip is present but rlOperate is not, id still holds R.id.rlOperate here, and the
    // message ends with id/rlOperate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
