/*
 * Wraps an inflated order_ensure_buy_top_info_view layout, whose root is a LinearLayout, and
 * exposes nine child views as final typed fields: a RecyclerView, an AppCompatImageView, four
 * texts, a LinearLayout and two FrameLayouts. Control runs from either inflate overload into bind.
 * Bind resolves each ID beneath the root in field order and builds the binding through the private
 * constructor only when all of them are found. Otherwise it throws, naming the first missing ID.
 */
package com.weltavan.niumowang.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.order.R;

/**
 * Instances come only from bind, since the constructor is private, and no field changes after
 * construction.
 */
public final class OrderEnsureBuyTopInfoViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView deliveryTags;

  @NonNull
  public final AppCompatImageView moreInfoEnter;

  @NonNull
  public final TextView seatTicketCount;

  @NonNull
  public final TextView seatTicketInfo;

  @NonNull
  public final TextView sessionName;

  @NonNull
  public final TextView showName;

  @NonNull
  public final LinearLayout ticketRefundReminderLayout;

  @NonNull
  public final FrameLayout topExpandIcon;

  @NonNull
  public final FrameLayout topExpandLayout;

  private OrderEnsureBuyTopInfoViewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView deliveryTags, @NonNull AppCompatImageView moreInfoEnter,
      @NonNull TextView seatTicketCount, @NonNull TextView seatTicketInfo,
      @NonNull TextView sessionName, @NonNull TextView showName,
      @NonNull LinearLayout ticketRefundReminderLayout, @NonNull FrameLayout topExpandIcon,
      @NonNull FrameLayout topExpandLayout) {
    this.rootView = rootView;
    this.deliveryTags = deliveryTags;
    this.moreInfoEnter = moreInfoEnter;
    this.seatTicketCount = seatTicketCount;
    this.seatTicketInfo = seatTicketInfo;
    this.sessionName = sessionName;
    this.showName = showName;
    this.ticketRefundReminderLayout = ticketRefundReminderLayout;
    this.topExpandIcon = topExpandIcon;
    this.topExpandLayout = topExpandLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's own layout attributes are not turned into layout
   * parameters and the view is left unattached.
   */
  @NonNull
  public static OrderEnsureBuyTopInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater even when attaching, so the inflater returns the new root rather
   * than parent. The root is then added by hand, and parent must be non-null whenever
   * attachToParent is true.
   */
  @NonNull
  public static OrderEnsureBuyTopInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_ensure_buy_top_info_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderEnsureBuyTopInfoViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block stands in for nested ifs: a failed lookup breaks out with id still set to
    // that view's ID. Lookups go in field order, so if seatTicketInfo and showName are both
    // absent, the message names seatTicketInfo.
    missingId: {
      id = R.id.deliveryTags;
      RecyclerView deliveryTags = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTags == null) {
        break missingId;
      }

      id = R.id.moreInfoEnter;
      AppCompatImageView moreInfoEnter = ViewBindings.findChildViewById(rootView, id);
      if (moreInfoEnter == null) {
        break missingId;
      }

      id = R.id.seatTicketCount;
      TextView seatTicketCount = ViewBindings.findChildViewById(rootView, id);
      if (seatTicketCount == null) {
        break missingId;
      }

      id = R.id.seatTicketInfo;
      TextView seatTicketInfo = ViewBindings.findChildViewById(rootView, id);
      if (seatTicketInfo == null) {
        break missingId;
      }

      id = R.id.sessionName;
      TextView sessionName = ViewBindings.findChildViewById(rootView, id);
      if (sessionName == null) {
        break missingId;
      }

      id = R.id.showName;
      TextView showName = ViewBindings.findChildViewById(rootView, id);
      if (showName == null) {
        break missingId;
      }

      id = R.id.ticketRefundReminderLayout;
      LinearLayout ticketRefundReminderLayout = ViewBindings.findChildViewById(rootView, id);
      if (ticketRefundReminderLayout == null) {
        break missingId;
      }

      id = R.id.topExpandIcon;
      FrameLayout topExpandIcon = ViewBindings.findChildViewById(rootView, id);
      if (topExpandIcon == null) {
        break missingId;
      }

      id = R.id.topExpandLayout;
      FrameLayout topExpandLayout = ViewBindings.findChildViewById(rootView, id);
      if (topExpandLayout == null) {
        break missingId;
      }

      return new OrderEnsureBuyTopInfoViewBinding((LinearLayout) rootView, deliveryTags,
          moreInfoEnter, seatTicketCount, seatTicketInfo, sessionName, showName,
          ticketRefundReminderLayout, topExpandIcon, topExpandLayout);
    }
    // getResourceName turns the int ID into its full resource name in package:type/entry form so
    // that the message is readable. The failure is reported as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
