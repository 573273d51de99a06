/*
 * Binds the show_seat_session_ticket_item layout: a FrameLayout root holding a TriangleLabelView,
 * a CardView and three TextViews. inflate produces the tree, and bind resolves each child by id
 * once so adapters can read the fields directly. A layout missing any of the five ids fails at
 * bind rather than later, when a field is used.
 */
package com.weltavan.niumowang.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.show.R;
import com.weltavan.niumowang.show.view.widget.TriangleLabelView;

public final class ShowSeatSessionTicketItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TriangleLabelView icon;

  @NonNull
  public final CardView iconCv;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceDescTv;

  @NonNull
  public final TextView ticketSeatInfoTv;

  private ShowSeatSessionTicketItemBinding(@NonNull FrameLayout rootView,
      @NonNull TriangleLabelView icon, @NonNull CardView iconCv, @NonNull TextView price,
      @NonNull TextView priceDescTv, @NonNull TextView ticketSeatInfoTv) {
    this.rootView = rootView;
    this.icon = icon;
    this.iconCv = iconCv;
    this.price = price;
    this.priceDescTv = priceDescTv;
    this.ticketSeatInfoTv = ticketSeatInfoTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowSeatSessionTicketItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowSeatSessionTicketItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned root is the inflated FrameLayout itself and not
    // the parent; the parent, if given, only provides layout params and is added to by hand below.
    View root = inflater.inflate(R.layout.show_seat_session_ticket_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowSeatSessionTicketItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.icon;
      // The cast requires the view with this id to be a TriangleLabelView or subclass; a different
      // type throws ClassCastException instead of the missing-view error.
      TriangleLabelView icon = (TriangleLabelView) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iconCv;
      CardView iconCv = (CardView) rootView.findViewById(id);
      if (iconCv == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = (TextView) rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.priceDescTv;
      TextView priceDescTv = (TextView) rootView.findViewById(id);
      if (priceDescTv == null) {
        break missingId;
      }

      id = R.id.ticket_seat_info_tv;
      TextView ticketSeatInfoTv = (TextView) rootView.findViewById(id);
      if (ticketSeatInfoTv == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the root must be a FrameLayout for this cast
      // to hold.
      return new ShowSeatSessionTicketItemBinding((FrameLayout) rootView, icon, iconCv, price,
          priceDescTv, ticketSeatInfoTv);
    }
    // After a break, id still holds the failing lookup; for example, an item that has icon and
    // iconCv but lacks price reports the price id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
