/*
 * Binds the show_filter_price_view layout: a LinearLayout holding price text views, a
 * RangeSeekBar, a RecyclerView, a title and a nested filter-button row. bind looks up each
 * required child in a set order and wraps the filterButton child in its own
 * ShowFilterButtonBinding. Only after all lookups succeed does it build the holder. Any absent
 * child ends the search and becomes a NullPointerException naming that ID.
 */
package com.weltavan.niumowang.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jaygoo.widget.RangeSeekBar;
import com.weltavan.niumowang.show.R;

public final class ShowFilterPriceViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a nested binding rather than a view; its getRoot() is the filterButton child found
   * inside this layout.
   */
  @NonNull
  public final ShowFilterButtonBinding filterButton;

  @NonNull
  public final TextView maxPrice;

  @NonNull
  public final TextView minPrice;

  @NonNull
  public final TextView priceDescTv;

  @NonNull
  public final LinearLayout priceLl;

  @NonNull
  public final RangeSeekBar priceSeekbar;

  @NonNull
  public final RecyclerView priceType;

  @NonNull
  public final TextView typeTitle;

  private ShowFilterPriceViewBinding(@NonNull LinearLayout rootView,
      @NonNull ShowFilterButtonBinding filterButton, @NonNull TextView maxPrice,
      @NonNull TextView minPrice, @NonNull TextView priceDescTv, @NonNull LinearLayout priceLl,
      @NonNull RangeSeekBar priceSeekbar, @NonNull RecyclerView priceType,
      @NonNull TextView typeTitle) {
    this.rootView = rootView;
    this.filterButton = filterButton;
    this.maxPrice = maxPrice;
    this.minPrice = minPrice;
    this.priceDescTv = priceDescTv;
    this.priceLl = priceLl;
    this.priceSeekbar = priceSeekbar;
    this.priceType = priceType;
    this.typeTitle = typeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowFilterPriceViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowFilterPriceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the root layout params from that parent. addView then
    // attaches it only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.show_filter_price_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowFilterPriceViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.filterButton;
      // It is looked up as a plain View because only its children matter here; the typed binding
      // is made from it on the next step.
      View filterButton = rootView.findViewById(id);
      if (filterButton == null) {
        break missingId;
      }
      // The nested bind runs before maxPrice is looked up. If cancelBt or confirmBt is missing
      // under filterButton, its own NullPointerException, naming that inner ID, propagates
      // unchanged, and the later children here are never checked.
      ShowFilterButtonBinding binding_filterButton = ShowFilterButtonBinding.bind(filterButton);

      id = R.id.maxPrice;
      TextView maxPrice = rootView.findViewById(id);
      if (maxPrice == null) {
        break missingId;
      }

      id = R.id.minPrice;
      TextView minPrice = rootView.findViewById(id);
      if (minPrice == null) {
        break missingId;
      }

      id = R.id.priceDescTv;
      TextView priceDescTv = rootView.findViewById(id);
      if (priceDescTv == null) {
        break missingId;
      }

      id = R.id.priceLl;
      LinearLayout priceLl = rootView.findViewById(id);
      if (priceLl == null) {
        break missingId;
      }

      id = R.id.priceSeekbar;
      RangeSeekBar priceSeekbar = rootView.findViewById(id);
      if (priceSeekbar == null) {
        break missingId;
      }

      id = R.id.priceType;
      RecyclerView priceType = rootView.findViewById(id);
      if (priceType == null) {
        break missingId;
      }

      id = R.id.typeTitle;
      TextView typeTitle = rootView.findViewById(id);
      if (typeTitle == null) {
        break missingId;
      }

      return new ShowFilterPriceViewBinding((LinearLayout) rootView, binding_filterButton, maxPrice,
          minPrice, priceDescTv, priceLl, priceSeekbar, priceType, typeTitle);
    }
    // id still holds the last ID assigned before the break, which is the first child found
    // missing. For example, a layout lacking priceSeekbar reports priceSeekbar even if priceType
    // is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
