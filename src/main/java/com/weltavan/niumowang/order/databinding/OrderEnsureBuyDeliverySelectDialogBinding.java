/*
 * Wraps the delivery-selection dialog layout so callers reach its close icon, delivery list,
 * confirm text, title and two guidelines through typed final fields. Callers either use inflate,
 * which builds the tree from the layout resource and passes its root to bind, or call bind on a
 * tree they already hold. bind resolves every required child by id, and either returns an instance
 * with every field set or throws, so a constructed binding never holds a missing view.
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

public final class OrderEnsureBuyDeliverySelectDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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

  private OrderEnsureBuyDeliverySelectDialogBinding(@NonNull ConstraintLayout rootView,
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
  public static OrderEnsureBuyDeliverySelectDialogBinding inflate(@NonNull LayoutInflater inflater
      ) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderEnsureBuyDeliverySelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters and the
    // attach happens below; attachToParent true with a null parent therefore fails with a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.order_ensure_buy_delivery_select_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderEnsureBuyDeliverySelectDialogBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error can name the first missing view.
    int id;
    // A failed lookup breaks straight to the throw below, so checking stops at the first gap: if
    // both ivClose and tvTitle are absent, ivClose is checked first and is the one named.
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

      // The cast needs the root itself to be a ConstraintLayout; any other root type throws
      // ClassCastException here, even after every child was found.
      return new OrderEnsureBuyDeliverySelectDialogBinding((ConstraintLayout) rootView, guideLeft,
          guideRight, ivClose, rvDelivery, tvConform, tvTitle);
    }
    // Reached only through a break, so id still holds the resource that was not found, and
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
