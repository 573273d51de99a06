/*
 * Binds the payment method layout, a LinearLayout root with a RecyclerView and a LinearLayout
 * child. Inflating goes through bind, which requires both children and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.weltavan.niumowang.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.order.R;

public final class OrderEnsureBuyPayMethodViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView payMethodRv;

  @NonNull
  public final LinearLayout paymentTypeMoreLayout;

  private OrderEnsureBuyPayMethodViewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView payMethodRv, @NonNull LinearLayout paymentTypeMoreLayout) {
    this.rootView = rootView;
    this.payMethodRv = payMethodRv;
    this.paymentTypeMoreLayout = paymentTypeMoreLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderEnsureBuyPayMethodViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderEnsureBuyPayMethodViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only informs layout params here; with attachToParent true, addView below needs parent
    // to be non-null.
    View root = inflater.inflate(R.layout.order_ensure_buy_pay_method_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderEnsureBuyPayMethodViewBinding bind(@NonNull View rootView) {
    int id;
    // Checks payMethodRv before paymentTypeMoreLayout; if both are absent the message names
    // payMethodRv, because id still holds its value at the break.
    missingId: {
      id = R.id.payMethodRv;
      RecyclerView payMethodRv = ViewBindings.findChildViewById(rootView, id);
      if (payMethodRv == null) {
        break missingId;
      }

      id = R.id.paymentTypeMoreLayout;
      LinearLayout paymentTypeMoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentTypeMoreLayout == null) {
        break missingId;
      }

      // Needs a LinearLayout root, otherwise the cast throws ClassCastException.
      return new OrderEnsureBuyPayMethodViewBinding((LinearLayout) rootView, payMethodRv,
          paymentTypeMoreLayout);
    }
    // Converts the value left in id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
