/*
 * Binds the views of the user_day_order_v2_item layout, whose root is a FrameLayout, into typed
 * fields for one order item: a poster, show name, time, venue, order number and status, an order
 * fulfillment wrapper and several text labels. inflate creates the tree and passes its root to
 * bind. bind looks up sixteen children by ID in a fixed order and builds the binding only when all
 * of them are found; once built, its fields never change.
 */
package com.weltavan.niumowang.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.weltavan.niumowang.app.ui.wrapper.OrderFulfillmentInfoWrapper;
import com.weltavan.niumowang.user.R;
import com.weltavan.niumowang.user.R;

public final class UserDayOrderV2ItemBinding implements ViewBinding {
  /**
   * It is kept private and exposed only through getRoot, which returns it typed as FrameLayout so
   * callers get the concrete root type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView accountPasswordTv;

  @NonNull
  public final TextView callSellerTv;

  @NonNull
  public final TextView confirmTicketInfoTv;

  @NonNull
  public final TextView contactCustomerTv;

  @NonNull
  public final TextView exchangeCodeTv;

  @NonNull
  public final OrderFulfillmentInfoWrapper orderFulfillmentInfoWrapper;

  @NonNull
  public final TextView orderNumber;

  @NonNull
  public final TextView orderStatus;

  @NonNull
  public final TextView showNameTv;

  @NonNull
  public final SimpleDraweeView showPosterSdv;

  @NonNull
  public final TextView ticketScreenshotTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView toBindingTv;

  @NonNull
  public final ImageView venueAddressIv;

  @NonNull
  public final LinearLayout venueLayout;

  @NonNull
  public final TextView venueTv;

  private UserDayOrderV2ItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView accountPasswordTv, @NonNull TextView callSellerTv,
      @NonNull TextView confirmTicketInfoTv, @NonNull TextView contactCustomerTv,
      @NonNull TextView exchangeCodeTv,
      @NonNull OrderFulfillmentInfoWrapper orderFulfillmentInfoWrapper,
      @NonNull TextView orderNumber, @NonNull TextView orderStatus, @NonNull TextView showNameTv,
      @NonNull SimpleDraweeView showPosterSdv, @NonNull TextView ticketScreenshotTv,
      @NonNull TextView timeTv, @NonNull TextView toBindingTv, @NonNull ImageView venueAddressIv,
      @NonNull LinearLayout venueLayout, @NonNull TextView venueTv) {
    this.rootView = rootView;
    this.accountPasswordTv = accountPasswordTv;
    this.callSellerTv = callSellerTv;
    this.confirmTicketInfoTv = confirmTicketInfoTv;
    this.contactCustomerTv = contactCustomerTv;
    this.exchangeCodeTv = exchangeCodeTv;
    this.orderFulfillmentInfoWrapper = orderFulfillmentInfoWrapper;
    this.orderNumber = orderNumber;
    this.orderStatus = orderStatus;
    this.showNameTv = showNameTv;
    this.showPosterSdv = showPosterSdv;
    this.ticketScreenshotTv = ticketScreenshotTv;
    this.timeTv = timeTv;
    this.toBindingTv = toBindingTv;
    this.venueAddressIv = venueAddressIv;
    this.venueLayout = venueLayout;
    this.venueTv = venueTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserDayOrderV2ItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not derived from any container, and the root is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserDayOrderV2ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; if attachToParent is true it must
    // be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.user_day_order_v2_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserDayOrderV2ItemBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives every failed lookup a single exit: each break jumps past the
    // constructor call to the exception, with id still holding the ID that failed. For example, if
    // timeTv is absent, the first eleven lookups succeed, id becomes R.id.timeTv, the message
    // names that ID, and toBindingTv and the later views are never looked up.
    missingId: {
      id = R.id.accountPasswordTv;
      TextView accountPasswordTv = rootView.findViewById(id);
      if (accountPasswordTv == null) {
        break missingId;
      }

      id = R.id.callSellerTv;
      TextView callSellerTv = rootView.findViewById(id);
      if (callSellerTv == null) {
        break missingId;
      }

      id = R.id.confirmTicketInfoTv;
      TextView confirmTicketInfoTv = rootView.findViewById(id);
      if (confirmTicketInfoTv == null) {
        break missingId;
      }

      id = R.id.contactCustomerTv;
      TextView contactCustomerTv = rootView.findViewById(id);
      if (contactCustomerTv == null) {
        break missingId;
      }

      id = R.id.exchangeCodeTv;
      TextView exchangeCodeTv = rootView.findViewById(id);
      if (exchangeCodeTv == null) {
        break missingId;
      }

      id = R.id.orderFulfillmentInfoWrapper;
      // findViewById's generic result is assigned to this custom type, so a view of another class
      // under this ID fails with a ClassCastException instead of the missing-view error.
      OrderFulfillmentInfoWrapper orderFulfillmentInfoWrapper = rootView.findViewById(id);
      if (orderFulfillmentInfoWrapper == null) {
        break missingId;
      }

      id = R.id.orderNumber;
      TextView orderNumber = rootView.findViewById(id);
      if (orderNumber == null) {
        break missingId;
      }

      id = R.id.orderStatus;
      TextView orderStatus = rootView.findViewById(id);
      if (orderStatus == null) {
        break missingId;
      }

      id = R.id.showNameTv;
      TextView showNameTv = rootView.findViewById(id);
      if (showNameTv == null) {
        break missingId;
      }

      id = R.id.showPosterSdv;
      SimpleDraweeView showPosterSdv = rootView.findViewById(id);
      if (showPosterSdv == null) {
        break missingId;
      }

      id = R.id.ticketScreenshotTv;
      TextView ticketScreenshotTv = rootView.findViewById(id);
      if (ticketScreenshotTv == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = rootView.findViewById(id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.toBindingTv;
      TextView toBindingTv = rootView.findViewById(id);
      if (toBindingTv == null) {
        break missingId;
      }

      id = R.id.venueAddressIv;
      ImageView venueAddressIv = rootView.findViewById(id);
      if (venueAddressIv == null) {
        break missingId;
      }

      id = R.id.venueLayout;
      LinearLayout venueLayout = rootView.findViewById(id);
      if (venueLayout == null) {
        break missingId;
      }

      id = R.id.venueTv;
      TextView venueTv = rootView.findViewById(id);
      if (venueTv == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout, so any other root type throws ClassCastException; the
      // sixteen children are passed to the private constructor in declaration order.
      return new UserDayOrderV2ItemBinding((FrameLayout) rootView, accountPasswordTv, callSellerTv,
          confirmTicketInfoTv, contactCustomerTv, exchangeCodeTv, orderFulfillmentInfoWrapper,
          orderNumber, orderStatus, showNameTv, showPosterSdv, ticketScreenshotTv, timeTv,
          toBindingTv, venueAddressIv, venueLayout, venueTv);
    }
    // The message carries the resource name of the failed ID, so a layout that drops or renames
    // one of these views fails at bind time and names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
