/*
 * Binds the order_ensure_show_info_view layout, rooted at a LinearLayout, to six typed child
 * views. inflate loads the layout and passes its root to bind, or a caller can give bind a view
 * inflated elsewhere. bind looks up each id among the root's descendants. It either builds the
 * binding with all six views or throws a NullPointerException naming the first id it cannot find.
 */
package com.weltavan.niumowang.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.module.third.glide.MFImageView;
import com.weltavan.niumowang.order.R;

public final class OrderEnsureShowInfoViewBinding implements ViewBinding {
  /**
   * Root of the bound layout, exposed only through getRoot. bind's cast means it must be a
   * LinearLayout, or binding fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView seatTicket;

  @NonNull
  public final TextView seatTicketPrice;

  @NonNull
  public final TextView showName;

  @NonNull
  public final MFImageView showPoster;

  @NonNull
  public final TextView showTime;

  @NonNull
  public final TextView showVenueName;

  /**
   * Private, so bind is the only way to build an instance. It runs only after all six lookups have
   * returned non-null views.
   */
  private OrderEnsureShowInfoViewBinding(@NonNull LinearLayout rootView, @NonNull TextView seatTicket,
      @NonNull TextView seatTicketPrice, @NonNull TextView showName,
      @NonNull MFImageView showPoster, @NonNull TextView showTime,
      @NonNull TextView showVenueName) {
    this.rootView = rootView;
    this.seatTicket = seatTicket;
    this.seatTicketPrice = seatTicketPrice;
    this.showName = showName;
    this.showPoster = showPoster;
    this.showTime = showTime;
    this.showVenueName = showVenueName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderEnsureShowInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderEnsureShowInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the layout's own root is returned. The parent,
    // when given, only supplies layout params.
    View root = inflater.inflate(R.layout.order_ensure_show_info_view, parent, false);
    // A null parent with attachToParent set to true reaches addView on null, so callers asking to
    // attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderEnsureShowInfoViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view, reported below.
    int id;
    missingId: {
      // Lookups run in field order, and only the first missing id reached is reported, even when
      // several are absent.
      id = R.id.seatTicket;
      TextView seatTicket = ViewBindings.findChildViewById(rootView, id);
      if (seatTicket == null) {
        break missingId;
      }

      id = R.id.seatTicketPrice;
      TextView seatTicketPrice = ViewBindings.findChildViewById(rootView, id);
      if (seatTicketPrice == null) {
        break missingId;
      }

      id = R.id.showName;
      TextView showName = ViewBindings.findChildViewById(rootView, id);
      if (showName == null) {
        break missingId;
      }

      id = R.id.showPoster;
      MFImageView showPoster = ViewBindings.findChildViewById(rootView, id);
      if (showPoster == null) {
        break missingId;
      }

      id = R.id.showTime;
      TextView showTime = ViewBindings.findChildViewById(rootView, id);
      if (showTime == null) {
        break missingId;
      }

      id = R.id.showVenueName;
      TextView showVenueName = ViewBindings.findChildViewById(rootView, id);
      if (showVenueName == null) {
        break missingId;
      }

      // The root cast runs last, so a missing child is reported before a wrongly typed root would
      // be.
      return new OrderEnsureShowInfoViewBinding((LinearLayout) rootView, seatTicket, seatTicketPrice,
          showName, showPoster, showTime, showVenueName);
    }
    // Turns the numeric id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
