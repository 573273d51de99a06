/*
 * Binds a LinearLayout-rooted dialog layout to six required views. These are a close image, a
 * confirm text button, a nested LinearLayout with an SMS-code text view, a notice text view and an
 * image view. inflate produces the tree and then calls bind. bind walks the IDs in a fixed
 * sequence and either returns a fully populated holder or throws for the first ID that cannot be
 * found.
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

import com.weltavan.niumowang.order.R;

public final class OrderLayoutSmsCodeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final ImageView closeBtn;
  @NonNull
  public final TextView confirmReceivedBtn;
  @NonNull
  public final LinearLayout smsCodeLayout;
  @NonNull
  public final TextView smsCodeTv;
  @NonNull
  public final TextView ticketGotNotifyTv;
  @NonNull
  public final ImageView ticketGotQccodeIv;

  private OrderLayoutSmsCodeDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeBtn,
      @NonNull TextView confirmReceivedBtn, @NonNull LinearLayout smsCodeLayout, @NonNull TextView smsCodeTv,
      @NonNull TextView ticketGotNotifyTv, @NonNull ImageView ticketGotQccodeIv) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.confirmReceivedBtn = confirmReceivedBtn;
    this.smsCodeLayout = smsCodeLayout;
    this.smsCodeTv = smsCodeTv;
    this.ticketGotNotifyTv = ticketGotNotifyTv;
    this.ticketGotQccodeIv = ticketGotQccodeIv;
  }

  @NonNull
  public static OrderLayoutSmsCodeDialogBinding inflate(@NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  @NonNull
  public static OrderLayoutSmsCodeDialogBinding inflate(
     @NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
    // Inflating detached returns the dialog root, and the parent only provides layout params.
    // Attaching happens afterwards, so the returned binding always wraps the dialog's own root.
    View root = layoutInflater.inflate(R.layout.order_layout_sms_code_dialog, viewGroup, false);
    // A true attachToParent with a null viewGroup makes addView throw.
    if (attachToParent) {
      viewGroup.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderLayoutSmsCodeDialogBinding bind(@NonNull View view) {
    String resourceName;
    // id is reassigned before every lookup, so after a failure it names the view that was missing.
    // With close_btn through sms_code_layout present but sms_code_tv absent, the exception names
    // sms_code_tv.
    int id = R.id.close_btn;
    ImageView closeBtn = view.findViewById(id);
    if (closeBtn != null) {
      id = R.id.confirm_received_btn;
      TextView confirmReceivedBtn = view.findViewById(id);
      if (confirmReceivedBtn != null) {
        id = R.id.sms_code_layout;
        // This is a LinearLayout nested inside the root, distinct from rootView. A view with this
        // ID of another type fails the cast with ClassCastException.
        LinearLayout smsCodeLayout = view.findViewById(id);
        if (smsCodeLayout != null) {
          id = R.id.sms_code_tv;
          TextView smsCodeTv = view.findViewById(id);
          if (smsCodeTv != null) {
            id = R.id.ticket_got_notify_tv;
            TextView ticketGotNotifyTv = view.findViewById(id);
            if (ticketGotNotifyTv != null) {
              id = R.id.ticket_got_qccode_iv;
              ImageView ticketGotQccodeIv = view.findViewById(id);
              if (ticketGotQccodeIv != null) {
                // Every one of the six lookups must have succeeded to reach here. The root itself
                // must be a LinearLayout, or the cast throws.
                return new OrderLayoutSmsCodeDialogBinding((LinearLayout) view,
                  closeBtn, confirmReceivedBtn, smsCodeLayout, smsCodeTv, ticketGotNotifyTv, ticketGotQccodeIv);
              }
            }
          }
        }
      }
    }
    resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
