/*
 * Binds the seventeen child views of the order_fragment_payment layout to public fields under a
 * LinearLayout root. These children are a Guideline, a close ImageView, a divider View, two
 * RecyclerViews, TextViews for order details, tips and timing, and several container layouts. Both
 * inflate overloads create the tree from that layout and pass its root to bind. bind looks up
 * every child in a fixed order and constructs the binding only when all are found. A missing id
 * ends binding with a NullPointerException naming that id.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.order.R;
import com.weltavan.niumowang.order.R;

public final class OrderFragmentPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Guideline Guideline;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final View horizontalLine;

  @NonNull
  public final RecyclerView miniTipsRv;

  @NonNull
  public final TextView noTicketTipsTv;

  @NonNull
  public final TextView orderCountTv;

  @NonNull
  public final TextView orderMoneyTv;

  @NonNull
  public final LinearLayout orderMsgLayout;

  @NonNull
  public final TextView orderVenueTv;

  @NonNull
  public final TextView payTimeTv;

  @NonNull
  public final TextView payment;

  @NonNull
  public final RecyclerView paymentRv;

  @NonNull
  public final TextView refundATicketTipsTv;

  @NonNull
  public final LinearLayout supportPayMethodLayout;

  @NonNull
  public final ConstraintLayout ticketRefundDescriptionLayout;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final TextView timeOutTips;

  private OrderFragmentPaymentBinding(@NonNull LinearLayout rootView,
      @NonNull Guideline Guideline, @NonNull ImageView closeBtn, @NonNull View horizontalLine,
      @NonNull RecyclerView miniTipsRv, @NonNull TextView noTicketTipsTv,
      @NonNull TextView orderCountTv, @NonNull TextView orderMoneyTv,
      @NonNull LinearLayout orderMsgLayout, @NonNull TextView orderVenueTv,
      @NonNull TextView payTimeTv, @NonNull TextView payment, @NonNull RecyclerView paymentRv,
      @NonNull TextView refundATicketTipsTv, @NonNull LinearLayout supportPayMethodLayout,
      @NonNull ConstraintLayout ticketRefundDescriptionLayout, @NonNull LinearLayout timeLayout,
      @NonNull TextView timeOutTips) {
    this.rootView = rootView;
    this.Guideline = Guideline;
    this.closeBtn = closeBtn;
    this.horizontalLine = horizontalLine;
    this.miniTipsRv = miniTipsRv;
    this.noTicketTipsTv = noTicketTipsTv;
    this.orderCountTv = orderCountTv;
    this.orderMoneyTv = orderMoneyTv;
    this.orderMsgLayout = orderMsgLayout;
    this.orderVenueTv = orderVenueTv;
    this.payTimeTv = payTimeTv;
    this.payment = payment;
    this.paymentRv = paymentRv;
    this.refundATicketTipsTv = refundATicketTipsTv;
    this.supportPayMethodLayout = supportPayMethodLayout;
    this.ticketRefundDescriptionLayout = ticketRefundDescriptionLayout;
    this.timeLayout = timeLayout;
    this.timeOutTips = timeOutTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderFragmentPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root has no container layout params and is returned
    // detached. The caller has to place getRoot() in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderFragmentPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so the parent only shapes layout
    // params during inflation. The attach is done by addView, so a true attachToParent with a null
    // parent fails there before bind runs.
    View root = inflater.inflate(R.layout.order_fragment_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderFragmentPaymentBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, and the first null result breaks out of this labeled
    // block. The value left in id is therefore the first missing view in this order. For example,
    // if Guideline and close_btn exist but horizontalLine and payment are both missing, only
    // horizontalLine is reported.
    missingId: {
      id = R.id.Guideline;
      Guideline Guideline = (Guideline) rootView.findViewById(id);
      if (Guideline == null) {
        break missingId;
      }

      // From here several layout ids are snake_case (close_btn, order_count_tv, order_money_tv,
      // order_msg_layout, order_venue_tv, pay_time_tv, time_layout) while their fields are
      // camelCase. The exception reports the layout id name, not the field name.
      id = R.id.close_btn;
      ImageView closeBtn = (ImageView) rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.horizontalLine;
      // horizontalLine is kept as a plain View with no cast, so any widget type under this id
      // binds.
      View horizontalLine = rootView.findViewById(id);
      if (horizontalLine == null) {
        break missingId;
      }

      id = R.id.miniTipsRv;
      RecyclerView miniTipsRv = (RecyclerView) rootView.findViewById(id);
      if (miniTipsRv == null) {
        break missingId;
      }

      id = R.id.noTicketTipsTv;
      TextView noTicketTipsTv = (TextView) rootView.findViewById(id);
      if (noTicketTipsTv == null) {
        break missingId;
      }

      id = R.id.order_count_tv;
      TextView orderCountTv = (TextView) rootView.findViewById(id);
      if (orderCountTv == null) {
        break missingId;
      }

      id = R.id.order_money_tv;
      TextView orderMoneyTv = (TextView) rootView.findViewById(id);
      if (orderMoneyTv == null) {
        break missingId;
      }

      id = R.id.order_msg_layout;
      LinearLayout orderMsgLayout = (LinearLayout) rootView.findViewById(id);
      if (orderMsgLayout == null) {
        break missingId;
      }

      id = R.id.order_venue_tv;
      TextView orderVenueTv = (TextView) rootView.findViewById(id);
      if (orderVenueTv == null) {
        break missingId;
      }

      id = R.id.pay_time_tv;
      TextView payTimeTv = (TextView) rootView.findViewById(id);
      if (payTimeTv == null) {
        break missingId;
      }

      id = R.id.payment;
      TextView payment = (TextView) rootView.findViewById(id);
      if (payment == null) {
        break missingId;
      }

      id = R.id.paymentRv;
      RecyclerView paymentRv = (RecyclerView) rootView.findViewById(id);
      if (paymentRv == null) {
        break missingId;
      }

      id = R.id.refundATicketTipsTv;
      TextView refundATicketTipsTv = (TextView) rootView.findViewById(id);
      if (refundATicketTipsTv == null) {
        break missingId;
      }

      id = R.id.supportPayMethodLayout;
      LinearLayout supportPayMethodLayout = (LinearLayout) rootView.findViewById(id);
      if (supportPayMethodLayout == null) {
        break missingId;
      }

      id = R.id.ticketRefundDescriptionLayout;
      ConstraintLayout ticketRefundDescriptionLayout = (ConstraintLayout) rootView.findViewById(id);
      if (ticketRefundDescriptionLayout == null) {
        break missingId;
      }

      id = R.id.time_layout;
      LinearLayout timeLayout = (LinearLayout) rootView.findViewById(id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.timeOutTips;
      TextView timeOutTips = (TextView) rootView.findViewById(id);
      if (timeOutTips == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root is another type throws
      // ClassCastException after all seventeen lookups succeed. The arguments must follow the
      // constructor's parameter order, since several adjacent ones share the TextView type and a
      // swap would still compile.
      return new OrderFragmentPaymentBinding((LinearLayout) rootView, Guideline, closeBtn,
          horizontalLine, miniTipsRv, noTicketTipsTv, orderCountTv, orderMoneyTv, orderMsgLayout,
          orderVenueTv, payTimeTv, payment, paymentRv, refundATicketTipsTv, supportPayMethodLayout,
          ticketRefundDescriptionLayout, timeLayout, timeOutTips);
    }
    // Reached only through a break. getResourceName converts the numeric id to its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
