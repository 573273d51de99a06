/*
 * Binds the fragment_eticket_verify_dialog layout to typed fields, two of which are bindings for
 * sub-layouts rather than views. bind looks up each required view by id in a fixed order and
 * throws on the first one absent. The views found at sms_code and ticket_info are passed to their
 * own binding classes, so a problem inside ticket_info surfaces from EticketVenueInfoBinding.bind
 * rather than from this method's own report. Both inflate overloads route through bind, and the
 * root must be a LinearLayout.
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
import com.weltavan.niumowang.order.checkin.view.ui.widget.ImageSmsCodeVerifyView;

public final class FragmentEticketVerifyDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clTicketCode;

  @NonNull
  public final ImageSmsCodeVerifyView imageVerifyCode;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final View line;

  /**
   * Sub-binding wrapping the view found at R.id.sms_code, not a view itself; the views inside that
   * sub-layout are reached through this object.
   */
  @NonNull
  public final EticketSmsCodeBinding smsCode;

  /**
   * Sub-binding for the view at R.id.ticket_info, built by EticketVenueInfoBinding.bind, so that
   * view must itself be a LinearLayout holding the venue-info ids.
   */
  @NonNull
  public final EticketVenueInfoBinding ticketInfo;

  @NonNull
  public final TextView tvButton;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private FragmentEticketVerifyDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clTicketCode, @NonNull ImageSmsCodeVerifyView imageVerifyCode,
      @NonNull ImageView ivClose, @NonNull View line, @NonNull EticketSmsCodeBinding smsCode,
      @NonNull EticketVenueInfoBinding ticketInfo, @NonNull TextView tvButton,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clTicketCode = clTicketCode;
    this.imageVerifyCode = imageVerifyCode;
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
    return rootView;
  }

  @NonNull
  public static FragmentEticketVerifyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEticketVerifyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout's own root. A true attachToParent with a null parent
    // throws from addView below.
    View root = inflater.inflate(R.layout.fragment_eticket_verify_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEticketVerifyDialogBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.cl_ticket_code;
      ConstraintLayout clTicketCode = rootView.findViewById(id);
      if (clTicketCode == null) {
        break missingId;
      }

      id = R.id.imageVerifyCode;
      ImageSmsCodeVerifyView imageVerifyCode = rootView.findViewById(id);
      if (imageVerifyCode == null) {
        break missingId;
      }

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
      // Runs only after the null check, so the nested bind always gets a non-null view; any
      // exception it throws propagates straight out of this method.
      EticketSmsCodeBinding binding_smsCode = EticketSmsCodeBinding.bind(smsCode);

      id = R.id.ticket_info;
      View ticketInfo = rootView.findViewById(id);
      if (ticketInfo == null) {
        break missingId;
      }
      // If ticket_info lacks, say, tv_venue_name, the NullPointerException comes from
      // EticketVenueInfoBinding and names that inner id, and none of the lookups after this point
      // run.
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

      return new FragmentEticketVerifyDialogBinding((LinearLayout) rootView, clTicketCode,
          imageVerifyCode, ivClose, line, binding_smsCode, binding_ticketInfo, tvButton,
          tvSubtitle, tvTitle);
    }
    // Only the first missing id in check order is reported, so fixing it may reveal the next one,
    // for example tv_title after tv_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
