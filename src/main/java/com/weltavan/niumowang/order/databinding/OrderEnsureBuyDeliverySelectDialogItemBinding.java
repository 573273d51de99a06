/*
 * Wraps the layout of one row in the delivery-selection dialog, giving typed access to its name,
 * description and method-type texts, check icon, divider line and two guidelines. inflate creates
 * the row from the layout resource and hands the root to bind, while bind alone serves a tree
 * built elsewhere. bind looks up each child by id in a fixed order, then returns an instance
 * holding all of them, or throws naming the first id it could not find.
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

public final class OrderEnsureBuyDeliverySelectDialogItemBinding implements ViewBinding {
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

  /**
   * Typed only as View, so the lookup accepts any view class carrying this id.
   */
  @NonNull
  public final View vDeliveryLine;

  private OrderEnsureBuyDeliverySelectDialogItemBinding(@NonNull ConstraintLayout rootView,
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
  public static OrderEnsureBuyDeliverySelectDialogItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderEnsureBuyDeliverySelectDialogItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; parent only supplies layout parameters, and a true
    // attachToParent with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.order_ensure_buy_delivery_select_dialog_item, parent, 
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderEnsureBuyDeliverySelectDialogItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error can name the first missing view.
    int id;
    // Lookups run in the order written, and each miss ends the block: if vDeliveryLine alone is
    // missing, six lookups succeed first and the seventh triggers the throw below.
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

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException after
      // all seven children were found.
      return new OrderEnsureBuyDeliverySelectDialogItemBinding((ConstraintLayout) rootView,
          deliveryDesc, deliveryName, guideLeft, guideRight, ivCheck, tvMethodType, vDeliveryLine);
    }
    // id still holds the last id tried, which is the missing one, because the block is only left
    // here through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
