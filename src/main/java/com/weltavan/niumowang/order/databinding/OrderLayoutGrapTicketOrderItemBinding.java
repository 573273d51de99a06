/*
 * Binds the order_layout_grap_ticket_order_item layout to typed fields for its content area,
 * prices, quantity, status, poster, show texts and operation views. bind looks up twelve ids in a
 * fixed order under the root and throws a NullPointerException naming the first one missing. The
 * root LinearLayout itself is exposed twice, as rootView and as viewRoot, without any lookup. Both
 * inflate overloads end in bind, so every path to an instance runs the same checks.
 */
package com.weltavan.niumowang.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.weltavan.niumowang.order.R;

public final class OrderLayoutGrapTicketOrderItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the same object as viewRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout orderContentLayout;

  @NonNull
  public final TextView orderFinalPrice;

  @NonNull
  public final TextView orderListItemCancel;

  @NonNull
  public final LinearLayout orderListItemOperate;

  @NonNull
  public final TextView orderListItemPay;

  @NonNull
  public final TextView orderNumber;

  @NonNull
  public final TextView orderQty;

  @NonNull
  public final TextView orderStatus;

  @NonNull
  public final TextView originalPrice;

  /**
   * A Fresco SimpleDraweeView, so the bound type lets callers load an image URI on it directly.
   */
  @NonNull
  public final SimpleDraweeView poster;

  @NonNull
  public final TextView showName;

  @NonNull
  public final TextView showTime;

  /**
   * Not a child view: bind fills it with the root itself, so it refers to the same object as
   * rootView.
   */
  @NonNull
  public final LinearLayout viewRoot;

  private OrderLayoutGrapTicketOrderItemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout orderContentLayout, @NonNull TextView orderFinalPrice,
      @NonNull TextView orderListItemCancel, @NonNull LinearLayout orderListItemOperate,
      @NonNull TextView orderListItemPay, @NonNull TextView orderNumber,
      @NonNull TextView orderQty, @NonNull TextView orderStatus, @NonNull TextView originalPrice,
      @NonNull SimpleDraweeView poster, @NonNull TextView showName, @NonNull TextView showTime,
      @NonNull LinearLayout viewRoot) {
    this.rootView = rootView;
    this.orderContentLayout = orderContentLayout;
    this.orderFinalPrice = orderFinalPrice;
    this.orderListItemCancel = orderListItemCancel;
    this.orderListItemOperate = orderListItemOperate;
    this.orderListItemPay = orderListItemPay;
    this.orderNumber = orderNumber;
    this.orderQty = orderQty;
    this.orderStatus = orderStatus;
    this.originalPrice = originalPrice;
    this.poster = poster;
    this.showName = showName;
    this.showTime = showTime;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderLayoutGrapTicketOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderLayoutGrapTicketOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root even when a parent is given, and parent
    // then only supplies layout params. A true attachToParent with a null parent throws from
    // addView.
    View root = inflater.inflate(R.layout.order_layout_grap_ticket_order_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderLayoutGrapTicketOrderItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in declaration order, which matters only for which id the error message names
      // when several are missing.
      id = R.id.order_content_layout;
      RelativeLayout orderContentLayout = rootView.findViewById(id);
      if (orderContentLayout == null) {
        break missingId;
      }

      id = R.id.orderFinalPrice;
      TextView orderFinalPrice = rootView.findViewById(id);
      if (orderFinalPrice == null) {
        break missingId;
      }

      id = R.id.order_list_item_cancel;
      TextView orderListItemCancel = rootView.findViewById(id);
      if (orderListItemCancel == null) {
        break missingId;
      }

      id = R.id.order_list_item_operate;
      LinearLayout orderListItemOperate = rootView.findViewById(id);
      if (orderListItemOperate == null) {
        break missingId;
      }

      id = R.id.order_list_item_pay;
      TextView orderListItemPay = rootView.findViewById(id);
      if (orderListItemPay == null) {
        break missingId;
      }

      id = R.id.orderNumber;
      TextView orderNumber = rootView.findViewById(id);
      if (orderNumber == null) {
        break missingId;
      }

      id = R.id.orderQty;
      TextView orderQty = rootView.findViewById(id);
      if (orderQty == null) {
        break missingId;
      }

      id = R.id.orderStatus;
      TextView orderStatus = rootView.findViewById(id);
      if (orderStatus == null) {
        break missingId;
      }

      id = R.id.originalPrice;
      TextView originalPrice = rootView.findViewById(id);
      if (originalPrice == null) {
        break missingId;
      }

      // findViewById returns whatever view holds the poster id. If that view is not a
      // SimpleDraweeView, the assignment throws ClassCastException instead of taking the
      // missing-id path.
      id = R.id.poster;
      SimpleDraweeView poster = rootView.findViewById(id);
      if (poster == null) {
        break missingId;
      }

      id = R.id.showName;
      TextView showName = rootView.findViewById(id);
      if (showName == null) {
        break missingId;
      }

      id = R.id.showTime;
      TextView showTime = rootView.findViewById(id);
      if (showTime == null) {
        break missingId;
      }

      // Taken from the root, so this step cannot break out. It comes after all twelve lookups, so
      // a wrong root type is noticed only once every id has been found.
      LinearLayout viewRoot = (LinearLayout) rootView;

      return new OrderLayoutGrapTicketOrderItemBinding((LinearLayout) rootView, orderContentLayout,
          orderFinalPrice, orderListItemCancel, orderListItemOperate, orderListItemPay, orderNumber,
          orderQty, orderStatus, originalPrice, poster, showName, showTime, viewRoot);
    }
    // Example: a row lacking both orderQty and showTime reports orderQty, the seventh check,
    // because showTime is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
