/*
 * Binds the show_dialog_seatplan_item layout's root LinearLayout to four TextViews and one plain
 * View found by id. Both inflate methods end in bind, which checks the five ids in order and
 * builds the binding only when all are present, otherwise throwing a NullPointerException that
 * names the first missing one.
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

import com.weltavan.niumowang.show.R;

public final class ShowDialogSeatplanItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView icon;

  @NonNull
  public final TextView minPrice;

  /**
   * Typed as plain View, so the layout may use any view class for this id without a cast failing
   * in bind.
   */
  @NonNull
  public final View minPriceLine;

  @NonNull
  public final TextView originalPrice;

  @NonNull
  public final TextView originalPriceComments;

  /**
   * Private, so instances exist only after bind has found all five views.
   */
  private ShowDialogSeatplanItemBinding(@NonNull LinearLayout rootView, @NonNull TextView icon,
      @NonNull TextView minPrice, @NonNull View minPriceLine, @NonNull TextView originalPrice,
      @NonNull TextView originalPriceComments) {
    this.rootView = rootView;
    this.icon = icon;
    this.minPrice = minPrice;
    this.minPriceLine = minPriceLine;
    this.originalPrice = originalPrice;
    this.originalPriceComments = originalPriceComments;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowDialogSeatplanItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root element's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowDialogSeatplanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a true attachToParent adds the root to parent afterwards, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.show_dialog_seatplan_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowDialogSeatplanItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // The ids are checked in the order icon, minPrice, minPriceLine, originalPrice,
    // originalPriceComments, so a layout missing both minPriceLine and originalPrice reports only
    // minPriceLine.
    missingId: {
      id = R.id.icon;
      TextView icon = (TextView) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.minPrice;
      TextView minPrice = (TextView) rootView.findViewById(id);
      if (minPrice == null) {
        break missingId;
      }

      id = R.id.minPriceLine;
      // Unlike the other lookups there is no cast here; only a null result stops binding.
      View minPriceLine = rootView.findViewById(id);
      if (minPriceLine == null) {
        break missingId;
      }

      id = R.id.originalPrice;
      TextView originalPrice = (TextView) rootView.findViewById(id);
      if (originalPrice == null) {
        break missingId;
      }

      id = R.id.originalPriceComments;
      TextView originalPriceComments = (TextView) rootView.findViewById(id);
      if (originalPriceComments == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all lookups
      // succeed.
      return new ShowDialogSeatplanItemBinding((LinearLayout) rootView, icon, minPrice, minPriceLine,
          originalPrice, originalPriceComments);
    }
    // Turns the numeric id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
