/*
 * Binds the price-sort popup layout to typed fields for a mask view and two sort rows, price and
 * seat, each exposed as a layout plus an icon. inflate creates the view from the layout resource
 * and delegates to bind. bind resolves the five children in order and throws on the first missing
 * one, so a returned holder always has every field set.
 */
package com.weltavan.niumowang.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.show.R;

public final class ShowSelectSeatPriceSortPopViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as View, so any widget type bearing this id satisfies the lookup.
   */
  @NonNull
  public final View maskView;

  @NonNull
  public final ImageView sortByPriceIcon;

  @NonNull
  public final LinearLayout sortByPriceLayout;

  @NonNull
  public final ImageView sortBySeatIcon;

  @NonNull
  public final LinearLayout sortBySeatLayout;

  private ShowSelectSeatPriceSortPopViewBinding(@NonNull LinearLayout rootView,
      @NonNull View maskView, @NonNull ImageView sortByPriceIcon,
      @NonNull LinearLayout sortByPriceLayout, @NonNull ImageView sortBySeatIcon,
      @NonNull LinearLayout sortBySeatLayout) {
    this.rootView = rootView;
    this.maskView = maskView;
    this.sortByPriceIcon = sortByPriceIcon;
    this.sortByPriceLayout = sortByPriceLayout;
    this.sortBySeatIcon = sortBySeatIcon;
    this.sortBySeatLayout = sortBySeatLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowSelectSeatPriceSortPopViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowSelectSeatPriceSortPopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent resolves the root's layout params. The addView below attaches
    // it only on request, and bind then runs on the same root either way.
    View root = inflater.inflate(R.layout.show_select_seat_price_sort_pop_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowSelectSeatPriceSortPopViewBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    // Each id is stored before its lookup, so the break leaves the culprit in id. For example, if
    // sortByPriceLayout is absent after maskView and sortByPriceIcon resolve, the message names
    // sortByPriceLayout and the two seat views are skipped.
    missingId: {
      id = R.id.maskView;
      View maskView = rootView.findViewById(id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.sortByPriceIcon;
      ImageView sortByPriceIcon = rootView.findViewById(id);
      if (sortByPriceIcon == null) {
        break missingId;
      }

      id = R.id.sortByPriceLayout;
      LinearLayout sortByPriceLayout = rootView.findViewById(id);
      if (sortByPriceLayout == null) {
        break missingId;
      }

      id = R.id.sortBySeatIcon;
      ImageView sortBySeatIcon = rootView.findViewById(id);
      if (sortBySeatIcon == null) {
        break missingId;
      }

      id = R.id.sortBySeatLayout;
      LinearLayout sortBySeatLayout = rootView.findViewById(id);
      if (sortBySeatLayout == null) {
        break missingId;
      }

      // The root is cast, not looked up, so it must be a LinearLayout, otherwise
      // ClassCastException is thrown instead of the missing-view error.
      return new ShowSelectSeatPriceSortPopViewBinding((LinearLayout) rootView, maskView,
          sortByPriceIcon, sortByPriceLayout, sortBySeatIcon, sortBySeatLayout);
    }
    // Only a break reaches here, with id set to the first child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
