/*
 * Wraps the inflated transfer_order_item layout, whose root is a LinearLayout, and exposes its
 * thirteen named child views as final fields so callers can fill them without repeated lookups.
 * Both inflate overloads build the view tree and pass its root to bind. bind finds every child by
 * id and either returns a complete binding or throws. Instances never change after construction.
 */
package com.weltavan.niumowang.transfer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.transfer.R;

public final class TransferOrderItemBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot(); every public field is a view found beneath
   * it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final View line;

  @NonNull
  public final TextView orderNumber;

  @NonNull
  public final TextView orderNumberTxt;

  @NonNull
  public final TextView orderStatus;

  @NonNull
  public final TextView qty;

  @NonNull
  public final TextView qtyTxt;

  @NonNull
  public final TextView seatplan;

  @NonNull
  public final LinearLayout sessionLayout;

  @NonNull
  public final TextView showName;

  @NonNull
  public final TextView showTime;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView totalTxt;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private TransferOrderItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout1,
      @NonNull View line, @NonNull TextView orderNumber, @NonNull TextView orderNumberTxt,
      @NonNull TextView orderStatus, @NonNull TextView qty, @NonNull TextView qtyTxt,
      @NonNull TextView seatplan, @NonNull LinearLayout sessionLayout, @NonNull TextView showName,
      @NonNull TextView showTime, @NonNull TextView total, @NonNull TextView totalTxt) {
    this.rootView = rootView;
    this.layout1 = layout1;
    this.line = line;
    this.orderNumber = orderNumber;
    this.orderNumberTxt = orderNumberTxt;
    this.orderStatus = orderStatus;
    this.qty = qty;
    this.qtyTxt = qtyTxt;
    this.seatplan = seatplan;
    this.sessionLayout = sessionLayout;
    this.showName = showName;
    this.showTime = showTime;
    this.total = total;
    this.totalTxt = totalTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached to anything and the caller must add
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransferOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when a parent is given. The parent still supplies layout params, and
    // LayoutInflater then returns the layout's own root rather than the parent, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.transfer_order_item, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferOrderItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first missing
    // view. For example, if layout1 and line are found but orderNumber is not, the message names
    // R.id.orderNumber and the later views are never searched.
    missingId: {
      id = R.id.layout1;
      // findChildViewById searches below rootView, not rootView itself, and returns null rather
      // than throwing when the id is absent.
      LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.orderNumber;
      TextView orderNumber = ViewBindings.findChildViewById(rootView, id);
      if (orderNumber == null) {
        break missingId;
      }

      id = R.id.orderNumberTxt;
      TextView orderNumberTxt = ViewBindings.findChildViewById(rootView, id);
      if (orderNumberTxt == null) {
        break missingId;
      }

      id = R.id.orderStatus;
      TextView orderStatus = ViewBindings.findChildViewById(rootView, id);
      if (orderStatus == null) {
        break missingId;
      }

      id = R.id.qty;
      TextView qty = ViewBindings.findChildViewById(rootView, id);
      if (qty == null) {
        break missingId;
      }

      id = R.id.qtyTxt;
      TextView qtyTxt = ViewBindings.findChildViewById(rootView, id);
      if (qtyTxt == null) {
        break missingId;
      }

      id = R.id.seatplan;
      TextView seatplan = ViewBindings.findChildViewById(rootView, id);
      if (seatplan == null) {
        break missingId;
      }

      id = R.id.sessionLayout;
      LinearLayout sessionLayout = ViewBindings.findChildViewById(rootView, id);
      if (sessionLayout == null) {
        break missingId;
      }

      id = R.id.showName;
      TextView showName = ViewBindings.findChildViewById(rootView, id);
      if (showName == null) {
        break missingId;
      }

      id = R.id.showTime;
      TextView showTime = ViewBindings.findChildViewById(rootView, id);
      if (showTime == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.totalTxt;
      TextView totalTxt = ViewBindings.findChildViewById(rootView, id);
      if (totalTxt == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new TransferOrderItemBinding((LinearLayout) rootView, layout1, line, orderNumber,
          orderNumberTxt, orderStatus, qty, qtyTxt, seatplan, sessionLayout, showName, showTime,
          total, totalTxt);
    }
    // getResourceName turns the int id into its full resource name, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
