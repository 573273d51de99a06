/*
 * Binds the item_show_seek_seat_seat_layout layout to typed fields: a ConstraintLayout root
 * holding an ImageView, a TicketSeekQuoteLayout, two TextViews and a plain View. inflate builds
 * the layout, attaches it to a parent only on request, and passes the root to bind. bind finds all
 * five children by id in a fixed order and returns a binding when every one is present, or throws
 * a NullPointerException naming the first id it cannot find.
 */
package com.weltavan.niumowang.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.show.R;
import com.weltavan.niumowang.show.presenter.viewwrapper.TicketSeekQuoteLayout;

public final class ItemShowSeekSeatSeatLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView ivSeatArrow;

  @NonNull
  public final TicketSeekQuoteLayout seekQuoteLayout;

  @NonNull
  public final TextView tvSeat;

  @NonNull
  public final TextView tvSeatTitle;

  @NonNull
  public final View vSeatBg;

  /**
   * Private, so instances come only from bind after all five lookups have succeeded.
   */
  private ItemShowSeekSeatSeatLayoutBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView ivSeatArrow, @NonNull TicketSeekQuoteLayout seekQuoteLayout,
      @NonNull TextView tvSeat, @NonNull TextView tvSeatTitle, @NonNull View vSeatBg) {
    this.root = root;
    this.ivSeatArrow = ivSeatArrow;
    this.seekQuoteLayout = seekQuoteLayout;
    this.tvSeat = tvSeat;
    this.tvSeatTitle = tvSeatTitle;
    this.vSeatBg = vSeatBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemShowSeekSeatSeatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShowSeekSeatSeatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root comes back; the parent gets it through addView
    // below only when asked.
    View root = inflater.inflate(R.layout.item_show_seek_seat_seat_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShowSeekSeatSeatLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Checks run in the order ivSeatArrow, seekQuoteLayout, tvSeat, tvSeatTitle, vSeatBg; for
    // example, with tvSeat and vSeatBg both missing, the break happens at tvSeat and that id is
    // reported.
    missingId: {
      id = R.id.ivSeatArrow;
      ImageView ivSeatArrow = rootView.findViewById(id);
      if (ivSeatArrow == null) {
        break missingId;
      }

      id = R.id.seekQuoteLayout;
      // If the view with this id is of another class, the implicit cast on assignment throws
      // ClassCastException instead of reaching the null check.
      TicketSeekQuoteLayout seekQuoteLayout = rootView.findViewById(id);
      if (seekQuoteLayout == null) {
        break missingId;
      }

      id = R.id.tvSeat;
      TextView tvSeat = rootView.findViewById(id);
      if (tvSeat == null) {
        break missingId;
      }

      id = R.id.tvSeatTitle;
      TextView tvSeatTitle = rootView.findViewById(id);
      if (tvSeatTitle == null) {
        break missingId;
      }

      id = R.id.vSeatBg;
      View vSeatBg = rootView.findViewById(id);
      if (vSeatBg == null) {
        break missingId;
      }

      // Throws ClassCastException here if the layout root is not a ConstraintLayout.
      return new ItemShowSeekSeatSeatLayoutBinding((ConstraintLayout) rootView, ivSeatArrow, seekQuoteLayout,
          tvSeat, tvSeatTitle, vSeatBg);
    }
    // Converts the id of the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
