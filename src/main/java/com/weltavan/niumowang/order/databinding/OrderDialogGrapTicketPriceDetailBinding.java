/*
 * Binds the views of the order_dialog_grap_ticket_price_detail layout to typed fields: a
 * LinearLayout root holding a close ImageView, a next TextView, a RecyclerView, an
 * AppCompatTextView total and two more TextViews. Both inflate overloads end in bind, which looks
 * up every child by id and constructs the instance only after all six are found, so no public
 * field is ever null. Callers either inflate the layout through this class or hand an already
 * inflated root to bind.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.order.R;

public final class OrderDialogGrapTicketPriceDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView next;

  @NonNull
  public final RecyclerView priceDetailRv;

  @NonNull
  public final AppCompatTextView totalPrice;

  @NonNull
  public final TextView totalPriceTitle;

  @NonNull
  public final TextView tvConditionRefund;

  /**
   * Private so that bind is the only way to create an instance, and bind calls it only once every
   * lookup has succeeded.
   */
  private OrderDialogGrapTicketPriceDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeBtn, @NonNull TextView next, @NonNull RecyclerView priceDetailRv,
      @NonNull AppCompatTextView totalPrice, @NonNull TextView totalPriceTitle,
      @NonNull TextView tvConditionRefund) {
    this.root = rootView;
    this.closeBtn = closeBtn;
    this.next = next;
    this.priceDetailRv = priceDetailRv;
    this.totalPrice = totalPrice;
    this.totalPriceTitle = totalPriceTitle;
    this.tvConditionRefund = tvConditionRefund;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static OrderDialogGrapTicketPriceDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDialogGrapTicketPriceDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means the view is added only by the branch below; a non-null parent still
    // lets the inflater build layout params for the root. attachToParent true requires a non-null
    // parent, because addView is called on it.
    View root = inflater.inflate(R.layout.order_dialog_grap_ticket_price_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDialogGrapTicketPriceDetailBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error can name the first missing view.
    int id;
    // Lookups run in field order and the first null jumps past the return to the throw. For
    // example, if close_btn is found but next is absent, id holds R.id.next and the message names
    // that resource.
    missingId: {
      id = R.id.close_btn;
      ImageView closeBtn = rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.next;
      TextView next = rootView.findViewById(id);
      if (next == null) {
        break missingId;
      }

      id = R.id.price_detail_rv;
      RecyclerView priceDetailRv = rootView.findViewById(id);
      if (priceDetailRv == null) {
        break missingId;
      }

      id = R.id.totalPrice;
      AppCompatTextView totalPrice = rootView.findViewById(id);
      if (totalPrice == null) {
        break missingId;
      }

      id = R.id.totalPriceTitle;
      TextView totalPriceTitle = rootView.findViewById(id);
      if (totalPriceTitle == null) {
        break missingId;
      }

      id = R.id.tvConditionRefund;
      TextView tvConditionRefund = rootView.findViewById(id);
      if (tvConditionRefund == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout; any other root type fails here
      // with a ClassCastException rather than the missing-view error.
      return new OrderDialogGrapTicketPriceDetailBinding((LinearLayout) rootView, closeBtn, next,
          priceDetailRv, totalPrice, totalPriceTitle, tvConditionRefund);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
