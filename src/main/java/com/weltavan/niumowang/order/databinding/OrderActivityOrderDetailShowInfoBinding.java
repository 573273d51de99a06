/*
 * Wraps a layout with a RelativeLayout root and gives callers typed references to its children, so
 * they need no repeated lookups. Callers get an instance from either inflate overload, which
 * builds the view tree and passes it to bind, or by calling bind on a tree they already have; the
 * constructor is private. bind finds every child by id and either returns a binding with all
 * references set or throws, so a returned instance never holds a null view. The references are
 * fixed at construction and shared with whoever holds the binding.
 */
package com.weltavan.niumowang.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.flexbox.FlexboxLayout;
import com.weltavan.niumowang.order.R;

public final class OrderActivityOrderDetailShowInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FlexboxLayout flexLayout;

  /**
   * Refers to the same object that getRoot returns, not to a separate child, because bind assigns
   * the cast root view here instead of looking up an id.
   */
  @NonNull
  public final RelativeLayout layoutShow;

  @NonNull
  public final LinearLayout orderSellerAptitudeLayout;

  @NonNull
  public final TextView orderSellerAptitudeTv;

  @NonNull
  public final TextView orderSellerNotice;

  /**
   * SimpleDraweeView is the Fresco library's image view; the view found for this id must be of
   * that type, or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final SimpleDraweeView poster;

  @NonNull
  public final FrameLayout posterFl;

  @NonNull
  public final TextView seatTicket;

  @NonNull
  public final TextView seatTicketSize;

  @NonNull
  public final TextView seatplanDescTv;

  @NonNull
  public final TextView sessionTag;

  @NonNull
  public final TextView showName;

  @NonNull
  public final TextView showTime;

  @NonNull
  public final TextView tvRefundRulesEnter;

  @NonNull
  public final TextView venueName;

  private OrderActivityOrderDetailShowInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull FlexboxLayout flexLayout, @NonNull RelativeLayout layoutShow,
      @NonNull LinearLayout orderSellerAptitudeLayout, @NonNull TextView orderSellerAptitudeTv,
      @NonNull TextView orderSellerNotice, @NonNull SimpleDraweeView poster,
      @NonNull FrameLayout posterFl, @NonNull TextView seatTicket,
      @NonNull TextView seatTicketSize, @NonNull TextView seatplanDescTv,
      @NonNull TextView sessionTag, @NonNull TextView showName, @NonNull TextView showTime,
      @NonNull TextView tvRefundRulesEnter, @NonNull TextView venueName) {
    this.rootView = rootView;
    this.flexLayout = flexLayout;
    this.layoutShow = layoutShow;
    this.orderSellerAptitudeLayout = orderSellerAptitudeLayout;
    this.orderSellerAptitudeTv = orderSellerAptitudeTv;
    this.orderSellerNotice = orderSellerNotice;
    this.poster = poster;
    this.posterFl = posterFl;
    this.seatTicket = seatTicket;
    this.seatTicketSize = seatTicketSize;
    this.seatplanDescTv = seatplanDescTv;
    this.sessionTag = sessionTag;
    this.showName = showName;
    this.showTime = showTime;
    this.tvRefundRulesEnter = tvRefundRulesEnter;
    this.venueName = venueName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no parent can supply LayoutParams for the root's layout_
   * attributes, and the caller must attach the returned view.
   */
  @NonNull
  public static OrderActivityOrderDetailShowInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only so it can build matching LayoutParams, with attaching off,
   * and then calls addView itself. When attachToParent is true, parent must be non-null or addView
   * throws NullPointerException.
   */
  @NonNull
  public static OrderActivityOrderDetailShowInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_activity_order_detail_show_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the children in a fixed order and reports only the first one that is absent: if both
   * showName and venueName are missing, the exception names showName because its lookup comes
   * first. findViewById can match the root itself or any descendant, and each cast throws
   * ClassCastException if the view found has another type.
   */
  @NonNull
  public static OrderActivityOrderDetailShowInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.flexLayout;
      FlexboxLayout flexLayout = (FlexboxLayout) rootView.findViewById(id);
      if (flexLayout == null) {
        break missingId;
      }

      // No lookup here, because the root is itself layoutShow; if the root is not a
      // RelativeLayout, this cast throws before any later child is checked.
      RelativeLayout layoutShow = (RelativeLayout) rootView;

      id = R.id.order_seller_aptitude_layout;
      LinearLayout orderSellerAptitudeLayout = (LinearLayout) rootView.findViewById(id);
      if (orderSellerAptitudeLayout == null) {
        break missingId;
      }

      id = R.id.order_seller_aptitude_tv;
      TextView orderSellerAptitudeTv = (TextView) rootView.findViewById(id);
      if (orderSellerAptitudeTv == null) {
        break missingId;
      }

      id = R.id.order_seller_notice;
      TextView orderSellerNotice = (TextView) rootView.findViewById(id);
      if (orderSellerNotice == null) {
        break missingId;
      }

      id = R.id.poster;
      SimpleDraweeView poster = (SimpleDraweeView) rootView.findViewById(id);
      if (poster == null) {
        break missingId;
      }

      id = R.id.posterFl;
      FrameLayout posterFl = (FrameLayout) rootView.findViewById(id);
      if (posterFl == null) {
        break missingId;
      }

      id = R.id.seatTicket;
      TextView seatTicket = (TextView) rootView.findViewById(id);
      if (seatTicket == null) {
        break missingId;
      }

      id = R.id.seatTicketSize;
      TextView seatTicketSize = (TextView) rootView.findViewById(id);
      if (seatTicketSize == null) {
        break missingId;
      }

      id = R.id.seatplanDescTv;
      TextView seatplanDescTv = (TextView) rootView.findViewById(id);
      if (seatplanDescTv == null) {
        break missingId;
      }

      id = R.id.sessionTag;
      TextView sessionTag = (TextView) rootView.findViewById(id);
      if (sessionTag == null) {
        break missingId;
      }

      id = R.id.showName;
      TextView showName = (TextView) rootView.findViewById(id);
      if (showName == null) {
        break missingId;
      }

      id = R.id.showTime;
      TextView showTime = (TextView) rootView.findViewById(id);
      if (showTime == null) {
        break missingId;
      }

      id = R.id.tvRefundRulesEnter;
      TextView tvRefundRulesEnter = (TextView) rootView.findViewById(id);
      if (tvRefundRulesEnter == null) {
        break missingId;
      }

      id = R.id.venueName;
      TextView venueName = (TextView) rootView.findViewById(id);
      if (venueName == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again for the private rootView
      // field, so rootView and layoutShow hold the same object.
      return new OrderActivityOrderDetailShowInfoBinding((RelativeLayout) rootView, flexLayout,
          layoutShow, orderSellerAptitudeLayout, orderSellerAptitudeTv, orderSellerNotice, poster,
          posterFl, seatTicket, seatTicketSize, seatplanDescTv, sessionTag, showName, showTime,
          tvRefundRulesEnter, venueName);
    }
    // Reached only through a break, with id still holding the lookup that failed; getResourceName
    // turns that int into its package:type/entry name, so the message ends in a name such as one
    // ending in id/poster.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
