/*
 * Binds the fragment_order_ticket_list layout, a ConstraintLayout holding a close icon, a title,
 * an e-ticket count, an AutoMeasureViewPager for ticket codes and a LinearLayout for indicators.
 * The inflate overloads both end in bind, which looks up the five children in a fixed order and
 * either returns a binding with all of them set or throws. A missing id ends in a
 * NullPointerException naming that id, and a root of another type ends in a ClassCastException.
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
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.order.R;
import com.weltavan.niumowang.order.view.widget.AutoMeasureViewPager;

public final class FragmentOrderTicketListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView eTicketCountTv;

  @NonNull
  public final AutoMeasureViewPager ticketCodeVp;

  @NonNull
  public final LinearLayout ticketIndicatorL;

  @NonNull
  public final TextView titleTv;

  private FragmentOrderTicketListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeIv, @NonNull TextView eTicketCountTv,
      @NonNull AutoMeasureViewPager ticketCodeVp, @NonNull LinearLayout ticketIndicatorL,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.eTicketCountTv = eTicketCountTv;
    this.ticketCodeVp = ticketCodeVp;
    this.ticketIndicatorL = ticketIndicatorL;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderTicketListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderTicketListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent, if given, shapes layout params only, and the explicit
    // addView happens only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_order_ticket_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderTicketListBinding bind(@NonNull View rootView) {
    int id;
    // Because id is assigned before each lookup, a break leaves it on the first absent view; with
    // closeIv and eTicketCountTv present but ticketCodeVp absent, the error names ticketCodeVp and
    // later ids are not searched.
    missingId: {
      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.eTicketCountTv;
      TextView eTicketCountTv = ViewBindings.findChildViewById(rootView, id);
      if (eTicketCountTv == null) {
        break missingId;
      }

      id = R.id.ticketCodeVp;
      // The lookup is typed as AutoMeasureViewPager, so a view with this id of another class fails
      // with ClassCastException here, not with the missing-view error.
      AutoMeasureViewPager ticketCodeVp = ViewBindings.findChildViewById(rootView, id);
      if (ticketCodeVp == null) {
        break missingId;
      }

      id = R.id.ticketIndicatorL;
      LinearLayout ticketIndicatorL = ViewBindings.findChildViewById(rootView, id);
      if (ticketIndicatorL == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root cast happens after all five lookups, so absent children are reported before a
      // wrong root type.
      return new FragmentOrderTicketListBinding((ConstraintLayout) rootView, closeIv, eTicketCountTv,
          ticketCodeVp, ticketIndicatorL, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
