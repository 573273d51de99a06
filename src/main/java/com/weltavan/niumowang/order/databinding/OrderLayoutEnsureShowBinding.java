/*
 * Binds the order_layout_ensure_show layout, whose root is a LinearLayout, to fourteen typed
 * fields. The two inflate overloads inflate the layout and delegate to bind. bind looks up the
 * child ids one at a time, stops at the first absent one and throws, and on success hands all
 * views to the private constructor. Callers read the public final fields directly; nothing here
 * changes them after construction, so a binding keeps pointing at the views of the tree it was
 * made from.
 */
package com.weltavan.niumowang.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.weltavan.niumowang.order.R;

public final class OrderLayoutEnsureShowBinding implements ViewBinding {
  /**
   * The same object bind received; getRoot returns it so a caller can add or show the whole
   * layout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Stored as a plain View with no cast, so any view type carrying this id is accepted; the same
   * holds for lineSeek.
   */
  @NonNull
  public final View lineSeat;

  @NonNull
  public final View lineSeek;

  @NonNull
  public final LinearLayout llQuote;

  @NonNull
  public final ConstraintLayout llSeatTicket;

  /**
   * A SimpleDraweeView; the cast in bind fails with ClassCastException if the layout puts another
   * view type under the poster id.
   */
  @NonNull
  public final SimpleDraweeView poster;

  @NonNull
  public final TextView seatTicket;

  @NonNull
  public final LinearLayout showInfoLayout;

  @NonNull
  public final TextView showName;

  @NonNull
  public final TextView showTime;

  @NonNull
  public final TextView tvQuoteDesc;

  @NonNull
  public final TextView tvQuotePrice;

  @NonNull
  public final TextView tvSeatTicketDesc;

  @NonNull
  public final TextView tvSeatTicketNum;

  @NonNull
  public final TextView venueName;

  /**
   * Private, so the only path to an instance runs through bind and its checks.
   */
  private OrderLayoutEnsureShowBinding(@NonNull LinearLayout rootView, @NonNull View lineSeat,
      @NonNull View lineSeek, @NonNull LinearLayout llQuote, @NonNull ConstraintLayout llSeatTicket,
      @NonNull SimpleDraweeView poster, @NonNull TextView seatTicket,
      @NonNull LinearLayout showInfoLayout, @NonNull TextView showName, @NonNull TextView showTime,
      @NonNull TextView tvQuoteDesc, @NonNull TextView tvQuotePrice,
      @NonNull TextView tvSeatTicketDesc, @NonNull TextView tvSeatTicketNum,
      @NonNull TextView venueName) {
    this.rootView = rootView;
    this.lineSeat = lineSeat;
    this.lineSeek = lineSeek;
    this.llQuote = llQuote;
    this.llSeatTicket = llSeatTicket;
    this.poster = poster;
    this.seatTicket = seatTicket;
    this.showInfoLayout = showInfoLayout;
    this.showName = showName;
    this.showTime = showTime;
    this.tvQuoteDesc = tvQuoteDesc;
    this.tvQuotePrice = tvQuotePrice;
    this.tvSeatTicketDesc = tvSeatTicketDesc;
    this.tvSeatTicketNum = tvSeatTicketNum;
    this.venueName = venueName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderLayoutEnsureShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderLayoutEnsureShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but not attaching gives the root parent-typed LayoutParams while
    // inflate still returns the layout root, which is what bind needs.
    View root = inflater.inflate(R.layout.order_layout_ensure_show, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderLayoutEnsureShowBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookups run in the order of the fields; id is reassigned before each one, so the first
    // absent id is the one reported, even when later ones are also absent.
    missingId: {
      id = R.id.lineSeat;
      // No cast is needed here, so lineSeat and lineSeek can only fail by being absent, never by
      // having the wrong type.
      View lineSeat = rootView.findViewById(id);
      if (lineSeat == null) {
        break missingId;
      }

      id = R.id.lineSeek;
      View lineSeek = rootView.findViewById(id);
      if (lineSeek == null) {
        break missingId;
      }

      id = R.id.llQuote;
      LinearLayout llQuote = (LinearLayout) rootView.findViewById(id);
      if (llQuote == null) {
        break missingId;
      }

      id = R.id.llSeatTicket;
      ConstraintLayout llSeatTicket = (ConstraintLayout) rootView.findViewById(id);
      if (llSeatTicket == null) {
        break missingId;
      }

      id = R.id.poster;
      SimpleDraweeView poster = (SimpleDraweeView) rootView.findViewById(id);
      if (poster == null) {
        break missingId;
      }

      id = R.id.seatTicket;
      TextView seatTicket = (TextView) rootView.findViewById(id);
      if (seatTicket == null) {
        break missingId;
      }

      id = R.id.show_info_layout;
      LinearLayout showInfoLayout = (LinearLayout) rootView.findViewById(id);
      if (showInfoLayout == null) {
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

      id = R.id.tvQuoteDesc;
      TextView tvQuoteDesc = (TextView) rootView.findViewById(id);
      if (tvQuoteDesc == null) {
        break missingId;
      }

      id = R.id.tvQuotePrice;
      TextView tvQuotePrice = (TextView) rootView.findViewById(id);
      if (tvQuotePrice == null) {
        break missingId;
      }

      id = R.id.tvSeatTicketDesc;
      TextView tvSeatTicketDesc = (TextView) rootView.findViewById(id);
      if (tvSeatTicketDesc == null) {
        break missingId;
      }

      id = R.id.tvSeatTicketNum;
      TextView tvSeatTicketNum = (TextView) rootView.findViewById(id);
      if (tvSeatTicketNum == null) {
        break missingId;
      }

      id = R.id.venueName;
      TextView venueName = (TextView) rootView.findViewById(id);
      if (venueName == null) {
        break missingId;
      }

      // Only reached when all fourteen views were found; a break from the labeled block jumps past
      // this return to the error path.
      return new OrderLayoutEnsureShowBinding((LinearLayout) rootView, lineSeat, lineSeek, llQuote,
          llSeatTicket, poster, seatTicket, showInfoLayout, showName, showTime, tvQuoteDesc,
          tvQuotePrice, tvSeatTicketDesc, tvSeatTicketNum, venueName);
    }
    // Converts the failing int id to its resource name; if the id is unknown to these resources,
    // Resources.NotFoundException is thrown instead of the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
