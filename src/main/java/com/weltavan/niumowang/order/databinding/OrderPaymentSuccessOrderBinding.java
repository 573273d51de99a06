/*
 * Turns the payment-success order layout into typed view fields, either by inflating the layout or
 * by binding a view that has already been inflated. Both inflate overloads always inflate without
 * attaching, add the root to the parent by hand only when asked, and then pass it to bind. bind
 * finds each child by id and either builds the binding or throws, naming the first id it could not
 * find. The root has to be a ConstraintLayout, and it is stored both as the root and as
 * paymentSuccessOrder.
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
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.order.R;

public final class OrderPaymentSuccessOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout entryLl;

  @NonNull
  public final TextView goBackHome;

  @NonNull
  public final TextView lookOrder;

  @NonNull
  public final TextView notifyTv;

  @NonNull
  public final ImageView paymentIv;

  /**
   * Holds the same object as rootView, not a child found by id.
   */
  @NonNull
  public final ConstraintLayout paymentSuccessOrder;

  @NonNull
  public final TextView successTv;

  private OrderPaymentSuccessOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout entryLl, @NonNull TextView goBackHome, @NonNull TextView lookOrder,
      @NonNull TextView notifyTv, @NonNull ImageView paymentIv,
      @NonNull ConstraintLayout paymentSuccessOrder, @NonNull TextView successTv) {
    this.rootView = rootView;
    this.entryLl = entryLl;
    this.goBackHome = goBackHome;
    this.lookOrder = lookOrder;
    this.notifyTv = notifyTv;
    this.paymentIv = paymentIv;
    this.paymentSuccessOrder = paymentSuccessOrder;
    this.successTv = successTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderPaymentSuccessOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater creates no LayoutParams from the root's layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderPaymentSuccessOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false, so the view is attached only once,
    // below. When attachToParent is true, parent must not be null, or the addView call throws.
    View root = inflater.inflate(R.layout.order_payment_success_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderPaymentSuccessOrderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.entryLl;
      LinearLayout entryLl = rootView.findViewById(id);
      if (entryLl == null) {
        break missingId;
      }

      id = R.id.goBackHome;
      TextView goBackHome = rootView.findViewById(id);
      if (goBackHome == null) {
        break missingId;
      }

      id = R.id.lookOrder;
      TextView lookOrder = rootView.findViewById(id);
      if (lookOrder == null) {
        break missingId;
      }

      id = R.id.notify_tv;
      TextView notifyTv = rootView.findViewById(id);
      if (notifyTv == null) {
        break missingId;
      }

      id = R.id.payment_iv;
      ImageView paymentIv = rootView.findViewById(id);
      if (paymentIv == null) {
        break missingId;
      }

      // The root itself is cast here instead of being looked up, so a root that is not a
      // ConstraintLayout throws ClassCastException rather than the missing-view error.
      ConstraintLayout paymentSuccessOrder = (ConstraintLayout) rootView;

      id = R.id.successTv;
      TextView successTv = rootView.findViewById(id);
      if (successTv == null) {
        break missingId;
      }

      return new OrderPaymentSuccessOrderBinding((ConstraintLayout) rootView, entryLl, goBackHome,
          lookOrder, notifyTv, paymentIv, paymentSuccessOrder, successTv);
    }
    // id still holds the last id that was assigned, which is the lookup that failed. For example,
    // if only successTv is absent, the five earlier lookups succeed and id equals R.id.successTv,
    // which getResourceName turns into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
