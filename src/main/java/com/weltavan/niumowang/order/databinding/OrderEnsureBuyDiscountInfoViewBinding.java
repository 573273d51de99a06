/*
 * Binds the views of the order_ensure_buy_discount_info_view layout to typed fields under a
 * LinearLayout root: a FrameLayout coupon block with its name and value, a point row with its
 * text, image and divider, and a service-fee RecyclerView with its own divider. inflate loads the
 * layout and delegates to bind. bind resolves all ten ids in order and constructs the instance
 * only if every one is present. The result is that holders of this object can use any field
 * without a null check.
 */
package com.weltavan.niumowang.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.order.R;

public final class OrderEnsureBuyDiscountInfoViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final FrameLayout couponLayout;

  @NonNull
  public final TextView couponName;

  @NonNull
  public final TextView couponValue;

  @NonNull
  public final LinearLayout pointLayout;

  @NonNull
  public final View pointLine;

  @NonNull
  public final TextView pointName;

  @NonNull
  public final ImageView pointSelectIv;

  @NonNull
  public final TextView pointTv;

  @NonNull
  public final View serviceFeeLine;

  @NonNull
  public final RecyclerView serviceFeeRv;

  /**
   * Private; only bind reaches it, with every argument already checked for null.
   */
  private OrderEnsureBuyDiscountInfoViewBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout couponLayout, @NonNull TextView couponName, @NonNull TextView couponValue,
      @NonNull LinearLayout pointLayout, @NonNull View pointLine, @NonNull TextView pointName,
      @NonNull ImageView pointSelectIv, @NonNull TextView pointTv, @NonNull View serviceFeeLine,
      @NonNull RecyclerView serviceFeeRv) {
    this.root = rootView;
    this.couponLayout = couponLayout;
    this.couponName = couponName;
    this.couponValue = couponValue;
    this.pointLayout = pointLayout;
    this.pointLine = pointLine;
    this.pointName = pointName;
    this.pointSelectIv = pointSelectIv;
    this.pointTv = pointTv;
    this.serviceFeeLine = serviceFeeLine;
    this.serviceFeeRv = serviceFeeRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static OrderEnsureBuyDiscountInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is unattached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderEnsureBuyDiscountInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false inside the inflater so that the explicit addView below is the one
    // place the view joins parent. That call requires parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.order_ensure_buy_discount_info_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderEnsureBuyDiscountInfoViewBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error can name the first missing view.
    int id;
    // The lookups stop at the first null. For example, with couponLayout, couponName and
    // couponValue found but pointLayout absent, id holds R.id.pointLayout when control reaches the
    // throw.
    missingId: {
      id = R.id.couponLayout;
      FrameLayout couponLayout = rootView.findViewById(id);
      if (couponLayout == null) {
        break missingId;
      }

      id = R.id.couponName;
      TextView couponName = rootView.findViewById(id);
      if (couponName == null) {
        break missingId;
      }

      id = R.id.couponValue;
      TextView couponValue = rootView.findViewById(id);
      if (couponValue == null) {
        break missingId;
      }

      id = R.id.pointLayout;
      LinearLayout pointLayout = rootView.findViewById(id);
      if (pointLayout == null) {
        break missingId;
      }

      // pointLine and serviceFeeLine are typed as plain View, so any widget with these ids passes;
      // the typed lookups above and below fail with a ClassCastException if their view has a
      // different class.
      id = R.id.pointLine;
      View pointLine = rootView.findViewById(id);
      if (pointLine == null) {
        break missingId;
      }

      id = R.id.pointName;
      TextView pointName = rootView.findViewById(id);
      if (pointName == null) {
        break missingId;
      }

      id = R.id.pointSelectIv;
      ImageView pointSelectIv = rootView.findViewById(id);
      if (pointSelectIv == null) {
        break missingId;
      }

      id = R.id.pointTv;
      TextView pointTv = rootView.findViewById(id);
      if (pointTv == null) {
        break missingId;
      }

      id = R.id.serviceFeeLine;
      View serviceFeeLine = rootView.findViewById(id);
      if (serviceFeeLine == null) {
        break missingId;
      }

      id = R.id.serviceFeeRv;
      RecyclerView serviceFeeRv = rootView.findViewById(id);
      if (serviceFeeRv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws before the object is built.
      return new OrderEnsureBuyDiscountInfoViewBinding((LinearLayout) rootView, couponLayout,
          couponName, couponValue, pointLayout, pointLine, pointName, pointSelectIv, pointTv,
          serviceFeeLine, serviceFeeRv);
    }
    // Only a break leads here, so id is the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
