/*
 * Gives typed access to the views of a delivery-method list item, so callers can use them without
 * their own id lookups. Either inflate overload builds the layout and passes its root to bind.
 * bind looks up all seven required children in turn and throws on the first one that is missing.
 * Otherwise it returns a holder whose fields never change, and getRoot returns the
 * ConstraintLayout that bind was given.
 */
package com.weltavan.niumowang.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.order.R;

public final class OrderEnsureGrabDeliveryMethodItemBinding implements ViewBinding {
  /**
   * Top view of the bound tree, read from outside only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView deliveryDesc;

  @NonNull
  public final TextView deliveryName;

  @NonNull
  public final Guideline guideLeft;

  @NonNull
  public final Guideline guideRight;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvMethodType;

  @NonNull
  public final View vDeliveryLine;

  private OrderEnsureGrabDeliveryMethodItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView deliveryDesc, @NonNull TextView deliveryName, @NonNull Guideline guideLeft,
      @NonNull Guideline guideRight, @NonNull ImageView ivCheck, @NonNull TextView tvMethodType,
      @NonNull View vDeliveryLine) {
    this.rootView = rootView;
    this.deliveryDesc = deliveryDesc;
    this.deliveryName = deliveryName;
    this.guideLeft = guideLeft;
    this.guideRight = guideRight;
    this.ivCheck = ivCheck;
    this.tvMethodType = tvMethodType;
    this.vDeliveryLine = vDeliveryLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderEnsureGrabDeliveryMethodItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until the caller
    // adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderEnsureGrabDeliveryMethodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // done by hand below, so the result stays the inflated root and not the parent. With
    // attachToParent true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.order_ensure_grab_delivery_method_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderEnsureGrabDeliveryMethodItemBinding bind(@NonNull View rootView) {
    // On the first missing child, leave the block with its id for the error message.
    int id;
    // Each step sets id before its search, so when a search fails id still holds that child's id.
    missingId: {
      id = R.id.deliveryDesc;
      TextView deliveryDesc = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDesc == null) {
        break missingId;
      }

      id = R.id.deliveryName;
      TextView deliveryName = ViewBindings.findChildViewById(rootView, id);
      if (deliveryName == null) {
        break missingId;
      }

      id = R.id.guideLeft;
      Guideline guideLeft = ViewBindings.findChildViewById(rootView, id);
      if (guideLeft == null) {
        break missingId;
      }

      id = R.id.guideRight;
      Guideline guideRight = ViewBindings.findChildViewById(rootView, id);
      if (guideRight == null) {
        break missingId;
      }

      id = R.id.ivCheck;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tvMethodType;
      TextView tvMethodType = ViewBindings.findChildViewById(rootView, id);
      if (tvMethodType == null) {
        break missingId;
      }

      id = R.id.vDeliveryLine;
      View vDeliveryLine = ViewBindings.findChildViewById(rootView, id);
      if (vDeliveryLine == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other root type
      // throws ClassCastException here even after every child was found.
      return new OrderEnsureGrabDeliveryMethodItemBinding((ConstraintLayout) rootView, deliveryDesc,
          deliveryName, guideLeft, guideRight, ivCheck, tvMethodType, vDeliveryLine);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
