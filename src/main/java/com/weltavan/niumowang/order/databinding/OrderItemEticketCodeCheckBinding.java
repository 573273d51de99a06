/*
 * Binds the order_item_eticket_code_check layout, whose root is a ConstraintLayout, to ten
 * descendant views. These are an EditText, an ImageSmsCodeVerifyView, five TextViews, and the
 * ConstraintLayout helpers Group and Guideline. inflate creates the hierarchy and delegates to
 * bind. bind finds every id before building the instance. The helpers are required in the same way
 * as visible widgets, so a layout that drops a guideline or the group makes bind throw rather than
 * return a partial binding.
 */
package com.weltavan.niumowang.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.order.R;
import com.weltavan.niumowang.order.checkin.view.ui.widget.ImageSmsCodeVerifyView;

public final class OrderItemEticketCodeCheckBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etSmsCode;

  @NonNull
  public final Group groupCheck;

  @NonNull
  public final Guideline guideLeft;

  @NonNull
  public final Guideline guideRight;

  @NonNull
  public final ImageSmsCodeVerifyView imageVerifyCode;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvRefund;

  @NonNull
  public final TextView tvSendSmsCode;

  @NonNull
  public final TextView tvViewTicket;

  private OrderItemEticketCodeCheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etSmsCode, @NonNull Group groupCheck, @NonNull Guideline guideLeft,
      @NonNull Guideline guideRight, @NonNull ImageSmsCodeVerifyView imageVerifyCode,
      @NonNull TextView tvConfirm, @NonNull TextView tvHint, @NonNull TextView tvRefund,
      @NonNull TextView tvSendSmsCode, @NonNull TextView tvViewTicket) {
    this.rootView = rootView;
    this.etSmsCode = etSmsCode;
    this.groupCheck = groupCheck;
    this.guideLeft = guideLeft;
    this.guideRight = guideRight;
    this.imageVerifyCode = imageVerifyCode;
    this.tvConfirm = tvConfirm;
    this.tvHint = tvHint;
    this.tvRefund = tvRefund;
    this.tvSendSmsCode = tvSendSmsCode;
    this.tvViewTicket = tvViewTicket;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout type, so callers can apply constraint changes to the root
    // without casting.
    return rootView;
  }

  @NonNull
  public static OrderItemEticketCodeCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderItemEticketCodeCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the ConstraintLayout root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.order_item_eticket_code_check, parent, false);
    if (attachToParent) {
      // Fails when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderItemEticketCodeCheckBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // The ten ids are checked in field order, from etSmsCode through tvViewTicket, and the first
    // null decides the message. For example, if only tvRefund is missing, the seven lookups before
    // it succeed, the message names tvRefund, and tvSendSmsCode and tvViewTicket are never
    // searched.
    missingId: {
      id = R.id.etSmsCode;
      EditText etSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (etSmsCode == null) {
        break missingId;
      }

      id = R.id.groupCheck;
      // Group is a helper object in the view tree rather than drawn content, but its absence still
      // aborts binding.
      Group groupCheck = ViewBindings.findChildViewById(rootView, id);
      if (groupCheck == null) {
        break missingId;
      }

      id = R.id.guideLeft;
      // Both guidelines must be present as views. A missing guideLeft stops the lookup here before
      // guideRight is tried.
      Guideline guideLeft = ViewBindings.findChildViewById(rootView, id);
      if (guideLeft == null) {
        break missingId;
      }

      id = R.id.guideRight;
      Guideline guideRight = ViewBindings.findChildViewById(rootView, id);
      if (guideRight == null) {
        break missingId;
      }

      id = R.id.imageVerifyCode;
      // The custom ImageSmsCodeVerifyView is resolved by the same id lookup as the platform
      // widgets. The id's view must be of this type for the assignment to succeed.
      ImageSmsCodeVerifyView imageVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (imageVerifyCode == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvRefund;
      TextView tvRefund = ViewBindings.findChildViewById(rootView, id);
      if (tvRefund == null) {
        break missingId;
      }

      id = R.id.tvSendSmsCode;
      TextView tvSendSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendSmsCode == null) {
        break missingId;
      }

      id = R.id.tvViewTicket;
      TextView tvViewTicket = ViewBindings.findChildViewById(rootView, id);
      if (tvViewTicket == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new OrderItemEticketCodeCheckBinding((ConstraintLayout) rootView, etSmsCode, groupCheck,
          guideLeft, guideRight, imageVerifyCode, tvConfirm, tvHint, tvRefund, tvSendSmsCode,
          tvViewTicket);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
