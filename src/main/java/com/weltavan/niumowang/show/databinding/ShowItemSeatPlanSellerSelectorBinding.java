/*
 * Holds typed references to the nine child views of the show_item_seat_plan_seller_selector
 * layout, whose root is a LinearLayout. inflate creates the layout, optionally adds it to a
 * parent, and passes it to bind. bind looks up each view by id in a fixed order and throws a
 * NullPointerException naming the first id it cannot find.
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

public final class ShowItemSeatPlanSellerSelectorBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to LinearLayout, so a root of another type
   * fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view is set once in the private constructor and is non-null, because bind checks
   * every lookup before building the binding.
   */
  @NonNull
  public final LinearLayout planLeftLayout;

  @NonNull
  public final LinearLayout planRightLayout;

  @NonNull
  public final ServiceNoteTagView seatPlanTagView;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvQuotation;

  @NonNull
  public final TextView tvRemainingTicketsHint;

  @NonNull
  public final TextView tvSeatPlanBuy;

  @NonNull
  public final TextView tvSeatPlanNoteTag;

  @NonNull
  public final TextView tvSellerTag;

  private ShowItemSeatPlanSellerSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout planLeftLayout, @NonNull LinearLayout planRightLayout,
      @NonNull ServiceNoteTagView seatPlanTagView, @NonNull TextView tvDiscount,
      @NonNull TextView tvQuotation, @NonNull TextView tvRemainingTicketsHint,
      @NonNull TextView tvSeatPlanBuy, @NonNull TextView tvSeatPlanNoteTag,
      @NonNull TextView tvSellerTag) {
    this.rootView = rootView;
    this.planLeftLayout = planLeftLayout;
    this.planRightLayout = planRightLayout;
    this.seatPlanTagView = seatPlanTagView;
    this.tvDiscount = tvDiscount;
    this.tvQuotation = tvQuotation;
    this.tvRemainingTicketsHint = tvRemainingTicketsHint;
    this.tvSeatPlanBuy = tvSeatPlanBuy;
    this.tvSeatPlanNoteTag = tvSeatPlanNoteTag;
    this.tvSellerTag = tvSellerTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout parameters are not applied at this point.
   */
  @NonNull
  public static ShowItemSeatPlanSellerSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is then called.
   */
  @NonNull
  public static ShowItemSeatPlanSellerSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so root is the item layout itself rather than the parent, and bind
    // receives the right view.
    View root = inflater.inflate(R.layout.show_item_seat_plan_seller_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The ids here match the field names and are checked in the order below; if tvDiscount and
   * tvSellerTag were both missing, only tvDiscount would be reported.
   */
  @NonNull
  public static ShowItemSeatPlanSellerSelectorBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    // Each failed lookup breaks out of this block with id still set to the missing view's id.
    missingId: {
      id = R.id.planLeftLayout;
      LinearLayout planLeftLayout = rootView.findViewById(id);
      if (planLeftLayout == null) {
        break missingId;
      }

      id = R.id.planRightLayout;
      LinearLayout planRightLayout = rootView.findViewById(id);
      if (planRightLayout == null) {
        break missingId;
      }

      id = R.id.seatPlanTagView;
      ServiceNoteTagView seatPlanTagView = rootView.findViewById(id);
      if (seatPlanTagView == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      TextView tvDiscount = rootView.findViewById(id);
      if (tvDiscount == null) {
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

      id = R.id.tvSeatPlanBuy;
      TextView tvSeatPlanBuy = rootView.findViewById(id);
      if (tvSeatPlanBuy == null) {
        break missingId;
      }

      id = R.id.tvSeatPlanNoteTag;
      TextView tvSeatPlanNoteTag = rootView.findViewById(id);
      if (tvSeatPlanNoteTag == null) {
        break missingId;
      }

      id = R.id.tvSellerTag;
      TextView tvSellerTag = rootView.findViewById(id);
      if (tvSellerTag == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view.
      return new ShowItemSeatPlanSellerSelectorBinding((LinearLayout) rootView, planLeftLayout,
          planRightLayout, seatPlanTagView, tvDiscount, tvQuotation, tvRemainingTicketsHint,
          tvSeatPlanBuy, tvSeatPlanNoteTag, tvSellerTag);
    }
    // The full resource name, in package:type/entry form, identifies the missing id in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
