/*
 * Wraps the views of the order_activity_payment_success layout in typed final fields. Both inflate
 * overloads end in bind, the only caller of the private constructor, which resolves each required
 * child by id and throws NullPointerException naming the first one missing.
 */
package com.weltavan.niumowang.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.order.R;

public final class OrderActivityPaymentSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout adFl;

  @NonNull
  public final ImageView adIv;

  @NonNull
  public final LinearLayout paymentSuccessRootView;

  private OrderActivityPaymentSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout adFl, @NonNull ImageView adIv,
      @NonNull LinearLayout paymentSuccessRootView) {
    this.rootView = rootView;
    this.adFl = adFl;
    this.adIv = adIv;
    this.paymentSuccessRootView = paymentSuccessRootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderActivityPaymentSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderActivityPaymentSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but with attaching off lets parent supply layout params, while the
    // addView below does the attaching; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.order_activity_payment_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderActivityPaymentSuccessBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to the id it was seeking, so if
    // adFl is present but adIv is absent the message names R.id.adIv.
    missingId: {
      id = R.id.adFl;
      ConstraintLayout adFl = rootView.findViewById(id);
      if (adFl == null) {
        break missingId;
      }

      id = R.id.adIv;
      ImageView adIv = rootView.findViewById(id);
      if (adIv == null) {
        break missingId;
      }

      // The root itself serves as paymentSuccessRootView, so that field and getRoot() return one
      // view; a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout paymentSuccessRootView = (LinearLayout) rootView;

      return new OrderActivityPaymentSuccessBinding((LinearLayout) rootView, adFl, adIv,
          paymentSuccessRootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
