/*
 * Gives typed access to the views of a ticket item: a ConstraintLayout root plus twelve fields,
 * eleven of them children found by id and one that is the root itself. The inflate overloads build
 * the root from the layout resource and hand it to bind, which also serves views inflated
 * elsewhere. bind walks the fields in declaration order, resolving each child and breaking out at
 * the first null. The holder is built only when all lookups succeed; otherwise a
 * NullPointerException names the missing id's resource.
 */
package com.weltavan.niumowang.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.module.third.glide.animation.CommonAnimateTextView;
import com.weltavan.niumowang.show.R;

public final class ShowSelectSeatTicketItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonAnimateTextView ticketAttrs;

  /**
   * Resolved separately from ticketAttrs, so the layout must contain both ids for binding to
   * succeed.
   */
  @NonNull
  public final CommonAnimateTextView ticketAttrsV2;

  @NonNull
  public final TextView ticketDiscount;

  @NonNull
  public final View ticketIndicator;

  @NonNull
  public final TextView ticketOverdue;

  @NonNull
  public final TextView ticketPrice;

  @NonNull
  public final LinearLayout ticketRightLayout;

  /**
   * Holds the same object as rootView, because bind fills it by casting the root instead of
   * looking up a child.
   */
  @NonNull
  public final ConstraintLayout ticketRoot;

  @NonNull
  public final TextView ticketSeatName;

  @NonNull
  public final TextView ticketSeatType;

  @NonNull
  public final TextView ticketTao;

  @NonNull
  public final TextView tvSeatBuy;

  /**
   * Takes thirteen views in field order; only bind calls it, after every looked-up view has been
   * checked for null.
   */
  private ShowSelectSeatTicketItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonAnimateTextView ticketAttrs, @NonNull CommonAnimateTextView ticketAttrsV2,
      @NonNull TextView ticketDiscount, @NonNull View ticketIndicator,
      @NonNull TextView ticketOverdue, @NonNull TextView ticketPrice,
      @NonNull LinearLayout ticketRightLayout, @NonNull ConstraintLayout ticketRoot,
      @NonNull TextView ticketSeatName, @NonNull TextView ticketSeatType,
      @NonNull TextView ticketTao, @NonNull TextView tvSeatBuy) {
    this.rootView = rootView;
    this.ticketAttrs = ticketAttrs;
    this.ticketAttrsV2 = ticketAttrsV2;
    this.ticketDiscount = ticketDiscount;
    this.ticketIndicator = ticketIndicator;
    this.ticketOverdue = ticketOverdue;
    this.ticketPrice = ticketPrice;
    this.ticketRightLayout = ticketRightLayout;
    this.ticketRoot = ticketRoot;
    this.ticketSeatName = ticketSeatName;
    this.ticketSeatType = ticketSeatType;
    this.ticketTao = ticketTao;
    this.tvSeatBuy = tvSeatBuy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowSelectSeatTicketItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowSelectSeatTicketItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the root is added below when requested, which then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.show_select_seat_ticket_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowSelectSeatTicketItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups follow field order. For example, if ticketPrice and tvSeatBuy are both absent, the
    // block exits at ticketPrice with id set to R.id.ticketPrice.
    missingId: {
      id = R.id.ticketAttrs;
      CommonAnimateTextView ticketAttrs = ViewBindings.findChildViewById(rootView, id);
      if (ticketAttrs == null) {
        break missingId;
      }

      id = R.id.ticketAttrsV2;
      CommonAnimateTextView ticketAttrsV2 = ViewBindings.findChildViewById(rootView, id);
      if (ticketAttrsV2 == null) {
        break missingId;
      }

      id = R.id.ticketDiscount;
      TextView ticketDiscount = ViewBindings.findChildViewById(rootView, id);
      if (ticketDiscount == null) {
        break missingId;
      }

      id = R.id.ticketIndicator;
      View ticketIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ticketIndicator == null) {
        break missingId;
      }

      id = R.id.ticketOverdue;
      TextView ticketOverdue = ViewBindings.findChildViewById(rootView, id);
      if (ticketOverdue == null) {
        break missingId;
      }

      id = R.id.ticketPrice;
      TextView ticketPrice = ViewBindings.findChildViewById(rootView, id);
      if (ticketPrice == null) {
        break missingId;
      }

      id = R.id.ticketRightLayout;
      LinearLayout ticketRightLayout = ViewBindings.findChildViewById(rootView, id);
      if (ticketRightLayout == null) {
        break missingId;
      }

      // This step does no lookup and has no null check, so it never breaks out. Because the cast
      // happens only here, a root that is not a ConstraintLayout throws ClassCastException only
      // after the first seven children have resolved. A child missing earlier is reported as a
      // NullPointerException first.
      ConstraintLayout ticketRoot = (ConstraintLayout) rootView;

      id = R.id.ticketSeatName;
      TextView ticketSeatName = ViewBindings.findChildViewById(rootView, id);
      if (ticketSeatName == null) {
        break missingId;
      }

      id = R.id.ticketSeatType;
      TextView ticketSeatType = ViewBindings.findChildViewById(rootView, id);
      if (ticketSeatType == null) {
        break missingId;
      }

      id = R.id.ticketTao;
      TextView ticketTao = ViewBindings.findChildViewById(rootView, id);
      if (ticketTao == null) {
        break missingId;
      }

      id = R.id.tvSeatBuy;
      TextView tvSeatBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvSeatBuy == null) {
        break missingId;
      }

      // The root is cast again for rootView; it is the same object already stored as ticketRoot,
      // so both fields refer to one view.
      return new ShowSelectSeatTicketItemBinding((ConstraintLayout) rootView, ticketAttrs,
          ticketAttrsV2, ticketDiscount, ticketIndicator, ticketOverdue, ticketPrice,
          ticketRightLayout, ticketRoot, ticketSeatName, ticketSeatType, ticketTao, tvSeatBuy);
    }
    // Only a break reaches this point, and id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
