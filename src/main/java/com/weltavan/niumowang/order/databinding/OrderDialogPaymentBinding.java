/*
 * Holds typed references to the views of the order_dialog_payment layout, whose root is a
 * RelativeLayout holding six TextViews, two RecyclerViews, two LinearLayouts and one ImageView.
 * Both inflate overloads parse the layout and hand the root to bind. bind looks up each required
 * child by id and builds the instance through the private constructor only when all eleven are
 * found. A caller may also call bind directly on a view tree it inflated itself. The fields are
 * final, so one binding always describes a single inflated tree.
 */
package com.weltavan.niumowang.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.order.R;

public final class OrderDialogPaymentBinding implements ViewBinding {
  /**
   * Root of the inflated tree; callers reach it only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView orderMoneyText;

  @NonNull
  public final TextView orderShowName;

  @NonNull
  public final RecyclerView payCheckStandRv;

  @NonNull
  public final ImageView payClose;

  @NonNull
  public final RecyclerView payMethodRv;

  @NonNull
  public final TextView payRefundRuleText;

  @NonNull
  public final TextView payTimeHint;

  @NonNull
  public final TextView payTitle;

  @NonNull
  public final TextView payToNext;

  @NonNull
  public final LinearLayout paymentBottomLayout;

  @NonNull
  public final LinearLayout paymentTypeMoreLayout;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; it stores the
   * references without checking them again.
   */
  private OrderDialogPaymentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView orderMoneyText, @NonNull TextView orderShowName,
      @NonNull RecyclerView payCheckStandRv, @NonNull ImageView payClose,
      @NonNull RecyclerView payMethodRv, @NonNull TextView payRefundRuleText,
      @NonNull TextView payTimeHint, @NonNull TextView payTitle, @NonNull TextView payToNext,
      @NonNull LinearLayout paymentBottomLayout, @NonNull LinearLayout paymentTypeMoreLayout) {
    this.rootView = rootView;
    this.orderMoneyText = orderMoneyText;
    this.orderShowName = orderShowName;
    this.payCheckStandRv = payCheckStandRv;
    this.payClose = payClose;
    this.payMethodRv = payMethodRv;
    this.payRefundRuleText = payRefundRuleText;
    this.payTimeHint = payTimeHint;
    this.payTitle = payTitle;
    this.payToNext = payToNext;
    this.paymentBottomLayout = paymentBottomLayout;
    this.paymentTypeMoreLayout = paymentTypeMoreLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDialogPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDialogPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the returned view is the
    // layout root rather than the parent. The parent is still used to build the root's layout
    // params.
    View root = inflater.inflate(R.layout.order_dialog_payment, parent, false);
    // A true attachToParent needs a non-null parent, or addView is called on null; the root is
    // attached before bind runs, so a later missing-view exception leaves it in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDialogPaymentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step sets id before testing, so a break carries out the id that failed. The steps run
    // in this fixed order, so if both payClose and payTitle were missing the message would name
    // payClose.
    missingId: {
      id = R.id.orderMoneyText;
      TextView orderMoneyText = ViewBindings.findChildViewById(rootView, id);
      if (orderMoneyText == null) {
        break missingId;
      }

      id = R.id.orderShowName;
      TextView orderShowName = ViewBindings.findChildViewById(rootView, id);
      if (orderShowName == null) {
        break missingId;
      }

      id = R.id.payCheckStandRv;
      RecyclerView payCheckStandRv = ViewBindings.findChildViewById(rootView, id);
      if (payCheckStandRv == null) {
        break missingId;
      }

      id = R.id.payClose;
      ImageView payClose = ViewBindings.findChildViewById(rootView, id);
      if (payClose == null) {
        break missingId;
      }

      id = R.id.payMethodRv;
      RecyclerView payMethodRv = ViewBindings.findChildViewById(rootView, id);
      if (payMethodRv == null) {
        break missingId;
      }

      id = R.id.payRefundRuleText;
      TextView payRefundRuleText = ViewBindings.findChildViewById(rootView, id);
      if (payRefundRuleText == null) {
        break missingId;
      }

      id = R.id.payTimeHint;
      TextView payTimeHint = ViewBindings.findChildViewById(rootView, id);
      if (payTimeHint == null) {
        break missingId;
      }

      id = R.id.payTitle;
      TextView payTitle = ViewBindings.findChildViewById(rootView, id);
      if (payTitle == null) {
        break missingId;
      }

      id = R.id.payToNext;
      TextView payToNext = ViewBindings.findChildViewById(rootView, id);
      if (payToNext == null) {
        break missingId;
      }

      id = R.id.paymentBottomLayout;
      LinearLayout paymentBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentBottomLayout == null) {
        break missingId;
      }

      id = R.id.paymentTypeMoreLayout;
      LinearLayout paymentTypeMoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentTypeMoreLayout == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast expects the layout root to be a
      // RelativeLayout and throws ClassCastException for any other root type.
      return new OrderDialogPaymentBinding((RelativeLayout) rootView, orderMoneyText, orderShowName,
          payCheckStandRv, payClose, payMethodRv, payRefundRuleText, payTimeHint, payTitle,
          payToNext, paymentBottomLayout, paymentTypeMoreLayout);
    }
    // Turns the numeric id into its resource name so the exception message names the view
    // readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
