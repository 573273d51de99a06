/*
 * Binds the order_item_ticket_code_empty layout to typed final fields so callers can reach its
 * views without their own findViewById calls. Both inflate overloads build the view tree and pass
 * its root to bind. bind looks up each required child by id in a fixed order. It builds the
 * binding only when every lookup succeeds; otherwise it throws a NullPointerException naming the
 * first absent id. The root view itself doubles as emptyCl.
 */
package com.weltavan.niumowang.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.order.R;

public final class OrderItemTicketCodeEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself instead of searching for it, so this field
   * is never a child view.
   */
  @NonNull
  public final ConstraintLayout emptyCl;

  @NonNull
  public final TextView emptyCodeTv;

  @NonNull
  public final TextView emptyPriceTv;

  @NonNull
  public final TextView emptySeatTv;

  @NonNull
  public final LinearLayout ticketLl;

  @NonNull
  public final TextView tvBack;

  /**
   * Stores the references as given; all fields are final, so a binding keeps pointing at the views
   * bind found.
   */
  private OrderItemTicketCodeEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout emptyCl, @NonNull TextView emptyCodeTv,
      @NonNull TextView emptyPriceTv, @NonNull TextView emptySeatTv,
      @NonNull LinearLayout ticketLl, @NonNull TextView tvBack) {
    this.rootView = rootView;
    this.emptyCl = emptyCl;
    this.emptyCodeTv = emptyCodeTv;
    this.emptyPriceTv = emptyPriceTv;
    this.emptySeatTv = emptySeatTv;
    this.ticketLl = ticketLl;
    this.tvBack = tvBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderItemTicketCodeEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, or addView throws NullPointerException.
   * The inflater is always told not to attach, so it returns the inflated root rather than parent,
   * which is the view bind must search. parent still supplies layout params, and attaching is done
   * afterwards by hand.
   */
  @NonNull
  public static OrderItemTicketCodeEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_item_ticket_code_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderItemTicketCodeEmptyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any missing child can be reported.
      final ConstraintLayout emptyCl = (ConstraintLayout) rootView;

      // id is overwritten before each lookup, so when a break leaves the block it still holds the
      // id that was not found. For example, if emptyCodeTv exists but emptyPriceTv does not, the
      // throw below names emptyPriceTv and the remaining views are never checked.
      id = R.id.emptyCodeTv;
      TextView emptyCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyCodeTv == null) {
        break missingId;
      }

      id = R.id.emptyPriceTv;
      TextView emptyPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyPriceTv == null) {
        break missingId;
      }

      id = R.id.emptySeatTv;
      TextView emptySeatTv = ViewBindings.findChildViewById(rootView, id);
      if (emptySeatTv == null) {
        break missingId;
      }

      id = R.id.ticketLl;
      LinearLayout ticketLl = ViewBindings.findChildViewById(rootView, id);
      if (ticketLl == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      return new OrderItemTicketCodeEmptyBinding((ConstraintLayout) rootView, emptyCl,
          emptyCodeTv, emptyPriceTv, emptySeatTv, ticketLl, tvBack);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the layout id instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
