/*
 * Binds one day cell of the session calendar from show_select_session_calendar_day_item, whose
 * ConstraintLayout root is also exposed as dayItemCl. bind checks six text views by id in a fixed
 * order: day_tv, discount_tv, hint_tv, lowest_price_tv, price_tv, week_tv. It creates the binding
 * only when all six are present. A missing view makes it throw a NullPointerException naming the
 * first absent id, with the name read from the resources at that point.
 */
package com.weltavan.niumowang.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.show.R;

public final class ShowSelectSessionCalendarDayItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, taken from the root itself rather than found by id.
   */
  @NonNull
  public final ConstraintLayout dayItemCl;

  @NonNull
  public final TextView dayTv;

  @NonNull
  public final TextView discountTv;

  @NonNull
  public final TextView hintTv;

  @NonNull
  public final TextView lowestPriceTv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView weekTv;

  /**
   * Private, so the only instances come from bind after all six lookups passed.
   */
  private ShowSelectSessionCalendarDayItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dayItemCl, @NonNull TextView dayTv, @NonNull TextView discountTv,
      @NonNull TextView hintTv, @NonNull TextView lowestPriceTv, @NonNull TextView priceTv,
      @NonNull TextView weekTv) {
    this.rootView = rootView;
    this.dayItemCl = dayItemCl;
    this.dayTv = dayTv;
    this.discountTv = discountTv;
    this.hintTv = hintTv;
    this.lowestPriceTv = lowestPriceTv;
    this.priceTv = priceTv;
    this.weekTv = weekTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowSelectSessionCalendarDayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowSelectSessionCalendarDayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so parent only shapes the layout params; with
    // attachToParent true, a null parent throws.
    View root = inflater.inflate(R.layout.show_select_session_calendar_day_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowSelectSessionCalendarDayItemBinding bind(@NonNull View rootView) {
    // Cast ahead of the lookups, so a root that is not a ConstraintLayout throws
    // ClassCastException before any id is checked.
    ConstraintLayout dayItemCl = (ConstraintLayout) rootView;

    int id;
    // Every null lookup breaks to the throw with id still naming that view; for example, if
    // hint_tv and week_tv are both missing, hint_tv is reported because it is checked first.
    missingId: {
      id = R.id.day_tv;
      TextView dayTv = (TextView) rootView.findViewById(id);
      if (dayTv == null) {
        break missingId;
      }

      id = R.id.discount_tv;
      TextView discountTv = (TextView) rootView.findViewById(id);
      if (discountTv == null) {
        break missingId;
      }

      id = R.id.hint_tv;
      TextView hintTv = (TextView) rootView.findViewById(id);
      if (hintTv == null) {
        break missingId;
      }

      id = R.id.lowest_price_tv;
      TextView lowestPriceTv = (TextView) rootView.findViewById(id);
      if (lowestPriceTv == null) {
        break missingId;
      }

      id = R.id.price_tv;
      TextView priceTv = (TextView) rootView.findViewById(id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.week_tv;
      TextView weekTv = (TextView) rootView.findViewById(id);
      if (weekTv == null) {
        break missingId;
      }

      return new ShowSelectSessionCalendarDayItemBinding((ConstraintLayout) rootView, dayItemCl,
          dayTv, discountTv, hintTv, lowestPriceTv, priceTv, weekTv);
    }
    // Only reached through a break, when id holds the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
