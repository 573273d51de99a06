/*
 * Gives typed access to the order_detail_urge_tickets_dialog layout: a LinearLayout root with
 * three images and seven text views. The layout ids are snake_case, and each is bound to a
 * camelCase field, so R.id.iv_allocation fills ivAllocation. inflate builds the tree and bind
 * resolves all ten children by id, constructing the holder only when every one is present and
 * otherwise throwing with the first missing id's resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.order.R;

/**
 * All ten child references are final and set once, so they point at the same views for the life of
 * the binding.
 */
public final class OrderDetailUrgeTicketsDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAllocation;

  @NonNull
  public final ImageView ivDelivery;

  @NonNull
  public final ImageView ivInvoiced;

  @NonNull
  public final TextView tvAllocation;

  @NonNull
  public final TextView tvContactCustomerService;

  @NonNull
  public final TextView tvDelivery;

  @NonNull
  public final TextView tvInvoiced;

  @NonNull
  public final TextView tvSuccessTicketReminder;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUrgeTicketsDesc;

  /**
   * Private so bind is the only way in, and it calls this only after all ten lookups succeed;
   * several parameters share the TextView type, so argument order matters.
   */
  private OrderDetailUrgeTicketsDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAllocation, @NonNull ImageView ivDelivery,
      @NonNull ImageView ivInvoiced, @NonNull TextView tvAllocation,
      @NonNull TextView tvContactCustomerService, @NonNull TextView tvDelivery,
      @NonNull TextView tvInvoiced, @NonNull TextView tvSuccessTicketReminder,
      @NonNull TextView tvTitle, @NonNull TextView tvUrgeTicketsDesc) {
    this.rootView = rootView;
    this.ivAllocation = ivAllocation;
    this.ivDelivery = ivDelivery;
    this.ivInvoiced = ivInvoiced;
    this.tvAllocation = tvAllocation;
    this.tvContactCustomerService = tvContactCustomerService;
    this.tvDelivery = tvDelivery;
    this.tvInvoiced = tvInvoiced;
    this.tvSuccessTicketReminder = tvSuccessTicketReminder;
    this.tvTitle = tvTitle;
    this.tvUrgeTicketsDesc = tvUrgeTicketsDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailUrgeTicketsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailUrgeTicketsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the addView below runs on parent, which therefore must not be
    // null.
    View root = inflater.inflate(R.layout.order_detail_urge_tickets_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailUrgeTicketsDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    // Ids are checked in the written order, the images first, then the texts; on a break id keeps
    // the first missing one, so if iv_delivery and tv_title are both absent, iv_delivery is
    // reported.
    missingId: {
      id = R.id.iv_allocation;
      ImageView ivAllocation = ViewBindings.findChildViewById(rootView, id);
      if (ivAllocation == null) {
        break missingId;
      }

      id = R.id.iv_delivery;
      ImageView ivDelivery = ViewBindings.findChildViewById(rootView, id);
      if (ivDelivery == null) {
        break missingId;
      }

      id = R.id.iv_invoiced;
      ImageView ivInvoiced = ViewBindings.findChildViewById(rootView, id);
      if (ivInvoiced == null) {
        break missingId;
      }

      id = R.id.tv_allocation;
      TextView tvAllocation = ViewBindings.findChildViewById(rootView, id);
      if (tvAllocation == null) {
        break missingId;
      }

      id = R.id.tv_contact_customer_service;
      // Searches only below rootView; a view with this id on the root itself would not be found.
      TextView tvContactCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (tvContactCustomerService == null) {
        break missingId;
      }

      id = R.id.tv_delivery;
      TextView tvDelivery = ViewBindings.findChildViewById(rootView, id);
      if (tvDelivery == null) {
        break missingId;
      }

      id = R.id.tv_invoiced;
      TextView tvInvoiced = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiced == null) {
        break missingId;
      }

      id = R.id.tv_success_ticket_reminder;
      TextView tvSuccessTicketReminder = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessTicketReminder == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_urge_tickets_desc;
      TextView tvUrgeTicketsDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvUrgeTicketsDesc == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even after all ten
      // lookups pass.
      return new OrderDetailUrgeTicketsDialogBinding((LinearLayout) rootView, ivAllocation,
          ivDelivery, ivInvoiced, tvAllocation, tvContactCustomerService, tvDelivery, tvInvoiced,
          tvSuccessTicketReminder, tvTitle, tvUrgeTicketsDesc);
    }
    // getResourceName yields a package:id/entry string, for example ending in id/tv_title when
    // that view is absent, so the message shows the snake_case layout id, not the field name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
