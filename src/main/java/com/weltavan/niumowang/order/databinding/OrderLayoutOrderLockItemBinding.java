/*
 * Binds the order_lock_item layout, a ConstraintLayout, to typed final fields: two Guidelines, one
 * plain View and a set of TextViews. The root is exposed twice, privately as rootLayout behind
 * getRoot and publicly as the field rootView, and bind fills both from the same object. bind
 * checks the ids one after another and builds the binding only when all are present. Otherwise it
 * throws a NullPointerException naming the first one missing.
 */
package com.weltavan.niumowang.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.order.R;

public final class OrderLayoutOrderLockItemBinding implements ViewBinding {
  /**
   * Holds the same instance as the public rootView field; getRoot returns this one.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final Guideline glLeft;

  @NonNull
  public final Guideline glRight;

  /**
   * Not found by lookup: bind passes the cast root here too, so for every binding made by bind
   * this field and getRoot() are the same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCancelOrder;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvCutPrice;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvOrderPriceName;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvOriginalPriceComment;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSeatInfo;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvToPayment;

  /**
   * Declared only as View, so any view class placed at viewLine satisfies bind.
   */
  @NonNull
  public final View viewLine;

  /**
   * The first and fourth parameters receive the same reference from bind; keep that pairing if the
   * argument order changes.
   */
  private OrderLayoutOrderLockItemBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull Guideline glLeft, @NonNull Guideline glRight, @NonNull ConstraintLayout rootView,
      @NonNull TextView tvCancelOrder, @NonNull TextView tvCountDown, @NonNull TextView tvCutPrice,
      @NonNull TextView tvNum, @NonNull TextView tvOrderPriceName,
      @NonNull TextView tvOriginalPrice, @NonNull TextView tvOriginalPriceComment,
      @NonNull TextView tvPrice, @NonNull TextView tvSeatInfo, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull TextView tvToPayment, @NonNull View viewLine) {
    this.rootLayout = rootLayout;
    this.glLeft = glLeft;
    this.glRight = glRight;
    this.rootView = rootView;
    this.tvCancelOrder = tvCancelOrder;
    this.tvCountDown = tvCountDown;
    this.tvCutPrice = tvCutPrice;
    this.tvNum = tvNum;
    this.tvOrderPriceName = tvOrderPriceName;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvOriginalPriceComment = tvOriginalPriceComment;
    this.tvPrice = tvPrice;
    this.tvSeatInfo = tvSeatInfo;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvToPayment = tvToPayment;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static OrderLayoutOrderLockItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since addView is then called on it.
   */
  @NonNull
  public static OrderLayoutOrderLockItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded here, so the inflater returns the layout root itself,
    // which bind casts and searches.
    View root = inflater.inflate(R.layout.order_layout_order_lock_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderLayoutOrderLockItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The Guidelines are looked up before the root is cast. A missing glLeft or glRight is
      // therefore reported even when the root is not a ConstraintLayout.
      id = R.id.glLeft;
      Guideline glLeft = ViewBindings.findChildViewById(rootView, id);
      if (glLeft == null) {
        break missingId;
      }

      id = R.id.glRight;
      Guideline glRight = ViewBindings.findChildViewById(rootView, id);
      if (glRight == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here, but only after both guidelines were
      // found.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // Each step sets id before its lookup, so the value left in id when a break fires is the one
      // reported. For example, if tvCutPrice is absent, tvCancelOrder and tvCountDown are found,
      // id stays R.id.tvCutPrice, the message names tvCutPrice, and later views go unchecked.
      id = R.id.tvCancelOrder;
      TextView tvCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelOrder == null) {
        break missingId;
      }

      id = R.id.tvCountDown;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tvCutPrice;
      TextView tvCutPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCutPrice == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvOrderPriceName;
      TextView tvOrderPriceName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPriceName == null) {
        break missingId;
      }

      id = R.id.tvOriginalPrice;
      TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tvOriginalPriceComment;
      TextView tvOriginalPriceComment = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPriceComment == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvSeatInfo;
      TextView tvSeatInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSeatInfo == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvToPayment;
      TextView tvToPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvToPayment == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // rootLayout is passed twice, once for the private root and once for the public rootView
      // field.
      return new OrderLayoutOrderLockItemBinding(rootLayout, glLeft, glRight,
          rootLayout, tvCancelOrder, tvCountDown, tvCutPrice, tvNum, tvOrderPriceName,
          tvOriginalPrice, tvOriginalPriceComment, tvPrice, tvSeatInfo, tvTime, tvTitle, tvToPayment,
          viewLine);
    }
    // Runs only after a break out of the block, with id still set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
