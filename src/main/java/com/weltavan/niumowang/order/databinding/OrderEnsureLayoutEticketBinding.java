/*
 * Binds a layout with a LinearLayout root, an EditText, an ImageView and several TextViews to
 * public typed fields. inflate creates the tree from R.layout.order_ensure_layout_eticket and
 * passes its root to bind, which resolves each child by id in declaration order before building
 * the binding. Any absent id makes bind throw NullPointerException with that id's resource name,
 * so a binding is never returned with a null field.
 */
package com.weltavan.niumowang.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.order.R;

public final class OrderEnsureLayoutEticketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView noExpressDeliveryTakeTicketAddress;

  @NonNull
  public final TextView noExpressDeliveryTakeTicketMore;

  @NonNull
  public final TextView noExpressDeliveryTakeTicketTime;

  /**
   * Alias of the root view, set in bind by casting rootView; it is not looked up by id.
   */
  @NonNull
  public final LinearLayout orderEnsureLayoutEticket;

  @NonNull
  public final TextView phoneTitleTv;

  @NonNull
  public final ImageView removePhone;

  @NonNull
  public final EditText takecellphone;

  @NonNull
  public final TextView textViewHint;

  private OrderEnsureLayoutEticketBinding(@NonNull LinearLayout rootView,
      @NonNull TextView noExpressDeliveryTakeTicketAddress,
      @NonNull TextView noExpressDeliveryTakeTicketMore,
      @NonNull TextView noExpressDeliveryTakeTicketTime,
      @NonNull LinearLayout orderEnsureLayoutEticket, @NonNull TextView phoneTitleTv,
      @NonNull ImageView removePhone, @NonNull EditText takecellphone,
      @NonNull TextView textViewHint) {
    this.rootView = rootView;
    this.noExpressDeliveryTakeTicketAddress = noExpressDeliveryTakeTicketAddress;
    this.noExpressDeliveryTakeTicketMore = noExpressDeliveryTakeTicketMore;
    this.noExpressDeliveryTakeTicketTime = noExpressDeliveryTakeTicketTime;
    this.orderEnsureLayoutEticket = orderEnsureLayoutEticket;
    this.phoneTitleTv = phoneTitleTv;
    this.removePhone = removePhone;
    this.takecellphone = takecellphone;
    this.textViewHint = textViewHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderEnsureLayoutEticketBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderEnsureLayoutEticketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_ensure_layout_eticket, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderEnsureLayoutEticketBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.no_express_delivery_take_ticket_address;
      // findViewById searches the root and its descendants. Its result is cast to the declared
      // type, so a view of another class under this id throws ClassCastException instead of
      // breaking out.
      TextView noExpressDeliveryTakeTicketAddress = rootView.findViewById(id);
      if (noExpressDeliveryTakeTicketAddress == null) {
        break missingId;
      }

      id = R.id.no_express_delivery_take_ticket_more;
      TextView noExpressDeliveryTakeTicketMore = rootView.findViewById(id);
      if (noExpressDeliveryTakeTicketMore == null) {
        break missingId;
      }

      id = R.id.no_express_delivery_take_ticket_time;
      TextView noExpressDeliveryTakeTicketTime = rootView.findViewById(id);
      if (noExpressDeliveryTakeTicketTime == null) {
        break missingId;
      }

      // No null check is needed: a null rootView would already have failed at the first
      // findViewById call. A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout orderEnsureLayoutEticket = (LinearLayout) rootView;

      id = R.id.phoneTitleTv;
      TextView phoneTitleTv = rootView.findViewById(id);
      if (phoneTitleTv == null) {
        break missingId;
      }

      id = R.id.remove_phone;
      ImageView removePhone = rootView.findViewById(id);
      if (removePhone == null) {
        break missingId;
      }

      id = R.id.takecellphone;
      EditText takecellphone = rootView.findViewById(id);
      if (takecellphone == null) {
        break missingId;
      }

      id = R.id.textViewHint;
      TextView textViewHint = rootView.findViewById(id);
      if (textViewHint == null) {
        break missingId;
      }

      return new OrderEnsureLayoutEticketBinding((LinearLayout) rootView,
          noExpressDeliveryTakeTicketAddress, noExpressDeliveryTakeTicketMore,
          noExpressDeliveryTakeTicketTime, orderEnsureLayoutEticket, phoneTitleTv, removePhone,
          takecellphone, textViewHint);
    }
    // Reached only by a break, and id still holds the lookup that failed. For example, a missing
    // takecellphone gives a message ending in the resource name of R.id.takecellphone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
