/*
 * Binds a ConstraintLayout-rooted screen to its views. These are a LinearLayout, four text views
 * and an image view found by ID, plus the root exposed a second time under its own field. inflate
 * builds the tree and calls bind. bind searches in a fixed order inside a labeled block, so a
 * missing view exits the block early and reaches a single throw. Fields are final, so a binding's
 * view references never change after construction.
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

public final class OrderPaymentSuccessGrapTicketOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final LinearLayout entryLl;
  @NonNull
  public final TextView goBackGrapHome;
  @NonNull
  public final TextView lookGrapOrder;
  @NonNull
  public final TextView notifyGrapTv;
  @NonNull
  public final ImageView paymentIv;
  @NonNull
  public final ConstraintLayout paymentSuccessGrapTicketOrder;
  @NonNull
  public final TextView successTv;

  private OrderPaymentSuccessGrapTicketOrderBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout entryLl,
          @NonNull TextView goBackGrapHome, @NonNull TextView lookGrapOrder, @NonNull TextView notifyGrapTv,
          @NonNull ImageView paymentIv, @NonNull ConstraintLayout paymentSuccessGrapTicketOrder,
          @NonNull TextView successTv) {
    this.rootView = rootView;
    this.entryLl = entryLl;
    this.goBackGrapHome = goBackGrapHome;
    this.lookGrapOrder = lookGrapOrder;
    this.notifyGrapTv = notifyGrapTv;
    this.paymentIv = paymentIv;
    this.paymentSuccessGrapTicketOrder = paymentSuccessGrapTicketOrder;
    this.successTv = successTv;
  }

  @NonNull
  public static OrderPaymentSuccessGrapTicketOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderPaymentSuccessGrapTicketOrderBinding inflate(
          @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the ConstraintLayout root rather than parent, while
    // parent, if given, still provides layout params.
    View root = inflater.inflate(R.layout.order_payment_success_grap_ticket_order, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderPaymentSuccessGrapTicketOrderBinding bind(@NonNull View rootView) {
    String missingId;

    // Views with ID:
    // entryLl, goBackGrapHome, lookGrapOrder, notify_grap_tv, payment_iv, successTv

    int id;

    // Each failed lookup records the resource name and breaks out of this block. Falling out of it
    // always means a view was missing, and the only normal exit is the return at the end.
    missingId: {
      // Attempt to find id: entryLl
      id = R.id.entryLl;
      LinearLayout entryLl = rootView.findViewById(id);
      if (entryLl == null) {
        // getResourceName gives the package:type/name form. If goBackGrapHome were absent while
        // entryLl is present, this message would name goBackGrapHome, because the checks stop at
        // the first failure.
        missingId = rootView.getResources().getResourceName(id);
        break missingId;
      }

      // Attempt to find id: goBackGrapHome
      id = R.id.goBackGrapHome;
      TextView goBackGrapHome = rootView.findViewById(id);
      if (goBackGrapHome == null) {
        missingId = rootView.getResources().getResourceName(id);
        break missingId;
      }

      // Attempt to find id: lookGrapOrder
      id = R.id.lookGrapOrder;
      TextView lookGrapOrder = rootView.findViewById(id);
      if (lookGrapOrder == null) {
        missingId = rootView.getResources().getResourceName(id);
        break missingId;
      }

      // Attempt to find id: notify_grap_tv
      id = R.id.notify_grap_tv;
      TextView notifyGrapTv = rootView.findViewById(id);
      if (notifyGrapTv == null) {
        missingId = rootView.getResources().getResourceName(id);
        break missingId;
      }

      // Attempt to find id: payment_iv
      id = R.id.payment_iv;
      ImageView paymentIv = rootView.findViewById(id);
      if (paymentIv == null) {
        missingId = rootView.getResources().getResourceName(id);
        break missingId;
      }

      // No lookup is needed here, because this field is the root itself cast to ConstraintLayout.
      // It is the same object as rootView and cannot be missing, but a root of another type throws
      // ClassCastException.
      ConstraintLayout paymentSuccessGrapTicketOrder = (ConstraintLayout) rootView;

      // Attempt to find id: successTv
      id = R.id.successTv;
      TextView successTv = rootView.findViewById(id);
      if (successTv == null) {
        missingId = rootView.getResources().getResourceName(id);
        break missingId;
      }

      // Reached only when all five searched IDs were found. successTv is the last check, so it is
      // reported only when every earlier view exists.
      return new OrderPaymentSuccessGrapTicketOrderBinding((ConstraintLayout) rootView, entryLl,
              goBackGrapHome, lookGrapOrder, notifyGrapTv, paymentIv, paymentSuccessGrapTicketOrder,
              successTv);
    }

    // Missing identifier
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
