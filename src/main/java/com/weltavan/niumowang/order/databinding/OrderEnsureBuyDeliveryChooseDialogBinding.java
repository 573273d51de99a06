/*
 * Binds the order_ensure_buy_delivery_choose_dialog layout, a ConstraintLayout root holding two
 * Guideline helpers, a close image, a RecyclerView and two text views. Both inflate overloads end
 * in bind, which looks up all six children by ID in field order. It constructs the immutable
 * holder only after each lookup succeeds, so the public fields are never null once a binding
 * exists.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.order.R;

public final class OrderEnsureBuyDeliveryChooseDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guideline views carry no content but are still required; bind fails if either guideLeft or
   * guideRight is absent.
   */
  @NonNull
  public final Guideline guideLeft;

  @NonNull
  public final Guideline guideRight;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvDelivery;

  @NonNull
  public final TextView tvConform;

  @NonNull
  public final TextView tvTitle;

  private OrderEnsureBuyDeliveryChooseDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideLeft, @NonNull Guideline guideRight, @NonNull ImageView ivClose,
      @NonNull RecyclerView rvDelivery, @NonNull TextView tvConform, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.guideLeft = guideLeft;
    this.guideRight = guideRight;
    this.ivClose = ivClose;
    this.rvDelivery = rvDelivery;
    this.tvConform = tvConform;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderEnsureBuyDeliveryChooseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderEnsureBuyDeliveryChooseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. addView below attaches only when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.order_ensure_buy_delivery_choose_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderEnsureBuyDeliveryChooseDialogBinding bind(@NonNull View rootView) {
    // id holds the view ID being looked up, so a missing view can be named in the exception.
    int id;
    // Six checks run in order: guideLeft, guideRight, ivClose, rvDelivery, tvConform, tvTitle.
    // With only tvTitle missing, five lookups succeed, the sixth breaks, and id is R.id.tvTitle.
    missingId: {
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

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rvDelivery;
      RecyclerView rvDelivery = ViewBindings.findChildViewById(rootView, id);
      if (rvDelivery == null) {
        break missingId;
      }

      id = R.id.tvConform;
      TextView tvConform = ViewBindings.findChildViewById(rootView, id);
      if (tvConform == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting to ConstraintLayout matches the getRoot type; a root of another type throws
      // ClassCastException instead of the missing-view error.
      return new OrderEnsureBuyDeliveryChooseDialogBinding((ConstraintLayout) rootView, guideLeft,
          guideRight, ivClose, rvDelivery, tvConform, tvTitle);
    }
    // Only a break reaches here, so id always names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
