/*
 * Binds the fulfillment dialog layout to typed references. inflate loads the layout and hands its
 * root to bind, which looks up eleven child views by id. Five of them are included sub-layouts,
 * and each of those is wrapped in its own binding object by calling that class's bind. The lookups
 * run in a fixed order and stop at the first absent id with an exception that names it, so an
 * instance exists only when every reference was found. The result keeps the root and all children
 * as final fields and returns the root through getRoot.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.order.R;

public final class EticketFulfillmentDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a binding for the sub-layout found at account_info rather than the raw view, and the
   * children of that sub-layout are reached through its own fields; bindDetail, exchangeCode,
   * smsCode and ticketInfo work the same way.
   */
  @NonNull
  public final EticketAccountInfoBinding accountInfo;

  @NonNull
  public final EticketBindDetailBinding bindDetail;

  @NonNull
  public final ConstraintLayout clTicketCode;

  @NonNull
  public final EticketExchangeCodeBinding exchangeCode;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final View line;

  @NonNull
  public final EticketSmsCodeBinding smsCode;

  @NonNull
  public final EticketVenueInfoBinding ticketInfo;

  @NonNull
  public final TextView tvButton;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so bind is the only way to build an instance, and bind calls it
   * only after every lookup has succeeded.
   */
  private EticketFulfillmentDialogBinding(@NonNull LinearLayout rootView,
      @NonNull EticketAccountInfoBinding accountInfo, @NonNull EticketBindDetailBinding bindDetail,
      @NonNull ConstraintLayout clTicketCode, @NonNull EticketExchangeCodeBinding exchangeCode,
      @NonNull ImageView ivClose, @NonNull View line, @NonNull EticketSmsCodeBinding smsCode,
      @NonNull EticketVenueInfoBinding ticketInfo, @NonNull TextView tvButton,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.accountInfo = accountInfo;
    this.bindDetail = bindDetail;
    this.clTicketCode = clTicketCode;
    this.exchangeCode = exchangeCode;
    this.ivClose = ivClose;
    this.line = line;
    this.smsCode = smsCode;
    this.ticketInfo = ticketInfo;
    this.tvButton = tvButton;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Typed as LinearLayout, the type bind cast the root to, so callers need no cast of their own.
    return rootView;
  }

  @NonNull
  public static EticketFulfillmentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is built without layout params from any parent, and the caller
    // is left to place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EticketFulfillmentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the parent only supplies layout params, and attaching is
    // done by hand below; bind still runs on the inflated root, not on the parent.
    View root = inflater.inflate(R.layout.eticket_fulfillment_dialog, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EticketFulfillmentDialogBinding bind(@NonNull View rootView) {
    // Breaks out to the error below with the id of the first missing view.
    int id;
    missingId: {
      // Each step stores its id before the lookup, so when the view is absent the break leaves id
      // holding exactly that view's id.
      id = R.id.account_info;
      View accountInfo = rootView.findViewById(id);
      if (accountInfo == null) {
        break missingId;
      }
      // The nested bind checks the sub-layout's own children and can throw the same kind of error
      // for an id inside it, before any later id here is tried.
      EticketAccountInfoBinding binding_accountInfo = EticketAccountInfoBinding.bind(accountInfo);

      id = R.id.bind_detail;
      View bindDetail = rootView.findViewById(id);
      if (bindDetail == null) {
        break missingId;
      }
      EticketBindDetailBinding binding_bindDetail = EticketBindDetailBinding.bind(bindDetail);

      id = R.id.cl_ticket_code;
      ConstraintLayout clTicketCode = rootView.findViewById(id);
      if (clTicketCode == null) {
        break missingId;
      }

      id = R.id.exchange_code;
      View exchangeCode = rootView.findViewById(id);
      if (exchangeCode == null) {
        break missingId;
      }
      EticketExchangeCodeBinding binding_exchangeCode = EticketExchangeCodeBinding.bind(exchangeCode);

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.sms_code;
      View smsCode = rootView.findViewById(id);
      if (smsCode == null) {
        break missingId;
      }
      EticketSmsCodeBinding binding_smsCode = EticketSmsCodeBinding.bind(smsCode);

      id = R.id.ticket_info;
      View ticketInfo = rootView.findViewById(id);
      if (ticketInfo == null) {
        break missingId;
      }
      EticketVenueInfoBinding binding_ticketInfo = EticketVenueInfoBinding.bind(ticketInfo);

      id = R.id.tv_button;
      TextView tvButton = rootView.findViewById(id);
      if (tvButton == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = rootView.findViewById(id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type fails here with a
      // ClassCastException after all lookups have passed.
      return new EticketFulfillmentDialogBinding((LinearLayout) rootView, binding_accountInfo,
          binding_bindDetail, clTicketCode, binding_exchangeCode, ivClose, line, binding_smsCode,
          binding_ticketInfo, tvButton, tvSubtitle, tvTitle);
    }
    // Example: if tv_title were the only absent view, the ten earlier lookups succeed, id still
    // holds R.id.tv_title, and the message ends with the full resource name in package:id/tv_title
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
