/*
 * Binds the seat-seller selector item layout to typed fields so callers reach its eight child
 * views without doing their own lookups. Either inflate overload creates the view from the layout
 * resource and hands it to bind. bind resolves each child by id and builds the holder, and it can
 * also wrap a view that was inflated elsewhere. All references are final, so the holder reflects
 * the hierarchy as it was when bind ran.
 */
package com.weltavan.niumowang.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltavan.module.commonui.entityview.ServiceNoteTagView;
import com.weltavan.niumowang.show.R;

public final class ShowItemSeatSellerSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout seatLeftLayout;

  @NonNull
  public final LinearLayout seatRightLayout;

  @NonNull
  public final ServiceNoteTagView seatTagView;

  @NonNull
  public final TextView tvQuotation;

  @NonNull
  public final TextView tvRemainingTicketsHint;

  @NonNull
  public final TextView tvSeatBuy;

  @NonNull
  public final TextView tvSeatName;

  @NonNull
  public final TextView tvSeatNoteTag;

  /**
   * Private so that every instance comes from bind, which has already checked that none of these
   * views is null.
   */
  private ShowItemSeatSellerSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout seatLeftLayout, @NonNull LinearLayout seatRightLayout,
      @NonNull ServiceNoteTagView seatTagView, @NonNull TextView tvQuotation,
      @NonNull TextView tvRemainingTicketsHint, @NonNull TextView tvSeatBuy,
      @NonNull TextView tvSeatName, @NonNull TextView tvSeatNoteTag) {
    this.root = rootView;
    this.seatLeftLayout = seatLeftLayout;
    this.seatRightLayout = seatRightLayout;
    this.seatTagView = seatTagView;
    this.tvQuotation = tvQuotation;
    this.tvRemainingTicketsHint = tvRemainingTicketsHint;
    this.tvSeatBuy = tvSeatBuy;
    this.tvSeatName = tvSeatName;
    this.tvSeatNoteTag = tvSeatNoteTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ShowItemSeatSellerSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes are not resolved against any parent, and
    // the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowItemSeatSellerSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are resolved against it. Attaching is
    // left to the explicit addView below and happens only when attachToParent is true.
    View root = inflater.inflate(R.layout.show_item_seat_seller_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowItemSeatSellerSelectorBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    // Each id is stored before its lookup, so the first null breaks out with id naming that view.
    // For example, if tvQuotation is absent, the three earlier lookups succeed, the message names
    // the tvQuotation resource, and the later views are never searched.
    missingId: {
      id = R.id.seatLeftLayout;
      LinearLayout seatLeftLayout = rootView.findViewById(id);
      if (seatLeftLayout == null) {
        break missingId;
      }

      id = R.id.seatRightLayout;
      LinearLayout seatRightLayout = rootView.findViewById(id);
      if (seatRightLayout == null) {
        break missingId;
      }

      id = R.id.seatTagView;
      ServiceNoteTagView seatTagView = rootView.findViewById(id);
      if (seatTagView == null) {
        break missingId;
      }

      id = R.id.tvQuotation;
      TextView tvQuotation = rootView.findViewById(id);
      if (tvQuotation == null) {
        break missingId;
      }

      id = R.id.tvRemainingTicketsHint;
      TextView tvRemainingTicketsHint = rootView.findViewById(id);
      if (tvRemainingTicketsHint == null) {
        break missingId;
      }

      id = R.id.tvSeatBuy;
      TextView tvSeatBuy = rootView.findViewById(id);
      if (tvSeatBuy == null) {
        break missingId;
      }

      id = R.id.tvSeatName;
      TextView tvSeatName = rootView.findViewById(id);
      if (tvSeatName == null) {
        break missingId;
      }

      id = R.id.tvSeatNoteTag;
      TextView tvSeatNoteTag = rootView.findViewById(id);
      if (tvSeatNoteTag == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it must be a LinearLayout, or this line throws
      // ClassCastException instead of the missing-view error.
      return new ShowItemSeatSellerSelectorBinding((LinearLayout) rootView, seatLeftLayout,
          seatRightLayout, seatTagView, tvQuotation, tvRemainingTicketsHint, tvSeatBuy, tvSeatName,
          tvSeatNoteTag);
    }
    // Reached only through a break, so id holds the first child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
